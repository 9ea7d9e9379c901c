/*
 * Remembers the last Meihua birth date and time and the last baby surname the user entered, as
 * single keys in the same prefs file as PortableToolsHistoryStore. Getters return fixed defaults
 * when nothing has been saved.
 */
package com.jaldera.womanhelper.portabletools;

import android.content.Context;
import android.content.SharedPreferences;

public final class PortableToolsPrefs {

    private static final String PREFS = "portable_tools_prefs";

    private static final String K_MEIHUA_DATE = "meihua_birth_date";
    private static final String K_MEIHUA_HOUR = "meihua_birth_hour";
    private static final String K_MEIHUA_MINUTE = "meihua_birth_minute";
    private static final String K_BABY_SURNAME = "baby_last_surname";

    private PortableToolsPrefs() {}

    private static SharedPreferences sp(Context c) {
        return c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveMeihuaBirth(Context c, String ymd, int hour, int minute) {
        // All three values go into one editor and are applied together. ymd is stored as given,
        // without parsing.
        sp(c).edit()
                .putString(K_MEIHUA_DATE, ymd)
                .putInt(K_MEIHUA_HOUR, hour)
                .putInt(K_MEIHUA_MINUTE, minute)
                .apply();
    }

    public static String getMeihuaBirthDate(Context c) {
        return sp(c).getString(K_MEIHUA_DATE, "");
    }

    /** -1 表示未保存 */
    public static int getMeihuaBirthHour(Context c) {
        return sp(c).getInt(K_MEIHUA_HOUR, -1);
    }

    public static int getMeihuaBirthMinute(Context c) {
        // Minute defaults to 0, so use the hour's -1 to tell whether a time was saved.
        return sp(c).getInt(K_MEIHUA_MINUTE, 0);
    }

    public static void saveBabyLastSurname(Context c, String surname) {
        // Null is stored as empty, matching the getter default, so a cleared surname reads the
        // same as one never saved.
        sp(c).edit().putString(K_BABY_SURNAME, surname == null ? "" : surname).apply();
    }

    public static String getBabyLastSurname(Context c) {
        return sp(c).getString(K_BABY_SURNAME, "");
    }
}
