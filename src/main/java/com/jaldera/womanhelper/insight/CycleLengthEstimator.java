/*
 * Estimates cycle length and period length from the stored period records. It uses up to six of
 * the newest records, weighting the newest most, and also gives the spread of cycle lengths. With
 * fewer than two usable records it falls back to the saved user settings, then to database
 * averages, then to the single record, then to the defaults. Every estimate call queries the
 * database again, including the calls made through the convenience methods and
 * resolveCircleDaysForModel.
 */
package com.jaldera.womanhelper.insight;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 基于「月经记录」估算周期与经期天数。
 */
public final class CycleLengthEstimator {

    public static final int DEFAULT_CYCLE = 28;
    public static final int DEFAULT_DAYS = 5;

    /**
     * Caps the number of records used and also sets the top weight, so the newest record weighs 6,
     * the next 5, and so on down to 1.
     */
    private static final int MAX_SAMPLES = 6;

    private CycleLengthEstimator() {
    }

    /**
     * 取最近的周期记录估算加权均值与标准差；样本不足两条时回退用户设置与数据库历史均值。
     */
    public static Result estimate() {
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectAllData();
        List<Integer> cycles = new ArrayList<>();
        List<Integer> dayCounts = new ArrayList<>();
        if (list != null) {
            ArrayList<Map<String, Object>> sorted = new ArrayList<>(list);
            // Sorts by the mensTime string, newest first; a null row or missing time compares as
            // an empty string and so sorts last.
            Collections.sort(sorted, (a, b) -> {
                String da = a != null && a.get("mensTime") != null ? String.valueOf(a.get("mensTime")) : "";
                String db = b != null && b.get("mensTime") != null ? String.valueOf(b.get("mensTime")) : "";
                return db.compareTo(da);
            });
            for (Map<String, Object> row : sorted) {
                // Stops at the first null row or once six usable cycles are collected.
                if (row == null || cycles.size() >= MAX_SAMPLES) {
                    break;
                }
                int c = toInt(row.get("mensCircle"));
                int day = toInt(row.get("mensDays"));
                // Rows with no positive cycle length are skipped and do not count toward the six.
                if (c <= 0) {
                    continue;
                }
                if (day <= 0) {
                    day = DEFAULT_DAYS;
                }
                day = StringUtils.clampMensDaysForModel(day);
                // Each cycle is clamped against that same row's period length.
                cycles.add(StringUtils.clampMensCircleForModel(c, day));
                dayCounts.add(day);
            }
        }
        if (cycles.size() < 2) {
            return fallback(cycles, dayCounts);
        }
        float weighted = 0f;
        float weightSum = 0f;
        float totalDays = 0f;
        for (int i = 0; i < cycles.size(); i++) {
            // Example: cycles 30, 28, 26 (newest first) get weights 6, 5, 4, so (180 + 140 + 104)
            // / 15 ≈ 28.27, which rounds to 28.
            float w = MAX_SAMPLES - i;
            weighted += cycles.get(i) * w;
            weightSum += w;
            totalDays += dayCounts.get(i);
        }
        float meanCycle = weighted / weightSum;
        int avgCircle = Math.round(meanCycle);
        // Period length is a plain average, not weighted.
        int avgDays = StringUtils.clampMensDaysForModel(Math.round(totalDays / dayCounts.size()));
        avgCircle = StringUtils.clampMensCircleForModel(avgCircle, avgDays);
        // Population standard deviation of the kept cycles around the unrounded weighted mean; for
        // 30, 28, 26 it is about 1.65.
        float var = 0f;
        for (int i = 0; i < cycles.size(); i++) {
            float d = cycles.get(i) - meanCycle;
            var += d * d;
        }
        float std = (float) Math.sqrt(var / cycles.size());
        return new Result(avgCircle, avgDays, std, cycles.size());
    }

    /**
     * Each call runs a full estimate and database read.
     */
    public static int estimateCircleDays() {
        return estimate().avgCircle;
    }

    public static int estimateMensDays() {
        return estimate().avgDays;
    }

