/*
 * Turns the HTTP body of a stool-record list response into StoolRecord objects ordered by time and
 * then id. parseListFromHttpBody reads code, data and msg under several key spellings and checks
 * success with isSuccessOrEmptyListCode. extractRecordsArray then finds the array whether data is
 * an array, a wrapper object, or a string holding JSON or DES ciphertext. parseOne turns each
 * array object into a record, reading its time through readOccurredAtMillis and
 * parseDotNetDateToUtcMillis. A null result means the body was unusable or unsuccessful, and an
 * empty list means success with nothing to show.
 */
package com.jaldera.womanhelper.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jaldera.womanhelper.util.DESUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析排便记录列表的业务响应：支持 {@code data} 为 JSON 数组、
 * 为密文（{@link DESUtil#decryptText} 解密）、或被包成 {@code {"list":[]}} 等对象。
 * <p>
 * msg 含「没有记录」「无记录」时视为「空列表」成功。
 * </p>
 */
public final class UserHabitStoolApi {

    /**
     * Finds "/Date(" followed by optionally signed digits anywhere in the text and captures only
     * the digits, so "/Date(1700000000000+0800)/" yields 1700000000000 and the offset is ignored.
     */
    private static final Pattern DOTNET_DATE_MS = Pattern.compile("/Date\\((-?\\d+)");
    /** 形如 {@code ....:ss.9999999}（多于三位小数），截断为三位再解析 */
    private static final Pattern SQL_DATETIME_LONG_FRACTION = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}:\\d{2})\\.(\\d{4,})((?:[Zz]|[+-]\\d{2}(?::?\\d{2})?)?)\\s*$");

    private UserHabitStoolApi() {
    }

    /** 单条排便记录 */
    public static final class StoolRecord {
        public final int id;
        @NonNull
        public final String note;
        public final int year;
        /** 1–12 */
        public final int month;
        /** 1–31 */
        public final int day;
        public final long occurredAtMs;
        /** 可能为 null */
        @Nullable
        public final Integer durationSeconds;

        /**
         * Year, month and day are stored as given and not checked against occurredAtMs; parseOne
         * computes them from it. A null note becomes an empty string.
         */
        public StoolRecord(int id, int year, int month, int day, long occurredAtMs,
                @Nullable Integer durationSeconds, @Nullable String note) {
            this.id = id;
            this.year = year;
            this.month = month;
            this.day = day;
            this.occurredAtMs = occurredAtMs;
            this.durationSeconds = durationSeconds;
            this.note = note != null ? note : "";
        }
    }

    /**
     * Returns null for an empty body, a non-object root, a failed success check or any exception.
     * Example: {"code":-1,"msg":"无记录","data":null} passes the msg test, and because data is blank
     * the result is an empty list.
     */
    @Nullable
    public static List<StoolRecord> parseListFromHttpBody(@Nullable String body, @NonNull Gson gson) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject o = root.getAsJsonObject();
            // readIntFlexible yields 0 when no code key is present, so a body without any code
            // counts as success.
            int code = readIntFlexible(o, "code", "Code");
            JsonElement dataEl = firstNonNull(o, "data", "Data");
            String msg = readString(o, "msg", "Msg", "message", "Message");
            if (!isSuccessOrEmptyListCode(code, msg, dataEl)) {
                return null;
            }
            if (isBlankData(dataEl)) {
                return new ArrayList<>();
            }
            JsonArray resultArray = extractRecordsArray(dataEl);
            if (resultArray == null) {
                // Data was present but gave no array, for instance an object with no known list
                // key or text that failed to parse. Only codes 0, 200 and 1 turn this into an
                // empty list; success earned through msg or code -1 returns null.
                if (code == 0 || code == 200 || code == 1) {
                    return new ArrayList<>();
                }
                return null;
            }
            List<StoolRecord> list = new ArrayList<>();
            // Non-object elements are skipped and objects without a usable time are dropped, so
            // the list can be shorter than the array.
            for (JsonElement el : resultArray) {
                if (!el.isJsonObject()) {
                    continue;
                }
                StoolRecord r = parseOne(el.getAsJsonObject());
                if (r != null) {
                    list.add(r);
                }
            }
            Collections.sort(list, BY_TIME_THEN_ID);
            return list;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Success means code 0, 200 or 1, a msg containing either no-record phrase whatever the code,
     * or code -1 with blank data.
     */
    private static boolean isSuccessOrEmptyListCode(int code, @Nullable String msg, @Nullable JsonElement data) {
        if (code == 0 || code == 200) {
            return true;
        }
        // 1 也视为成功
        if (code == 1) {
            return true;
        }
        // 无记录时的提示文本
        if (!TextUtils.isEmpty(msg) && (msg.contains("没有记录") || msg.contains("无记录"))) {
            return true;
        }
        return isBlankData(data) && (code == 1 || code == -1);
    }

    /**
     * Blank means missing, JSON null, a whitespace-only string or an empty array. An empty object
     * {} and the number 0 are not blank, so they go on to extractRecordsArray.
     */
    private static boolean isBlankData(@Nullable JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return true;
        }
        if (data.isJsonPrimitive()) {
            return TextUtils.isEmpty(data.getAsString().trim());
        }
        if (data.isJsonArray()) {
            return data.getAsJsonArray().size() == 0;
        }
        return false;
    }

    @Nullable
    private static JsonElement firstNonNull(@NonNull JsonObject o, @NonNull String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k);
            }
        }
        return null;
    }

    /**
     * A string is unwrapped, possibly decrypted, and parsed once more. The inner value is accepted
     * only as an array or a wrapper object, so a string nested inside the string yields null, and
     * so does a failed inner parse.
     */
    @Nullable
    private static JsonArray extractRecordsArray(@NonNull JsonElement dataEl) {
        if (dataEl.isJsonArray()) {
            return dataEl.getAsJsonArray();
        }
        if (dataEl.isJsonPrimitive()) {
            String t = unwrapDataPayload(dataEl.getAsString());
            if (TextUtils.isEmpty(t)) {
                return null;
            }
            JsonElement inner;
            try {
                inner = JsonParser.parseString(t);
            } catch (Throwable ignored) {
                return null;
            }
            if (inner.isJsonArray()) {
                return inner.getAsJsonArray();
            }
            if (inner.isJsonObject()) {
                return extractArrayFromWrapperObject(inner.getAsJsonObject());
            }
            return null;
        }
        if (dataEl.isJsonObject()) {
            return extractArrayFromWrapperObject(dataEl.getAsJsonObject());
        }
        return null;
    }

    /**
     * Looks one level deep only: the first listed key whose value is an array wins. A key holding
     * anything else, such as a ciphertext string under "data", is skipped rather than unwrapped.
     */
    @Nullable
    private static JsonArray extractArrayFromWrapperObject(@NonNull JsonObject wrap) {
        for (String k : new String[]{
                "list", "List", "rows", "Rows", "items", "Items", "records", "Records",
                "result", "Result", "pageList", "PageList", "data", "Data",
                "stoolList", "StoolList", "stool_list", "logs", "Logs"
        }) {
            if (wrap.has(k) && wrap.get(k).isJsonArray()) {
                return wrap.get(k).getAsJsonArray();
            }
        }
        return null;
    }

    /**
     * Text starting with "[" is returned trimmed with no decryption attempt. Anything else goes
     * untrimmed to DESUtil.decryptText; if that throws, the trimmed text is returned so the caller
     * can still try it as plain JSON.
     */
    @Nullable
    private static String unwrapDataPayload(@Nullable String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        if (t.startsWith("[")) {
            return t;
        }
        try {
            String d = DESUtil.decryptText(s);
            return d;
        } catch (Throwable ignored) {
            return t;
        }
    }

    /**
     * A missing or non-positive id becomes 0, and null is returned when no positive time can be
     * read.
     */
    @Nullable
    private static StoolRecord parseOne(JsonObject o) {
        int id = readIntFlexible(o, "id", "Id", "ID", "stool_id", "StoolId", "record_id", "RecordId");
        if (id <= 0) {
            id = 0;
        }
        long t = readOccurredAtMillis(o);
        if (t <= 0) {
            return null;
        }
        // Calendar fields come from the device's default time zone, so an instant at 23:30 UTC is
        // stored as the next day on a device set to UTC+8.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(t);
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        Integer dur = readNullableInt(o, "duration_seconds", "DurationSeconds", "durationSeconds");
        String note = readString(o, "note", "Note");
        return new StoolRecord(id, y, m, d, t, dur, note);
    }

    /**
     * 发生时刻：秒或毫秒时间戳（小于 1e12 视为秒）、日期串，或 .NET {@code /Date(毫秒)}。
     * 取不到时返回 -1。
     */
    private static long readOccurredAtMillis(@NonNull JsonObject o) {
        String[] timeKeys = new String[]{
                "occurred_at", "OccurredAt", "occurredAt", "Occurred_At",
                "occurred_time", "OccurredTime", "occurTime", "OccurTime", "record_time", "RecordTime"
        };
        for (String k : timeKeys) {
            if (!o.has(k) || o.get(k).isJsonNull()) {
                continue;
            }
            JsonElement te = o.get(k);
            if (te.isJsonPrimitive()) {
                JsonPrimitive p = te.getAsJsonPrimitive();
                if (p.isNumber()) {
                    long t = p.getAsLong();
                    // Positive values below 10^12 are read as seconds: 1700000000 becomes
                    // 1700000000000 ms, while 1700000000000 is kept. Zero and negative values are
                    // rejected, and getAsLong truncates a fractional number.
                    if (t > 0 && t < 1_000_000_000_000L) {
                        t = t * 1000L;
                    }
                    if (t > 0) {
                        return t;
                    }
                }
                if (p.isString()) {
                    long p2 = parseDotNetDateToUtcMillis(p.getAsString().trim());
                    if (p2 > 0) {
                        return p2;
                    }
                }
            }
        }
        return -1L;
    }

    /** 解析 .NET 风格的 {@code /Date(毫秒)} 或 SQL 字符串时间 */
    public static long parseDotNetDateToUtcMillis(@Nullable String s) {
        if (TextUtils.isEmpty(s)) {
            return -1L;
        }
        // 用 find() 查找 /Date(毫秒)，不要求整串匹配
        Matcher m0 = DOTNET_DATE_MS.matcher(s);
        if (m0.find()) {
            try {
                return Long.parseLong(m0.group(1));
            } catch (NumberFormatException ignore) {
                return -1L;
            }
        }
        String t = s.trim();
        // Long fraction: e.g. …:00.9999999 — keep only the first 3 ms digits
        Matcher frac = SQL_DATETIME_LONG_FRACTION.matcher(t);
        // SimpleDateFormat's SSS reads every digit as milliseconds, so ".1234567" would add
        // 1234567 ms, about 20.6 minutes; keeping three digits gives 123 ms. Any trailing Z or
        // offset is kept after the cut.
        if (frac.matches()) {
            final String f = frac.group(2);
            t = frac.group(1) + "." + f.substring(0, 3) + frac.group(3);
        }
        // ISO 8601 Z 后缀按 UTC 解析
        if (t.length() > 1 && (t.endsWith("Z") || t.endsWith("z"))) {
            String body = t.substring(0, t.length() - 1);
            for (String zpat : new String[]{
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"
            }) {
                try {
                    SimpleDateFormat su = new SimpleDateFormat(zpat, Locale.US);
                    su.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date d = su.parse(body);
                    if (d != null) {
                        return d.getTime();
                    }
                } catch (ParseException e) {
                    // try next
                }
            }
        }
        // The patterns are tried in order in the default time zone, which the X patterns override
        // when an offset is present. parse need not consume the whole string, so the .SSS form
        // comes before the plain seconds form to keep the fraction. A date-only string ends up at
        // local midnight.
        for (String pattern : new String[]{
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "yyyy-MM-dd'T'HH:mm:ssX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
        }) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                sdf.setTimeZone(TimeZone.getDefault());
                Date d = sdf.parse(t);
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException ignored) {
                // 下一个模式
            }
        }
        return -1L;
    }

    /**
     * Returns the first value that is a number or a trimmed integer string; non-primitive or
     * unparseable values move on to the next key. getAsInt truncates fractions, and 0 means none
     * qualified, so a missing field looks the same as a literal 0.
     */
    private static int readIntFlexible(@NonNull JsonObject o, @NonNull String... keys) {
        for (String k : keys) {
            if (!o.has(k) || o.get(k).isJsonNull()) {
                continue;
            }
            JsonElement e = o.get(k);
            try {
                if (e.isJsonPrimitive()) {
                    JsonPrimitive p = e.getAsJsonPrimitive();
                    if (p.isNumber()) {
                        return p.getAsInt();
                    }
                    if (p.isString()) {
                        return Integer.parseInt(p.getAsString().trim());
                    }
                }
            } catch (Exception ignored) {
                // 下一个字段
            }
        }
        return 0;
    }

    /**
     * Works like readIntFlexible but returns null when nothing qualifies. A blank string returns
     * null at once without trying later keys.
     */
    @Nullable
    private static Integer readNullableInt(@NonNull JsonObject o, @NonNull String... keys) {
        for (String k : keys) {
            if (!o.has(k) || o.get(k).isJsonNull()) {
                continue;
            }
            JsonElement e = o.get(k);
            try {
                if (e.isJsonPrimitive()) {
                    JsonPrimitive p = e.getAsJsonPrimitive();
                    if (p.isNumber()) {
                        return p.getAsInt();
                    }
                    if (p.isString()) {
                        final String ps = p.getAsString().trim();
                        if (ps.isEmpty()) {
                            return null;
                        }
                        return Integer.parseInt(ps);
                    }
                }
            } catch (Exception ignored) {
                // 下一个字段
            }
        }
        return null;
    }

    /**
     * Takes the first non-null value that Gson can render as a string, so a number becomes its
     * text. Returns an empty string, never null, when none does.
     */
    private static String readString(@NonNull JsonObject o, @NonNull String... keys) {
        for (String k : keys) {
            if (!o.has(k) || o.get(k).isJsonNull()) {
                continue;
            }
            try {
                return o.get(k).getAsString();
            } catch (Exception ignored) {
                // 下一个字段
            }
        }
        return "";
    }

    /**
     * Orders by occurredAtMs ascending, then by id, so records at the same instant keep a fixed
     * order and those with id 0 come first among them.
     */
    private static final Comparator<StoolRecord> BY_TIME_THEN_ID =
            (a, b) -> {
                int c = Long.compare(a.occurredAtMs, b.occurredAtMs);
                if (c != 0) {
                    return c;
                }
                return Integer.compare(a.id, b.id);
            };
}
