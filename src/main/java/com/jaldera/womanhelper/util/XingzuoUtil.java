package com.jaldera.womanhelper.util;

/**
 * 星座
 */
public class XingzuoUtil {

    // 每月中星座交替的日子，当天及以后属于下一个星座
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] NAMES = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static String getXingzuo(int month, int day) {
        return day < START_DAYS[month - 1] ? NAMES[month - 1] : NAMES[month];
    }
}