    /**
     * 有至少两条历史样本时优先用加权均值，否则用传入的 {@code mensCircle}、{@code mensDays}。
     */
    public static int resolveCircleDaysForModel(int recordCircleDays, int recordMensDays) {
        // A positive period length from the record is clamped and used; otherwise the default of 5
        // days is used.
        int md = recordMensDays > 0 ? StringUtils.clampMensDaysForModel(recordMensDays) : StringUtils.clampMensDaysForModel(DEFAULT_DAYS);
        Result r = estimate();
        // With two or more samples the record's own cycle length is ignored, and the record's
        // period length still beats the estimated one when it is positive.
        if (r.sampleCount >= 2) {
            int days = recordMensDays > 0 ? md : StringUtils.clampMensDaysForModel(r.avgDays);
            return StringUtils.clampMensCircleForModel(r.avgCircle, days);
        }
        return StringUtils.clampMensCircleForModel(recordCircleDays, md);
    }

    /**
     * 传入「按记录时间从近到远」的周期列表，第一个为最近一次。
     */
    public static int weightedAvgFromNewestFirst(List<Integer> newestFirst) {
        // Empty input gives the unclamped default of 28.
        if (newestFirst == null || newestFirst.isEmpty()) {
            return DEFAULT_CYCLE;
        }
        if (newestFirst.size() < 2) {
            return StringUtils.clampMensCircleForModel(newestFirst.get(0), DEFAULT_DAYS);
        }
        // Only the first six entries count, weighted 6 down to 1; the result is clamped with the
        // default period length, not the real one.
        int n = Math.min(MAX_SAMPLES, newestFirst.size());
        float weighted = 0f;
        float weightSum = 0f;
        for (int i = 0; i < n; i++) {
            float w = MAX_SAMPLES - i;
            weighted += newestFirst.get(i) * w;
            weightSum += w;
        }
        return StringUtils.clampMensCircleForModel(Math.round(weighted / weightSum), DEFAULT_DAYS);
    }

    /**
     * Priority order: saved settings, then the database averages, then the single usable record,
     * then the defaults. The standard deviation is always 0 in this path.
     */
    private static Result fallback(List<Integer> cycles, List<Integer> dayCounts) {
        int setCircle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
        int setDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
        if (setCircle > 0) {
            int d = setDay > 0 ? setDay : DEFAULT_DAYS;
            d = StringUtils.clampMensDaysForModel(d);
            // sampleCount stays the real count (0 or 1), so callers still see that there are too
            // few records.
            return new Result(StringUtils.clampMensCircleForModel(setCircle, d), d, 0f, cycles.size());
        }
        ArrayList<Map<String, Object>> avgList = DbUtil.getInstance().mensAvgDay();
        if (avgList != null && !avgList.isEmpty() && avgList.get(0) != null) {
            int ac = toInt(avgList.get(0).get("avgCircle"));
            int ad = toInt(avgList.get(0).get("avgDay"));
            if (ac > 0) {
                int d = ad > 0 ? ad : DEFAULT_DAYS;
                d = StringUtils.clampMensDaysForModel(d);
                return new Result(StringUtils.clampMensCircleForModel(ac, d), d, 0f, cycles.size());
            }
        }
        // The lone record is used as is; its values were already clamped when it was collected.
        if (!cycles.isEmpty()) {
            int c = cycles.get(0);
            int d = dayCounts.isEmpty() ? DEFAULT_DAYS : dayCounts.get(0);
            return new Result(c, d, 0f, 1);
        }
        return new Result(DEFAULT_CYCLE, DEFAULT_DAYS, 0f, 0);
    }

    /**
     * Numbers are truncated with intValue; anything else is parsed from its string form; null
     * gives 0, which the callers treat as missing.
     */
    private static int toInt(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        return StringUtils.getIntFromString(String.valueOf(o));
    }

    public static final class Result {
        /** 建议用于推算的经期天数 */
        public final int avgDays;
        /** 平滑后的周期长度（天） */
        public final int avgCircle;
        /** 周期间隔标准差；回退时为 0 */
        public final float stdCircle;
        /** 参与估算的周期条数 */
        public final int sampleCount;

        /**
         * The constructor takes avgCircle before avgDays, the reverse of the field order.
         */
        public Result(int avgCircle, int avgDays, float stdCircle, int sampleCount) {
            this.avgCircle = avgCircle;
            this.avgDays = avgDays;
            this.stdCircle = stdCircle;
            this.sampleCount = sampleCount;
        }
    }
}
