// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (those switched on by the type flags),
 * kept inside the range: a column is cut at the range's end only while the columns before it
 * sit on the range's end, and the days follow the chosen month. Confirm reports the date.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mMin = new int[6];
    private int[] mStart, mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    // Calendar -> {year, month 1-12, day, hour, minute, second}
    private static int[] values(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = c.get(CALENDAR_FIELDS[i]) + (i == 1 ? 1 : 0);
        return v;
    }

    private static Calendar calendar(int[] v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        return c;
    }

    @Override
    protected View createContent(Context context) {
        Calendar start = mOptions.startDate, end = mOptions.endDate;
        mStart = start != null ? values(start) : new int[]{1900, 1, 1, 0, 0, 0};
        mEnd = end != null ? values(end) : new int[]{2100, 12, 31, 23, 59, 59};
        int[] v = values(mOptions.date != null ? mOptions.date : Calendar.getInstance());

        LinearLayout layout = new LinearLayout(context);
        OnItemSelectedListener onChange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refresh(current());
            }
        };
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(mOptions.cyclic);
            wheel.setLabel(LABELS[i]);
            wheel.setOnItemSelectedListener(onChange);
            mWheels[i] = wheel;
            if (mOptions.type[i]) layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh(v);
        return layout;
    }

    private int[] current() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = mMin[i] + mWheels[i].getCurrentItem();
        return v;
    }

    /** Sets each column's range from the range ends and the columns before it, and shows v in it. */
    private void refresh(int[] v) {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int fullMax = i == 0 ? mEnd[0] : i == 1 ? 12 : i == 3 ? 23 : i > 3 ? 59
                    : calendar(new int[]{v[0], v[1], 1, 0, 0, 0}).getActualMaximum(Calendar.DAY_OF_MONTH);
            final int min = atStart ? mStart[i] : (i == 1 || i == 2 ? 1 : 0);
            final int max = atEnd ? Math.min(mEnd[i], fullMax) : fullMax;
            v[i] = Math.max(min, Math.min(v[i], max));
            mMin[i] = min;
            mWheels[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return max - min + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return min + index;
                }
            });
            mWheels[i].setCurrentItem(v[i] - min);
            atStart = atStart && v[i] == mStart[i];
            atEnd = atEnd && v[i] == mEnd[i];
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = calendar(current());
        mOptions.date = chosen;
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(chosen.getTime(), v);
    }
}
