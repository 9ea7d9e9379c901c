package com.zy.photoview.util;

import java.net.URLDecoder;

/**
 * 图片浏览模块用的字符串工具
 */
public class PhotoViewStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int getIntFromString(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getURLDecoder(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }
}
