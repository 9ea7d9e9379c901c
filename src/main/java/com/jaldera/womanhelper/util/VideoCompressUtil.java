package com.jaldera.womanhelper.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;

/**
 * 视频压缩过程的日志，追加写到应用外部文件目录下的 video_compress_log.txt
 */
public class VideoCompressUtil {

    private static final String LOG_NAME = "video_compress_log.txt";

    public static void writeFile(Context context, String content) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        try (FileWriter writer = new FileWriter(new File(dir, LOG_NAME), true)) {
            writer.write(content);
        } catch (Exception ignore) {
        }
    }

    /**
     * 一次压缩结束，写一个空行分隔
     */
    public static void writeFile(Context context) {
        writeFile(context, "\n");
    }
}
