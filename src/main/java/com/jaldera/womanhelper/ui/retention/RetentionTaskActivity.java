/*
 * Shows the daily retention task panel: today's sign-in and record tasks, points, streak bonus,
 * weekly bonus, guard cards, a seven-day sign strip and recent points history. Every resume first
 * signs the user in and grants the record reward through RetentionTaskManager, then render()
 * rebuilds every view from the manager's state. The button and strip handlers call a manager
 * action and re-render only when it succeeds; otherwise they show a toast. Two fields carry state
 * between renders: pendingAnimateSignDay marks a just-backfilled day for one dot animation, and
 * todaySignAnimated limits today's animation to once per activity instance.
 */
package com.jaldera.womanhelper.ui.retention;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.widget.MensAppWidgetUpdater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RetentionTaskActivity extends BaseActivity {

    /**
     * Immutable pair of a label and a drawable resource for one chip in the record tag row, built
     * by collectTodayRecordTags through toRecordTag.
     */
    private static final class RecordTag {
        final String title;
        final int iconRes;

        RecordTag(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    private TextView titleView;
    private TextView streakView;
    private TextView pointsView;
    private TextView todayRewardView;
    private TextView bonusHintView;
    private TextView motivationView;
    private TextView weeklyProgressView;
    private TextView todayProgressView;
    private Button weeklyClaimButton;
    private ProgressBar progressBar;
    private TextView signTaskView;
    private TextView recordTaskView;
    private TextView guardCardCountView;
    private TextView redeemHintView;
    private TextView historyEmptyView;
    private LinearLayout historyContainer;
    private LinearLayout signStripContainer;
    private HorizontalScrollView signStripScroll;
    private LinearLayout recordTagContainer;
    private Button claimButton;
    private Button redeemButton;
    private Button goRecordButton;
    /**
     * Date key of the day just backfilled. onSignStripClick sets it before calling render,
     * shouldAnimateSignDot matches it, and renderSignStrip clears it at the end, so the bounce
     * plays on one render only.
     */
    private String pendingAnimateSignDay;
    /**
     * Once today's signed dot has animated, later renders in the same instance (after a claim or
     * redeem, say) skip it; it resets only when the activity is recreated.
     */
    private boolean todaySignAnimated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retention_task);

        titleView = findViewById(R.id.barTitle);
        streakView = findViewById(R.id.retentionTaskStreak);
        pointsView = findViewById(R.id.retentionTaskPoints);
        todayRewardView = findViewById(R.id.retentionTaskTodayReward);
        bonusHintView = findViewById(R.id.retentionTaskBonusHint);
        motivationView = findViewById(R.id.retentionTaskMotivation);
        weeklyProgressView = findViewById(R.id.retentionTaskWeeklyProgress);
        todayProgressView = findViewById(R.id.retentionTaskTodayProgress);
        progressBar = findViewById(R.id.retentionTaskProgressBar);
        signTaskView = findViewById(R.id.retentionTaskSign);
        recordTaskView = findViewById(R.id.retentionTaskRecord);
        guardCardCountView = findViewById(R.id.retentionTaskGuardCardCount);
        redeemHintView = findViewById(R.id.retentionTaskRedeemHint);
        historyEmptyView = findViewById(R.id.retentionTaskHistoryEmpty);
        historyContainer = findViewById(R.id.retentionTaskHistoryContainer);
        signStripContainer = findViewById(R.id.retentionTaskSignStrip);
        signStripScroll = findViewById(R.id.retentionTaskSignStripScroll);
        recordTagContainer = findViewById(R.id.retentionTaskRecordTagContainer);
        claimButton = findViewById(R.id.retentionTaskClaim);
        weeklyClaimButton = findViewById(R.id.retentionTaskWeeklyClaim);
        redeemButton = findViewById(R.id.retentionTaskRedeem);
        goRecordButton = findViewById(R.id.retentionTaskGoRecord);

        // INVISIBLE rather than GONE hides the right bar view but keeps its layout space.
        View right = findViewById(R.id.barRight);
        if (right != null) {
            right.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.barBack).setOnClickListener(v -> finish());
        claimButton.setOnClickListener(v -> claimStreakBonus());
        weeklyClaimButton.setOnClickListener(v -> claimWeeklyBonus());
        redeemButton.setOnClickListener(v -> redeemGuardCard());
        goRecordButton.setOnClickListener(v -> goRecordNow());
        AnalyticsTracker.event(this, "retention_task_panel_open");
        // A missing extra defaults to false, so the widget event is logged only for launches that
        // set from_widget_task.
        if (getIntent() != null && getIntent().getBooleanExtra("from_widget_task", false)) {
            AnalyticsTracker.event(this, "mens_widget_task_click");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ensure today's sign-in always lands on visit into this page.
        RetentionTaskManager.SignInResult signed = RetentionTaskManager.signInIfNeeded(this);
        // Toasts appear only when this call actually signed in, so resuming the page again on the
        // same day shows none.
        if (signed.signedNow) {
            Toast.makeText(this,
                getString(R.string.retention_sign_toast, signed.gainedPoints, signed.streak, signed.totalPoints),
                Toast.LENGTH_SHORT).show();
            if (signed.usedGuardCard) {
                Toast.makeText(this, R.string.retention_guard_card_used_toast, Toast.LENGTH_SHORT).show();
            }
            // The streak bonus toast is added only when this sign-in also earned a positive bonus.
            if (signed.bonusPoints > 0) {
                Toast.makeText(this, getString(R.string.retention_streak_bonus_toast, signed.bonusPoints, signed.streak),
                    Toast.LENGTH_SHORT).show();
            }
        }
        // Grant today's record reward if it has not been given yet.
        RetentionTaskManager.rewardTodayRecordIfNeeded(this);
        // Runs after both manager updates so the totals and task states it reads already include
        // today's sign-in and record reward.
        render();
    }

    /**
     * Pulls everything fresh from RetentionTaskManager on every call. Sign points count toward
     * today's reward only once signed; for example a daily sign value of 5 and 6 record points
     * give a hint of 11 = 5 + 6, and before signing it would read 6 = 0 + 6.
     */
    private void render() {
        RetentionTaskManager.TodayTaskSummary summary = RetentionTaskManager.getTodayTaskSummary();
        int streak = RetentionTaskManager.getCurrentStreak();
        int total = RetentionTaskManager.getTotalPoints();
        int signPoints = summary.signedToday ? RetentionTaskManager.getSignDailyPoints() : 0;
        int recordPoints = RetentionTaskManager.getTodayRewardedRecordPoints();
        titleView.setText(R.string.retention_task_page_title);
        streakView.setText(getString(R.string.retention_task_streak_label, streak));
        pointsView.setText(getString(R.string.retention_task_points_label, total));
        todayRewardView.setText(getString(R.string.retention_task_today_reward_hint, signPoints + recordPoints, signPoints, recordPoints));
        // Integer percent of tasks done; 1 of 2 gives 50, 2 of 3 gives 66. A totalCount of zero or
        // less yields 0 instead of dividing by zero.
        int progressPercent = summary.totalCount <= 0 ? 0 : summary.doneCount * 100 / summary.totalCount;
        progressBar.setProgress(progressPercent);

        // A gap of zero or less switches to the "ready" text; otherwise the hint shows the days
        // left and the cycle length.
        int gap = RetentionTaskManager.getDaysUntilNextStreakBonus();
        if (gap <= 0) {
            bonusHintView.setText(getString(R.string.retention_task_bonus_ready, RetentionTaskManager.getStreakBonusCycleDays()));
        } else {
            bonusHintView.setText(getString(R.string.retention_task_bonus_hint, gap, RetentionTaskManager.getStreakBonusCycleDays()));
        }
        // Points still needed for a guard card, clamped at zero: a cost of 100 with 70 points
        // needs 30, while 120 points gives 0 and the can-redeem text.
        int guardNeed = Math.max(0, RetentionTaskManager.getPointsCostStreakGuardCard() - RetentionTaskManager.getTotalPoints());
        if (guardNeed <= 0) {
            motivationView.setText(getString(R.string.retention_task_motivation_can_redeem));
        } else {
            motivationView.setText(getString(R.string.retention_task_motivation_gap, guardNeed));
        }
        RetentionTaskManager.WeeklyTaskSummary weekly = RetentionTaskManager.getWeeklyTaskSummary();
        weeklyProgressView.setText(getString(R.string.retention_task_weekly_progress,
            weekly.doneCount, weekly.targetCount, RetentionTaskManager.getWeeklyBonusPoints()));
        // The weekly claim button exists only while the manager reports the weekly bonus
        // claimable; otherwise GONE removes it from the layout.
        if (RetentionTaskManager.canClaimWeeklyBonus()) {
            weeklyClaimButton.setVisibility(View.VISIBLE);
            weeklyClaimButton.setText(getString(R.string.retention_task_weekly_claim_btn, RetentionTaskManager.getWeeklyBonusPoints()));
        } else {
            weeklyClaimButton.setVisibility(View.GONE);
        }
        todayProgressView.setText(getString(R.string.retention_task_today_progress_label, summary.doneCount, summary.totalCount));

        signTaskView.setText(summary.signedToday
            ? getString(R.string.retention_task_sign_done, RetentionTaskManager.getSignDailyPoints())
            : getString(R.string.retention_task_sign_todo, RetentionTaskManager.getSignDailyPoints()));
        recordTaskView.setText(summary.recordedToday
            ? getString(R.string.retention_task_record_done, recordPoints)
                : getString(R.string.retention_task_record_todo, RetentionTaskManager.getRecordPointPerItem(), RetentionTaskManager.getRecordDailyCapPoints()));
        // Both helpers clear and rebuild their containers, so calling render repeatedly does not
        // stack duplicate rows.
        renderRecordTags();
        renderSignStrip();
        // The go-record shortcut is hidden once something is recorded today.
        goRecordButton.setVisibility(summary.recordedToday ? View.GONE : View.VISIBLE);
        goRecordButton.setText(
            getString(
                R.string.retention_task_go_record_btn,
                RetentionTaskManager.getRecordPointPerItem(),
                RetentionTaskManager.getRecordDailyCapPoints()));
        guardCardCountView.setText(getString(R.string.retention_task_guard_card_count, RetentionTaskManager.getStreakGuardCardCount()));
        redeemHintView.setText(
            getString(R.string.retention_task_guard_card_rule, RetentionTaskManager.getPointsCostStreakGuardCard()));
        redeemButton.setText(
            getString(R.string.retention_task_redeem_btn, RetentionTaskManager.getPointsCostStreakGuardCard()));
        // Enabled state comes from the manager's own redeem check, not from the guardNeed value
        // computed above.
        redeemButton.setEnabled(RetentionTaskManager.canRedeemStreakGuardCard());
        renderHistory();

        // Same show/hide rule as the weekly button, driven by the streak bonus eligibility.
        if (RetentionTaskManager.canClaimStreakBonus()) {
            claimButton.setVisibility(View.VISIBLE);
            claimButton.setText(getString(R.string.retention_task_claim_btn, RetentionTaskManager.getStreakBonusCycleDays()));
        } else {
            claimButton.setVisibility(View.GONE);
        }

        // Runs on every render, so home screen widgets follow each sign-in, claim, backfill or
        // redeem made here.
        MensAppWidgetUpdater.updateAll(this);
    }

    /**
     * Builds one cell per day from the manager's seven recent days, after removing the previous
     * cells. Connector lines are hidden left of the first cell and right of the last, so with 7
     * items index 0 hides its left line and index 6 its right line.
     */
    private void renderSignStrip() {
        List<RetentionTaskManager.SignDayItem> items = RetentionTaskManager.getRecentSignDayItems(7);
        signStripContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < items.size(); i++) {
            RetentionTaskManager.SignDayItem day = items.get(i);
            View dayView = inflater.inflate(R.layout.item_retention_sign_day, signStripContainer, false);
            LinearLayout root = dayView.findViewById(R.id.signDayRoot);
            TextView week = dayView.findViewById(R.id.signDayWeek);
            TextView date = dayView.findViewById(R.id.signDayDate);
            TextView dayPoints = dayView.findViewById(R.id.signDayPoints);
            TextView dot = dayView.findViewById(R.id.signDayDot);
            View lineLeft = dayView.findViewById(R.id.signDayLineLeft);
            View lineRight = dayView.findViewById(R.id.signDayLineRight);

            week.setText(day.isToday ? getString(R.string.retention_task_sign_day_today) : day.weekText);
            date.setText(day.label);
            lineLeft.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            lineRight.setVisibility(i == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);

            // States are tested in order signed, backfillable, today, missed, so a signed day
            // never shows the backfill or today look. Negative dayPoints are clamped to 0 only in
            // the signed and missed texts.
            int estPoints = day.dayPoints;
            if (day.isSigned) {
                dayPoints.setText(getString(R.string.retention_task_sign_day_points, Math.max(0, estPoints)));
                dayPoints.setTextColor(getResources().getColor(R.color.text_pink));
                dot.setBackgroundResource(R.drawable.bg_retention_sign_dot_done);
                dot.setText("✓");
                dot.setTextColor(getResources().getColor(R.color.white));
                // Only visible connectors are tinted, leaving the hidden end lines untouched.
                if (lineLeft.getVisibility() == View.VISIBLE) {
                    lineLeft.setBackgroundColor(getResources().getColor(R.color.text_pink));
                }
                if (lineRight.getVisibility() == View.VISIBLE) {
                    lineRight.setBackgroundColor(getResources().getColor(R.color.text_pink));
                }
                root.setBackgroundResource(R.drawable.bg_radius_10_grey_f7f7f7);
                // Decides per cell whether the check mark bounces; see shouldAnimateSignDot.
                if (shouldAnimateSignDot(day)) {
                    playSignDoneAnim(dot);
                }
            } else if (day.canBackfill) {
                // Shows dayPoints plus 5; a day worth 10 shows 15. The same offset is used for
                // today while unsigned.
                dayPoints.setText(getString(R.string.retention_task_sign_day_backfill_points, estPoints + 5));
                dayPoints.setTextColor(getResources().getColor(R.color.text_pink));
                dot.setBackgroundResource(R.drawable.bg_circle_white);
                dot.setText("+");
                dot.setTextColor(getResources().getColor(R.color.text_pink));
                root.setBackgroundResource(R.drawable.bg_radius_10_grey_f7f7f7);
            } else if (day.isToday) {
                dayPoints.setText(getString(R.string.retention_task_sign_day_today_todo_points, estPoints + 5));
                dayPoints.setTextColor(getResources().getColor(R.color.grey_666666));
                dot.setBackgroundResource(R.drawable.bg_circle_white);
                dot.setText("今");
                dot.setTextColor(getResources().getColor(R.color.text_pink));
                root.setBackgroundResource(R.drawable.bg_radius_10_grey_f7f7f7);
            } else {
                dayPoints.setText(getString(R.string.retention_task_sign_day_miss_points, Math.max(0, estPoints)));
                dayPoints.setTextColor(getResources().getColor(R.color.grey_999999));
                dot.setBackgroundResource(R.drawable.bg_circle_white);
                dot.setText("×");
                dot.setTextColor(getResources().getColor(R.color.grey_999999));
                root.setBackgroundResource(R.drawable.bg_radius_10_grey_f7f7f7);
            }

            // Every cell gets a listener; onSignStripClick ignores days that cannot be backfilled.
            root.setOnClickListener(v -> onSignStripClick(day));
            signStripContainer.addView(dayView);
        }

        // Posted so the scroll runs after the new cells are laid out and have widths; scrolling at
        // once would not reach the right end.
        if (signStripScroll != null) {
            signStripScroll.post(() -> signStripScroll.fullScroll(View.FOCUS_RIGHT));
        }
        // Cleared after the loop so the pending day animates in this render only.
        pendingAnimateSignDay = null;
    }

    /**
     * A positive gain from backfillSignByGuardCard means success. The day is marked pending before
     * render so its new check mark bounces; any other result leaves the strip unchanged and shows
     * the failure toast.
     */
    private void onSignStripClick(RetentionTaskManager.SignDayItem day) {
        if (!day.canBackfill) {
            return;
        }
        int gain = RetentionTaskManager.backfillSignByGuardCard(this, day.ymd);
        if (gain > 0) {
            pendingAnimateSignDay = day.ymd;
            Toast.makeText(this, getString(R.string.retention_task_backfill_success, gain), Toast.LENGTH_SHORT).show();
            render();
            return;
        }
        Toast.makeText(this, R.string.retention_task_backfill_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * With no tags, a single placeholder chip with the help icon is shown; otherwise a prefix chip
     * comes first, followed by one chip per collected tag.
     */
    private void renderRecordTags() {
        recordTagContainer.removeAllViews();
        List<RecordTag> tags = collectTodayRecordTags();
        if (tags.isEmpty()) {
            addSingleRecordTag(getString(R.string.retention_task_record_detail_empty), android.R.drawable.ic_menu_help);
            return;
        }
        addSingleRecordTag(getString(R.string.retention_task_record_detail_prefix), android.R.drawable.ic_menu_info_details);
        for (RecordTag tag : tags) {
            addSingleRecordTag(tag.title, tag.iconRes);
        }
    }

    /**
     * Inflated with attachToRoot false so the container's layout params apply, then added
     * explicitly.
     */
    private void addSingleRecordTag(String title, int iconRes) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_retention_record_tag, recordTagContainer, false);
        ImageView icon = v.findViewById(R.id.recordTagIcon);
        TextView text = v.findViewById(R.id.recordTagText);
        icon.setImageResource(iconRes);
        text.setText(title);
        recordTagContainer.addView(v);
    }

    /**
     * Adds a period chip first when mensSelectNow(today) returns rows, then one chip per event
     * type found for today. Calendar.MONTH is zero-based, hence the plus one. The has array
     * dedupes by type, so two type 3 events give one chip. Types outside 0 to 10, including the -1
     * from unparsable values, are skipped.
     */
    private List<RecordTag> collectTodayRecordTags() {
        ArrayList<RecordTag> out = new ArrayList<>();
        String today = RetentionTaskManager.todayYmd();
        if (!DbUtil.getInstance().mensSelectNow(today).isEmpty()) {
            out.add(new RecordTag("经期", android.R.drawable.ic_menu_today));
        }
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        ArrayList<Map<String, Object>> todayEvents = DbUtil.getInstance().eventSelect(y, m, d);
        boolean[] has = new boolean[11];
        for (Map<String, Object> item : todayEvents) {
            int type = toInt(item.get("type"));
            if (type < 0 || type >= has.length || has[type]) {
                continue;
            }
            has[type] = true;
            RecordTag tag = toRecordTag(type);
            if (tag != null) {
                out.add(tag);
            }
        }
        return out;
    }

    /**
     * Parses the text form, so Integer, Long or numeric strings work: "5" gives 5. A null, or a
     * value such as Double 5.0 whose text "5.0" is not an integer, gives -1.
     */
    private int toInt(Object o) {
        if (o == null) return -1;
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Maps event types 0 to 10, matching the size of the has array, to a fixed label and icon; any
     * other value yields null, which the caller skips.
     */
    private RecordTag toRecordTag(int type) {
        switch (type) {
            case 0:
                return new RecordTag("同房", R.drawable.love_weight_small);
            case 1:
                return new RecordTag("流量", R.drawable.mens_flow_n);
            case 2:
                return new RecordTag("痛经", R.drawable.mens_pain_n);
            case 3:
                return new RecordTag("体重", R.drawable.home_head_tool_weight);
            case 4:
                return new RecordTag("体温", R.drawable.home_head_tool_temperature);
            case 5:
                return new RecordTag("心情", R.drawable.mood_small);
            case 6:
                return new RecordTag("白带", R.drawable.mens_love_weight_small);
            case 7:
                return new RecordTag("颜色", R.drawable.color_qianhong_n);
            case 8:
                return new RecordTag("气味", R.drawable.mens_love_weight_small);
            case 9:
                return new RecordTag("胸痛", R.drawable.mens_love_weight_small);
            case 10:
                return new RecordTag("症状", R.drawable.symptom_record_ios);
            default:
                return null;
        }
    }

    /**
     * Unsigned days never animate. A day matching pendingAnimateSignDay animates on every render
     * until that field is cleared. Today animates only on the first render after it is seen
     * signed, and the flag is set here as a side effect.
     */
    private boolean shouldAnimateSignDot(RetentionTaskManager.SignDayItem day) {
        if (day == null || !day.isSigned) {
            return false;
        }
        if (day.ymd != null && day.ymd.equals(pendingAnimateSignDay)) {
            return true;
        }
        if (day.isToday && !todaySignAnimated) {
            todaySignAnimated = true;
            return true;
        }
        return false;
    }

    /**
     * Two phases run back to back: both scales grow from 0.85 to 1.08 over 120 ms, then settle
     * from 1.08 to 1.0 over 100 ms, 220 ms in all. The decelerate interpolator is set on the outer
     * set.
     */
    private void playSignDoneAnim(View target) {
        if (target == null) {
            return;
        }
        ObjectAnimator pressX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.85f, 1.08f);
        ObjectAnimator pressY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.85f, 1.08f);
        ObjectAnimator backX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1.08f, 1.0f);
        ObjectAnimator backY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1.08f, 1.0f);

        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(pressX, pressY);
        set1.setDuration(120L);

        AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(backX, backY);
        set2.setDuration(100L);

        AnimatorSet all = new AnimatorSet();
        all.setInterpolator(new DecelerateInterpolator());
        all.playSequentially(set1, set2);
        all.start();
    }

    /**
     * A null or empty list shows the empty view with no rows. Otherwise at most the first 8 items
     * are shown, in the order the manager returns them.
     */
    private void renderHistory() {
        List<RetentionTaskManager.PointsHistoryItem> items = RetentionTaskManager.getPointsHistory();
        historyContainer.removeAllViews();
        if (items == null || items.isEmpty()) {
            historyEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        historyEmptyView.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        int max = Math.min(items.size(), 8);
        for (int i = 0; i < max; i++) {
            RetentionTaskManager.PointsHistoryItem item = items.get(i);
            View row = inflater.inflate(R.layout.item_retention_points_history, historyContainer, false);
            TextView title = row.findViewById(R.id.historyTitle);
            TextView time = row.findViewById(R.id.historyTime);
            TextView delta = row.findViewById(R.id.historyDelta);
            title.setText(item.title);
            time.setText(getString(R.string.retention_task_history_time_total, item.time, item.totalAfter));
            if (item.delta > 0) {
                delta.setText(getString(R.string.retention_task_history_delta_plus, item.delta));
                delta.setTextColor(getResources().getColor(R.color.text_pink));
            } else if (item.delta < 0) {
                // Formats the absolute value, so a delta of -100 passes 100 to the minus format.
                delta.setText(getString(R.string.retention_task_history_delta_minus, Math.abs(item.delta)));
                delta.setTextColor(getResources().getColor(R.color.grey_666666));
            } else {
                delta.setText(getString(R.string.retention_task_history_delta_zero));
                delta.setTextColor(getResources().getColor(R.color.grey_666666));
            }
            historyContainer.addView(row);
        }
    }

    /**
     * A result of zero or less is treated as not eligible; the toast is shown and nothing is
     * re-rendered. On success the toast uses the current streak read after the claim.
     */
    private void claimStreakBonus() {
        int gain = RetentionTaskManager.claimStreakBonusIfEligible(this);
        if (gain <= 0) {
            Toast.makeText(this, R.string.retention_task_claim_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getString(R.string.retention_streak_bonus_toast, gain, RetentionTaskManager.getCurrentStreak()),
                Toast.LENGTH_SHORT).show();
        render();
    }

    /**
     * A positive return is the points spent and means success; zero or less shows the not-enough
     * toast with the card's cost.
     */
    private void redeemGuardCard() {
        int cost = RetentionTaskManager.redeemStreakGuardCard(this);
        if (cost <= 0) {
            Toast.makeText(this,
                    getString(R.string.retention_task_redeem_not_enough, RetentionTaskManager.getPointsCostStreakGuardCard()),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getString(R.string.retention_task_redeem_success, cost), Toast.LENGTH_SHORT).show();
        render();
    }

    /**
     * Same pattern as the streak claim: a non-positive gain means not claimable, and a positive
     * gain re-renders.
     */
    private void claimWeeklyBonus() {
        int gain = RetentionTaskManager.claimWeeklyBonusIfEligible(this);
        if (gain <= 0) {
            Toast.makeText(this, R.string.retention_task_weekly_claim_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getString(R.string.retention_task_weekly_claim_success, gain), Toast.LENGTH_SHORT).show();
        render();
    }

    /**
     * Starts MainActivity with tab index 0 and closes this panel. With CLEAR_TOP plus SINGLE_TOP,
     * an existing MainActivity at the top receives the intent through onNewIntent instead of being
     * recreated.
     */
    private void goRecordNow() {
        AnalyticsTracker.event(this, "retention_task_go_record_click");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("main_target_tab_index", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
