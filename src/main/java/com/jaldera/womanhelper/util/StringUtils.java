package com.jaldera.womanhelper.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 字符串、日期与周期的工具方法。
 * 本项目中名为 "Second" 的时间值都是毫秒（Date.getTime()），日期文本为 yyyy-MM-dd，
 * 带 "2" 或 "China" 的日期文本为 yyyy年MM月dd日。
 */
public class StringUtils {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** 经期天数范围 */
    private static final int MENS_DAYS_MIN = 1;
    private static final int MENS_DAYS_MAX = 15;
    /** 周期至少比经期多 5 天，最长 120 天，没有时按 28 天 */
    private static final int MENS_CIRCLE_GAP = 5;
    private static final int MENS_CIRCLE_MAX = 120;
    private static final int MENS_CIRCLE_DEFAULT = 28;

    // ===================== 字符串 =====================

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isHave(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码：6-16 位
     */
    public static boolean isHavePw(String pw) {
        return pw != null && pw.length() >= 6 && pw.length() <= 16;
    }

    public static int getIntFromString(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLongFromString(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getFloatFromString(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 角标数字，超过 99 显示 99+
     */
    public static String getMaxInt(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String getURLDecoder(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    public static String getURLEncoder(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    // GB2312 一级汉字按拼音排序，各声母首字的区位码
    private static final int[] GB_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * 昵称首字母（大写）：英文取首字母，GB2312 一级汉字取拼音首字母，其它返回 "#"
     */
    public static String getInitialsName(String name) {
        if (isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                int pos = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (pos >= GB_POS[i] && pos < GB_POS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException ignore) {
        }
        return "#";
    }

    /**
     * 软键盘是否弹出：可见区域底部高于根视图高度的 2/3 以上时认为键盘在显示
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getRootView().getHeight();
        return height * 2 / 3 > rect.bottom;
    }

    // ===================== 尺寸 =====================

    /**
     * 按图片宽高比由宽度求高度
     */
    public static int getHeightFromWidth(float width, float imageWidth, float imageHeight) {
        return (int) (width * (imageHeight / imageWidth));
    }

    public static int getWidthFromHeight(float height, float imageWidth, float imageHeight) {
        return (int) (height * (imageWidth / imageHeight));
    }

    /**
     * 按高宽比 rate 计算高度
     */
    public static int getHeightFromRate(int width, double rate) {
        return (int) (width * rate);
    }

    /**
     * total 个条目按每行 hNum 个排成 vNum 行时，第 v 行（从 0 开始）的条目数
     */
    public static int getCurHNum(int total, int hNum, int vNum, int v) {
        if (v < vNum - 1) {
            return hNum;
        }
        return Math.min(hNum, total - hNum * (vNum - 1));
    }

    // ===================== 当前时间 =====================

    /**
     * 当前毫秒数的文本，用作文件名、时间戳
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long getCurrentTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间：0 为 yyyy-MM-dd HH:mm:ss，1 为 yyyy-MM-dd，10 为 yyyyMMddHH（按小时变化的参数）
     */
    public static String getCurrentTimeType(int type) {
        String pattern;
        switch (type) {
            case 0:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 10:
                pattern = "yyyyMMddHH";
                break;
            default:
                pattern = "yyyy-MM-dd";
                break;
        }
        return format(new Date(), pattern);
    }

    /**
     * 距 time（毫秒）已过去的分钟数
     */
    public static long timeSubMin(long time) {
        return (System.currentTimeMillis() - time) / (60 * 1000);
    }

    // ===================== 日期格式化 =====================

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String str, String pattern) {
        if (isEmpty(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getYyyyMmDdFromDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYyyyMmDdFromCalendar(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYyyyMmDdFromDate2(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getYyyyMmDdHhMmFromDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String getMmDdFromDate(Date date) {
        return format(date, "MM月dd日");
    }

    public static String getYearFromDate(Date date) {
        return String.valueOf(field(date, Calendar.YEAR));
    }

    public static String getMonthFromDate(Date date) {
        return String.valueOf(field(date, Calendar.MONTH) + 1);
    }

    public static String getDayFromDate(Date date) {
        return String.valueOf(field(date, Calendar.DAY_OF_MONTH));
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static String getYyyyMmDdFromYearAndMonthAndDay(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * yyyy-MM-dd 转为 MM-dd
     */
    public static String getMmDdFromYyyyMmDd(String yyyyMmDd) {
        Date date = parse(yyyyMmDd, "yyyy-MM-dd");
        return date == null ? yyyyMmDd : format(date, "MM-dd");
    }

    public static String getYyyyMmDdFromSecond(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    public static String getYyyyMmDdFromSecond2(long time) {
        return format(new Date(time), "yyyy年MM月dd日");
    }

    public static String getMmDdFromSecond(long time) {
        return format(new Date(time), "MM月dd日");
    }

    public static int getYearFromSecond(long time) {
        return field(new Date(time), Calendar.YEAR);
    }

    public static Date getDateFromSecond(long time) {
        return new Date(time);
    }

    // ===================== 日期解析 =====================

    /**
     * yyyy-MM-dd 文本转日期，无法解析时为 null
     */
    public static Date getDateFromStr(String str) {
        return parse(str, "yyyy-MM-dd");
    }

    public static Date toDate2(String str) {
        return parse(str, "yyyy-MM-dd");
    }

    /**
     * yyyy年MM月dd日 文本转日期，无法解析时为 null
     */
    public static Date getDateFromChinaTime(String str) {
        return parse(str, "yyyy年MM月dd日");
    }

    public static Date toDate(String str) {
        return parse(str, "yyyy年MM月dd日");
    }

    /**
     * yyyy-MM-dd 当天 0 点的毫秒数，无法解析时为 0
     */
    public static long getSecondFromYyyyMmDd(String str) {
        Date date = parse(str, "yyyy-MM-dd");
        return date == null ? 0 : date.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd）的毫秒数，无法解析时为 0
     */
    public static long getSecondsFromDate(String str) {
        Date date = parse(str, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = parse(str, "yyyy-MM-dd");
        }
        return date == null ? 0 : date.getTime();
    }

    // ===================== 天数计算 =====================

    public static long getSecondFromDay(int days) {
        return days * DAY_MS;
    }

    /**
     * 毫秒时长折合的整天数
     */
    public static long getDayFromSecond(long time) {
        return time / DAY_MS;
    }

    // 本地时区下的日序号，两个日期相减即相差的自然日
    private static long dayIndex(Date date) {
        long time = date.getTime();
        return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DAY_MS);
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（取绝对值）
     */
    public static int getDayFromTimeSub(String time1, String time2) {
        return Math.abs(getDayFromTimeSubNoAbs(time1, time2));
    }

    /**
     * time1 - time2 的天数，time1 在后为正；无法解析时为 0
     */
    public static int getDayFromTimeSubNoAbs(String time1, String time2) {
        Date date1 = parse(time1, "yyyy-MM-dd");
        Date date2 = parse(time2, "yyyy-MM-dd");
        if (date1 == null || date2 == null) {
            return 0;
        }
        return (int) (dayIndex(date1) - dayIndex(date2));
    }

    /**
     * 从 date 到今天的天数
     */
    public static int getDaySub(Date date) {
        return (int) (dayIndex(new Date()) - dayIndex(date));
    }

    /**
     * 开始后第 daySub 天落在第几个周期（从 1 开始）：例如周期 28，第 0~27 天为 1，第 28~55 天为 2
     */
    public static int mm1(int daySub, int cycle) {
        return daySub / cycle + 1;
    }

    /**
     * 经期天数限制在 1~15
     */
    public static int clampMensDaysForModel(int mensDays) {
        return Math.max(MENS_DAYS_MIN, Math.min(mensDays, MENS_DAYS_MAX));
    }

    /**
     * 周期限制在「经期天数 + 5」~120，没有（≤0）时按 28
     */
    public static int clampMensCircleForModel(int mensCircle, int mensDays) {
        if (mensCircle <= 0) {
            mensCircle = MENS_CIRCLE_DEFAULT;
        }
        return Math.min(Math.max(mensCircle, mensDays + MENS_CIRCLE_GAP), MENS_CIRCLE_MAX);
    }

    // ===================== 音频时长 =====================

    /**
     * 毫秒转 mm:ss
     */
    public static String getMMDDFromSecond(long time) {
        long seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 两个 mm:ss 相差的秒数（end - start）
     */
    public static int getSecondFromMMDD(String start, String end) {
        return mmSsToSecond(end) - mmSsToSecond(start);
    }

    private static int mmSsToSecond(String mmSs) {
        int seconds = 0;
        for (String part : mmSs.split(":")) {
            seconds = seconds * 60 + getIntFromString(part);
        }
        return seconds;
    }

    // ===================== 相册文件 =====================

    /**
     * 存到系统相册的目录（相对外部存储根目录）
     */
    public static String getSystemPhotoDir() {
        return "/DCIM/Camera";
    }

    public static String getSystemPhotoName() {
        return "IMG_" + format(new Date(), "yyyyMMdd_HHmmss") + ".jpg";
    }

    public static String getSystemVideoName() {
        return "VID_" + format(new Date(), "yyyyMMdd_HHmmss") + ".mp4";
    }
}
