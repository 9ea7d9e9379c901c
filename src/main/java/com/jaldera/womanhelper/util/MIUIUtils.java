package com.jaldera.womanhelper.util;

/**
 * 是否小米 MIUI 系统
 */
public class MIUIUtils {

    public static boolean isMIUI() {
        return RomUtil.getRomInt() == 3;
    }
}
