/*
 * Stores the period reminder settings as strings through SharedPreUtil and reads them back with
 * defaults and range checks, so callers always get usable values. Switches are saved as "1" or "0"
 * and read as on while their key is still empty. Numeric settings are clamped both when written
 * and when read, except the reminder time, which is checked only when read. A separate key records
 * the day the exact-alarm prompt was last offered.
 */
package com.jaldera.womanhelper.reminder;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MensReminderPrefs {

    private MensReminderPrefs() {}

    private static final String KEY_MASTER = "mens_rem_master";
    private static final String KEY_UPCOMING = "mens_rem_upcoming";
    private static final String KEY_ADVANCE_DAYS = "mens_rem_advance_days";
    private static final String KEY_HOUR = "mens_rem_hour";
    private static final String KEY_MINUTE = "mens_rem_minute";
    private static final String KEY_LATE = "mens_rem_late";
    private static final String KEY_LATE_AFTER = "mens_rem_late_after";
    private static final String KEY_EXACT_ALARM_LAUNCH_YMD = "mens_rem_exact_launch_ymd";

    /**
     * Returns true only when the stored day equals today's yyyyMMdd in the default time zone. The
     * prompt is therefore offered at most once per calendar day, and this returns false again
     * after midnight.
     */
    public static boolean hasOfferedExactAlarmLaunchPromptToday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                .equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_EXACT_ALARM_LAUNCH_YMD));
    }

    /**
     * Pair this with hasOfferedExactAlarmLaunchPromptToday. Each call overwrites the stored day
     * with today, so only the latest day is kept.
     */
    public static void markExactAlarmLaunchPromptOffered() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_EXACT_ALARM_LAUNCH_YMD, today);
    }

    /**
     * An empty value means the switch was never set and counts as on. Any stored value other than
     * "1" counts as off.
     */
    public static boolean isMasterOn() {
        String v = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_MASTER);
        if (StringUtils.isEmpty(v)) {
            return true;
        }
        return "1".equals(v);
    }

    public static void setMasterOn(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_MASTER, on ? "1" : "0");
    }

    public static boolean isUpcomingOn() {
        String v = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_UPCOMING);
        if (StringUtils.isEmpty(v)) {
            return true;
        }
        return "1".equals(v);
    }

    public static void setUpcomingOn(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_UPCOMING, on ? "1" : "0");
    }

    /**
     * A missing value gives 1. A stored value is clamped to 0..7, so "10" reads back as 7 and "-2"
     * as 0.
     */
    public static int getAdvanceDays() {
        String v = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_ADVANCE_DAYS);
        if (StringUtils.isEmpty(v)) {
            return 1;
        }
        int n = StringUtils.getIntFromString(v);
        if (n < 0) {
            return 0;
        }
        return Math.min(n, 7);
    }

    public static void setAdvanceDays(int days) {
        if (days < 0) {
            days = 0;
        }
        if (days > 7) {
            days = 7;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_ADVANCE_DAYS, String.valueOf(days));
    }

    /**
     * An empty stored hour, or one outside 0..23, gives the default 9.
     */
    public static int getRemindHour() {
        int h = StringUtils.getIntFromString(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_HOUR));
        if (SharedPreUtil.getInstance().getValByKeyFromShared(KEY_HOUR).isEmpty()) {
            return 9;
        }
        if (h < 0 || h > 23) {
            return 9;
        }
        return h;
    }

    /**
     * A value outside 0..59 falls back to 0.
     */
    public static int getRemindMinute() {
        int m = StringUtils.getIntFromString(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_MINUTE));
        if (m < 0 || m > 59) {
            return 0;
        }
        return m;
    }

    /**
     * Saves both values without checking them, and the getters apply the range checks instead.
     * Saving hour 25, for example, reads back as 9.
     */
    public static void setRemindTime(int hour24, int minute) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_HOUR, String.valueOf(hour24));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_MINUTE, String.valueOf(minute));
    }

    public static boolean isLateOn() {
        String v = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LATE);
        if (StringUtils.isEmpty(v)) {
            return true;
        }
        return "1".equals(v);
    }

    public static void setLateOn(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LATE, on ? "1" : "0");
    }

    /**
     * A missing value gives 1. Otherwise the value is clamped to 1..14, so "0" reads back as 1 and
     * "20" as 14.
     */
    public static int getLateStartAfterDays() {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LATE_AFTER);
        int n = StringUtils.getIntFromString(raw);
        if (raw.isEmpty()) {
            return 1;
        }
        if (n < 1) {
            n = 1;
        }
        if (n > 14) {
            n = 14;
        }
        return n;
    }

    public static void setLateStartAfterDays(int daysPastPredicted) {
        if (daysPastPredicted < 1) {
            daysPastPredicted = 1;
        }
        if (daysPastPredicted > 14) {
            daysPastPredicted = 14;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LATE_AFTER, String.valueOf(daysPastPredicted));
    }
}
