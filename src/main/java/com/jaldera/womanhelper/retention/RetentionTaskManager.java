/*
 * Keeps a points-based check-in system entirely in shared preferences: daily sign-in with a
 * consecutive-day streak, points for items recorded each day, a bonus on every seventh streak day,
 * a weekly record-days task, and guard cards bought with points. A guard card can bridge one
 * missed day or backfill a past one. Every value is read fresh from its stored string, and each
 * operation that grants or spends points updates the total and related keys, prepends an entry to
 * a capped points history and sends an analytics event. Days are yyyy-MM-dd strings from todayYmd.
 * getSignedDayHistory reconciles the signed-day list, the last sign day and the stored streak
 * counter, and the streak, backfill and calendar methods all read through it. Sign-in must save
 * its streak and signed day before the streak bonus is checked, because the bonus reads them back.
 */
package com.jaldera.womanhelper.retention;

import android.content.Context;

import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.reminder.MensReminderScheduler;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 留存激励：每日签到、记录奖励、连签奖励、保护卡与周任务，全部本地存储。
 */
public final class RetentionTaskManager {

    /**
     * Preference keys. All values are stored as strings, and numbers are read back through getInt.
     * The two JSON keys hold arrays: signed days as yyyy-MM-dd strings, most recently marked
     * first, and points history objects, newest first.
     */
    private static final String KEY_LAST_SIGN_YMD = "retention_task_last_sign_ymd";
    private static final String KEY_SIGN_STREAK = "retention_task_sign_streak";
    private static final String KEY_TOTAL_POINTS = "retention_task_total_points";
    private static final String KEY_SIGN_DAY_HISTORY_JSON = "retention_task_sign_day_history_json";
    private static final String KEY_LAST_RECORD_REWARD_YMD = "retention_task_last_record_reward_ymd";
    private static final String KEY_LAST_RECORD_REWARD_COUNT = "retention_task_last_record_reward_count";
    private static final String KEY_LAST_STREAK_BONUS_STREAK = "retention_task_last_streak_bonus_streak";
    private static final String KEY_STREAK_GUARD_CARD_COUNT = "retention_task_streak_guard_card_count";
    private static final String KEY_WEEKLY_PROGRESS_WEEK_ID = "retention_task_weekly_progress_week_id";
    private static final String KEY_WEEKLY_RECORD_COUNT = "retention_task_weekly_record_count";
    private static final String KEY_WEEKLY_BONUS_CLAIMED_WEEK_ID = "retention_task_weekly_bonus_claimed_week_id";
    private static final String KEY_POINTS_HISTORY_JSON = "retention_task_points_history_json";
    /**
     * Point amounts and limits. Record points are capped per day by item count: at 1 point per
     * item and a cap of 5, at most 5 items a day earn points. SIGN_HISTORY_MAX_COUNT bounds the
     * stored signed-day list and HISTORY_MAX_COUNT bounds the points history.
     */
    private static final int POINTS_SIGN_DAILY = 5;
    private static final int POINTS_RECORD_PER_ITEM = 1;
    private static final int POINTS_RECORD_DAILY_CAP = 5;
    private static final int POINTS_STREAK_BONUS = 20;
    private static final int STREAK_BONUS_CYCLE_DAYS = 7;
    private static final int POINTS_COST_STREAK_GUARD_CARD = 60;
    private static final int SIGN_HISTORY_MAX_COUNT = 120;
    private static final int WEEKLY_RECORD_TARGET = 4;
    private static final int POINTS_WEEKLY_BONUS = 40;
    private static final int HISTORY_MAX_COUNT = 30;

    private RetentionTaskManager() {
    }

    /**
     * Outcome of signInIfNeeded. When signedNow is false the user had already signed today, both
     * point fields are 0, and streak and totalPoints are the stored values. Otherwise gainedPoints
     * is the daily sign points and bonusPoints is the streak bonus paid in the same call, or 0.
     */
    public static final class SignInResult {
        public final boolean signedNow;
        public final int gainedPoints;
        public final int bonusPoints;
        public final boolean usedGuardCard;
        public final int streak;
        public final int totalPoints;

