/*
 * Refreshes every placed instance of the two period home-screen widgets, the overview and the
 * countdown, from one shared snapshot. updateAll builds a single WidgetSnapshot for today and
 * hands it to both update methods. Each method looks up the widget ids registered for its provider
 * and pushes freshly built RemoteViews to each id. The overview layout also shows today's
 * retention task progress and streak. Both layouts attach tap actions that launch activities
 * through immutable PendingIntents with fixed, distinct request codes.
 */
package com.jaldera.womanhelper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.retention.RetentionTaskActivity;

/**
 * 刷新经期桌面小组件（概览与倒计时两种）。
 */
public final class MensAppWidgetUpdater {

    /**
     * Log tag for the single error entry written when a refresh fails.
     */
    private static final String TAG = "MensAppWidgetUpdater";

    private MensAppWidgetUpdater() {
    }

    /**
     * 刷新所有已安装的经期小组件（若无用户添加则 no-op）。
     * 传入任意 Context 均可，内部会取 ApplicationContext。
     */
    public static void updateAll(Context context) {
        // A null context makes the call a no-op, so callers may pass whatever context they hold
        // without checking it first.
        if (context == null) {
            return;
        }
        // 任何失败都统一吞掉异常，只记录日志
        try {
            // Every later call uses the application context, so nothing below depends on the
            // lifetime of the context that was passed in.
            Context app = context.getApplicationContext();
            AppWidgetManager mgr = AppWidgetManager.getInstance(app);
            // The snapshot is built once and shared, so both widget kinds show the same figures
            // for a given refresh.
            WidgetSnapshot snapshot = WidgetSnapshotBuilder.buildForToday();

            updateOverviewWidgets(app, mgr, snapshot);
            updateCountdownWidgets(app, mgr, snapshot);
        } catch (Throwable t) {
            // Catching Throwable also covers Errors, so any failure in reading data or building
            // views ends in this log line and never reaches the caller.
            Log.e(TAG, "updateAll failed", t);
        }
    }

    private static void updateOverviewWidgets(Context app, AppWidgetManager mgr,
                                              WidgetSnapshot snapshot) {
        ComponentName name = new ComponentName(app, MensAppWidgetProvider.class);
        // Only ids of widgets the user has placed for this provider are returned; with none, no
        // views are built at all.
        int[] ids = mgr.getAppWidgetIds(name);
        if (ids == null || ids.length == 0) {
            return;
        }
        for (int id : ids) {
            // A new RemoteViews is built for each id even though the content is the same, so every
            // update gets its own object.
            mgr.updateAppWidget(id, buildOverviewRemoteViews(app, snapshot));
        }
    }

    private static void updateCountdownWidgets(Context app, AppWidgetManager mgr,
                                               WidgetSnapshot snapshot) {
        ComponentName name = new ComponentName(app, MensCountdownWidgetProvider.class);
        int[] ids = mgr.getAppWidgetIds(name);
        if (ids == null || ids.length == 0) {
            return;
        }
        for (int id : ids) {
            mgr.updateAppWidget(id, buildCountdownRemoteViews(app, snapshot));
        }
    }

    private static RemoteViews buildOverviewRemoteViews(Context app, WidgetSnapshot snapshot) {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_mens_overview);
        views.setTextViewText(R.id.widgetTitle, snapshot.title);
        views.setTextViewText(R.id.widgetSubtitle, snapshot.subtitle);
        // insightLine is never null because WidgetSnapshot turns null into "", so an empty line
        // hides the row instead of leaving a blank gap.
        if (snapshot.insightLine.isEmpty()) {
            views.setViewVisibility(R.id.widgetInsight, View.GONE);
        } else {
            views.setViewVisibility(R.id.widgetInsight, View.VISIBLE);
            views.setTextViewText(R.id.widgetInsight, snapshot.insightLine);
        }
        // The format arguments are, in order, the done count, the total count and the current
        // streak; they are read fresh on each refresh rather than taken from the snapshot.
        views.setTextViewText(R.id.widgetTask, app.getString(R.string.widget_task_points_summary,
                RetentionTaskManager.getTodayTaskSummary().doneCount,
                RetentionTaskManager.getTodayTaskSummary().totalCount,
                RetentionTaskManager.getCurrentStreak()));

        // Request codes are 82001 for the overview root, 82002 for the task row and 82003 for the
        // countdown root. The two main-activity intents differ only by code, so distinct codes
        // keep them as separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of one
        // that already exists.
        views.setOnClickPendingIntent(R.id.widgetRoot, openMainPendingIntent(app, 82001));
        Intent taskIntent = new Intent(app, RetentionTaskActivity.class);
        taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra lets the task screen tell that it was opened from the widget's task row.
        taskIntent.putExtra("from_widget_task", true);
        PendingIntent taskPendingIntent = PendingIntent.getActivity(
                app,
                82002,
                taskIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widgetTask, taskPendingIntent);
        return views;
    }

    private static RemoteViews buildCountdownRemoteViews(Context app, WidgetSnapshot snapshot) {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_mens_countdown);
        views.setTextViewText(R.id.widgetCountdownCaption, snapshot.primaryCaption);
        // A negative primaryNumber, which the snapshot uses as -1 for unknown, shows a dash and an
        // empty unit; 0 and above are shown as the number itself.
        if (snapshot.primaryNumber < 0) {
            views.setTextViewText(R.id.widgetCountdownNumber, "—");
            views.setTextViewText(R.id.widgetCountdownUnit, "");
        } else {
            views.setTextViewText(R.id.widgetCountdownNumber, String.valueOf(snapshot.primaryNumber));
            views.setTextViewText(R.id.widgetCountdownUnit,
                    app.getString(snapshot.inPeriod
                            ? R.string.widget_countdown_unit_day_of
                            : R.string.widget_countdown_unit_days));
        }
        views.setTextViewText(R.id.widgetCountdownSubtitle, snapshot.subtitle);
        if (snapshot.insightLine.isEmpty()) {
            views.setViewVisibility(R.id.widgetCountdownInsight, View.GONE);
        } else {
            views.setViewVisibility(R.id.widgetCountdownInsight, View.VISIBLE);
            views.setTextViewText(R.id.widgetCountdownInsight, snapshot.insightLine);
        }
        views.setOnClickPendingIntent(R.id.widgetCountdownRoot, openMainPendingIntent(app, 82003));
        return views;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from outside an activity.
     * CLEAR_TOP brings an existing MainActivity forward and drops any activities above it.
     * FLAG_IMMUTABLE meets the explicit mutability flag that Android 12 and later require.
     */
    private static PendingIntent openMainPendingIntent(Context app, int requestCode) {
        Intent open = new Intent(app, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("from_widget", true);
        return PendingIntent.getActivity(
                app,
                requestCode,
                open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
