/*
 * Builds the short advice texts for the home insight card and the timed reminders. Each entry
 * point gathers weighted candidates (a weight and a resource message), chosen by cycle phase, by
 * which of today's items are still unrecorded and, for the home card, by cycle statistics.
 * pickFromCandidates then picks one message deterministically from sortKey, in proportion to the
 * weights. When the pick is empty, a fixed resource string is used. All text comes from the
 * AppContext instance, so it must be available before any call.
 */
package com.jaldera.womanhelper.insight;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class BodyStatusAdvisor {

    private BodyStatusAdvisor() {
    }

    /**
     * Same as the four-argument form with empty statistics.
     */
    public static String todaySummary(CyclePhaseResolver.Phase phase, DailyRecordSnapshot today, long sortKey) {
        return todaySummary(phase, today, InsightStats.empty(), sortKey);
    }

    /**
     * Unrecorded-item candidates go first and stats candidates are appended after them; list order
     * matters because the pick walks cumulative weights.
     */
    public static String todaySummary(CyclePhaseResolver.Phase phase, DailyRecordSnapshot today, InsightStats stats, long sortKey) {
        List<ReminderCandidate> list = unrecordedReminderCandidates(phase, today);
        appendStatsCandidates(list, phase, stats);
        String r = pickFromCandidates(list, sortKey);
        // The candidate builder always adds one care message with a positive weight, so the list
        // is never empty here; the fallbacks below are reached only when the picked message itself
        // is empty.
        if (!r.isEmpty()) {
            return r;
        }
        if (phase == CyclePhaseResolver.Phase.IN_FERTILE) {
            return getAppString(R.string.home_insight_fertile_fallback);
        }
        return getAppString(R.string.home_insight_empty_fallback);
    }

    /**
     * Weights run from 9 down to 6, so the hint that recent predictions were off is drawn most
     * often and the temperature hint least often.
     */
    private static void appendStatsCandidates(List<ReminderCandidate> list, CyclePhaseResolver.Phase phase, InsightStats stats) {
        // No statistics means no extra candidates, which leaves the unrecorded-item list
        // unchanged.
        if (stats == null) {
            return;
        }
        if (stats.predictOffHint) {
            list.add(new ReminderCandidate(9, getAppString(R.string.home_insight_predict_off)));
        }
        // A cycle summary needs at least two samples and a known, non-negative count of days until
        // the next period.
        if (stats.sampleCount >= 2 && stats.daysUntilNext >= 0) {
            String msg = AppContext.getInstance().getString(R.string.home_insight_stats_cycle,
                    stats.sampleCount,
                    stats.avgCycle,
                    stats.daysUntilNext);
            list.add(new ReminderCandidate(8, msg));
        }
        // Flags an irregular cycle only when the standard deviation is above 5 days and is based
        // on at least two cycles.
        if (stats.stdCycle > 5f && stats.sampleCount >= 2) {
            String msg = AppContext.getInstance().getString(R.string.home_insight_stats_irregular, stats.stdCycle);
            list.add(new ReminderCandidate(7, msg));
        }
        // The temperature statistic is offered only during the fertile window.
        if (phase == CyclePhaseResolver.Phase.IN_FERTILE && stats.tempDays7 >= 0) {
            String msg = AppContext.getInstance().getString(R.string.home_insight_stats_temp, stats.tempDays7);
            list.add(new ReminderCandidate(6, msg));
        }
    }

    /**
     * 定时提醒卡片文案：0 为经期提醒，1 为记录提醒，其余为关怀提醒。
     */
    public static String smartTimedReminderContent(int reminderKind, CyclePhaseResolver.Phase phase, DailyRecordSnapshot snap, long sortKey) {
        switch (reminderKind) {
            case 0:
                return smartPeriodReminderContent(phase, sortKey);
            case 1:
                return smartRecordReminderContent(phase, snap, sortKey);
            default:
                return smartCareReminderContent(phase, snap, sortKey);
        }
    }

    /**
     * Example in period: weights 12 and 8 give a total of 20; a sortKey of 25 leaves 5, and 5 − 12
     * < 0 picks the flow message.
     */
    public static String smartPeriodReminderContent(CyclePhaseResolver.Phase phase, long sortKey) {
        List<ReminderCandidate> list = new ArrayList<>();
        if (phase == CyclePhaseResolver.Phase.IN_MENS) {
            list.add(new ReminderCandidate(12, getAppString(R.string.timed_rem_period_in_mens_flow)));
            list.add(new ReminderCandidate(8, getAppString(R.string.home_insight_care_in_period)));
        } else {
            list.add(new ReminderCandidate(10, getAppString(R.string.timed_rem_period_upcoming)));
            list.add(new ReminderCandidate(6, getAppString(R.string.timed_rem_period_pms)));
        }
        String picked = pickFromCandidates(list, sortKey);
        return picked.isEmpty() ? getAppString(R.string.timed_rem_period_fallback) : picked;
    }

    public static String smartCareReminderContent(CyclePhaseResolver.Phase phase, DailyRecordSnapshot snap, long sortKey) {
        // A null snapshot is replaced by a fresh one, so every item counts as unrecorded.
        DailyRecordSnapshot s = snap != null ? snap : new DailyRecordSnapshot();
        List<ReminderCandidate> list = new ArrayList<>();
        // In the fertile window with no temperature recorded, the temperature prompt is added on
        // top of the phase care message below.
        if (!s.hasTemp && phase == CyclePhaseResolver.Phase.IN_FERTILE) {
            list.add(new ReminderCandidate(9, getAppString(R.string.home_insight_remind_temp_fertile)));
        }
        if (phase == CyclePhaseResolver.Phase.IN_MENS) {
            list.add(new ReminderCandidate(9, getAppString(R.string.timed_rem_care_in_period)));
        } else if (phase == CyclePhaseResolver.Phase.IN_FERTILE) {
            list.add(new ReminderCandidate(8, getAppString(R.string.home_insight_care_in_fertile)));
        } else {
            list.add(new ReminderCandidate(6, getAppString(R.string.home_insight_care_general)));
        }
        // Hydration is added in every phase, so this list is never empty.
        list.add(new ReminderCandidate(5, getAppString(R.string.timed_rem_care_hydration)));
        String picked = pickFromCandidates(list, sortKey);
        return picked.isEmpty() ? getAppString(R.string.home_insight_care_general) : picked;
    }

    public static String smartRecordReminderContent(CyclePhaseResolver.Phase phase, DailyRecordSnapshot snap, long sortKey) {
        // Uses the overload without statistics, so only unrecorded-item and care candidates take
        // part.
        String summary = todaySummary(phase, snap, sortKey);
        return summary.isEmpty() ? getAppString(R.string.timed_rem_record_fallback) : summary;
    }

    public static List<ReminderCandidate> unrecordedReminderCandidates(CyclePhaseResolver.Phase phase, DailyRecordSnapshot today) {
        // A null snapshot is treated as a fresh one, so every item that passes the phase rules is
        // offered.
        DailyRecordSnapshot t = today != null ? today : new DailyRecordSnapshot();
        boolean mens = phase == CyclePhaseResolver.Phase.IN_MENS;
        boolean fert = phase == CyclePhaseResolver.Phase.IN_FERTILE;

        List<ReminderCandidate> list = new ArrayList<>();

        // Arguments after the recorded flag are mensOnly and fertileOnly, so flow, colour and pain
        // are prompted only during the period, and love only in the fertile window.
        append(list, t.hasFlow, true, false, mens, fert,
                10, getAppString(R.string.home_insight_remind_flow));
        append(list, t.hasColor, true, false, mens, fert,
                8, getAppString(R.string.home_insight_remind_color));
        append(list, t.hasPain, true, false, mens, fert,
                9, getAppString(R.string.home_insight_remind_pain));
        append(list, t.hasSymptom, false, false, mens, fert,
                8, getAppString(R.string.home_insight_remind_symptom));
        append(list, t.hasMood, false, false, mens, fert,
                7, getAppString(R.string.home_insight_remind_mood));

        // Temperature and discharge prompts get a higher weight in the fertile window (10 and 9
        // instead of 6) and use their fertile-specific wording.
        int tempW = fert ? 10 : 6;
        append(list, t.hasTemp, false, false, mens, fert, tempW,
                getAppString(fert ? R.string.home_insight_remind_temp_fertile : R.string.home_insight_remind_temp));
        int baidaiW = fert ? 9 : 6;
        append(list, t.hasBaidai, false, false, mens, fert, baidaiW,
                getAppString(fert ? R.string.home_insight_remind_baidai_fertile : R.string.home_insight_remind_baidai));
        append(list, t.hasLove, false, true, mens, fert, 9,
                getAppString(R.string.home_insight_remind_love));
        append(list, t.hasWeight, false, false, mens, fert,
                5, getAppString(R.string.home_insight_remind_weight));

        // Exactly one care message is always added, whatever is recorded, so the returned list is
        // never empty.
        if (mens) {
            list.add(new ReminderCandidate(8, getAppString(R.string.home_insight_care_in_period)));
        } else if (fert) {
            list.add(new ReminderCandidate(7, getAppString(R.string.home_insight_care_in_fertile)));
        } else {
            list.add(new ReminderCandidate(5, getAppString(R.string.home_insight_care_general)));
        }
        return list;
    }

    /**
     * Weighted pick: the same sortKey and list always give the same message, and each message
     * covers a band of values as wide as its weight.
     */
    public static String pickFromCandidates(List<ReminderCandidate> list, long sortKey) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        int total = 0;
        for (ReminderCandidate c : list) {
            total += c.weight;
        }
        // Only possible when the weights sum to zero or less; the first message is returned
        // instead of dividing by that total.
        if (total <= 0) {
            return list.get(0).message;
        }
        // floorMod keeps the value in [0, total) even for a negative key; for example, sortKey −1
        // with total 20 gives 19, which lands in the last band.
        long mod = Math.floorMod(sortKey, (long) total);
        for (ReminderCandidate c : list) {
            mod -= c.weight;
            if (mod < 0) {
                return c.message;
            }
        }
        // Reached only when some weights are negative, so that the running subtraction never drops
        // below zero.
        return list.get(list.size() - 1).message;
    }

    /**
     * A candidate is added only if the item is not recorded yet and the current phase allows it.
     */
    private static void append(List<ReminderCandidate> list, boolean recorded, boolean mensOnly, boolean fertileOnly, boolean mens, boolean fert, int weight, String msg) {
        if (recorded) {
            return;
        }
        if (mensOnly && !mens) {
            return;
        }
        if (fertileOnly && !fert) {
            return;
        }
        list.add(new ReminderCandidate(weight, msg));
    }

    private static String getAppString(int resId) {
        return AppContext.getInstance().getString(resId);
    }
}
