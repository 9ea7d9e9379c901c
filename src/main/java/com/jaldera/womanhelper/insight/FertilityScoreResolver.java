/*
 * Turns a day's cycle position into a conception score on the tiered scale in the class comment.
 * resolvePhase picks a phase from the calendar's zone and ovulation-day flag, and falls back to
 * CyclePhaseResolver.resolve. daysToOvuDay estimates the signed day distance to ovulation from the
 * first period row DbUtil returns. resolveScore needs both results to pick a tier.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.NonNull;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 今日受孕指数解析器。
 * <p>
 * 档位：
 * <ul>
 *     <li>排卵日：40</li>
 *     <li>经期：2</li>
 *     <li>易孕期：距排卵日 ≤1 天 32，≤3 天 22，其余 18</li>
 *     <li>其他：4</li>
 * </ul>
 */
public final class FertilityScoreResolver {

    private FertilityScoreResolver() {
    }

    /**
     * An ovulation-day flag of 1 wins outright and maps to IN_FERTILE. A negative zone goes
     * straight to the date-based fallback. A non-negative zone is used if it maps to a phase other
     * than OTHER, or if it is exactly 0 even though that maps to OTHER; any other zone that maps
     * to OTHER falls back to the date lookup.
     */
    @NonNull
    public static CyclePhaseResolver.Phase resolvePhase(int year, int month, int day,
                                                        int calendarZone, int calendarIsOvuday) {
        if (calendarIsOvuday == 1) {
            return CyclePhaseResolver.Phase.IN_FERTILE;
        }
        if (calendarZone >= 0) {
            CyclePhaseResolver.Phase p = CyclePhaseResolver.fromCalendarZone(calendarZone, calendarIsOvuday);
            if (p != CyclePhaseResolver.Phase.OTHER || calendarZone == 0) {
                return p;
            }
        }
        return CyclePhaseResolver.resolve(year, month, day);
    }

    /**
     * The ovulation check runs before the phase switch, so a distance of 0 scores 40 even in a
     * menstrual phase. In IN_FERTILE the distance is taken as absolute, so before and after count
     * alike: -1 gives 32, 3 gives 22 and 5 gives 18. Integer.MAX_VALUE from daysToOvuDay also
     * lands in the 18 tier when the phase is fertile.
     */
    public static int resolveScore(@NonNull CyclePhaseResolver.Phase phase, boolean isOvuday, int daysToOvuDay) {
        if (isOvuday || daysToOvuDay == 0) {
            return 40;
        }
        switch (phase) {
            case IN_MENS:
                return 2;
            case IN_FERTILE:
                int dist = Math.abs(daysToOvuDay);
                if (dist <= 1) {
                    return 32;
                }
                if (dist <= 3) {
                    return 22;
                }
                return 18;
            case OTHER:
            default:
                return 4;
        }
    }

    /**
     * 距推算排卵日的天数：&gt;0 尚未到排卵日，=0 排卵日，&lt;0 已过排卵日。
     * 数据不足返回 Integer.MAX_VALUE。
     */
    public static int daysToOvuDay(int year, int month, int day) {
        String selected = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(year, month, day);
        Date selectedDate = StringUtils.getDateFromStr(selected);
        if (selectedDate == null) {
            return Integer.MAX_VALUE;
        }
        ArrayList<Map<String, Object>> preList = DbUtil.getInstance().mensSelectPreHome(selected);
        if (preList == null || preList.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        // Only the first row returned is used, as the period start the distance is measured from.
        Map<String, Object> latestStart = preList.get(0);
        if (latestStart == null) {
            return Integer.MAX_VALUE;
        }
        Date startDate = StringUtils.getDateFromStr(String.valueOf(latestStart.get("mensTime")));
        if (startDate == null) {
            return Integer.MAX_VALUE;
        }
        // Period length is clamped first because the cycle-length resolver takes it as an input.
        int mensDays = StringUtils.clampMensDaysForModel(StringUtils.getIntFromString(
                String.valueOf(latestStart.get("mensDays"))));
        int circleDays = StringUtils.getIntFromString(String.valueOf(latestStart.get("mensCircle")));
        circleDays = CycleLengthEstimator.resolveCircleDaysForModel(circleDays, mensDays);
        // Ovulation is placed 14 days before the next expected period: a 28-day cycle puts it 14
        // days after the start, and a cycle of 14 days or fewer still puts it 1 day after the
        // start.
        long ovuStartMs = startDate.getTime()
                + StringUtils.getSecondFromDay(Math.max(1, circleDays - 14));
        long selectedMs = selectedDate.getTime();
        // Ovulation minus selected day, so a selected day 3 days before ovulation gives 3 and one
        // 2 days after gives -2.
        return (int) StringUtils.getDayFromSecond(ovuStartMs - selectedMs);
    }
}