        SignInResult(boolean signedNow, int gainedPoints, int bonusPoints, boolean usedGuardCard, int streak, int totalPoints) {
            this.signedNow = signedNow;
            this.gainedPoints = gainedPoints;
            this.bonusPoints = bonusPoints;
            this.usedGuardCard = usedGuardCard;
            this.streak = streak;
            this.totalPoints = totalPoints;
        }
    }

    /**
     * One day in the recent calendar strip built by getRecentSignDayItems. label is the MM-dd part
     * of ymd and weekText is a Chinese weekday name. dayPoints is the sign points if the day is
     * signed, plus that day's capped record item count as it stands now rather than the points
     * actually paid.
     */
    public static final class SignDayItem {
        public final String ymd;
        public final String label;
        public final String weekText;
        public final boolean isToday;
        public final boolean isSigned;
        public final boolean canBackfill;
        public final boolean hasRecord;
        public final int dayPoints;

        SignDayItem(String ymd, String label, String weekText, boolean isToday, boolean isSigned, boolean canBackfill, boolean hasRecord, int dayPoints) {
            this.ymd = ymd;
            this.label = label;
            this.weekText = weekText;
            this.isToday = isToday;
            this.isSigned = isSigned;
            this.canBackfill = canBackfill;
            this.hasRecord = hasRecord;
            this.dayPoints = dayPoints;
        }
    }

    /**
     * One points history entry as written by appendPointsHistory. time is MM-dd HH:mm with no
     * year, delta is the signed change (negative for a card purchase, 0 when a guard card takes
     * effect), and totalAfter is the balance after the change.
     */
    public static final class PointsHistoryItem {
        public final String time;
        public final String title;
        public final int delta;
        public final int totalAfter;

        PointsHistoryItem(String time, String title, int delta, int totalAfter) {
            this.time = time;
            this.title = title;
            this.delta = delta;
            this.totalAfter = totalAfter;
        }
    }

    /**
     * Weekly task state. doneCount is the number of days this week that earned their first record
     * reward, capped at 7, against a targetCount of 4. claimed is true once the bonus has been
     * taken under the current week id.
     */
    public static final class WeeklyTaskSummary {
        public final int doneCount;
        public final int targetCount;
        public final boolean claimed;

        WeeklyTaskSummary(int doneCount, int targetCount, boolean claimed) {
            this.doneCount = doneCount;
            this.targetCount = targetCount;
            this.claimed = claimed;
        }
    }

    /**
     * Today's two tasks, sign-in and recording. doneCount counts how many of them are done, and
     * totalCount is always 2.
     */
    public static final class TodayTaskSummary {
        public final boolean signedToday;
        public final boolean recordedToday;
        public final int doneCount;
        public final int totalCount;

        TodayTaskSummary(boolean signedToday, boolean recordedToday, int doneCount, int totalCount) {
            this.signedToday = signedToday;
            this.recordedToday = recordedToday;
            this.doneCount = doneCount;
            this.totalCount = totalCount;
        }
    }

    /**
     * Signs in for today once; a second call on the same day changes nothing. The new streak is
     * the stored counter plus one in two cases: the last sign day was yesterday, or exactly one
     * day was missed and a guard card is held, in which case the card is spent. Otherwise the
     * streak restarts at 1. For example, signing the day after a 6-day run sets the streak to 7,
     * which can also pay the 20-point streak bonus in the same call.
     */
    public static SignInResult signInIfNeeded(Context ctx) {
        String today = todayYmd();
        String last = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_SIGN_YMD);
        int streak = getInt(KEY_SIGN_STREAK);
        int totalPoints = getInt(KEY_TOTAL_POINTS);

        if (today.equals(last)) {
            return new SignInResult(false, 0, 0, false, streak, totalPoints);
        }

