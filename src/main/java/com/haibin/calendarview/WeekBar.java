package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 星期栏：子类把七个星期文字放进这个横向布局，CalendarView 在选中日期或改变周起始日时通知它。
 * weekStart 与 java.util.Calendar 一致：1 周日、2 周一、7 周六。
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * 选中了某一天
     */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * 周起始日改变，子类据此重排星期文字
     */
    protected void onWeekStartChange(int weekStart) {
    }

    /**
     * 这一天在星期栏中所在列的下标（0 到 6）
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
