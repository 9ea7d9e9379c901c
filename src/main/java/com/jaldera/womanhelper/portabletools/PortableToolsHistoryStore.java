/*
 * Keeps three separate histories (Meihua results, baby-name generation results and baby-name
 * analysis results) as Gson JSON arrays, each under its own key in one SharedPreferences file.
 * Every operation reads the whole list, changes it in memory and writes the whole list back.
 * Adding stamps the item with the current time, puts it first and trims the list to MAX. Removing
 * deletes the first stored entry that the matching same*Item method treats as equal.
 * collectBabyGenFullNames scans the saved generation text for the names it listed.
 */
package com.jaldera.womanhelper.portabletools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortableToolsHistoryStore {

    private static final String PREFS = "portable_tools_prefs";
    private static final String K_MEIHUA_HIST = "meihua_history_json";
    private static final String K_BABY_GEN_HIST = "baby_generate_history_json";
    private static final String K_BABY_ANA_HIST = "baby_analyze_history_json";
    /**
     * Cap per history list; when an add makes the list 41 long, the trim loop drops the last
     * (oldest) entry.
     */
    private static final int MAX = 40;

    /**
     * One shared Gson instance serves every history; it maps the public fields of the nested item
     * classes by reflection.
     */
    private static final Gson GSON = new Gson();

    private PortableToolsHistoryStore() {}

    /**
     * Uses the application context, so any Context may be passed. The file name matches
     * PortableToolsPrefs, so both classes share one prefs file and must keep their keys distinct.
     */
    private static SharedPreferences sp(Context c) {
        return c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<MeihuaHistoryItem> loadMeihua(Context c) {
        // The "[]" default makes a never-written key decode to an empty list; the null check below
        // covers stored text that Gson decodes to null.
        String j = sp(c).getString(K_MEIHUA_HIST, "[]");
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // MeihuaHistoryItem objects rather than generic maps.
        Type t = new TypeToken<List<MeihuaHistoryItem>>() {}.getType();
        List<MeihuaHistoryItem> list = GSON.fromJson(j, t);
        return list != null ? list : new ArrayList<>();
    }

    public static void addMeihua(Context c, MeihuaHistoryItem item) {
        List<MeihuaHistoryItem> list = loadMeihua(c);
        // This changes the caller's object. The stamp later serves as the entry's identity in
        // sameMeihuaItem, so it is set before the item is stored.
        item.savedAtMillis = System.currentTimeMillis();
        // Newest entries go to index 0, so the trim below always removes from the oldest end.
        list.add(0, item);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        sp(c).edit().putString(K_MEIHUA_HIST, GSON.toJson(list)).apply();
    }

    public static boolean removeMeihua(Context c, MeihuaHistoryItem ref) {
        if (ref == null) return false;
        List<MeihuaHistoryItem> list = loadMeihua(c);
        // Only the first match is removed and written back; further equal entries stay in the
        // list.
        for (int i = 0; i < list.size(); i++) {
            if (sameMeihuaItem(list.get(i), ref)) {
                list.remove(i);
                sp(c).edit().putString(K_MEIHUA_HIST, GSON.toJson(list)).apply();
                return true;
            }
        }
        return false;
    }

    public static List<BabyGenHistoryItem> loadBabyGen(Context c) {
        String j = sp(c).getString(K_BABY_GEN_HIST, "[]");
        Type t = new TypeToken<List<BabyGenHistoryItem>>() {}.getType();
        List<BabyGenHistoryItem> list = GSON.fromJson(j, t);
        return list != null ? list : new ArrayList<>();
    }

    public static void addBabyGen(Context c, BabyGenHistoryItem item) {
        List<BabyGenHistoryItem> list = loadBabyGen(c);
        item.savedAtMillis = System.currentTimeMillis();
        list.add(0, item);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        sp(c).edit().putString(K_BABY_GEN_HIST, GSON.toJson(list)).apply();
    }

    public static boolean removeBabyGen(Context c, BabyGenHistoryItem ref) {
        if (ref == null) return false;
        List<BabyGenHistoryItem> list = loadBabyGen(c);
        for (int i = 0; i < list.size(); i++) {
            if (sameBabyGenItem(list.get(i), ref)) {
                list.remove(i);
                sp(c).edit().putString(K_BABY_GEN_HIST, GSON.toJson(list)).apply();
                return true;
            }
        }
        return false;
    }

    /** 从历史生成结果中解析「N. 姓名 · 评分 M」里的完整姓名。 */
    public static Set<String> collectBabyGenFullNames(Context c) {
        // A HashSet, so a name produced in several saved results appears once.
        Set<String> names = new HashSet<>();
        for (BabyGenHistoryItem item : loadBabyGen(c)) {
            if (item.resultText == null || item.resultText.isEmpty()) continue;
            // Results are split on blank lines, and only the first line of each block is tested,
            // so detail lines under a name are ignored.
            for (String block : item.resultText.split("\n\n")) {
                if (block.isEmpty()) continue;
                int nl = block.indexOf('\n');
                String first = nl >= 0 ? block.substring(0, nl) : block;
                first = first.trim();
                // Example: "1. 张三 · 评分 88" gives group 1 = "张三". The lazy group needs whitespace
                // before "·", so "2.李四· 评分 90" does not match and is skipped.
                Matcher m = Pattern.compile("^\\d+\\.\\s*(.+?)\\s+·\\s*评分\\s*\\d+").matcher(first);
                if (m.find()) {
                    names.add(m.group(1).trim());
                }
            }
        }
        return names;
    }

    public static List<BabyAnalyzeHistoryItem> loadBabyAnalyze(Context c) {
        String j = sp(c).getString(K_BABY_ANA_HIST, "[]");
        Type t = new TypeToken<List<BabyAnalyzeHistoryItem>>() {}.getType();
        List<BabyAnalyzeHistoryItem> list = GSON.fromJson(j, t);
        return list != null ? list : new ArrayList<>();
    }

    public static void addBabyAnalyze(Context c, BabyAnalyzeHistoryItem item) {
        List<BabyAnalyzeHistoryItem> list = loadBabyAnalyze(c);
        item.savedAtMillis = System.currentTimeMillis();
        list.add(0, item);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        sp(c).edit().putString(K_BABY_ANA_HIST, GSON.toJson(list)).apply();
    }

    public static boolean removeBabyAnalyze(Context c, BabyAnalyzeHistoryItem ref) {
        if (ref == null) return false;
        List<BabyAnalyzeHistoryItem> list = loadBabyAnalyze(c);
        for (int i = 0; i < list.size(); i++) {
            if (sameBabyAnalyzeItem(list.get(i), ref)) {
                list.remove(i);
                sp(c).edit().putString(K_BABY_ANA_HIST, GSON.toJson(list)).apply();
                return true;
            }
        }
        return false;
    }

    private static boolean sameMeihuaItem(MeihuaHistoryItem a, MeihuaHistoryItem b) {
        if (a == null || b == null) return false;
        // When both items carry a positive timestamp, that alone decides equality, even if other
        // fields differ. Otherwise every content field must match. Entries stored through
        // addMeihua always have a positive stamp.
        if (a.savedAtMillis > 0 && b.savedAtMillis > 0) {
            return a.savedAtMillis == b.savedAtMillis;
        }
        // Fallback match on all stored content; stringEq treats two null texts as equal.
        return a.birthYear == b.birthYear && a.birthMonth == b.birthMonth && a.birthDay == b.birthDay
                && a.birthHour == b.birthHour && a.birthMinute == b.birthMinute
                && a.fortuneYear == b.fortuneYear && stringEq(a.resultText, b.resultText);
    }

    private static boolean sameBabyGenItem(BabyGenHistoryItem a, BabyGenHistoryItem b) {
        if (a == null || b == null) return false;
        // Same rule as sameMeihuaItem: positive timestamps on both sides decide alone.
        if (a.savedAtMillis > 0 && b.savedAtMillis > 0) {
            return a.savedAtMillis == b.savedAtMillis;
        }
        return a.male == b.male && a.birthYear == b.birthYear && a.birthMonth == b.birthMonth
                && a.birthDay == b.birthDay && a.birthHour == b.birthHour && a.birthMinute == b.birthMinute
                && stringEq(a.surname, b.surname) && stringEq(a.resultText, b.resultText);
    }

    private static boolean sameBabyAnalyzeItem(BabyAnalyzeHistoryItem a, BabyAnalyzeHistoryItem b) {
        if (a == null || b == null) return false;
        // Same rule again. The fallback below also compares score, so a ref whose score differs
        // from the stored one will not match.
        if (a.savedAtMillis > 0 && b.savedAtMillis > 0) {
            return a.savedAtMillis == b.savedAtMillis;
        }
        return a.birthYear == b.birthYear && a.birthMonth == b.birthMonth && a.birthDay == b.birthDay
                && a.birthHour == b.birthHour && a.birthMinute == b.birthMinute && a.score == b.score
                && stringEq(a.surname, b.surname) && stringEq(a.givenName, b.givenName)
                && stringEq(a.resultText, b.resultText);
    }

    /**
     * Null-safe equality: two nulls are equal, and one null never equals a non-null string.
     */
    private static boolean stringEq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A plain record serialized by Gson. Its field names are the JSON keys, so renaming a field
     * stops older saved entries from filling it.
     */
    public static class MeihuaHistoryItem {
        public long savedAtMillis;
        public int birthYear;
        public int birthMonth;
        public int birthDay;
        public int birthHour;
        public int birthMinute;
        public int fortuneYear;
        public String resultText;

        public String oneLineTitle() {
            // Example: 1990/3/5 7:09 with fortuneYear 2024 gives "1990-03-05 07:09 · 2024 年流年".
            return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d · %d 年流年",
                    birthYear, birthMonth, birthDay, birthHour, birthMinute, fortuneYear);
        }
    }

    public static class BabyGenHistoryItem {
        public long savedAtMillis;
        public String surname;
        public boolean male;
        public int birthYear;
        public int birthMonth;
        public int birthDay;
        public int birthHour;
        public int birthMinute;
        public String resultText;

        public String oneLineTitle() {
            // male picks between the two gender labels; the time of birth is left out of this
            // title.
            return String.format(Locale.CHINA, "%s · %s · %d-%02d-%02d",
                    surname, male ? "男" : "女", birthYear, birthMonth, birthDay);
        }
    }

    public static class BabyAnalyzeHistoryItem {
        /**
         * Compiled once for the class and reused by every summary line.
         */
        private static final Pattern SCORE_IN_TEXT =
                Pattern.compile("【综合评分】\\s*(\\d+)");

        public long savedAtMillis;
        public String surname;
        public String givenName;
        public int birthYear;
        public int birthMonth;
        public int birthDay;
        public int birthHour;
        public int birthMinute;
        /** 综合评分，0 或更小表示未写入。 */
        public int score;
        public String resultText;

        public String oneLineTitle() {
            return String.format(Locale.CHINA, "%s%s · %d-%02d-%02d",
                    surname, givenName, birthYear, birthMonth, birthDay);
        }

        /** 姓名 · 生辰列表一行：优先读 {@link #score}，无效时用报告正文里的【综合评分】。 */
        public String analyzeHistorySummaryLine() {
            int sc = score;
            // Example: score 0 and text containing "【综合评分】 86" gives sc = 86. If the digits are
            // too long for an int, parsing fails and sc keeps the stored score.
            if (sc <= 0 && resultText != null) {
                Matcher m = SCORE_IN_TEXT.matcher(resultText);
                if (m.find()) {
                    try {
                        sc = Integer.parseInt(m.group(1));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            // Null name parts print as empty here instead of "null".
            String sn = surname != null ? surname : "";
            String gn = givenName != null ? givenName : "";
            return String.format(Locale.CHINA, "%s%s  %d-%02d-%02d  评分 %d",
                    sn, gn, birthYear, birthMonth, birthDay, sc);
        }
    }
}
