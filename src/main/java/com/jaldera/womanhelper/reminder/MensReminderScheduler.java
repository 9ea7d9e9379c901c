/*
 * Schedules the local notifications behind the period reminder feature. These are an
 * upcoming-period alarm, a late-period alarm that can be chained, a next-day retention nudge, a
 * seven-day inactivity recall, and user-defined daily timed reminders, all delivered as broadcasts
 * to MensReminderReceiver. scheduleAll is the full entry point: it creates the channel, cancels
 * every known alarm, then rebuilds them from MensReminderPrefs, the period and event records in
 * DbUtil, and TimedReminderStore. The follow-up methods schedule only the next occurrence of one
 * kind and rely on replacement instead of cancelling. Each alarm kind owns a fixed request code
 * plus action, so scheduling again replaces the pending alarm rather than adding one. Exact
 * alarm-clock scheduling is used when allowed, otherwise an inexact RTC_WAKEUP alarm.
 */
package com.jaldera.womanhelper.reminder;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.insight.PredictionFeedbackStore;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * 经期本地提醒调度器：经期提醒 + 次日留存 + 7 日未活跃召回。
 */
public final class MensReminderScheduler {

    private static final String TAG = "MensReminder";

    /**
     * Channel id used by ensureChannel; Android keeps channel settings per id, so changing this
     * string creates a new channel with default settings on existing installs.
     */
    public static final String CHANNEL_ID = "mens_local_reminder";

    /**
     * Each code pairs with one fixed action below; code, action and receiver together identify the
     * PendingIntent that scheduling replaces and cancelPi finds. Timed reminders share a single
     * action and get their codes from TimedReminderEntry.requestCodeFor instead.
     */
    private static final int RC_UPCOMING = 91001;
    private static final int RC_LATE = 91002;
    private static final int RC_RETENTION_D1 = 91003;
    private static final int RC_INACTIVE_7D = 91004;

    private MensReminderScheduler() {
    }

