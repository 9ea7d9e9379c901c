package com.jaldera.womanhelper.util;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * 公历日期转农历
 */
public class LunarDateUtil {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * yyyy-MM-dd 转为「农历X月X日」，例如 2024-02-10 为 农历正月初一；无法解析时为 ""
     */
    public static String getLunarDate(String yyyyMmDd) {
        Date date = StringUtils.toDate2(yyyyMmDd);
        if (date == null) {
            return "";
        }
        ChineseCalendar lunar = new ChineseCalendar(date);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + (leap ? "闰" : "") + MONTHS[month] + "月" + dayName(day);
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
    }
}
