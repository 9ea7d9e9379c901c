package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 月视图基类：把一个月的日期排成七列的网格，每个格子交给子类通过 onDrawSelected、
 * onDrawScheme、onDrawText 绘制。点按格子选中那一天，横向滑动切换上一月或下一月。
 * 子类须有 (Context) 构造方法，由 CalendarView 按 month_view 属性中的类名创建。
 */
public abstract class MonthView extends View {

    /**
     * 格子的宽和高，每次绘制前按视图宽度和行数算出
     */
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * 日期数字相对格子顶部的基线
     */
    protected float mTextBaseLine;
    /**
     * 日期数字的画笔
     */
    protected Paint mSelectTextPaint = new Paint();
    /**
     * 农历等小字的画笔，子类可读取其字号
     */
    protected Paint mCurMonthLunarTextPaint = new Paint();

    private CalendarView mCalendarView;
    private final GestureDetector mGestureDetector;
    /**
     * 当月 1 日之前的空格数，以及当月天数
     */
    private int mLeading;
    private int mDayCount;

    public MonthView(Context context) {
        super(context);
        mSelectTextPaint.setAntiAlias(true);
        mSelectTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectTextPaint.setTextSize(dipToPx(context, 15));
        mCurMonthLunarTextPaint.setAntiAlias(true);
        mCurMonthLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthLunarTextPaint.setTextSize(dipToPx(context, 10));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    mCalendarView.selectDay(day, true);
                }
                return day > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // 向左滑看下一月，向右滑看上一月
                mCalendarView.moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    void setup(CalendarView calendarView) {
        mCalendarView = calendarView;
    }

    /**
     * 按显示的年月和周起始日重算网格，行数变化时重新测量
     */
    void updateMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mCalendarView.getShowYear(), mCalendarView.getShowMonth() - 1, 1);
        mLeading = (c.get(java.util.Calendar.DAY_OF_WEEK) - mCalendarView.getWeekStart() + 7) % 7;
        mDayCount = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    private int getLineCount() {
        return (mLeading + mDayCount + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mCalendarView.getItemHeight() * getLineCount();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * 触点所在格子的日期，落在月外的空格时为 0
     */
    private int dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return 0;
        }
        int index = (int) (y / mItemHeight) * 7 + Math.min((int) (x / mItemWidth), 6) - mLeading + 1;
        return index >= 1 && index <= mDayCount ? index : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = mCalendarView.getItemHeight();
        Paint.FontMetrics metrics = mSelectTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        int year = mCalendarView.getShowYear();
        int month = mCalendarView.getShowMonth();
        for (int day = 1; day <= mDayCount; day++) {
            int position = mLeading + day - 1;
            int x = position % 7 * mItemWidth;
            int y = position / 7 * mItemHeight;
            Calendar calendar = mCalendarView.getDayCalendar(year, month, day);
            boolean hasScheme = mCalendarView.hasScheme(calendar);
            boolean isSelected = mCalendarView.isSelected(calendar);
            boolean selectedDrawn = isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && !selectedDrawn) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /**
     * 每次绘制网格前调用，格子尺寸此时已算好
     */
    protected abstract void onPreviewHook();

    /**
     * 绘制选中的格子，返回 true 时不再绘制该格的标记
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * 绘制有标记的格子
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * 绘制每个格子的文字
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
