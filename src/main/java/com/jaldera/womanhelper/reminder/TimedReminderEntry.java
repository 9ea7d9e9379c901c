/*
 * An immutable timed reminder with an id, a category, a clamped hour and minute, and an enabled
 * flag. The with methods return copies that keep the id. JSON conversion round-trips the same five
 * fields, and requestCodeFor derives a request code from an id.
 */
package com.jaldera.womanhelper.reminder;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedReminderEntry {

    public static final int CATEGORY_PERIOD = 0;
    public static final int CATEGORY_RECORD = 1;
    public static final int CATEGORY_CARE = 2;

    public final String id;
    public final int category;
    public final int hour;
    public final int minute;
    public final boolean enabled;

    public TimedReminderEntry(String id, int category, int hour, int minute, boolean enabled) {
        // Only null gets a random UUID; an empty id is kept as is.
        this.id = id == null ? UUID.randomUUID().toString() : id;
        this.category = category;
        // Out-of-range times are clamped, not rejected: hour 25 becomes 23 and minute -5 becomes
        // 0.
        this.hour = clampHour(hour);
        this.minute = clampMinute(minute);
        this.enabled = enabled;
    }

    public TimedReminderEntry withEnabled(boolean next) {
        return new TimedReminderEntry(id, category, hour, minute, next);
    }

    public TimedReminderEntry withTime(int newHour, int newMinute) {
        return new TimedReminderEntry(id, category, newHour, newMinute, enabled);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("category", category);
        o.put("hour", hour);
        o.put("minute", minute);
        o.put("enabled", enabled);
        return o;
    }

    public static TimedReminderEntry fromJson(JSONObject o) throws JSONException {
        return new TimedReminderEntry(
                o.optString("id"),
                o.optInt("category", CATEGORY_RECORD),
                o.optInt("hour", 9),
                o.optInt("minute", 0),
                o.optBoolean("enabled", true));
    }

    public static int requestCodeFor(String id) {
        // Throws on a null id.
        int h = id.hashCode();
        // Folds the id's hash into 800 codes starting at 91100, up to 91899, so distinct ids can
        // share a code.
        return 91100 + (Math.abs(h) % 800);
    }

    private static int clampHour(int h) {
        if (h < 0) {
            return 0;
        }
        if (h > 23) {
            return 23;
        }
        return h;
    }

    private static int clampMinute(int m) {
        if (m < 0) {
            return 0;
        }
        if (m > 59) {
            return 59;
        }
        return m;
    }
}
