/*
 * Keeps one weekday label highlighted to match the selected date, and relabels the labels when the
 * first day of the week changes. The layout inflated into this bar supplies the child views, which
 * the other methods treat as TextViews by position. mPreSelectedIndex remembers the last
 * highlighted child, so each selection only has to clear that one child.
 */
package com.haibin.calendarview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.R;
import com.haibin.calendarview.WeekBar;

/**
 * 星期栏自定义
 */

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0 before highlighting the new index.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears before setting, so a repeat of the same index still ends selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * Rotates the string array to the week start; with weekStart 2, index 6 wraps to entry 0 and
     * index 0 reads entry 1. With any other value, index 0 reads entry 6 and index 3 reads entry
     * 2.
     */
    private String getWeekString(int index, int weekStart) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array2);

        String weekString;
        if (weekStart == 1) {
            weekString = weekArray[index];
        } else if (weekStart == 2) {
            weekString = weekArray[index == 6 ? 0 : index + 1];
        } else {
            weekString = weekArray[index == 0 ? 6 : index - 1];
        }
        return weekString;
    }
}
