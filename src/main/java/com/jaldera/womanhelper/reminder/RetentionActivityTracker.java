/*
 * Records when the app was last active as a millisecond string in shared preferences, and derives
 * the day gap, the date text and the inactivity check from it. Until markAppActive has run, every
 * reader treats the user as having no record: 0 days and an empty date.
 */
package com.jaldera.womanhelper.reminder;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 记录用户「最近一次有效打开应用」的时间。
 */
public final class RetentionActivityTracker {

    private static final String KEY_LAST_ACTIVE_MS = "mens_retention_last_active_ms";

    /** 达到该天数仍未活跃则视为长期未使用 */
    public static final int INACTIVE_DAYS_THRESHOLD = 7;

    private RetentionActivityTracker() {
    }

    /** 更新最近活跃时间为当前时间 */
    public static void markAppActive() {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_ACTIVE_MS,
                String.valueOf(System.currentTimeMillis()));
    }

    public static long getLastActiveMillis() {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_ACTIVE_MS);
        if (StringUtils.isEmpty(raw)) {
            return 0L;
        }
        return StringUtils.getLongFromString(raw);
    }

    /** 自最近一次活跃起经过的自然日数（0 表示今天活跃过或无记录） */
    public static int getDaysSinceLastActive() {
        long last = getLastActiveMillis();
        if (last <= 0L) {
            return 0;
        }
        // Both instants are cut to local midnight so the gap counts calendar days; active
        // yesterday at 23:50 and checked today at 00:10 gives 1.
        long todayMid = dayStart(new Date()).getTime();
        long lastMid = dayStart(new Date(last)).getTime();
        long diff = todayMid - lastMid;
        // A stored time later than today, such as after the clock moves back, counts as 0 days.
        if (diff < 0L) {
            return 0;
        }
        return (int) (diff / (24L * 60L * 60L * 1000L));
    }

    public static String getLastActiveYmd() {
        long last = getLastActiveMillis();
        if (last <= 0L) {
            return "";
        }
        // Formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(last));
    }

    /** 是否已达到长期未使用阈值 */
    public static boolean isInactiveForThreshold() {
        // Last active 7 or more days ago gives true; no record gives 0 days and therefore false.
        return getDaysSinceLastActive() >= INACTIVE_DAYS_THRESHOLD;
    }

    private static Date dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
