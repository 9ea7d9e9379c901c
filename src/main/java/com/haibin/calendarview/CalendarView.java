package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * 月历控件：上方是星期栏，下方是一个月的日期网格。星期栏和月视图的类由布局属性
 * week_bar_view、month_view 指定（WeekBar、MonthView 的子类），月视图横向滑动切换月份，
 * 点按日期选中并回调 OnCalendarSelectListener。标记数据由 setSchemeDate 传入，
 * 以 Calendar.toString() 为键按天取用。
 */
public class CalendarView extends LinearLayout {

    /**
     * 日期选中回调
     */
    public interface OnCalendarSelectListener {

        /**
         * 超出范围的日期
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * 选中了某一天，isClick 为 true 表示是用户点按的
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    private final int mItemHeight;
    private OnCalendarSelectListener mListener;
    private Map<String, Calendar> mSchemeMap;

    /**
     * 周起始日，1 周日、2 周一、7 周六
     */
    private int mWeekStart = java.util.Calendar.SUNDAY;
    /**
     * 今天
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    /**
     * 当前显示的月份
     */
    private int mShowYear;
    private int mShowMonth;
    /**
     * 选中的日期
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = array.getString(R.styleable.CalendarView_month_view);
        String weekBarClass = array.getString(R.styleable.CalendarView_week_bar_view);
        mItemHeight = array.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f));
        array.recycle();

        mWeekBar = weekBarClass == null ? new WeekBar(context) : (WeekBar) newView(weekBarClass);
        mMonthView = (MonthView) newView(monthViewClass);
        mMonthView.setup(this);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        updateCurrentDate();
        mShowYear = mSelectYear = mCurYear;
        mShowMonth = mSelectMonth = mCurMonth;
        mSelectDay = mCurDay;
        mWeekBar.onWeekStartChange(mWeekStart);
        mMonthView.updateMonth();
        mWeekBar.onDateSelected(getSelectedCalendar(), mWeekStart, false);
    }

    /**
     * 按类名用 (Context) 构造方法创建布局属性指定的视图
     */
    private Object newView(String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /**
     * 周日作为一周的第一天
     */
    public void setWeekStarWithSun() {
        mWeekStart = java.util.Calendar.SUNDAY;
        mWeekBar.onWeekStartChange(mWeekStart);
        mMonthView.updateMonth();
        mWeekBar.onDateSelected(getSelectedCalendar(), mWeekStart, false);
    }

    /**
     * 设置标记数据，键为对应日期的 Calendar.toString()
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeMap = schemeDate;
        mMonthView.invalidate();
    }

    /**
     * 按手机系统时间更新「今天」
     */
    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mMonthView.invalidate();
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public Calendar getSelectedCalendar() {
        return getDayCalendar(mSelectYear, mSelectMonth, mSelectDay);
    }

    /**
     * 显示这一天所在的月份并选中它
     */
    public void scrollToCalendar(int year, int month, int day) {
        mShowYear = year;
        mShowMonth = month;
        mMonthView.updateMonth();
        selectDay(day, false);
    }

    /**
     * 回到今天
     */
    public void scrollToCurrent() {
        scrollToCalendar(mCurYear, mCurMonth, mCurDay);
    }

    /**
     * 切换到前后第 offset 个月：本月选中今天，其他月选中 1 日
     */
    void moveMonth(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1 + offset, 1);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        scrollToCalendar(year, month, year == mCurYear && month == mCurMonth ? mCurDay : 1);
    }

    /**
     * 选中显示月份中的某一天
     */
    void selectDay(int day, boolean isClick) {
        mSelectYear = mShowYear;
        mSelectMonth = mShowMonth;
        mSelectDay = day;
        Calendar calendar = getSelectedCalendar();
        mWeekBar.onDateSelected(calendar, mWeekStart, isClick);
        mMonthView.invalidate();
        if (mListener != null) {
            mListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * 这一天的 Calendar：有标记数据时就是标记 Map 中的那个对象
     */
    Calendar getDayCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (mSchemeMap != null) {
            Calendar scheme = mSchemeMap.get(calendar.toString());
            if (scheme != null) {
                return scheme;
            }
        }
        return calendar;
    }

    boolean hasScheme(Calendar calendar) {
        return mSchemeMap != null && mSchemeMap.containsKey(calendar.toString());
    }

    boolean isSelected(Calendar calendar) {
        return calendar.getYear() == mSelectYear && calendar.getMonth() == mSelectMonth
                && calendar.getDay() == mSelectDay;
    }

    int getShowYear() {
        return mShowYear;
    }

    int getShowMonth() {
        return mShowMonth;
    }

    int getWeekStart() {
        return mWeekStart;
    }

    int getItemHeight() {
        return mItemHeight;
    }
}
