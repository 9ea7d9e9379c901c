package cn.zensaro.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.zensaro.core.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils2 {

    private static final String[] strings;
    private static final String cacheDirSuffix;
    private static final String imageDirSuffix;
    public static String externalDir;

    public static File saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (IOException e) {
            Logger.errorWithThrowable(strings[3], strings[7], e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    Logger.debugWithThrowable(strings[3], ex.getMessage(), ex);
                }
            }
        }
        return file;
    }

    /**
     * Get a file with the given name inside the given directory, creating the directory if it
     * does not exist.
     *
     * @param dir      the given directory.
     * @param fileName the given filename.
     * @return new file with the given name under the given directory.
     */
    public static File getOrCreateFile(String dir, String fileName) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Get image storage dir.
     *
     * @param baseDir the base dir.
     * @return the image storage path.
     */
    public static String getImageDir(String baseDir) {
        return baseDir + imageDirSuffix;
    }

    private static String buildPath(String base, String... segments) {
        String cur = base + File.separator + strings[0];
        for (String seg : segments) {
            if (!TextUtils.isEmpty(seg)) {
                cur = cur + File.separator + seg;
            }
        }
        return cur;
    }

    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        if (!fileOrDirectory.delete()) {
            Logger.debug(strings[3], strings[2] + fileOrDirectory);
        }
    }

    /**
     * Copy file.
     *
     * @param src  source file.
     * @param dest dest file.
     * @throws IOException if reading or writing fails.
     */
    public static void copyFile(File src, File dest) throws IOException {
        Logger.debug(strings[3], strings[8] + src + strings[9] + dest);
        if (!dest.exists()) {
            dest.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            int numRead;
            byte[] buf = new byte[1024];
            while ((numRead = in.read(buf)) > 0) {
                out.write(buf, 0, numRead);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Recursively delete the directory built from the given params.
     *
     * @param rootDir     root dir.
     * @param groupId     first path segment.
     * @param username    joined with appKey into one path segment.
     * @param appKey      application key.
     * @param packageName second path segment.
     */
    public static void deleteFiles(String rootDir, String groupId, String username, String appKey, String packageName) {
        String convDir;
        if (TextUtils.isEmpty(appKey) || username == null) {
            convDir = "";
        } else {
            convDir = buildPath(rootDir, groupId, packageName, username + "" + appKey);
        }

        deleteRecursive(new File(convDir));
    }

    public static String getCacheDir(String baseDir) {
        return baseDir + cacheDirSuffix;

    }

    public static String getImagePath(String baseDir, String fileName) {
        return getImageDir(baseDir) + File.separator + fileName;
    }

    /**
     * Build file cache path with the given params.
     *
     * @param rootDir     root dir.
     * @param groupId     first path segment.
     * @param userName    joined with appKey into one path segment.
     * @param appKey      application key.
     * @param packageName second path segment.
     * @return the final cache path, or an empty string if appKey is empty or userName is null.
     */
    public static String buildCachePath(String rootDir, String groupId, String userName, String appKey, String packageName) {
        if (TextUtils.isEmpty(appKey) || userName == null) {
            return "";
        }

        return buildPath(rootDir, groupId, packageName, userName + "" + appKey, strings[5], strings[6]);
    }

    public static String getCachePath(String baseDir, String fileName) {
        return getCacheDir(baseDir) + File.separator + fileName;
    }

    /**
     * Build image cache path with the given params.
     *
     * @param rootDir     root dir.
     * @param groupId     first path segment.
     * @param userName    joined with appKey into one path segment.
     * @param appKey      application key.
     * @param packageName second path segment.
     * @return new path to image cache, or an empty string if appKey is empty or userName is null.
     */
    public static String buildImagePath(String rootDir, String groupId, String userName, String appKey, String packageName) {
        if (TextUtils.isEmpty(appKey) || userName == null) {
            return "";
        }

        return buildPath(rootDir, groupId, packageName, userName + "" + appKey, strings[5], strings[4]);
    }

    /**
     * Build file path with the given params.
     *
     * @param rootDir     root dir.
     * @param convId      first path segment.
     * @param senderId    joined with appKey into one path segment.
     * @param appKey      application key.
     * @param packageName second path segment.
     * @return the final file path, or an empty string if appKey is empty or senderId is null.
     */
    public static String buildSuffixedPath(String rootDir, String convId, String senderId, String appKey, String packageName) {
        if (TextUtils.isEmpty(appKey) || senderId == null) {
            return "";
        }

        return buildPath(rootDir, convId, packageName, senderId + "" + appKey, strings[10]);
    }

    /**
     * Build alternative file path with the given params.
     *
     * @param rootDir     root dir.
     * @param convId      first path segment.
     * @param senderId    joined with appKey into one path segment.
     * @param appKey      application key.
     * @param packageName second path segment.
     * @return the final file path, or an empty string if appKey is empty or senderId is null.
     */
    public static String buildAltPath(String rootDir, String convId, String senderId, String appKey, String packageName) {
        if (TextUtils.isEmpty(appKey) || senderId == null) {
            return "";
        }

        return buildPath(rootDir, convId, packageName, senderId + "" + appKey, strings[1]);
    }

    static {
        String[] s = new String[11];
        s[0] = decode("");
        s[1] = decode("");
        s[2] = decode("");
        s[3] = decode("");
        s[4] = decode("");
        s[5] = decode("");
        s[6] = decode("");
        s[7] = decode("");
        s[8] = decode("");
        s[9] = decode("");
        s[10] = decode("");
        strings = s;
        cacheDirSuffix = File.separator + strings[5] + File.separator + decode("");
        imageDirSuffix = File.separator + strings[5] + File.separator + decode("");
        externalDir = Environment.getExternalStorageDirectory() + "";
    }

    /**
     * Reverses the XOR encoding of the string table; the key cycles through five values.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = i % 5;
            chars[i] = (char) (chars[i] ^ (k == 0 || k == 1 ? 85 : k == 2 ? 38 : k == 3 ? 13 : 1));
        }
        return new String(chars).intern();
    }
}
