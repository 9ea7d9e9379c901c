/*
 * Keeps, per feature name, how many gated actions were completed on the current local day, in
 * private SharedPreferences. Two keys per feature are used: "d_" plus the name holds the day
 * string and "c_" plus the name holds the count. A stored day other than today means the count
 * reads as 0.
 */
package com.jaldera.womanhelper.portabletools;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class PortableCeSuanAdPrefs {
    private static final String PREFS = "portable_cesuan_ad_counts";
    /**
     * Days are compared as yyyyMMdd strings in the device's default time zone, so the count resets
     * whenever the local date changes.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    private PortableCeSuanAdPrefs() {}

    static int getCompletedToday(Context context, String featureName) {
        SharedPreferences p = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String kd = "d_" + featureName;
        String kc = "c_" + featureName;
        String today = DAY.format(new Date());
        // A missing or older day string gives 0, and the stale count is ignored.
        if (!today.equals(p.getString(kd, ""))) {
            return 0;
        }
        return p.getInt(kc, 0);
    }

    static void incrementCompletedToday(Context context, String featureName) {
        SharedPreferences p = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String kd = "d_" + featureName;
        String kc = "c_" + featureName;
        String today = DAY.format(new Date());
        SharedPreferences.Editor e = p.edit();
        // On a new day, the date is rewritten and the count restarts at 1. Example: a stored count
        // of 5 from an earlier day becomes 1, not 6.
        if (!today.equals(p.getString(kd, ""))) {
            e.putString(kd, today);
            e.putInt(kc, 1);
        } else {
            e.putInt(kc, p.getInt(kc, 0) + 1);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getCompletedToday call right after already sees the new count.
        e.apply();
    }
}
