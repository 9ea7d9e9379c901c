/*
 * Handles the app's reminder broadcasts. Each action checks the saved switches, may post a
 * notification that opens MainActivity, and usually asks MensReminderScheduler to arm the next
 * alarm, which keeps each reminder chain going after it fires. onReceive moves to the application
 * context and logs any error instead of rethrowing it; onReceiveImpl prepares the channel and then
 * dispatches on the action string. Timed reminders look up their entry in TimedReminderStore and
 * build their text from today's cycle phase and today's records. All posting goes through
 * showNotification.
 */
package com.jaldera.womanhelper.reminder;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.insight.DailyRecordSnapshot;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MensReminderReceiver extends BroadcastReceiver {

    private static final String TAG = "MensReminderReceiver";

    public static final String ACTION_UPCOMING = "com.jaldera.womanhelper.action.MENS_REM_UPCOMING";
    public static final String ACTION_LATE = "com.jaldera.womanhelper.action.MENS_REM_LATE";
    public static final String ACTION_TIMED = "com.jaldera.womanhelper.action.MENS_TIMED";
    public static final String ACTION_RETENTION_D1 = "com.jaldera.womanhelper.action.MENS_RETENTION_D1";
    public static final String ACTION_RETENTION_INACTIVE_7D = "com.jaldera.womanhelper.action.MENS_RETENTION_INACTIVE_7D";
    public static final String ACTION_REMOTE_NUDGE = "com.jaldera.womanhelper.action.MENS_REMOTE_NUDGE";
    public static final String EXTRA_PREDICTED_START = "predicted_start_ymd";
    public static final String EXTRA_CHAIN = "late_chain";
    public static final String EXTRA_TIMED_ENTRY_ID = "timed_entry_id";
    public static final String EXTRA_TIMED_CATEGORY = "timed_category";
    public static final String EXTRA_RETENTION_TARGET_YMD = "retention_target_ymd";

    private static final int NOTIFY_ID_UPCOMING = 52001;
    private static final int NOTIFY_ID_LATE = 52002;
    private static final int NOTIFY_ID_RETENTION_D1 = 52003;
    private static final int NOTIFY_ID_INACTIVE_7D = 52004;
    /** 定时提醒通知 id 基数，最终 id = BASE + (requestCodeFor(entryId) % 100) */
    private static final int NOTIFY_ID_TIMED_BASE = 52100;

    /**
     * Any Throwable is logged, not rethrown, so a failing database read or resource lookup never
     * escapes the receiver. Everything downstream gets the application context.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        final Context appCtx = context.getApplicationContext();
        try {
            onReceiveImpl(appCtx, intent);
        } catch (Throwable t) {
            Log.e(TAG, "onReceive failed", t);
        }
    }

    private void onReceiveImpl(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Called once before dispatch, so it runs ahead of every showNotification call below.
        MensReminderScheduler.ensureChannel(context);
        final String action = intent.getAction();

        // The upcoming reminder needs both the master and the upcoming switch. After posting,
        // scheduleAll arms the alarms again from current data.
        if (ACTION_UPCOMING.equals(action)) {
            if (!MensReminderPrefs.isMasterOn() || !MensReminderPrefs.isUpcomingOn()) {
                return;
            }
            showNotification(context, NOTIFY_ID_UPCOMING,
                    context.getString(R.string.mens_rem_notify_upcoming_title),
                    context.getString(R.string.mens_rem_notify_upcoming_text),
                    "flow");
            MensReminderScheduler.scheduleAll(context);
            return;
        }

        if (ACTION_LATE.equals(action)) {
            if (!MensReminderPrefs.isMasterOn() || !MensReminderPrefs.isLateOn()) {
                return;
            }
            String ymd = intent.getStringExtra(EXTRA_PREDICTED_START);
            int chain = intent.getIntExtra(EXTRA_CHAIN, 0);

            // Without a predicted start date nothing can be compared, so this branch only
            // reschedules.
            if (StringUtils.isEmpty(ymd)) {
                MensReminderScheduler.scheduleAll(context);
                return;
            }
            // If a period start on or after the predicted day is already logged, no late alert is
            // posted, and scheduleAll rebuilds the schedule instead of continuing this chain.
            if (isPeriodLoggedOnOrAfterPredicted(context, ymd)) {
                MensReminderScheduler.scheduleAll(context);
                return;
            }
            showNotification(context, NOTIFY_ID_LATE,
                    context.getString(R.string.mens_rem_notify_late_title),
                    context.getString(R.string.mens_rem_notify_late_text),
                    "flow");

            // chain counts the follow-ups and defaults to 0 when the extra is missing. A fire with
            // chain 13 schedules chain 14, and chain 14 posts but schedules nothing. A chain that
            // starts at 0 therefore gives at most 15 late notifications for one predicted date.
            if (chain < 14) {
                // The next fire is tomorrow at the saved reminder time, with seconds and
                // milliseconds zeroed.
                Calendar next = Calendar.getInstance();
                next.add(Calendar.DAY_OF_MONTH, 1);
                next.set(Calendar.HOUR_OF_DAY, MensReminderPrefs.getRemindHour());
                next.set(Calendar.MINUTE, MensReminderPrefs.getRemindMinute());
                next.set(Calendar.SECOND, 0);
                next.set(Calendar.MILLISECOND, 0);
                MensReminderScheduler.scheduleLateFollowup(context, ymd, chain + 1, next.getTimeInMillis());
            }
            return;
        }

        // The day-one retention notice is skipped when any record exists on the target day. It is
        // also skipped when an enabled timed reminder already fires at the same hour and minute,
        // so two notifications never arrive together. Each outcome logs its own analytics event,
        // and this branch schedules nothing further.
        if (ACTION_RETENTION_D1.equals(action)) {
            if (!MensReminderPrefs.isMasterOn()) {
                return;
            }
            String targetYmd = intent.getStringExtra(EXTRA_RETENTION_TARGET_YMD);
            AnalyticsTracker.event(context, "mens_retention_d1_fire", "target=" + (StringUtils.isEmpty(targetYmd) ? "" : targetYmd));
            if (!StringUtils.isEmpty(targetYmd) && MensReminderScheduler.hasAnyRecordOnYmd(targetYmd)) {
                AnalyticsTracker.event(context, "mens_retention_d1_skip_has_record", "target=" + targetYmd);
                return;
            }
            if (MensReminderScheduler.hasEnabledTimedRecordAt(
                    MensReminderPrefs.getRemindHour(),
                    MensReminderPrefs.getRemindMinute())) {
                AnalyticsTracker.event(context, "mens_retention_d1_skip_timed_record_dup", "target=" + (StringUtils.isEmpty(targetYmd) ? "" : targetYmd));
                return;
            }
            showNotification(context, NOTIFY_ID_RETENTION_D1,
                    context.getString(R.string.mens_retention_notify_d1_title),
                    context.getString(R.string.mens_retention_notify_d1_text));
            AnalyticsTracker.event(context, "mens_retention_d1_notify_show", "target=" + (StringUtils.isEmpty(targetYmd) ? "" : targetYmd));
            return;
        }

        if (ACTION_RETENTION_INACTIVE_7D.equals(action)) {
            if (!MensReminderPrefs.isMasterOn()) {
                return;
            }
            AnalyticsTracker.event(context, "mens_retention_inactive_7d_fire", "days=" + RetentionActivityTracker.getDaysSinceLastActive());
            // If the user was active recently, the whole schedule is armed again. Otherwise the
            // notice is posted and only the inactivity follow-up is scheduled.
            if (!RetentionActivityTracker.isInactiveForThreshold()) {
                AnalyticsTracker.event(context, "mens_retention_inactive_7d_skip_active", "last=" + RetentionActivityTracker.getLastActiveYmd());
                MensReminderScheduler.scheduleAll(context);
                return;
            }
            showNotification(context, NOTIFY_ID_INACTIVE_7D,
                    context.getString(R.string.mens_retention_notify_inactive_7d_title),
                    context.getString(R.string.mens_retention_notify_inactive_7d_text));
            AnalyticsTracker.event(context, "mens_retention_inactive_7d_notify_show", "days=" + RetentionActivityTracker.getDaysSinceLastActive());
            MensReminderScheduler.scheduleInactive7dFollowup(context);
            return;
        }

        if (ACTION_TIMED.equals(action)) {
            if (!MensReminderPrefs.isMasterOn()) {
                return;
            }
            String entryId = intent.getStringExtra(EXTRA_TIMED_ENTRY_ID);
            // A missing category extra defaults to 1, which takes the record paths in
            // titleForTimedCategory and focusForTimedCategory.
            int category = intent.getIntExtra(EXTRA_TIMED_CATEGORY, TimedReminderEntry.CATEGORY_RECORD);

            TimedReminderEntry entry = findTimedEntry(entryId);
            if (entry == null || !entry.enabled) {
                // 条目已被删除或被禁用，顺带重调度一次，不弹通知。
                MensReminderScheduler.scheduleAll(context);
                return;
            }

            // 触发前最后一次 phase 判断，根据当下状态动态拼接文案。
            Calendar today = Calendar.getInstance();
            int y = today.get(Calendar.YEAR);
            int m = today.get(Calendar.MONTH) + 1;
            int d = today.get(Calendar.DAY_OF_MONTH);
            // The same y, m and d feed the date string, the phase resolver and the snapshot, so
            // all three agree even if this runs across midnight.
            String todayYmd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(y, m, d);
            CyclePhaseResolver.Phase phase = CyclePhaseResolver.resolve(y, m, d);
            DailyRecordSnapshot snap = DailyRecordSnapshot.load(y, m, d);
            // The last argument depends only on today's date string and the category. XOR mixes
            // the two, and masking with 0xffffffffL makes the result a non-negative long below
            // 2^32. For example, if hashCode XOR category is -2, the value passed is 4294967294.
            String dynamicBody = BodyStatusAdvisor.smartTimedReminderContent(
                    category, phase, snap,
                    (todayYmd.hashCode() ^ category) & 0xffffffffL);

            // Entries whose request codes leave the same remainder mod 100 share a notification
            // id, so a later post replaces the earlier one.
            int notifyId = NOTIFY_ID_TIMED_BASE + (TimedReminderEntry.requestCodeFor(entry.id) % 100);
            String focus = focusForTimedCategory(category, phase, snap);
            showNotification(context, notifyId, titleForTimedCategory(context, category), dynamicBody, focus);
            AnalyticsTracker.event(context, "mens_timed_reminder_fire", "category=" + category + ",entry=" + entry.id);

            // This runs even when showNotification skipped posting for lack of permission, so the
            // timed chain continues either way.
            MensReminderScheduler.scheduleTimedFollowup(context, entry);
            return;
        }

        // Hands the three string extras to RemoteReminderBridge. No preference switch is read in
        // this branch.
        if (ACTION_REMOTE_NUDGE.equals(action)) {
            RemoteReminderBridge.showPeriodNudge(
                    context,
                    intent.getStringExtra("remote_title"),
                    intent.getStringExtra("remote_body"),
                    intent.getStringExtra("remote_focus")
            );
        }
    }

    /**
     * Scans every stored entry in order and returns the first with a matching id. An empty or null
     * id returns null straight away.
     */
    private static TimedReminderEntry findTimedEntry(String id) {
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        for (TimedReminderEntry e : TimedReminderStore.loadAll()) {
            if (id.equals(e.id)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Categories 0 and 2 have their own titles. Category 1 and any unknown value get the record
     * title.
     */
    private static String titleForTimedCategory(Context context, int category) {
        switch (category) {
            case TimedReminderEntry.CATEGORY_PERIOD:
                return context.getString(R.string.timed_rem_title_period);
            case TimedReminderEntry.CATEGORY_CARE:
                return context.getString(R.string.timed_rem_title_care);
            default:
                return context.getString(R.string.timed_rem_title_record);
        }
    }

    /**
     * POST_NOTIFICATIONS became a runtime permission at API 33. Below that level, posting needs no
     * grant.
     */
    private static boolean canPostNotifications(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the most recent row from mensSelectLast is compared, and only by calendar day. A start
     * logged on the predicted day or later returns true, while one logged a day earlier returns
     * false. A missing row, a missing mensTime or any parse failure returns false, which lets the
     * late notification show.
     */
    private static boolean isPeriodLoggedOnOrAfterPredicted(Context context, String predictedYmd) {
        DbUtil db = DbUtil.getInstance();
        ArrayList<Map<String, Object>> last = db.mensSelectLast();
        if (last == null || last.isEmpty()) {
            return false;
        }
        Object obj = last.get(0).get("mensTime");
        if (obj == null) {
            return false;
        }
        try {
            Date pred = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(predictedYmd);
            Date actual = StringUtils.toDate2(obj.toString());
            if (pred == null || actual == null) {
                return false;
            }
            Calendar cp = Calendar.getInstance();
            cp.setTime(pred);
            truncateCal(cp);
            Calendar ca = Calendar.getInstance();
            ca.setTime(actual);
            truncateCal(ca);
            return !ca.before(cp);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Zeroes the time of day, so two instants on the same day compare as equal.
     */
    private static void truncateCal(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private void showNotification(Context context, int id, String title, String text) {
        showNotification(context, id, title, text, null);
    }

    /**
     * When the permission is missing, this only logs and returns. Otherwise a tap opens
     * MainActivity on tab 0, and home_focus_record is added only when a focus is given.
     */
    private void showNotification(Context context, int id, String title, String text, String focusRecordType) {
        if (!canPostNotifications(context)) {
            Log.w(TAG, "skip notification id=" + id + ": POST_NOTIFICATIONS not granted");
            return;
        }
        Intent tap = new Intent(context, MainActivity.class);
        tap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tap.putExtra("main_target_tab_index", 0);
        if (!StringUtils.isEmpty(focusRecordType)) {
            tap.putExtra("home_focus_record", focusRecordType);
        }
        // Using the notification id as the request code gives each notification its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with that
        // code, and FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pi = PendingIntent.getActivity(
                context,
                id,
                tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "mens_local_reminder")
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pi)
                .setAutoCancel(true);
        // notify can still throw SecurityException if the permission is revoked after the check.
        // That case is logged instead of crashing.
        try {
            NotificationManagerCompat.from(context).notify(id, b.build());
        } catch (SecurityException se) {
            Log.w(TAG, "notify denied id=" + id, se);
        }
    }

    /** 根据分类和今日记录状态决定通知点击后跳入的 section 焦点。 */
    private static String focusForTimedCategory(int category,
                                                CyclePhaseResolver.Phase phase,
                                                DailyRecordSnapshot snap) {
        // Category 2 always focuses "temp". Category 0 focuses "flow" only in the IN_MENS phase
        // and otherwise returns null, so no focus extra is added. Any other category points at the
        // first of mood, temp and symptom not yet recorded today, and falls back to "mood" when
        // there is no snapshot or all three are recorded.
        switch (category) {
            case TimedReminderEntry.CATEGORY_CARE:
                return "temp";
            case TimedReminderEntry.CATEGORY_PERIOD:
                if (phase == CyclePhaseResolver.Phase.IN_MENS) return "flow";
                return null;
            default:
                if (snap == null) return "mood";
                if (!snap.hasMood) return "mood";
                if (!snap.hasTemp) return "temp";
                if (!snap.hasSymptom) return "symptom";
                return "mood";
        }
    }
}
