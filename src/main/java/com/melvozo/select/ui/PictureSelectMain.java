package com.melvozo.select.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.melvozo.select.crop.PictureCropMain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选择相册图片/视频：打开系统文件选择器，把选中的文件复制到 saveLocalPath（应用外部文件目录下）后返回本地路径。
 * 需要裁剪时把第一张交给 PictureCropMain（结果走 "com.melvozo.crop" 广播），
 * 否则以本地广播 "com.melvozo.select" 返回，dataStr 为路径的 JSON 数组，dataSource 为调用来源。
 * 参数见 com.melvozo.select.main.PictureSelect#start；fileType 0 图片和视频，1 图片，2 视频。
 */
public class PictureSelectMain extends Activity {

    private static final int REQUEST_PICK = 1;

    protected boolean isMoreSelect;
    protected boolean isCrop;
    protected int maxCount;
    protected String saveLocalPath;
    protected String[] mimeTypes;
    protected String flagSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOptions(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMoreSelect && maxCount > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    protected void readOptions(Bundle extras) {
        isMoreSelect = extras.getBoolean("isMoreSelect", true);
        isCrop = extras.getBoolean("isCrop", false);
        maxCount = extras.getInt("maxCount", 9);
        saveLocalPath = extras.getString("saveLocalPath");
        flagSource = extras.getString("flagSource");
        switch (extras.getInt("fileType")) {
            case 1:
                mimeTypes = new String[]{"image/*"};
                break;
            case 2:
                mimeTypes = new String[]{"video/*"};
                break;
            default:
                mimeTypes = new String[]{"image/*", "video/*"};
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            onCancel();
            finish();
            return;
        }
        // 复制文件不放在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < uris.size() && paths.size() < Math.max(maxCount, 1); i++) {
                    String path = copyToLocal(uris.get(i), i);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            onCancel();
                        } else if (isCrop) {
                            Intent intent = new Intent(PictureSelectMain.this, PictureCropMain.class);
                            intent.putExtra("imageUrl", paths.get(0));
                            intent.putExtra("saveLocalPath", saveLocalPath);
                            startActivity(intent);
                        } else {
                            deliver(paths);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * 返回选中的本地路径
     */
    protected void deliver(ArrayList<String> paths) {
        Intent intent = new Intent("com.melvozo.select");
        intent.putExtra("dataStr", new Gson().toJson(paths));
        intent.putExtra("dataSource", flagSource);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 没有选择任何文件
     */
    protected void onCancel() {
    }

    /**
     * 应用外部文件目录下的保存目录
     */
    protected File saveDir() {
        File dir = getExternalFilesDir(saveLocalPath == null ? Environment.DIRECTORY_PICTURES : saveLocalPath);
        if (dir == null) {
            dir = new File(getFilesDir(), saveLocalPath == null ? "pictures" : saveLocalPath);
        }
        dir.mkdirs();
        return dir;
    }

    private String copyToLocal(Uri uri, int index) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(saveDir(), "select_" + System.currentTimeMillis() + "_" + index
                + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
