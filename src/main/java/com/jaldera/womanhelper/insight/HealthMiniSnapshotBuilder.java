/*
 * Assembles a HealthMiniSnapshot for one selected date. build first asks FertilityScoreResolver
 * for the phase, the distance to ovulation and the score, then picks a localised phase label from
 * string resources. It then builds a seven-slot temperature series ending on the selected date and
 * counts the filled slots. The temperature step reads every event row once, indexes the readings
 * inside the window by date, and then lays them out from oldest to newest.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.NonNull;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取数据库，构建 {@link HealthMiniSnapshot}。
 * <p>
 * 体温 event 类型为 4，从全部记事中筛出截至所选日期的最近 7 天。
 */
public final class HealthMiniSnapshotBuilder {

    private static final int TEMP_EVENT_TYPE = 4;
    /**
     * Window length: the series covers the selected day and the six days before it.
     */
    private static final int SPARK_DAYS = 7;

    private HealthMiniSnapshotBuilder() {
    }

    @NonNull
    public static HealthMiniSnapshot build(int year, int month, int day,
                                            int calendarZone, int calendarIsOvuday) {
        CyclePhaseResolver.Phase phase = FertilityScoreResolver.resolvePhase(
                year, month, day, calendarZone, calendarIsOvuday);
        int dist = FertilityScoreResolver.daysToOvuDay(year, month, day);
        // Only the calendar flag marks ovulation day for the label, while resolveScore also treats
        // a distance of 0 as ovulation day.
        boolean isOvu = calendarIsOvuday == 1;
        int score = FertilityScoreResolver.resolveScore(phase, isOvu, dist);
        String label = labelForPhase(phase, isOvu);

        float[] temps = loadTempSparkline(year, month, day);
        int recordCount = countTempRecords(temps);

        return new HealthMiniSnapshot(score, label, temps, recordCount);
    }

    @NonNull
    private static String labelForPhase(@NonNull CyclePhaseResolver.Phase phase, boolean isOvu) {
        // The ovulation label overrides the phase, in line with resolvePhase mapping the same flag
        // to IN_FERTILE.
        if (isOvu) {
            return text(R.string.home_health_phase_ovu);
        }
        switch (phase) {
            case IN_MENS:
                return text(R.string.home_health_phase_mens);
            case IN_FERTILE:
                return text(R.string.home_health_phase_fertile);
            case OTHER:
            default:
                return text(R.string.home_health_phase_safe);
        }
    }

    @NonNull
    private static float[] loadTempSparkline(int year, int month, int day) {
        float[] out = new float[SPARK_DAYS];
        // Every slot starts as NaN, so days without a usable reading stay marked as missing.
        for (int i = 0; i < out.length; i++) out[i] = Float.NaN;

        Calendar target = Calendar.getInstance();
        // Month is 1-based in the arguments and 0-based in Calendar. Time fields are zeroed so the
        // range checks compare whole days.
        target.set(year, month - 1, day, 0, 0, 0);
        target.set(Calendar.MILLISECOND, 0);

        Calendar start = (Calendar) target.clone();
        // The window includes both ends: a selected day 10 gives days 4 through 10.
        start.add(Calendar.DAY_OF_MONTH, -(SPARK_DAYS - 1));

        // 一次性把所有 temp 记录拿出来，按 day 索引
        HashMap<String, Float> tempByDay = new HashMap<>();
        ArrayList<Map<String, Object>> all = DbUtil.getInstance().eventSelect();
        if (all != null) {
            for (Map<String, Object> row : all) {
                if (row == null || row.get("type") == null) continue;
                int type = StringUtils.getIntFromString(row.get("type").toString());
                if (type != TEMP_EVENT_TYPE) continue;
                int y = StringUtils.getIntFromString(String.valueOf(row.get("year")));
                int m = StringUtils.getIntFromString(String.valueOf(row.get("month")));
                int d = StringUtils.getIntFromString(String.valueOf(row.get("day")));
                Calendar c = Calendar.getInstance();
                c.set(y, m - 1, d, 0, 0, 0);
                c.set(Calendar.MILLISECOND, 0);
                // Both bounds are inclusive, because before and after are strict comparisons.
                if (c.before(start) || c.after(target)) continue;
                // String.valueOf turns a missing content into the text "null", which parseTemp
                // rejects as NaN.
                String content = String.valueOf(row.get("content"));
                float v = parseTemp(content);
                if (Float.isNaN(v)) continue;
                // Keyed with the same yyyy-MM-dd formatter the lookup loop uses. If a day has
                // several readings, the last row read wins.
                tempByDay.put(StringUtils.getYyyyMmDdFromYearAndMonthAndDay(y, m, d), v);
            }
        }

        Calendar cursor = (Calendar) start.clone();
        // Slot 0 is the oldest day and slot 6 the selected day; Calendar.add carries over month
        // and year boundaries.
        for (int i = 0; i < SPARK_DAYS; i++) {
            String ymd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                    cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1,
                    cursor.get(Calendar.DAY_OF_MONTH));
            Float v = tempByDay.get(ymd);
            if (v != null) out[i] = v;
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private static int countTempRecords(float[] a) {
        if (a == null) return 0;
        int n = 0;
        for (float v : a) if (!Float.isNaN(v)) n++;
        return n;
    }

    private static float parseTemp(String content) {
        if (content == null) return Float.NaN;
        // Strips both spellings of degrees Celsius, so "36.5℃" and "36.5°C" both parse to 36.5.
        // Unparsable text yields NaN instead of throwing.
        content = content.replace("℃", "").replace("°C", "").trim();
        if (content.isEmpty()) return Float.NaN;
        try {
            return Float.parseFloat(content);
        } catch (NumberFormatException ignored) {
            return Float.NaN;
        }
    }

    private static String text(int resId) {
        return AppContext.getInstance().getString(resId);
    }
}
