/*
 * Keeps the list of timed reminders as one JSON array string in shared preferences. On the first
 * read, two default reminders are seeded once, guarded by a separate flag. Every change loads the
 * whole list, edits it in memory and saves it all back. loadAll returns entries sorted by time of
 * day.
 */
package com.jaldera.womanhelper.reminder;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可定制「定时提醒」列表，以 JSON 形式保存。
 */
public final class TimedReminderStore {

    private static final String KEY_JSON = "mens_timed_reminders_json";
    /**
     * The seeded flag is kept apart from the list so that deleting every reminder does not bring
     * the defaults back.
     */
    private static final String KEY_SEEDED = "mens_timed_reminders_seeded_v1";

    private TimedReminderStore() {
    }

    public static void seedDefaultsIfNeeded() {
        // Only the exact value "1" counts as seeded.
        if ("1".equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_SEEDED))) {
            return;
        }
        List<TimedReminderEntry> defaults = new ArrayList<TimedReminderEntry>();
        // Defaults: a record reminder at 09:00 and a care reminder at 20:30, both enabled.
        defaults.add(new TimedReminderEntry(UUID.randomUUID().toString(),
                TimedReminderEntry.CATEGORY_RECORD, 9, 0, true));
        defaults.add(new TimedReminderEntry(UUID.randomUUID().toString(),
                TimedReminderEntry.CATEGORY_CARE, 20, 30, true));
        saveAll(defaults);
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_SEEDED, "1");
    }

    public static List<TimedReminderEntry> loadAll() {
        // Seeding runs on every load, so upsert and remove also see the defaults on first use.
        seedDefaultsIfNeeded();
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_JSON);
        if (StringUtils.isEmpty(raw)) {
            return new ArrayList<TimedReminderEntry>();
        }
        List<TimedReminderEntry> out = new ArrayList<TimedReminderEntry>();
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                // Array elements that are not objects are skipped.
                if (o == null) {
                    continue;
                }
                out.add(TimedReminderEntry.fromJson(o));
            }
        } catch (Exception e) {
            // Any parse error drops the whole list and returns it empty, while the stored string
            // stays untouched until the next save.
            return new ArrayList<TimedReminderEntry>();
        }
        // Sorts by minutes since midnight: 09:00 is 540 and 20:30 is 1230. Equal times keep their
        // stored order because Collections.sort is stable.
        Collections.sort(out, new Comparator<TimedReminderEntry>() {
            @Override
            public int compare(TimedReminderEntry a, TimedReminderEntry b) {
                int ma = a.hour * 60 + a.minute;
                int mb = b.hour * 60 + b.minute;
                return Integer.compare(ma, mb);
            }
        });
        return out;
    }

    public static void saveAll(List<TimedReminderEntry> items) {
        JSONArray arr = new JSONArray();
        if (items != null) {
            for (TimedReminderEntry e : items) {
                if (e == null) {
                    continue;
                }
                try {
                    // An entry whose JSON conversion fails is left out of the saved array.
                    arr.put(e.toJson());
                } catch (Exception ignored) {
                }
            }
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_JSON, arr.toString());
    }

    public static void upsert(TimedReminderEntry entry) {
        if (entry == null) {
            return;
        }
        // The loaded list is sorted, so every save also rewrites the stored order by time. A
        // matching id is replaced in place at its first match, and a new entry is appended.
        List<TimedReminderEntry> all = loadAll();
        boolean found = false;
        for (int i = 0; i < all.size(); i++) {
            if (entry.id.equals(all.get(i).id)) {
                all.set(i, entry);
                found = true;
                break;
            }
        }
        if (!found) {
            all.add(entry);
        }
        saveAll(all);
    }

    public static void remove(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        List<TimedReminderEntry> all = loadAll();
        // Iterates backwards so removals do not shift unvisited indexes, and every entry with that
        // id is removed.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (id.equals(all.get(i).id)) {
                all.remove(i);
            }
        }
        saveAll(all);
    }
}
