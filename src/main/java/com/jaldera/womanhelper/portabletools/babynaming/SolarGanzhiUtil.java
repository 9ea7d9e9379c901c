/*
 * Converts a Gregorian date and hour into sexagenary day and hour pillars. The date goes through a
 * Julian day number into a 60-cycle index, and the hour pillar's stem is then derived from the day
 * stem.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

/** 公历转干支：日柱与时柱（五鼠遁） */
public final class SolarGanzhiUtil {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private SolarGanzhiUtil() {
    }

    /** 儒略日（用于计算干支日） */
    public static int julianDayNumber(int y, int m, int d) {
        // January and February count as months 13 and 14 of the previous year. The result is the
        // Gregorian-corrected day number; for example, 2000-01-01 gives 2451545.
        if (m <= 2) {
            y--;
            m += 12;
        }
        int a = y / 100;
        int b = 2 - a + a / 4;
        return (int) (Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + b - 1524);
    }

    /** 公历某日的日干支 */
    public static String getDayGanZhi(int y, int m, int d) {
        int jdn = julianDayNumber(y, m, d);
        // Java % can be negative for a negative day number, hence the fix-up. For 2000-01-01,
        // (2451545 + 49) % 60 = 54, and 54 % 10 = 4, 54 % 12 = 6 gives 戊午.
        int idx = (jdn + 49) % 60;
        if (idx < 0) {
            idx += 60;
        }
        int g = idx % 10;
        int z = idx % 12;
        return GAN[g] + ZHI[z];
    }

    public static char getDayStemChar(String ganZhi) {
        if (ganZhi == null || ganZhi.isEmpty()) {
            return '甲';
        }
        return ganZhi.charAt(0);
    }

    public static char getDayBranchChar(String ganZhi) {
        if (ganZhi == null || ganZhi.length() < 2) {
            return '子';
        }
        return ganZhi.charAt(1);
    }

    public static int dayStemIndex(char gan) {
        for (int i = 0; i < GAN.length; i++) {
            if (GAN[i].charAt(0) == gan) {
                return i;
            }
        }
        // An unknown character falls back to index 0, the same as 甲.
        return 0;
    }

    /** 时辰支索引：0=子 … 11=亥（按 23:00 起子） */
    public static int hourBranchIndex(int hour24) {
        if (hour24 < 0) hour24 = 0;
        if (hour24 > 23) hour24 = 23;
        // Shifting by one hour puts 23:00 and 00:59 together. For example, hour 23 gives 24 / 2 =
        // 12, 12 % 12 = 0 (子), and hour 1 gives 2 / 2 = 1 (丑).
        int h = hour24 + 1;
        int slot = h / 2;
        return slot % 12;
    }

    /** 时柱干支：由日干按五鼠遁推算 */
    public static String getHourGanZhi(String dayGanZhi, int hour24) {
        int dGan = dayStemIndex(getDayStemChar(dayGanZhi));
        int br = hourBranchIndex(hour24);
        // Parsed as ((dGan % 5) * 2 + br) % 10, so stems five apart share a start. With 乙 (1) at 子
        // (0), 1 * 2 + 0 = 2 gives 丙子.
        int hGan = (dGan % 5 * 2 + br) % 10;
        return GAN[hGan] + ZHI[br];
    }
}
