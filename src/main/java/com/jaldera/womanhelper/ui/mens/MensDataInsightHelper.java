/*
 * Turns the raw per-day event table into a short, descriptive multi-line summary of the last 120
 * days, plus a count of distinct recorded days in that same window. buildInsight and
 * countRecentDistinctDays each read all rows from DbUtil. Each of them drops rows without a full
 * date or dated before the window start, then keys the remaining rows by an unpadded "y-m-d"
 * string. buildInsight also sorts each row by its type code into per-category counters and sums,
 * then assembles localized lines. Both empty cases return the identical empty-resource string,
 * which callers can compare against.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.db.DbUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 「数据洞察」：基于<strong>近 120 天</strong>内的经期/症状类事件做描述性摘要，非诊断。
 */
public final class MensDataInsightHelper {

    /**
     * 洞察统计窗口长度（天）。
     */
    public static final int INSIGHT_WINDOW_DAYS = 120;

    private MensDataInsightHelper() {
    }

    /**
     * 根据逐日事件记录，生成多行描述性文案。
     */
    public static String buildInsight(Context context) {
        // Every event row is fetched on each call and date filtering happens in memory, so the
        // cost tracks the whole history rather than the window.
        ArrayList<Map<String, Object>> all = DbUtil.getInstance().eventSelect();
        if (all == null || all.isEmpty()) {
            return context.getString(R.string.mens_data_insight_empty, INSIGHT_WINDOW_DAYS);
        }
        // The window start is now minus 120 days, truncated to midnight, so the oldest qualifying
        // day is counted whole regardless of the current time of day.
        Calendar windowStart = Calendar.getInstance();
        windowStart.add(Calendar.DAY_OF_MONTH, -INSIGHT_WINDOW_DAYS);
        truncateDay(windowStart);

        Set<String> recordDays = new HashSet<>();
        int flowDays = 0;
        int flowSum = 0;
        int painDays = 0;
        int painSum = 0;
        int moodDays = 0;
        int moodSum = 0;
        int colorDays = 0;
        int baiDays = 0;
        int intimacyDays = 0;

        for (Map<String, Object> e : all) {
            Object yo = e.get("year");
            Object mo = e.get("month");
            Object doo = e.get("day");
            // A row missing any date part is skipped entirely, so it never reaches the type switch
            // or the distinct-day set.
            if (yo == null || mo == null || doo == null) {
                continue;
            }
            int y = toInt(yo);
            int m = toInt(mo);
            int d = toInt(doo);
            Calendar day = Calendar.getInstance();
            // Stored months are 1-based and Calendar months are 0-based, hence m - 1; the calendar
            // is lenient by default, so an out-of-range day rolls into the next month rather than
            // failing.
            day.set(y, m - 1, d, 0, 0, 0);
            day.set(Calendar.MILLISECOND, 0);
            // before() is strict, so a row dated exactly on the window start is kept; rows dated
            // after today are also kept because there is no upper bound.
            if (day.before(windowStart)) {
                continue;
            }
            int type = toInt(e.get("type"));
            String cStr = e.get("content") != null ? e.get("content").toString() : "";
            // Unparseable or empty content becomes -1, and numeric categories only accept cInt >=
            // 0, so negative stored values are treated the same as missing ones.
            int cInt = StringUtilsSafe.parseInt(cStr, -1);
            // The counters below count rows, not days. Two type-1 rows on one date add 2 to
            // flowDays but only one key to recordDays.
            String dayKey = y + "-" + m + "-" + d;

            switch (type) {
                case 1:
                    if (cInt >= 0) {
                        flowDays++;
                        flowSum += cInt;
                        recordDays.add(dayKey);
                    }
                    break;
                case 2:
                    if (cInt >= 0) {
                        painDays++;
                        painSum += cInt;
                        recordDays.add(dayKey);
                    }
                    break;
                case 0:
                    // These two categories only need non-empty content; its value is never parsed
                    // or summed.
                    if (!cStr.isEmpty()) {
                        intimacyDays++;
                        recordDays.add(dayKey);
                    }
                    break;
                case 6:
                    if (!cStr.isEmpty()) {
                        baiDays++;
                        recordDays.add(dayKey);
                    }
                    break;
                case 5:
                    if (cInt >= 0) {
                        moodDays++;
                        moodSum += cInt;
                        recordDays.add(dayKey);
                    }
                    break;
                case 7:
                    if (cInt >= 0) {
                        colorDays++;
                        recordDays.add(dayKey);
                    }
                    break;
                default:
                    break;
            }
        }

        // Rows can fall inside the window yet be rejected by every case, for example an unlisted
        // type or type 1 with text content; that still yields the empty message.
        if (recordDays.isEmpty()) {
            return context.getString(R.string.mens_data_insight_empty, INSIGHT_WINDOW_DAYS);
        }

        List<String> lines = new ArrayList<>();
        lines.add(context.getString(R.string.mens_data_insight_range, INSIGHT_WINDOW_DAYS));
        // Counts only dates that contributed to at least one category, so it can be lower than
        // countRecentDistinctDays for the same data.
        lines.add(context.getString(R.string.mens_data_insight_days_touched, recordDays.size()));
        if (flowDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_flow, flowDays, formatAvg(flowSum, flowDays)));
        }
        if (painDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_pain, painDays, formatAvg(painSum, painDays)));
        }
        if (moodDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_mood, moodDays, formatAvg(moodSum, moodDays)));
        }
        if (colorDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_color, colorDays));
        }
        if (baiDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_baidai, baiDays));
        }
        if (intimacyDays > 0) {
            lines.add(context.getString(R.string.mens_data_insight_intimacy, intimacyDays));
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(lines.get(i));
        }
        return sb.toString();
    }

    /** 洞察窗口内有任一类记录的自然日去重数 */
    public static int countRecentDistinctDays() {
        // Unlike buildInsight, any dated row inside the window counts here, whatever its type or
        // content.
        ArrayList<Map<String, Object>> all = DbUtil.getInstance().eventSelect();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        Calendar windowStart = Calendar.getInstance();
        windowStart.add(Calendar.DAY_OF_MONTH, -INSIGHT_WINDOW_DAYS);
        truncateDay(windowStart);
        Set<String> days = new HashSet<>();
        for (Map<String, Object> e : all) {
            Object yo = e.get("year");
            Object mo = e.get("month");
            Object doo = e.get("day");
            if (yo == null || mo == null || doo == null) {
                continue;
            }
            int y = toInt(yo);
            int m = toInt(mo);
            int d = toInt(doo);
            Calendar day = Calendar.getInstance();
            day.set(y, m - 1, d, 0, 0, 0);
            day.set(Calendar.MILLISECOND, 0);
            if (day.before(windowStart)) {
                continue;
            }
            days.add(y + "-" + m + "-" + d);
        }
        return days.size();
    }

    private static String formatAvg(int sum, int count) {
        if (count <= 0) {
            return "—";
        }
        // Example: flowSum 7 over flowDays 2 gives 3.5, formatted with one decimal as "3.5"; count
        // <= 0 returns a dash instead of dividing by zero.
        double v = (double) sum / (double) count;
        return String.format(Locale.CHINA, "%.1f", v);
    }

    private static void truncateDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Non-Integer values, such as Long or String, go through their string form; null becomes
     * "null" and fails to parse, giving 0.
     */
    private static int toInt(Object o) {
        if (o instanceof Integer) {
            return (Integer) o;
        }
        return StringUtilsSafe.parseInt(String.valueOf(o), 0);
    }

    /** 本地最小整数解析，失败时返回默认值 */
    private static final class StringUtilsSafe {
        /**
         * Surrounding whitespace is trimmed before parsing, so " 3 " yields 3; overflow beyond int
         * range throws NumberFormatException and also returns def.
         */
        static int parseInt(String s, int def) {
            if (s == null || s.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
