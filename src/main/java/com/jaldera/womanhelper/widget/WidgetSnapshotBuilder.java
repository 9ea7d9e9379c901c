/*
 * Computes the widget contents for the current date. buildForToday resolves today's cycle phase
 * and daily record, gathers cycle and temperature statistics, and asks BodyStatusAdvisor for an
 * insight line. It then derives the headline from the stored period rows. That headline is either
 * the day within the current period or a countdown to the next expected start, with a placeholder
 * when the data cannot be read. The date string is computed once, and every helper works from that
 * same value.
 */
package com.jaldera.womanhelper.widget;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.insight.DailyRecordSnapshot;
import com.jaldera.womanhelper.insight.InsightStats;
import com.jaldera.womanhelper.insight.PredictionFeedbackStore;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 基于 {@link CycleLengthEstimator} + {@link CyclePhaseResolver} +
 * {@link BodyStatusAdvisor}，给出小组件要展示的文案。
 */
public final class WidgetSnapshotBuilder {

    private WidgetSnapshotBuilder() {
    }

    public static WidgetSnapshot buildForToday() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the 1–12 month that the resolver,
        // loader and formatter take.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        String todayYmd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(year, month, day);

        CyclePhaseResolver.Phase phase = CyclePhaseResolver.resolve(year, month, day);
        DailyRecordSnapshot snap = DailyRecordSnapshot.load(year, month, day);
        // The hash of the date string is masked to its unsigned 32-bit value. This gives the
        // advisor a non-negative number that stays the same all day and changes with the date.
        long dateStable = todayYmd.hashCode() & 0xffffffffL;
        String insightLine = BodyStatusAdvisor.todaySummary(
                phase, snap, buildInsightStats(todayYmd, year, month, day), dateStable);

