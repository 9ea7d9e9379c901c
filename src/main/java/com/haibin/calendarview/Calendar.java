package com.haibin.calendarview;

/**
 * 日历中的一天：公历年月日（月份从 1 开始）加上本应用的经期标记数据。
 * toString() 给出 yyyyMMdd 形式的键，setSchemeDate 的 Map 以它为键，
 * CalendarView 也用它为每个格子查找标记。
 */
public class Calendar {

    private int year;
    private int month;
    private int day;

    /**
     * 标记文本，为 null 时表示无标记
     */
    private String scheme;
    /**
     * 标记颜色，日期数字以此颜色绘制
     */
    private int schemeColor;

    /**
     * 1 表示当天有记录
     */
    private int flag;
    /**
     * 所在区域（经期、安全期、排卵期等），0 时绘制背景圆
     */
    private int zonePositionTag;
    /**
     * 在所在区域中是第几天
     */
    private int zoneTag;
    /**
     * 日期下方的提示文字
     */
    private String bottomText;
    /**
     * 经期背景色
     */
    private int bgColorMens;
    /**
     * 1 或 2 时表示经期开始或结束，绘制星标
     */
    private int mensStarEndTag;
    /**
     * 1 表示排卵日
     */
    private int isOvuDay;
    /**
     * 是否为预测经期
     */
    private boolean forecast;
    /**
     * 预测经期的背景色
     */
    private int forecastBgColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getZonePositionTag() {
        return zonePositionTag;
    }

    public void setZonePositionTag(int zonePositionTag) {
        this.zonePositionTag = zonePositionTag;
    }

    public int getZoneTag() {
        return zoneTag;
    }

    public void setZoneTag(int zoneTag) {
        this.zoneTag = zoneTag;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public int getBgColorMens() {
        return bgColorMens;
    }

    public void setBgColorMens(int bgColorMens) {
        this.bgColorMens = bgColorMens;
    }

    public int getMensStarEndTag() {
        return mensStarEndTag;
    }

    public void setMensStarEndTag(int mensStarEndTag) {
        this.mensStarEndTag = mensStarEndTag;
    }

    public int getIsOvuDay() {
        return isOvuDay;
    }

    public void setIsOvuDay(int isOvuDay) {
        this.isOvuDay = isOvuDay;
    }

    public boolean isForecast() {
        return forecast;
    }

    public void setForecast(boolean forecast) {
        this.forecast = forecast;
    }

    public int getForecastBgColor() {
        return forecastBgColor;
    }

    public void setForecastBgColor(int forecastBgColor) {
        this.forecastBgColor = forecastBgColor;
    }

    /**
     * 是否是手机系统时间的今天
     */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 当天 0 点的毫秒时间（本地时区）
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * 例如 2024 年 3 月 5 日为 "20240305"
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
