package com.jaldera.womanhelper.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * 经期倒计时桌面小组件（res/xml/mens_countdown_widget_info.xml）。
 * 系统要求刷新时，由 MensAppWidgetUpdater 按今天的快照统一刷新。
 */
public class MensCountdownWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        MensAppWidgetUpdater.updateAll(context);
    }
}