        boolean usedGuardCard = false;
        int nextStreak;
        // isYesterday returns false for an empty last day, and calcDayGap then gives -1, so a
        // first-ever sign-in starts the streak at 1.
        if (isYesterday(last, today)) {
            nextStreak = streak + 1;
        } else if (canUseGuardCardToKeepStreak(last, today)) {
            nextStreak = streak + 1;
            usedGuardCard = true;
            consumeGuardCard();
            AnalyticsTracker.event(ctx, "retention_task_streak_guard_used", "streak=" + nextStreak + ",day=" + today);
            // The guard-card entry is logged with delta 0 and the total from before the sign
            // points are added.
            appendPointsHistory(ctx, "连签保护卡生效", 0, getTotalPoints());
        } else {
            nextStreak = 1;
        }
        totalPoints += POINTS_SIGN_DAILY;
        // These keys and the signed-day list must be written before claimStreakBonusIfEligible,
        // which reads the new streak back through getCurrentStreak.
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_SIGN_YMD, today);
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_SIGN_STREAK, String.valueOf(nextStreak));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(totalPoints));
        markSignedDay(today);

        AnalyticsTracker.event(ctx, "retention_task_sign", "points=" + POINTS_SIGN_DAILY + ",streak=" + nextStreak);
        appendPointsHistory(ctx, "每日签到", POINTS_SIGN_DAILY, totalPoints);
        int bonusPoints = claimStreakBonusIfEligible(ctx);
        // The total is re-read because the streak bonus may have added to it after totalPoints was
        // saved.
        int latestTotalPoints = getTotalPoints();
        return new SignInResult(true, POINTS_SIGN_DAILY, bonusPoints, usedGuardCard, nextStreak, latestTotalPoints);
    }

    /**
     * 每日记录奖励：同一天记录条数增长时补发奖励，最多每天 5 分。
     */
    public static int rewardTodayRecordIfNeeded(Context ctx) {
        String today = todayYmd();
        int currentCount = MensReminderScheduler.getRecordItemCountOnYmd(today);
        // Both the current count and the already-rewarded count are clamped to the 5 rewardable
        // items, so once 5 items are paid, further records add nothing.
        int targetRewardCount = getRewardableRecordCount(currentCount);
        if (targetRewardCount <= 0) return 0;

        String rewardYmd = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_RECORD_REWARD_YMD);
        int rewardedCount = 0;
        // A stored count from an earlier day is ignored, so each day's first reward starts from 0.
        if (today.equals(rewardYmd)) {
            rewardedCount = getRewardableRecordCount(getInt(KEY_LAST_RECORD_REWARD_COUNT));
        }
        if (targetRewardCount <= rewardedCount) return 0;

        // Points equal the difference in clamped item counts. For example, 2 items already paid
        // and 4 recorded now adds 2 points and stores 4.
        int incrementPoints = targetRewardCount - rewardedCount;
        int totalPoints = getInt(KEY_TOTAL_POINTS) + incrementPoints;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(totalPoints));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_RECORD_REWARD_YMD, today);
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_RECORD_REWARD_COUNT, String.valueOf(targetRewardCount));
        // Weekly progress counts days, not items, so it advances only on the first reward of a
        // day.
        if (rewardedCount == 0) {
            touchWeeklyRecordProgress(today);
        }

        AnalyticsTracker.event(ctx, "retention_task_record_reward",
                "points=" + incrementPoints + ",items=" + incrementPoints + ",day=" + today);
        appendPointsHistory(ctx, incrementPoints <= 1 ? "完成记录 1 项" : "完成记录 " + incrementPoints + " 项", incrementPoints, totalPoints);
        return incrementPoints;
    }

    /**
     * Reads the streak without changing state. getSignedDayHistory adds the days implied by the
     * stored counter, so the history run is at least the stored streak whenever the last sign day
     * is today or yesterday.
     */
    public static int getCurrentStreak() {
        int calculatedStreak = calculateStreakFromHistory();
        int storedStreak = getInt(KEY_SIGN_STREAK);
        if (calculatedStreak < 0) {
            String last = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_SIGN_YMD);
            return canUseGuardCardToKeepStreak(last, todayYmd()) ? storedStreak : 0;
        }
        // The streak is the larger of the value computed from the sign-day history and the stored
        // counter. A value of -1 from the history means nothing there covers today or yesterday,
        // and then the streak is 0 unless a guard card can still bridge the gap to the stored counter.
        return Math.max(calculatedStreak, storedStreak);
    }

    public static int getTotalPoints() {
        return getInt(KEY_TOTAL_POINTS);
    }

    public static boolean hasSignedToday() {
        String today = todayYmd();
        String last = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_SIGN_YMD);
        return today.equals(last);
    }

    public static boolean hasRecordRewardToday() {
        return getTodayRewardedRecordCount() > 0;
    }

    /**
     * Recording counts as done when a record reward was paid today or when MensReminderScheduler
     * reports any record for today.
     */
    public static TodayTaskSummary getTodayTaskSummary() {
        boolean signedToday = hasSignedToday();
        boolean recordedToday = hasRecordRewardToday() || MensReminderScheduler.hasAnyRecordOnYmd(todayYmd());
        int done = 0;
        if (signedToday) done++;
        if (recordedToday) done++;
        return new TodayTaskSummary(signedToday, recordedToday, done, 2);
    }

    /**
     * Returns the clamped item count rewarded today, or 0 when the last reward was on another day.
     */
    public static int getTodayRewardedRecordCount() {
        String today = todayYmd();
        String rewardYmd = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_RECORD_REWARD_YMD);
        if (!today.equals(rewardYmd)) return 0;
        return getRewardableRecordCount(getInt(KEY_LAST_RECORD_REWARD_COUNT));
    }

    /**
     * Returns the same value as the count, since each item is worth 1 point.
     */
    public static int getTodayRewardedRecordPoints() {
        return getTodayRewardedRecordCount();
    }

    /**
     * Eligible only on a positive multiple of 7 that is above the last streak a bonus was paid at.
     * A streak of 14 after a bonus at 7 qualifies, but 7 after a bonus at 14 does not.
     */
    public static boolean canClaimStreakBonus() {
        int streak = getCurrentStreak();
        if (streak < STREAK_BONUS_CYCLE_DAYS) return false;
        if ((streak % STREAK_BONUS_CYCLE_DAYS) != 0) return false;
        int lastBonusStreak = getInt(KEY_LAST_STREAK_BONUS_STREAK);
        return lastBonusStreak < streak;
    }

    /**
     * Stores the streak it paid at as the last bonus streak, so a repeat call on the same streak
     * returns 0.
     */
    public static int claimStreakBonusIfEligible(Context ctx) {
        if (!canClaimStreakBonus()) return 0;
        int streak = getCurrentStreak();
        int totalPoints = getTotalPoints() + POINTS_STREAK_BONUS;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(totalPoints));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_STREAK_BONUS_STREAK, String.valueOf(streak));
        AnalyticsTracker.event(ctx, "retention_task_streak_bonus",
                "points=" + POINTS_STREAK_BONUS + ",streak=" + streak);
        appendPointsHistory(ctx, "连签奖励", POINTS_STREAK_BONUS, totalPoints);
        return POINTS_STREAK_BONUS;
    }

    /**
     * A streak of 10 gives 7 - 3 = 4. A streak of 7 with its bonus already paid, or a streak of 0,
     * gives 7. The result is 0 only while a bonus is claimable.
     */
    public static int getDaysUntilNextStreakBonus() {
        if (canClaimStreakBonus()) return 0;
        int streak = getCurrentStreak();
        int mod = streak % STREAK_BONUS_CYCLE_DAYS;
        if (mod == 0) return STREAK_BONUS_CYCLE_DAYS;
        return STREAK_BONUS_CYCLE_DAYS - mod;
    }

    public static int getStreakGuardCardCount() {
        return getInt(KEY_STREAK_GUARD_CARD_COUNT);
    }

    public static boolean canRedeemStreakGuardCard() {
        return getTotalPoints() >= POINTS_COST_STREAK_GUARD_CARD;
    }

    /**
     * Spends 60 points for one card and returns the new card count, or 0 when the balance is below
     * 60. For example, 75 points leaves 15 and one more card.
     */
    public static int redeemStreakGuardCard(Context ctx) {
        if (!canRedeemStreakGuardCard()) return 0;
        int nextPoints = getTotalPoints() - POINTS_COST_STREAK_GUARD_CARD;
        int nextCards = getStreakGuardCardCount() + 1;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(nextPoints));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_STREAK_GUARD_CARD_COUNT, String.valueOf(nextCards));
        AnalyticsTracker.event(ctx, "retention_task_streak_guard_redeem",
                "cost=" + POINTS_COST_STREAK_GUARD_CARD + ",cards=" + nextCards);
        appendPointsHistory(ctx, "兑换连签保护卡", -POINTS_COST_STREAK_GUARD_CARD, nextPoints);
        return nextCards;
    }

    /**
     * Entries come back newest first, because appendPointsHistory prepends. Unparseable stored
     * JSON yields an empty list, and null elements are skipped.
     */
    public static List<PointsHistoryItem> getPointsHistory() {
        ArrayList<PointsHistoryItem> result = new ArrayList<>();
        String json = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_POINTS_HISTORY_JSON);
        if (StringUtils.isEmpty(json)) return result;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                result.add(new PointsHistoryItem(
                        item.optString("time"),
                        item.optString("title"),
                        item.optInt("delta"),
                        item.optInt("totalAfter")));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Progress saved under an older week id counts as 0, so the count resets with the week without
     * any write.
     */
    public static WeeklyTaskSummary getWeeklyTaskSummary() {
        String weekId = getWeekId(todayYmd());
        String progressWeek = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_WEEKLY_PROGRESS_WEEK_ID);
        int done = 0;
        if (weekId.equals(progressWeek)) {
            done = getInt(KEY_WEEKLY_RECORD_COUNT);
        }
        String claimedWeek = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_WEEKLY_BONUS_CLAIMED_WEEK_ID);
        boolean claimed = weekId.equals(claimedWeek);
        return new WeeklyTaskSummary(done, WEEKLY_RECORD_TARGET, claimed);
    }

    public static boolean canClaimWeeklyBonus() {
        WeeklyTaskSummary summary = getWeeklyTaskSummary();
        return summary.doneCount >= summary.targetCount && !summary.claimed;
    }

    /**
     * Claiming stores the current week id, so the bonus is paid at most once per week id. It
     * becomes available again only in a new week, after 4 more record days.
     */
    public static int claimWeeklyBonusIfEligible(Context ctx) {
        if (!canClaimWeeklyBonus()) return 0;
        String weekId = getWeekId(todayYmd());
        int totalPoints = getTotalPoints() + POINTS_WEEKLY_BONUS;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(totalPoints));
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_WEEKLY_BONUS_CLAIMED_WEEK_ID, weekId);
        AnalyticsTracker.event(ctx, "retention_task_weekly_bonus_claim",
                "points=" + POINTS_WEEKLY_BONUS + ",week=" + weekId);
        appendPointsHistory(ctx, "周任务奖励", POINTS_WEEKLY_BONUS, totalPoints);
        return POINTS_WEEKLY_BONUS;
    }

    /**
     * Builds entries from oldest to today; for example, days 3 gives the day before yesterday,
     * yesterday and today. days 0 or less gives an empty list. Each entry re-reads the signed
     * history and the record count for its day.
     */
    public static List<SignDayItem> getRecentSignDayItems(int days) {
        ArrayList<SignDayItem> result = new ArrayList<>();
        if (days <= 0) return result;
        String today = todayYmd();
        for (int i = days - 1; i >= 0; i--) {
            String ymd = shiftDay(today, -i);
            boolean isToday = i == 0;
            boolean isSigned = hasSignedOnDay(ymd);
            int items = MensReminderScheduler.getRecordItemCountOnYmd(ymd);
            int reward = getRewardableRecordCount(items);
            boolean hasRecord = reward > 0;
            // Backfill is offered for any unsigned day 1 to 7 days back as long as a card is
            // held, matching the limit in backfillSignByGuardCard.
            boolean canBackfill = !isToday && i <= 7 && !isSigned && getStreakGuardCardCount() > 0;
            int dayPoints = (isSigned ? POINTS_SIGN_DAILY : 0) + reward;
            result.add(new SignDayItem(ymd, ymd.substring(5), weekShort(ymd), isToday, isSigned, canBackfill, hasRecord, dayPoints));
        }
        return result;
    }

    /**
     * Signs a past day with one guard card and pays the 5 sign points. Only days 1 to 7 days
     * before today that are not yet in the signed-day history qualify; anything else, including an
     * empty or unparseable day, returns 0 with no change. Only the signed-day list changes, not
     * the last sign day or the streak counter, so the filled day affects the streak only through
     * the history run in getCurrentStreak.
     */
    public static int backfillSignByGuardCard(Context ctx, String ymd) {
        if (StringUtils.isEmpty(ymd)) return 0;
        if (getStreakGuardCardCount() <= 0) return 0;
        String today = todayYmd();
        if (!isBeforeDay(ymd, today)) return 0;
        int diff = calcDayGap(ymd, today);
        if (diff > 7 || diff <= 0) return 0;
        if (hasSignedOnDay(ymd)) return 0;

        consumeGuardCard();
        markSignedDay(ymd);
        // Backfill pays only the sign points, and no streak bonus check runs here.
        int newTotal = getTotalPoints() + POINTS_SIGN_DAILY;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_TOTAL_POINTS, String.valueOf(newTotal));
        appendPointsHistory(ctx, "补签 " + ymd.substring(5), POINTS_SIGN_DAILY, newTotal);
        AnalyticsTracker.event(ctx, "retention_task_sign_backfill", "day=" + ymd + ",points=" + POINTS_SIGN_DAILY);
        return POINTS_SIGN_DAILY;
    }

    public static int getRecordPointPerItem() {
        return POINTS_RECORD_PER_ITEM;
    }

    public static int getRecordDailyCapPoints() {
        return POINTS_RECORD_DAILY_CAP;
    }

    public static int getStreakBonusCycleDays() {
        return STREAK_BONUS_CYCLE_DAYS;
    }

    public static int getSignDailyPoints() {
        return POINTS_SIGN_DAILY;
    }

    public static int getPointsCostStreakGuardCard() {
        return POINTS_COST_STREAK_GUARD_CARD;
    }

    public static int getWeeklyRecordTarget() {
        return WEEKLY_RECORD_TARGET;
    }

    public static int getWeeklyBonusPoints() {
        return POINTS_WEEKLY_BONUS;
    }

    /**
     * All numeric state is read through this method; how missing or malformed values parse is left
     * to StringUtils.getIntFromString.
     */
    private static int getInt(String key) {
        return StringUtils.getIntFromString(SharedPreUtil.getInstance().getValByKeyFromShared(key));
    }

    /**
     * Caps an item count at the number of items that fit in the daily point cap: 5 / 1 = 5, so 7
     * items give 5 and counts of 0 or less give 0. Math.max keeps the divisor at least 1 if the
     * per-item value were 0.
     */
    private static int getRewardableRecordCount(int itemCount) {
        if (itemCount <= 0) return 0;
        int maxRewardableItems = POINTS_RECORD_DAILY_CAP / Math.max(1, POINTS_RECORD_PER_ITEM);
        return Math.min(itemCount, maxRewardableItems);
    }

    /**
     * Parses today, steps back one calendar day and compares the strings, so Calendar handles
     * month and year boundaries. Any empty or unparseable input gives false.
     */
    private static boolean isYesterday(String last, String today) {
        if (StringUtils.isEmpty(last) || StringUtils.isEmpty(today)) return false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date todayDate = sdf.parse(today);
            if (todayDate == null) return false;
            Calendar c = Calendar.getInstance();
            c.setTime(todayDate);
            c.add(Calendar.DATE, -1);
            String yesterday = sdf.format(c.getTime());
            return last.equals(yesterday);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A gap of exactly 2 days means one day was missed; a card can be used only then, and only
     * while the stored streak is positive. An empty or unparseable last day gives -1 and never
     * matches.
     */
    private static boolean canUseGuardCardToKeepStreak(String last, String today) {
        return getStreakGuardCardCount() > 0
                && getInt(KEY_SIGN_STREAK) > 0
                && calcDayGap(last, today) == 2;
    }

    /**
     * Never lowers the count below 0.
     */
    private static void consumeGuardCard() {
        int cards = getStreakGuardCardCount();
        if (cards <= 0) return;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_STREAK_GUARD_CARD_COUNT, String.valueOf(cards - 1));
    }

    /**
     * Returns toDay minus fromDay in whole days, positive when fromDay is earlier, and -1 for
     * empty or unparseable input.
     */
    private static int calcDayGap(String fromDay, String toDay) {
        if (StringUtils.isEmpty(fromDay) || StringUtils.isEmpty(toDay)) return -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date from = sdf.parse(fromDay);
            Date to = sdf.parse(toDay);
            if (from == null || to == null) return -1;
            long diffMs = to.getTime() - from.getTime();
            // Whole days are counted by rounding milliseconds, since both dates are midnight in
            // the default time zone. Rounding keeps a day shortened or lengthened by a DST change
            // counted as one whole day.
            return (int) Math.round((double) diffMs / (24L * 60L * 60L * 1000L));
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * True only for a strictly earlier day; unparseable input gives -1 and counts as not before.
     */
    private static boolean isBeforeDay(String ymd, String baseDay) {
        return calcDayGap(ymd, baseDay) > 0;
    }

    /**
     * Adds offset calendar days, so the first of a month shifted by -1 gives the last day of the
     * previous month. An unparseable day is returned unchanged.
     */
    private static String shiftDay(String ymd, int offset) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date d = sdf.parse(ymd);
            if (d == null) return ymd;
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTime(d);
            c.add(Calendar.DATE, offset);
            return sdf.format(c.getTime());
        } catch (Exception ignored) {
            return ymd;
        }
    }

    /**
     * Maps the weekday to its Chinese short name, or to an empty string when the day can't be
     * parsed.
     */
    private static String weekShort(String ymd) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date d = sdf.parse(ymd);
            if (d == null) return "";
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTime(d);
            int w = c.get(Calendar.DAY_OF_WEEK);
            switch (w) {
                case Calendar.SUNDAY:
                    return "周日";
                case Calendar.MONDAY:
                    return "周一";
                case Calendar.TUESDAY:
                    return "周二";
                case Calendar.WEDNESDAY:
                    return "周三";
                case Calendar.THURSDAY:
                    return "周四";
                case Calendar.FRIDAY:
                    return "周五";
                case Calendar.SATURDAY:
                    return "周六";
                default:
                    return "";
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Counts consecutive signed days backwards from today, or from yesterday when today is not yet
     * signed, so an unsigned today does not break a run. Returns -1 when the history is empty or
     * neither day is signed. For example, yesterday and the two days before it signed, but not
     * today, gives 3.
     */
    private static int calculateStreakFromHistory() {
        List<String> history = getSignedDayHistory();
        if (history.isEmpty()) return -1;

        String today = todayYmd();
        String startDay = hasSignedOnDay(today) ? today : shiftDay(today, -1);
        if (!hasSignedOnDay(startDay)) return -1;

        int streak = 0;
        String cursor = startDay;
        while (hasSignedOnDay(cursor)) {
            streak++;
            cursor = shiftDay(cursor, -1);
        }
        return streak;
    }

    /**
     * Rebuilds the history on every call, so each check re-reads and re-derives the stored list.
     */
    private static boolean hasSignedOnDay(String ymd) {
        List<String> history = getSignedDayHistory();
        for (String value : history) {
            if (ymd.equals(value)) return true;
        }
        return false;
    }

    /**
     * Builds the signed-day list from stored JSON, then makes sure the last sign day and the
     * streak-minus-one days before it are present, up to 120 entries. The counter survives a guard
     * card, so the days it implies, including a day skipped with a card, are reported as signed.
     */
    private static List<String> getSignedDayHistory() {
        ArrayList<String> out = new ArrayList<>();
        String json = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_SIGN_DAY_HISTORY_JSON);
        if (StringUtils.isEmpty(json)) {
            // 没有签到日历史时，按 last_sign + streak 推算。
            String last = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_SIGN_YMD);
            if (!StringUtils.isEmpty(last)) {
                out.add(last);
                int legacyStreak = Math.max(1, getInt(KEY_SIGN_STREAK));
                for (int i = 1; i < legacyStreak; i++) {
                    if (out.size() >= SIGN_HISTORY_MAX_COUNT) break;
                    out.add(shiftDay(last, -i));
                }
            }
            return out;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String val = array.optString(i);
                if (!StringUtils.isEmpty(val)) out.add(val);
            }
        } catch (Exception ignored) {
        }

        // The last sign day is put at the front if missing, while implied earlier days are
        // appended at the end, so the list is not in date order.
        String last = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_SIGN_YMD);
        if (!StringUtils.isEmpty(last)) {
            boolean exists = false;
            for (String item : out) {
                if (last.equals(item)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                out.add(0, last);
            }
            // The size check runs before each implied day is added, so a list that already holds
            // 120 entries gets none.
            int legacyStreak = Math.max(1, getInt(KEY_SIGN_STREAK));
            for (int i = 1; i < legacyStreak; i++) {
                if (out.size() >= SIGN_HISTORY_MAX_COUNT) break;
                String mustExist = shiftDay(last, -i);
                boolean has = false;
                for (String item : out) {
                    if (mustExist.equals(item)) {
                        has = true;
                        break;
                    }
                }
                if (!has) out.add(mustExist);
            }
        }
        return out;
    }

    /**
     * Rewrites the stored list with ymd first, drops any other copy of it, and keeps at most 120
     * entries by cutting from the end. It starts from getSignedDayHistory, so the days derived
     * from the last sign day and streak are persisted here too.
     */
    private static void markSignedDay(String ymd) {
        List<String> history = getSignedDayHistory();
        ArrayList<String> compact = new ArrayList<>();
        compact.add(ymd);
        for (String item : history) {
            if (compact.size() >= SIGN_HISTORY_MAX_COUNT) break;
            if (ymd.equals(item)) continue;
            compact.add(item);
        }

        JSONArray array = new JSONArray();
        for (String item : compact) {
            array.put(item);
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_SIGN_DAY_HISTORY_JSON, array.toString());
    }

    /**
     * Adds one record day to ymd's week, starting from 0 when the saved week id differs, and caps
     * the count at 7 since a week has 7 days.
     */
    private static void touchWeeklyRecordProgress(String ymd) {
        String week = getWeekId(ymd);
        String savedWeek = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_WEEKLY_PROGRESS_WEEK_ID);
        int count = 0;
        if (week.equals(savedWeek)) {
            count = getInt(KEY_WEEKLY_RECORD_COUNT);
        }
        count++;
        if (count > 7) count = 7;
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_WEEKLY_PROGRESS_WEEK_ID, week);
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_WEEKLY_RECORD_COUNT, String.valueOf(count));
    }

    /**
     * Returns year and week as an unpadded year-week string, which this class only compares for
     * equality with stored ids.
     */
    private static String getWeekId(String ymd) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date d = sdf.parse(ymd);
            if (d == null) return "";
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTime(d);
            // The week id uses the WEEK_OF_YEAR of the default calendar, which follows the device
            // locale's first-day rules rather than Locale.CHINA's. Around New Year the YEAR and
            // WEEK_OF_YEAR fields can disagree, for example late December in week 1, so the year
            // is adjusted to the one the week belongs to.
            int year = c.get(Calendar.YEAR);
            int week = c.get(Calendar.WEEK_OF_YEAR);
            if (week == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
                year++;
            } else if (week > 50 && c.get(Calendar.MONTH) == Calendar.JANUARY) {
                year--;
            }
            return year + "-" + week;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Prepends a new entry and copies older ones after it until there are 30 entries, so the
     * oldest drop off. The write comes last, so a failure such as unparseable old JSON leaves the
     * stored history unchanged and only sends an error event.
     */
    private static void appendPointsHistory(Context ctx, String title, int delta, int totalAfter) {
        try {
            JSONArray array = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("time", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
            item.put("title", title);
            item.put("delta", delta);
            item.put("totalAfter", totalAfter);
            array.put(item);

            String oldJson = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_POINTS_HISTORY_JSON);
            if (!StringUtils.isEmpty(oldJson)) {
                JSONArray old = new JSONArray(oldJson);
                for (int i = 0; i < old.length() && array.length() < HISTORY_MAX_COUNT; i++) {
                    JSONObject oldItem = old.optJSONObject(i);
                    if (oldItem != null) array.put(oldItem);
                }
            }
            SharedPreUtil.getInstance().saveToSharedSmall(KEY_POINTS_HISTORY_JSON, array.toString());
        } catch (Exception ignored) {
            AnalyticsTracker.event(ctx, "retention_task_history_write_error");
        }
    }

    /**
     * Gives today in the device's default time zone as yyyy-MM-dd. Every day key in this class
     * uses this format, so string equality means date equality.
     */
    public static String todayYmd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
