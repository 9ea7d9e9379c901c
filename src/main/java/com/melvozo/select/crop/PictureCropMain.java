package com.melvozo.select.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 头像裁剪：把 imageUrl（本地路径或网络地址）居中裁成 CROP_SIZE 见方的图，保存到 saveLocalPath
 * （应用外部文件目录下），以本地广播 "com.melvozo.crop" 返回，dataStr 为裁剪后的文件路径
 */
public class PictureCropMain extends Activity {

    private static final int CROP_SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String imageUrl = getIntent().getStringExtra("imageUrl");
        final String saveLocalPath = getIntent().getStringExtra("saveLocalPath");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = crop(imageUrl, saveLocalPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (path != null) {
                            Intent intent = new Intent("com.melvozo.crop");
                            intent.putExtra("dataStr", path);
                            LocalBroadcastManager.getInstance(PictureCropMain.this).sendBroadcast(intent);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private String crop(String imageUrl, String saveLocalPath) {
        File dir = getExternalFilesDir(saveLocalPath == null ? Environment.DIRECTORY_PICTURES : saveLocalPath);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(imageUrl)
                    .centerCrop().submit(CROP_SIZE, CROP_SIZE).get();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
