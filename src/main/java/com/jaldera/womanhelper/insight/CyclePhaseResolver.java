/*
 * Classifies a calendar day as period, fertile window or other. fromCalendarZone maps the
 * calendar's zone codes directly. resolve works from the stored period records: first it checks
 * whether the day falls inside the actual span of the record returned by mensSelectPre or by
 * mensSelectNext. Failing that, it projects from the record that mensSelectPreHome returns: the
 * period span, ovulation at the cycle length minus 14 days, and a fertile window from 5 days
 * before to 4 days after ovulation. The cycle length comes from CycleLengthEstimator, so each
 * resolve call also rereads all period records.
 */
package com.jaldera.womanhelper.insight;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public final class CyclePhaseResolver {

    public enum Phase {
        IN_MENS,
        IN_FERTILE,
        OTHER
    }

    private CyclePhaseResolver() {
    }

    /**
     * zone 为 0 视为经期；zone 为 2、3 或 zoneT 为 1 视为易孕期。
     */
    public static Phase fromCalendarZone(int zone, int zoneT) {
        if (zone == 0) {
            return Phase.IN_MENS;
        }
        if (zone == 2 || zone == 3 || zoneT == 1) {
            return Phase.IN_FERTILE;
        }
        return Phase.OTHER;
    }

    public static Phase resolve(int year, int month, int day) {
        String yyyyMMdd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(year, month, day);
        Date date = StringUtils.getDateFromStr(yyyyMMdd);
        // A date that cannot be parsed is classed as OTHER rather than raising an error.
        if (date == null) {
            return Phase.OTHER;
        }
        long time = date.getTime();

        // Recorded spans are checked first, so a day inside either neighbouring record's period
        // counts as period whatever the projection says.
        if (isInStrictMensBleed(yyyyMMdd, time)) {
            return Phase.IN_MENS;
        }

        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectPreHome(yyyyMMdd);
        if (list == null || list.isEmpty()) {
            return Phase.OTHER;
        }
        Map<String, Object> m = list.get(0);
        if (m == null) {
            return Phase.OTHER;
        }
        Date preDate = StringUtils.getDateFromStr(String.valueOf(m.get("mensTime")));
        if (preDate == null) {
            return Phase.OTHER;
        }
        int mensDayEff = StringUtils.clampMensDaysForModel(StringUtils.getIntFromString(String.valueOf(m.get("mensDays"))));
        int recordedCircle = StringUtils.getIntFromString(String.valueOf(m.get("mensCircle")));
        int circleEff = CycleLengthEstimator.resolveCircleDaysForModel(recordedCircle, mensDayEff);

        long preTime = preDate.getTime();
        // The span is inclusive; a record starting on day D with 5 days covers D to D+4.
        if (time <= preTime + StringUtils.getSecondFromDay(Math.max(1, mensDayEff) - 1)) {
            return Phase.IN_MENS;
        }
        // Example: a 28-day cycle puts ovulation at D+14 and the fertile window at D+9 to D+18
        // inclusive; Math.max keeps ovulation at least one day after D for short cycles.
        int ovu = circleEff - 14;
        long ovuTime = preTime + StringUtils.getSecondFromDay(Math.max(1, ovu));
        long fertileStart = ovuTime - StringUtils.getSecondFromDay(5);
        long fertileEnd = ovuTime + StringUtils.getSecondFromDay(4);
        if (time >= fertileStart && time <= fertileEnd) {
            return Phase.IN_FERTILE;
        }
        return Phase.OTHER;
    }

    /**
     * 点日在「上一次/下一次经期」记录日起、按经期天数铺满的区间内即为经期。
     */
    private static boolean isInStrictMensBleed(String yyyyMMdd, long time) {
        ArrayList<Map<String, Object>> preList = DbUtil.getInstance().mensSelectPre(yyyyMMdd);
        ArrayList<Map<String, Object>> nextList = DbUtil.getInstance().mensSelectNext(yyyyMMdd);
        // Either neighbouring record is enough.
        return isInBleedByRow(time, preList) || isInBleedByRow(time, nextList);
    }

    private static boolean isInBleedByRow(long time, ArrayList<Map<String, Object>> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        Map<String, Object> m = list.get(0);
        if (m == null) {
            return false;
        }
        Date d = StringUtils.getDateFromStr(String.valueOf(m.get("mensTime")));
        if (d == null) {
            return false;
        }
        int days = StringUtils.clampMensDaysForModel(StringUtils.getIntFromString(String.valueOf(m.get("mensDays"))));
        long start = d.getTime();
        // Math.max(1, days) makes the span at least the start day itself; the end is inclusive.
        long end = start + StringUtils.getSecondFromDay(Math.max(1, days) - 1);
        return time >= start && time <= end;
    }
}