    /**
     * Only Android 12 (S) and later can report that exact alarms are not allowed, so older
     * versions always return false; a null AlarmManager also yields false.
     */
    public static boolean needsExactAlarmPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return am != null && !am.canScheduleExactAlarms();
    }

    /** 经期提醒已开启且缺少精确闹钟权限时，才引导开启（避免未用则弹窗）。 */
    public static boolean shouldShowExactAlarmPrompt(Context context) {
        // Only the upcoming and late toggles count here; retention and timed reminders also fall
        // back to inexact alarms without the grant but never trigger the prompt on their own.
        if (!needsExactAlarmPermission(context)) {
            return false;
        }
        if (!MensReminderPrefs.isMasterOn()) {
            return false;
        }
        return MensReminderPrefs.isUpcomingOn() || MensReminderPrefs.isLateOn();
    }

    /**
     * 跳转精确闹钟授权页。
     *
     * @return 是否至少成功拉起一个系统设置页
     */
    public static boolean openExactAlarmPermissionSettings(Activity activity) {
        // The exact-alarm settings screen exists only from S on, so nothing is launched below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        // First tries the dedicated exact-alarm page scoped to this package through the package:
        // URI; if starting it throws, for example when no activity resolves, control falls through
        // to the app details page.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "ACTION_REQUEST_SCHEDULE_EXACT_ALARM failed", e);
        }
        try {
            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            fallback.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(fallback);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "app details settings failed", e);
        }
        // Reached only when both settings pages failed to start.
        return false;
    }

    /**
     * Channels exist only from O on. The early return when the channel already exists means the
     * name, description and importance are set once and never overwritten after the user edits
     * them.
     */
    public static void ensureChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null || nm.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        NotificationChannel ch = new NotificationChannel(
                CHANNEL_ID, "经期提醒", NotificationManager.IMPORTANCE_DEFAULT);
        ch.setDescription("月经来潮、推迟等本地提醒");
        nm.createNotificationChannel(ch);
    }

    /**
     * Cancels every fixed alarm kind and then every stored timed entry. PendingIntent matching
     * ignores extras, so passing a null date and chain 0 still matches alarms that were scheduled
     * with those extras.
     */
    public static void cancelAll(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        cancelPi(context, am, RC_UPCOMING, "com.jaldera.womanhelper.action.MENS_REM_UPCOMING");
        cancelPi(context, am, RC_LATE, "com.jaldera.womanhelper.action.MENS_REM_LATE");
        cancelPi(context, am, RC_RETENTION_D1, "com.jaldera.womanhelper.action.MENS_RETENTION_D1");
        cancelPi(context, am, RC_INACTIVE_7D, "com.jaldera.womanhelper.action.MENS_RETENTION_INACTIVE_7D");
        cancelTimedReminders(context, am);
    }

    /**
     * Every entry the store currently returns is cancelled, enabled or not, so switching an entry
     * off and then calling scheduleAll clears its alarm.
     */
    private static void cancelTimedReminders(Context context, AlarmManager am) {
        for (TimedReminderEntry entry : TimedReminderStore.loadAll()) {
            cancelPi(context, am, TimedReminderEntry.requestCodeFor(entry.id),
                    "com.jaldera.womanhelper.action.MENS_TIMED");
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is created
     * just to cancel it. Cancelling the PendingIntent as well as the alarm makes a later lookup
     * return null.
     */
    private static void cancelPi(Context context, AlarmManager am, int requestCode, String action) {
        PendingIntent pi = buildOperation(context, requestCode, action, null, 0,
                PendingIntent.FLAG_NO_CREATE | piImmutable());
        if (pi != null) {
            am.cancel(pi);
            pi.cancel();
        }
    }

    /**
     * Cancel always runs before the master-switch check, so turning the master switch off and
     * calling this removes every reminder. The application context lets callers pass an Activity.
     */
    public static void scheduleAll(Context context) {
        Context app = context.getApplicationContext();
        ensureChannel(app);
        cancelAll(app);
        if (!MensReminderPrefs.isMasterOn()) {
            return;
        }
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // One reminder time is shared by the D1, inactivity, upcoming and late alarms; timed
        // entries use their own hour and minute.
        int hour = MensReminderPrefs.getRemindHour();
        int minute = MensReminderPrefs.getRemindMinute();
        scheduleRetentionD1IfNeeded(app, am, hour, minute);
        scheduleInactive7dIfNeeded(app, am, hour, minute);
        scheduleTimedReminders(app, am);
        // computeNextPeriod also saves the predicted start date to PredictionFeedbackStore as a
        // side effect, on every call here.
        NextPeriod next = computeNextPeriod(app);
        if (next == null) {
            Log.i(TAG, "no period data, skip period reminders");
            return;
        }
        if (MensReminderPrefs.isUpcomingOn()) {
            // computeUpcomingTriggerMillis can return a past time once its loop runs out, so only
            // future times are scheduled.
            long upcomingAt = computeUpcomingTriggerMillis(next, hour, minute);
            if (upcomingAt > System.currentTimeMillis()) {
                scheduleAlarmClock(app, am, RC_UPCOMING, "com.jaldera.womanhelper.action.MENS_REM_UPCOMING",
                        null, 0, upcomingAt, "月经来潮提醒");
            }
        }
        if (MensReminderPrefs.isLateOn()) {
            // The late alarm carries the predicted start date and chain 0 as extras.
            // scheduleLateFollowup later reuses the same code and action with a higher chain,
            // replacing this alarm.
            long lateAt = computeLateFirstTriggerMillis(next, hour, minute);
            if (lateAt > System.currentTimeMillis()) {
                scheduleAlarmClock(app, am, RC_LATE, "com.jaldera.womanhelper.action.MENS_REM_LATE",
                        next.predictedStartYmd, 0, lateAt, "月经推迟提醒");
            }
        }
    }

    /** 7 天后再提醒（连续未活跃）。 */
    public static void scheduleInactive7dFollowup(Context context) {
        // Does not cancel first; FLAG_UPDATE_CURRENT on the same code and action replaces any
        // pending inactivity alarm. Example: called on day 1 at 21:00 with a reminder time of
        // 20:30, it targets day 8 at 20:30.
        if (!MensReminderPrefs.isMasterOn()) {
            return;
        }
        Context app = context.getApplicationContext();
        ensureChannel(app);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        int hour = MensReminderPrefs.getRemindHour();
        int minute = MensReminderPrefs.getRemindMinute();
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 7);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        if (when.getTimeInMillis() <= System.currentTimeMillis()) {
            when.add(Calendar.DAY_OF_MONTH, 1);
        }
        scheduleInactiveAlarm(app, am, when.getTimeInMillis());
    }

    /** 7 日零活动召回（连续未活跃天数 ≥7）。 */
    private static void scheduleInactive7dIfNeeded(Context context, AlarmManager am, int hour, int minute) {
        if (!MensReminderPrefs.isMasterOn()) {
            return;
        }
        // On the first run there is no recorded activity, so the current time is marked as active
        // and the seven-day window starts from this scheduling.
        long lastActive = RetentionActivityTracker.getLastActiveMillis();
        if (lastActive <= 0L) {
            RetentionActivityTracker.markAppActive();
            lastActive = RetentionActivityTracker.getLastActiveMillis();
        }
        // Example: last active on day 1 at 09:15 with reminder time 20:00 gives day 8 at 20:00.
        long trigger = computeInactiveTriggerMillis(lastActive, hour, minute);
        // When that time has already passed, a new alarm is set only while the inactivity
        // threshold still holds, at the next daily reminder time. Otherwise nothing is scheduled,
        // and cancelAll has already removed the previous alarm.
        if (trigger <= System.currentTimeMillis()) {
            if (RetentionActivityTracker.isInactiveForThreshold()) {
                trigger = computeNextDailyTriggerMillis(hour, minute);
            } else {
                return;
            }
        }
        scheduleInactiveAlarm(context, am, trigger);
    }

    private static long computeInactiveTriggerMillis(long lastActiveMs, int hour, int minute) {
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(lastActiveMs);
        when.add(Calendar.DAY_OF_MONTH, 7);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        return when.getTimeInMillis();
    }

    /**
     * Past trigger times are dropped silently. The analytics event records which scheduling mode
     * was used and the target date.
     */
    private static void scheduleInactiveAlarm(Context context, AlarmManager am, long triggerMs) {
        if (triggerMs <= System.currentTimeMillis()) {
            return;
        }
        Intent intent = new Intent(context, MensReminderReceiver.class);
        intent.setAction("com.jaldera.womanhelper.action.MENS_RETENTION_INACTIVE_7D");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | piImmutable();
        // op and show are built from the same intent, code and flags, so both resolve to the same
        // PendingIntent. op goes into AlarmClockInfo as the alarm's details intent, and show is
        // the operation that actually fires.
        PendingIntent op = PendingIntent.getBroadcast(context, RC_INACTIVE_7D, intent, flags);
        PendingIntent show = PendingIntent.getBroadcast(context, RC_INACTIVE_7D, intent, flags);
        // Locale.CHINA only fixes the digits of the yyyy-MM-dd label; the date is formatted in the
        // device's default time zone.
        String tag = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(triggerMs));
        // Without the exact-alarm grant on S+, the code goes straight to an inexact alarm. The
        // SecurityException catch covers a denial that this check did not predict.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !am.canScheduleExactAlarms()) {
            scheduleInexactRtc(am, triggerMs, show, "7日未活跃提醒");
            AnalyticsTracker.event(context, "mens_retention_inactive_7d_schedule", "mode=inexact,target=" + tag);
            return;
        }
        try {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerMs, op), show);
            AnalyticsTracker.event(context, "mens_retention_inactive_7d_schedule", "mode=exact,target=" + tag);
        } catch (SecurityException e) {
            Log.w(TAG, "setAlarmClock denied, fallback inexact: inactive_7d", e);
            scheduleInexactRtc(am, triggerMs, show, "7日未活跃提醒");
            AnalyticsTracker.event(context, "mens_retention_inactive_7d_schedule", "mode=fallback_inexact,target=" + tag);
        }
    }

    /** 同一时刻已存在类型为「记录」且开启的定时项时，由定时提醒覆盖，不重复次日留存。 */
    public static boolean hasEnabledTimedRecordAt(int hour, int minute) {
        // Needs an exact hour and minute match, so an entry at 20:01 does not suppress a 20:00 D1
        // reminder; null entries are skipped.
        for (TimedReminderEntry entry : TimedReminderStore.loadAll()) {
            if (entry != null
                    && entry.enabled
                    && entry.category == TimedReminderEntry.CATEGORY_RECORD
                    && entry.hour == hour
                    && entry.minute == minute) {
                return true;
            }
        }
        return false;
    }

    private static void scheduleTimedReminders(Context context, AlarmManager am) {
        // Disabled entries are skipped; cancelAll has already removed their alarms during
        // scheduleAll.
        for (TimedReminderEntry entry : TimedReminderStore.loadAll()) {
            if (entry == null || !entry.enabled) {
                continue;
            }
            scheduleTimedAlarm(context, am, entry, computeNextDailyTriggerMillis(entry.hour, entry.minute));
        }
    }

    public static void scheduleTimedFollowup(Context context, TimedReminderEntry entry) {
        // Schedules only this entry's next occurrence, replacing its pending alarm through the
        // shared request code. Because computeNextDailyTriggerMillis needs a time strictly after
        // now, calling it when an 08:00 entry fires at 08:00:00.050 yields tomorrow at 08:00.
        if (entry == null || !entry.enabled || !MensReminderPrefs.isMasterOn()) {
            return;
        }
        Context app = context.getApplicationContext();
        ensureChannel(app);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        scheduleTimedAlarm(app, am, entry, computeNextDailyTriggerMillis(entry.hour, entry.minute));
    }

    /**
     * Returns today at the given time, or tomorrow if that is not after now. Example: at 22:10
     * with 08:00 it gives tomorrow 08:00; at 07:00 it gives today 08:00.
     */
    private static long computeNextDailyTriggerMillis(int hour, int minute) {
        Calendar when = Calendar.getInstance();
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        if (when.getTimeInMillis() <= System.currentTimeMillis()) {
            when.add(Calendar.DAY_OF_MONTH, 1);
        }
        return when.getTimeInMillis();
    }

    private static void scheduleTimedAlarm(Context context, AlarmManager am,
            TimedReminderEntry entry, long triggerMs) {
        // Same exact-or-inexact pattern as scheduleAlarmClock, but for timed entries and without
        // analytics.
        if (triggerMs <= System.currentTimeMillis()) {
            return;
        }
        TimedReminderEntry.requestCodeFor(entry.id);
        PendingIntent op = buildTimedOperation(context, entry,
                PendingIntent.FLAG_UPDATE_CURRENT | piImmutable());
        PendingIntent show = buildTimedOperation(context, entry,
                PendingIntent.FLAG_UPDATE_CURRENT | piImmutable());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !am.canScheduleExactAlarms()) {
            scheduleInexactRtc(am, triggerMs, show, "定时提醒");
            return;
        }
        try {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerMs, op), show);
        } catch (SecurityException e) {
            Log.w(TAG, "setAlarmClock denied, fallback inexact: timed", e);
            scheduleInexactRtc(am, triggerMs, show, "定时提醒");
        }
    }

    /**
     * The request code from the entry id is the only thing separating timed entries that share one
     * action. FLAG_UPDATE_CURRENT refreshes the id and category extras on an existing
     * PendingIntent.
     */
    private static PendingIntent buildTimedOperation(Context context, TimedReminderEntry entry, int flags) {
        Intent intent = new Intent(context, MensReminderReceiver.class);
        intent.setAction("com.jaldera.womanhelper.action.MENS_TIMED");
        intent.putExtra("timed_entry_id", entry.id);
        intent.putExtra("timed_category", entry.category);
        return PendingIntent.getBroadcast(context, TimedReminderEntry.requestCodeFor(entry.id), intent, flags);
    }

    /**
     * Replaces any pending late alarm through RC_LATE with the caller's date, chain count and
     * trigger time. The channel is ensured before the past-time check, so a rejected past trigger
     * still creates the channel.
     */
    public static void scheduleLateFollowup(Context context, String predictedYmd, int lateChain, long triggerMs) {
        Context app = context.getApplicationContext();
        ensureChannel(app);
        if (triggerMs <= System.currentTimeMillis()) {
            return;
        }
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        scheduleAlarmClock(app, am, RC_LATE, "com.jaldera.womanhelper.action.MENS_REM_LATE",
                predictedYmd, lateChain, triggerMs, "月经推迟提醒");
    }

    /**
     * Shared by the upcoming and late alarms. The same extras go into both PendingIntents, which
     * resolve to one PendingIntent because all inputs match.
     */
    private static void scheduleAlarmClock(Context context, AlarmManager am, int requestCode,
            String action, String predictedStartYmd, int lateChain, long triggerMs, String label) {
        PendingIntent op = buildOperation(context, requestCode, action, predictedStartYmd, lateChain,
                PendingIntent.FLAG_UPDATE_CURRENT | piImmutable());
        PendingIntent show = buildOperation(context, requestCode, action, predictedStartYmd, lateChain,
                PendingIntent.FLAG_UPDATE_CURRENT | piImmutable());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !am.canScheduleExactAlarms()) {
            scheduleInexactRtc(am, triggerMs, show, label);
            return;
        }
        try {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerMs, op), show);
        } catch (SecurityException e) {
            Log.w(TAG, "setAlarmClock denied, fallback inexact: " + label, e);
            scheduleInexactRtc(am, triggerMs, show, label);
        }
    }

    /**
     * RTC_WAKEUP wakes the device at wall-clock time, but the system may defer or batch it. Any
     * failure is logged and swallowed so one bad alarm does not stop scheduleAll from setting the
     * rest.
     */
    private static void scheduleInexactRtc(AlarmManager am, long triggerMs, PendingIntent show, String label) {
        try {
            am.set(AlarmManager.RTC_WAKEUP, triggerMs, show);
        } catch (Exception e) {
            Log.w(TAG, "inexact RTC alarm failed: " + label, e);
        }
    }

    /**
     * The predicted date is added only when it is non-null, while late_chain is always set.
     * cancelPi also calls this method with FLAG_NO_CREATE purely as a lookup.
     */
    private static PendingIntent buildOperation(Context context, int requestCode, String action,
            String predictedStartYmd, int lateChain, int flags) {
        Intent intent = new Intent(context, MensReminderReceiver.class);
        intent.setAction(action);
        if (predictedStartYmd != null) {
            intent.putExtra("predicted_start_ymd", predictedStartYmd);
        }
        intent.putExtra("late_chain", lateChain);
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /** 今日有记录时，次日提醒时间留存召回。 */
    private static void scheduleRetentionD1IfNeeded(Context context, AlarmManager am, int hour, int minute) {
        if (!MensReminderPrefs.isMasterOn()) {
            return;
        }
        String todayYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The D1 nudge is set only when something was recorded today, checked against the device's
        // local date.
        if (!hasAnyRecordOnYmd(todayYmd)) {
            return;
        }
        // Skips the nudge so it does not duplicate a timed record reminder firing at the same
        // minute.
        if (hasEnabledTimedRecordAt(hour, minute)) {
            Log.i(TAG, "skip D1 schedule: timed RECORD at same time");
            AnalyticsTracker.event(context, "mens_retention_d1_schedule", "mode=skip_timed_record_dup,target=next_day");
            return;
        }

        // Example: a record made today at 22:00 with reminder time 20:00 gives tomorrow at 20:00.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        if (when.getTimeInMillis() <= System.currentTimeMillis()) {
            when.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The alarm carries the date it is meant for, formatted as yyyy-MM-dd like the other date
        // strings here.
        String targetYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(when.getTime());
        Intent intent = new Intent(context, MensReminderReceiver.class);
        intent.setAction("com.jaldera.womanhelper.action.MENS_RETENTION_D1");
        intent.putExtra("retention_target_ymd", targetYmd);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | piImmutable();
        PendingIntent op = PendingIntent.getBroadcast(context, RC_RETENTION_D1, intent, flags);
        PendingIntent show = PendingIntent.getBroadcast(context, RC_RETENTION_D1, intent, flags);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !am.canScheduleExactAlarms()) {
            scheduleInexactRtc(am, when.getTimeInMillis(), show, "次日留存提醒");
            AnalyticsTracker.event(context, "mens_retention_d1_schedule", "mode=inexact,target=" + targetYmd);
            return;
        }
        try {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(when.getTimeInMillis(), op), show);
            AnalyticsTracker.event(context, "mens_retention_d1_schedule", "mode=exact,target=" + targetYmd);
        } catch (SecurityException e) {
            Log.w(TAG, "setAlarmClock denied, fallback inexact: retention_d1", e);
            scheduleInexactRtc(am, when.getTimeInMillis(), show, "次日留存提醒");
            AnalyticsTracker.event(context, "mens_retention_d1_schedule", "mode=fallback_inexact,target=" + targetYmd);
        }
    }

    /** 指定自然日是否已有经期日记录或当日事件。 */
    public static boolean hasAnyRecordOnYmd(String ymd) {
        return getRecordItemCountOnYmd(ymd) > 0;
    }

    /**
     * 该日已记录项数：经期日记录（0/1）+ 当日事件类型数（去重）。
     */
    public static int getRecordItemCountOnYmd(String ymd) {
        // Expects yyyy-MM-dd; any other shape counts only the period-day record. Example: a
        // period-day row plus events of types 2, 2 and 5 gives 1 + 2 = 3. Negative types are
        // skipped, and any exception counts as 0, which makes the day look empty.
        if (StringUtils.isEmpty(ymd)) {
            return 0;
        }
        try {
            int n = 0;
            ArrayList<Map<String, Object>> day = DbUtil.getInstance().mensSelectNow(ymd);
            if (day != null && !day.isEmpty()) {
                n++;
            }
            String[] parts = ymd.split("-");
            if (parts.length == 3) {
                int y = StringUtils.getIntFromString(parts[0]);
                int m = StringUtils.getIntFromString(parts[1]);
                int d = StringUtils.getIntFromString(parts[2]);
                ArrayList<Map<String, Object>> ev = DbUtil.getInstance().eventSelect(y, m, d);
                if (ev != null && !ev.isEmpty()) {
                    HashSet<Integer> types = new HashSet<>();
                    for (Map<String, Object> row : ev) {
                        if (row == null || row.get("type") == null) {
                            continue;
                        }
                        int t = StringUtils.getIntFromString(String.valueOf(row.get("type")));
                        if (t < 0) {
                            continue;
                        }
                        types.add(t);
                    }
                    n += types.size();
                }
            }
            return n;
        } catch (Exception e) {
            Log.w(TAG, "hasAnyRecordOnYmd failed: " + ymd, e);
            return 0;
        }
    }

    private static long computeUpcomingTriggerMillis(NextPeriod next, int hour, int minute) {
        // Fires advanceDays before the predicted start at the reminder time; if that is past, it
        // steps forward whole cycles, up to 48 tries. Example: start on day 30, advance 2, time
        // 20:00 gives day 28 at 20:00. If that has passed, it tries day 28 plus the cycle length.
        int days = MensReminderPrefs.getAdvanceDays();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(next.nextStartMillis);
        truncateCal(cal);
        Calendar trigger = Calendar.getInstance();
        for (int i = 0; i < 48; i++) {
            trigger.setTimeInMillis(cal.getTimeInMillis());
            trigger.add(Calendar.DAY_OF_MONTH, -days);
            trigger.set(Calendar.HOUR_OF_DAY, hour);
            trigger.set(Calendar.MINUTE, minute);
            trigger.set(Calendar.SECOND, 0);
            trigger.set(Calendar.MILLISECOND, 0);
            if (trigger.getTimeInMillis() > System.currentTimeMillis()) {
                return trigger.getTimeInMillis();
            }
            cal.add(Calendar.DAY_OF_MONTH, next.cycleDays);
        }
        return trigger.getTimeInMillis();
    }

    private static long computeLateFirstTriggerMillis(NextPeriod next, int hour, int minute) {
        // Fires afterDays after the predicted start at the reminder time, stepping whole cycles if
        // that is past. Example: start on day 30 with afterDays 3 gives day 33. After 48 past
        // tries it returns the last past value, which callers reject.
        int afterDays = MensReminderPrefs.getLateStartAfterDays();
        Calendar late = truncateDay(next.nextStartMillis);
        late.add(Calendar.DAY_OF_MONTH, afterDays);
        late.set(Calendar.HOUR_OF_DAY, hour);
        late.set(Calendar.MINUTE, minute);
        late.set(Calendar.SECOND, 0);
        late.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 48; i++) {
            if (late.getTimeInMillis() > System.currentTimeMillis()) {
                return late.getTimeInMillis();
            }
            late.add(Calendar.DAY_OF_MONTH, next.cycleDays);
        }
        return late.getTimeInMillis();
    }

    /**
     * Same truncation as truncateCal, but it returns a new Calendar built from millis.
     */
    private static Calendar truncateDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static NextPeriod computeNextPeriod(Context context) {
        // Uses the first row of mensSelectLast as the latest period. String.valueOf turns a
        // missing mensTime into "null", hence the string check below.
        ArrayList<Map<String, Object>> last = DbUtil.getInstance().mensSelectLast();
        if (last == null || last.isEmpty()) {
            return null;
        }
        Map<String, Object> mens = last.get(0);
        if (mens == null) {
            return null;
        }
        String mensTime = String.valueOf(mens.get("mensTime"));
        if (StringUtils.isEmpty(mensTime) || "null".equalsIgnoreCase(mensTime)) {
            return null;
        }
        Object mensCircle = mens.get("mensCircle");
        // The cycle length comes from the estimator's average; when that is not positive and the
        // row has no positive Integer mensCircle, the stored preference cycle is used instead.
        CycleLengthEstimator.Result estimate = CycleLengthEstimator.estimate();
        int circle = estimate.avgCircle;
        if (circle <= 0 && mensCircle instanceof Integer && (Integer) mensCircle > 0) {
            circle = (Integer) mensCircle;
        } else if (circle <= 0) {
            circle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
        }
        // Falls back to 28 days when no source gives a positive length.
        if (circle <= 0) {
            circle = 28;
        }

        Calendar cal = Calendar.getInstance();
        Date date = StringUtils.toDate2(mensTime);
        if (date == null) {
            return null;
        }
        cal.setTime(date);
        truncateCal(cal);

        // Starts one cycle after the last start and steps whole cycles until the result is
        // strictly after today's midnight, with at most 120 extra steps. Example: last start on
        // day 0, cycle 28, today day 56 gives 28, 56, then 84, so the prediction is never today.
        Calendar next = (Calendar) cal.clone();
        next.add(Calendar.DAY_OF_MONTH, circle);

        Calendar today = Calendar.getInstance();
        truncateCal(today);
        int guard = 0;
        while (!next.after(today) && guard < 120) {
            next.add(Calendar.DAY_OF_MONTH, circle);
            guard++;
        }
        // The predicted date is stored and also carried in NextPeriod as the late alarm's extra.
        String predictedYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(next.getTime());
        PredictionFeedbackStore.savePredictedStartYmd(predictedYmd);
        return new NextPeriod(next.getTimeInMillis(), circle, predictedYmd);
    }

    private static void truncateCal(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Every PendingIntent here is immutable; Android S+ requires each one to declare mutability,
     * and immutability stops the holder from filling in extras.
     */
    private static int piImmutable() {
        return PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * Holds the predicted start at local midnight, the cycle length used to step the upcoming and
     * late trigger times forward, and the same start date formatted as yyyy-MM-dd.
     */
    private static final class NextPeriod {
        final long nextStartMillis;
        final int cycleDays;
        final String predictedStartYmd;

        NextPeriod(long nextStartMillis, int cycleDays, String predictedStartYmd) {
            this.nextStartMillis = nextStartMillis;
            this.cycleDays = cycleDays;
            this.predictedStartYmd = predictedStartYmd;
        }
    }
}
