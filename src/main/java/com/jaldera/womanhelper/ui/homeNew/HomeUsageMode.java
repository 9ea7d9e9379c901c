/*
 * Stores the home page usage mode in shared preferences as either "period" or "trying". The read
 * and the write both turn any value other than "trying" into "period". Switching to trying mode
 * also pins the temperature, love and baidai record items.
 */
package com.jaldera.womanhelper.ui.homeNew;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 首页使用模式：经期记录 / 备孕记录（预设显示项）
 */
public final class HomeUsageMode {

    private static final String KEY = "home_usage_mode";
    public static final String MODE_PERIOD = "period";
    public static final String MODE_TRYING = "trying";

    private HomeUsageMode() {
    }

    public static String getMode() {
        String v = SharedPreUtil.getInstance().getValByKeyFromShared(KEY);
        // A missing value or an unknown stored value reads as period mode.
        return MODE_TRYING.equals(v) ? MODE_TRYING : MODE_PERIOD;
    }

    public static boolean isTrying() {
        return MODE_TRYING.equals(getMode());
    }

    public static void setMode(String mode) {
        String n = MODE_TRYING.equals(mode) ? MODE_TRYING : MODE_PERIOD;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY, n);
        // Pins are applied after the save and only ever set to true, so choosing period mode
        // leaves earlier pins unchanged.
        applyDefaultPins(n);
    }

    public static void applyDefaultPins(String mode) {
        if (MODE_TRYING.equals(mode)) {
            HomeRecordItemConfig.setPinned(HomeRecordItemConfig.Item.TEMP, true);
            HomeRecordItemConfig.setPinned(HomeRecordItemConfig.Item.LOVE, true);
            HomeRecordItemConfig.setPinned(HomeRecordItemConfig.Item.BAIDAI, true);
        }
    }

    public static boolean isPeriod() {
        return !isTrying();
    }

    /** 为空时返回经期模式 */
    public static String labelOrDefault(String mode) {
        // Unlike getMode, this returns any non-empty input unchanged. Only input that
        // StringUtils.isEmpty reports as empty becomes "period".
        return StringUtils.isEmpty(mode) ? MODE_PERIOD : mode;
    }
}
