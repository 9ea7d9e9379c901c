package com.jaldera.womanhelper.util;

import android.os.Build;

import java.util.Locale;

/**
 * 手机系统（ROM）类型：0 华为 EMUI，1 OPPO，2 vivo，3 小米 MIUI，其它 -1
 */
public class RomUtil {

    private static final String[] ROM_NAMES = {"huawei", "oppo", "vivo", "xiaomi"};

    public static int getRomInt() {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.US);
        if (maker.contains("huawei") || maker.contains("honor")) {
            return 0;
        }
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return 1;
        }
        if (maker.contains("vivo") || maker.contains("iqoo")) {
            return 2;
        }
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return 3;
        }
        return -1;
    }

    /**
     * ROM 名称，用作统计渠道和设备信息
     */
    public static String getRomStr() {
        int rom = getRomInt();
        return rom < 0 ? "other" : ROM_NAMES[rom];
    }
}
