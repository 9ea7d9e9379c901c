/*
 * Posts a period reminder as a system notification when the master reminder switch is on. An empty
 * title, body or focus is filled in from the cycle phase resolved for today. Tapping the
 * notification opens MainActivity on tab 0 with that record focus. dispatchViaReceiver sends the
 * same three values to MensReminderReceiver as an explicit broadcast under the EXTRA_ keys.
 */
package com.jaldera.womanhelper.reminder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Calendar;

/**
 * 弹出经期相关的提醒通知（走系统栏通知），缺省文案按当前周期阶段补全。
 */
public final class RemoteReminderBridge {

    /**
     * The receiver side reads the broadcast values back under these keys.
     */
    public static final String EXTRA_TITLE = "remote_title";
    public static final String EXTRA_BODY  = "remote_body";
    public static final String EXTRA_FOCUS = "remote_focus";

    private static final String TAG = "RemoteReminderBridge";
    /**
     * Used as both the notification id and the PendingIntent request code, so a new nudge replaces
     * the shown one and refreshes its intent extras.
     */
    private static final int NOTIFY_ID_REMOTE = 52050;

    private RemoteReminderBridge() {
    }

    public static void showPeriodNudge(Context context, String title, String body, String focusRecord) {
        // No-op without a context or with the master switch off.
        if (context == null || !MensReminderPrefs.isMasterOn()) {
            return;
        }
        try {
            Context app = context.getApplicationContext();
            // Called before the notification is built; the builder below posts to the
            // mens_local_reminder channel.
            MensReminderScheduler.ensureChannel(app);
            Calendar now = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1 so the resolver receives 1 to 12.
            CyclePhaseResolver.Phase phase = CyclePhaseResolver.resolve(now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            String t = StringUtils.isEmpty(title) ? app.getString(R.string.mens_rem_notify_upcoming_title) : title;
            String b = StringUtils.isEmpty(body) ? BodyStatusAdvisor.smartPeriodReminderContent(phase,
                    System.currentTimeMillis()) : body;
            // Example: an empty focusRecord during the IN_MENS phase gives "flow", and during any
            // other phase it gives "mood".
            String focus = StringUtils.isEmpty(focusRecord) ? (phase == CyclePhaseResolver.Phase.IN_MENS ? "flow"
                    : "mood") : focusRecord;

            Intent open = new Intent(app, MainActivity.class);
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            open.putExtra("main_target_tab_index", 0);
            open.putExtra("home_focus_record", focus);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
            // request code, and FLAG_IMMUTABLE stops later senders from changing them.
            PendingIntent pi = PendingIntent.getActivity(app, NOTIFY_ID_REMOTE, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(app,
                    "mens_local_reminder")
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(t)
                    .setContentText(b)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(b))
                    .setContentIntent(pi)
                    .setAutoCancel(true);
            NotificationManagerCompat.from(app).notify(NOTIFY_ID_REMOTE, builder.build());
        } catch (Throwable t) {
            // Any throwable is logged and swallowed, so a caller never sees a failure.
            Log.e(TAG, "showPeriodNudge failed", t);
        }
    }

    /** 走系统广播，交由 MensReminderReceiver 处理。 */
    public static void dispatchViaReceiver(Context context, String title, String body,
            String focusRecord) {
        // This path does not check the master switch itself.
        if (context == null) {
            return;
        }
        Intent i = new Intent("com.jaldera.womanhelper.action.MENS_REMOTE_NUDGE");
        // setClass makes the intent explicit, so it goes to MensReminderReceiver rather than to
        // any app matching the action.
        i.setClass(context, MensReminderReceiver.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_BODY, body);
        i.putExtra(EXTRA_FOCUS, focusRecord);
        context.sendBroadcast(i);
    }
}
