package com.jaldera.womanhelper.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件大小（MB）
     */
    public static float getFileSizeMB(String path) {
        return new File(path).length() / 1024f / 1024f;
    }

    /**
     * 把图片以 PNG 保存到应用外部文件目录 dirName 下，返回文件路径，失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
