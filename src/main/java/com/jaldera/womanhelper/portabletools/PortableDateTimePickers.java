/*
 * Shows date and time picker dialogs and formats their results as text. Callers use months 1–12,
 * while DatePickerDialog uses 0–11, so showDatePicker subtracts one on the way in and adds one in
 * the callback.
 */
package com.jaldera.womanhelper.portabletools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.jaldera.womanhelper.R;

import java.util.Locale;

/**
 * 日期、时间选择对话框：日期为滚轮样式（不显示日历视图），时间为 24 小时制。
 */
public final class PortableDateTimePickers {
    private PortableDateTimePickers() {}

    public interface DatePickedListener {
        void onDate(int year, int month1To12, int day);
    }

    public interface TimePickedListener {
        void onTime(int hour24, int minute);
    }

    /**
     * 以滚轮样式显示日期选择框；传入与回调的月份均为 1–12。
     */
    public static void showDatePicker(
        Context context,
        int initYear,
        int initMonth1To12,
        int initDay,
        final DatePickedListener listener) {
        // The spinner look comes from the PortableSpinnerDatePickerDialog theme, with the calendar
        // view also hidden once the dialog is shown.
        DatePickerDialog dialog = new DatePickerDialog(
            context,
            R.style.PortableSpinnerDatePickerDialog,
            (view, y, m, d) -> {
                if (listener != null) {
                    // Converts the 0-based month back, so picking March arrives here as m = 2 and
                    // is passed on as 3.
                    listener.onDate(y, m + 1, d);
                }
            },
            initYear,
            initMonth1To12 - 1,
            initDay
        );
        // The calendar view is hidden after the dialog is shown. Any exception from that call is
        // swallowed, so the dialog still works.
        dialog.setOnShowListener(d -> {
            DatePicker p = dialog.getDatePicker();
            try {
                p.setCalendarViewShown(false);
            } catch (Exception ignored) {
            }
        });
        dialog.show();
    }

    public static void showTimePicker(
        Context context,
        int hour24,
        int minute,
        final TimePickedListener listener) {
        // The final true argument selects 24-hour mode, matching the hour24 values in both
        // directions.
        TimePickerDialog dialog = new TimePickerDialog(
            context,
            (view, hourOfDay, minuteVal) -> {
                if (listener != null) {
                    listener.onTime(hourOfDay, minuteVal);
                }
            },
            hour24,
            minute,
            true
        );
        dialog.show();
    }

    /**
     * Month and day are zero-padded to two digits and the year is left as is; Locale.CHINA keeps
     * ASCII digits.
     */
    public static String formatYmd(int y, int m, int d) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", y, m, d);
    }

    /**
     * Example: formatHm(9, 5) gives "09:05".
     */
    public static String formatHm(int hour24, int minute) {
        return String.format(Locale.CHINA, "%02d:%02d", hour24, minute);
    }

}