        CycleHeadline headline = buildCycleHeadline(todayYmd, phase);
        return new WidgetSnapshot(headline.title, headline.subtitle, insightLine,
                headline.primaryNumber, headline.primaryCaption, headline.inPeriod);
    }

    private static InsightStats buildInsightStats(String todayYmd, int year, int month, int day) {
        CycleLengthEstimator.Result est = CycleLengthEstimator.estimate();
        Date today = StringUtils.getDateFromStr(todayYmd);
        Date predicted = StringUtils.getDateFromStr(PredictionFeedbackStore.getLastPredictedYmd());
        // The value stays -1 (unknown) when either date cannot be parsed. A predicted date already
        // in the past is clamped to 0.
        int daysToPredict = -1;
        if (today != null && predicted != null) {
            daysToPredict = (int) StringUtils.getDayFromSecond(predicted.getTime() - today.getTime());
            if (daysToPredict < 0) {
                daysToPredict = 0;
            }
        }
        int tempDaysLast7 = 0;
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar is set to today on each pass and moved back i days, so the seven
            // days from today back to six days ago are checked. add() rolls across months, so
            // March 2 with i = 3 lands at the end of February.
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, day);
            c.add(Calendar.DAY_OF_MONTH, -i);
            DailyRecordSnapshot s = DailyRecordSnapshot.load(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            if (s.hasTemp) {
                tempDaysLast7++;
            }
        }
        return new InsightStats(
                est.sampleCount, est.avgCircle, est.stdCircle,
                daysToPredict, tempDaysLast7,
                PredictionFeedbackStore.isConsistentlyOffByMoreThan(5));
    }

    private static CycleHeadline buildCycleHeadline(String todayYmd, CyclePhaseResolver.Phase phase) {
        ArrayList<Map<String, Object>> pre = DbUtil.getInstance().mensSelectPreHome(todayYmd);
        // With no period record, the headline asks the user to start recording, and -1 makes the
        // countdown show a dash.
        if (pre == null || pre.isEmpty()) {
            return new CycleHeadline("经期管家", "还没有经期记录，点击开始记录",
                    -1, "添加记录", false);
        }
        // Only the first row returned is read, as the last period start.
        Map<String, Object> row = pre.get(0);
        Date lastStartDate = StringUtils.getDateFromStr(String.valueOf(row.get("mensTime")));
        if (lastStartDate == null) {
            return new CycleHeadline("经期管家", "点击查看今日状态", -1, "打开首页", false);
        }
        int mensDays = StringUtils.clampMensDaysForModel(StringUtils.getIntFromString(String.valueOf(row.get("mensDays"))));
        CycleLengthEstimator.Result est = CycleLengthEstimator.estimate();
        // With two or more estimator samples, the average cycle length is used. Otherwise the
        // row's stored mensCircle is clamped and used. For example, sampleCount 1 falls back to
        // the stored value.
        int effCircle = est.sampleCount >= 2
                ? est.avgCircle
                : StringUtils.clampMensCircleForModel(StringUtils.getIntFromString(String.valueOf(row.get("mensCircle"))), mensDays);
        // The stored period length is replaced by the estimator's average only when there are
        // enough samples and the clamped stored length is not positive.
        if (est.sampleCount >= 2 && mensDays <= 0) {
            mensDays = est.avgDays;
        }
        Date today = StringUtils.getDateFromStr(todayYmd);
        if (today == null) {
            return new CycleHeadline("经期管家", "点击查看今日状态", -1, "打开首页", false);
        }
        long todayMs = today.getTime();
        long lastStartMs = lastStartDate.getTime();

        if (phase == CyclePhaseResolver.Phase.IN_MENS) {
            // Math.abs makes the order of the two times irrelevant, and +1 makes the start day day
            // 1. The result is capped at max(1, mensDays). A converted gap of 2 gives day 3; with
            // mensDays 5, a gap of 7 would give day 8 but is shown as 5.
            int dayOfCycle = (int) StringUtils.getDayFromSecond(Math.abs(todayMs - lastStartMs)) + 1;
            int cap = Math.max(1, mensDays);
            if (dayOfCycle > cap) {
                dayOfCycle = cap;
            }
            return new CycleHeadline(
                    "经期第 " + dayOfCycle + " 天",
                    "记得记录流量与不适",
                    dayOfCycle,
                    "经期中 · 共 " + cap + " 天",
                    true);
        }

        long nextStartMs = resolveNextStartTime(todayYmd, lastStartMs, effCircle);
        // A non-positive result means no next start could be determined, so the generic
        // placeholder is shown.
        if (nextStartMs <= 0L) {
            return new CycleHeadline("经期管家", "点击查看今日状态", -1, "打开首页", false);
        }
        long diff = nextStartMs - todayMs;
        // A start at or before today is shown as 0 with the "may start today" wording.
        if (diff <= 0L) {
            return new CycleHeadline("经期管家", "今天可能来经，记得更新状态", 0, "今天可能来经", false);
        }
        int daysUntil = (int) StringUtils.getDayFromSecond(diff);
        String subtitle;
        Date next = StringUtils.getDateFromSecond(nextStartMs);
        if (next == null) {
            subtitle = "";
        } else {
            subtitle = "预计 " + StringUtils.getMonthFromDate(next) + "月"
                    + StringUtils.getDayFromDate(next) + "日";
        }
        // The fertile-window prefix takes priority over the same-day wording, which applies only
        // when the positive gap converts to 0 days.
        if (phase == CyclePhaseResolver.Phase.IN_FERTILE) {
            subtitle = "易孕期 · " + subtitle;
        } else if (daysUntil == 0) {
            subtitle = "今天可能来经，记得更新状态";
        }
        String caption = phase == CyclePhaseResolver.Phase.IN_FERTILE ? "距下次经期 · 易孕期" : "距下次经期";
        return new CycleHeadline("距下次经期 " + daysUntil + " 天", subtitle, daysUntil, caption, false);
    }

    /**
     * Returns a recorded next start if the first next row parses. Otherwise it projects forward
     * from the last start by whole cycles.
     */
    private static long resolveNextStartTime(String todayYmd, long fallbackLastStart, int circleDays) {
        ArrayList<Map<String, Object>> nextRows = DbUtil.getInstance().mensSelectNext(todayYmd);
        if (nextRows != null && !nextRows.isEmpty()) {
            Date d = StringUtils.getDateFromStr(String.valueOf(nextRows.get(0).get("mensTime")));
            if (d != null) {
                return d.getTime();
            }
        }
        // A non-positive cycle length gives -1, which the caller treats as unknown.
        if (circleDays <= 0) {
            return -1L;
        }
        long next = fallbackLastStart + StringUtils.getSecondFromDay(circleDays);
        Date today = StringUtils.getDateFromStr(todayYmd);
        if (today == null) {
            return next;
        }
        long todayMs = today.getTime();
        // The projection steps forward one cycle at a time until it is strictly after today. For
        // example, with a last start 40 days ago and a 28-day cycle, the first candidate is 12
        // days ago and the next is 16 days ahead.
        while (next <= todayMs) {
            next += StringUtils.getSecondFromDay(circleDays);
        }
        return next;
    }

    /**
     * Carries the five headline values between buildCycleHeadline and buildForToday, which copies
     * them into the WidgetSnapshot.
     */
    private static final class CycleHeadline {
        final String title;
        final String subtitle;
        final int primaryNumber;
        final String primaryCaption;
        final boolean inPeriod;

        CycleHeadline(String title, String subtitle,
                      int primaryNumber, String primaryCaption, boolean inPeriod) {
            this.title = title;
            this.subtitle = subtitle;
            this.primaryNumber = primaryNumber;
            this.primaryCaption = primaryCaption;
            this.inPeriod = inPeriod;
        }
    }
}
