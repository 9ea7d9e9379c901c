/*
 * Builds the short analysis texts of the period-records screen for one calendar year: period
 * count, cycle and period lengths, how regular the cycles are, symptom and pain records, weight
 * and temperature records, and a tip about the recording habit. Period rows come from
 * MensDataChartsBinder.getMensRowsForYear, the per-day events (type 2 pain, 3 weight, 4
 * temperature, 10 symptom tags joined with "、") from DbUtil.eventSelect, which returns them newest
 * id first. Descriptive only, not a diagnosis.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;

import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.db.DbUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 「经期分析」卡片文案：按自然年统计，非诊断。
 */
public final class MensDataAnalyticsHelper {

    /** 医学上常用的正常周期范围（天） */
    private static final int NORMAL_CYCLE_MIN = 21;
    private static final int NORMAL_CYCLE_MAX = 35;
    /** 周期最长与最短相差不超过该天数视为规律 */
    private static final int REGULAR_SPREAD_DAYS = 7;

    private MensDataAnalyticsHelper() {
    }

    public static CharSequence formatYearRecordCount(int year) {
        return String.format(Locale.CHINA, "%d年共记录%d次经期", year,
                MensDataChartsBinder.getMensRowsForYear(year).size());
    }

    public static CharSequence buildCycleAnalysis(Context context, int year) {
        List<HomeFragData> rows = MensDataChartsBinder.getMensRowsForYear(year);
        if (rows.isEmpty()) {
            return year + "年还没有经期记录";
        }
        List<Integer> cycles = cycles(rows);
        int daysSum = 0;
        for (HomeFragData r : rows) {
            daysSum += r.getMensDays();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.CHINA, "平均经期%.1f天", (float) daysSum / rows.size()));
        if (!cycles.isEmpty()) {
            int sum = 0;
            for (int c : cycles) {
                sum += c;
            }
            sb.append(String.format(Locale.CHINA, "，平均周期%.1f天（最短%d天，最长%d天）",
                    (float) sum / cycles.size(), Collections.min(cycles), Collections.max(cycles)));
        }
        return sb.toString();
    }

    public static CharSequence buildRegularityAnalysis(Context context, int year) {
        List<Integer> cycles = cycles(MensDataChartsBinder.getMensRowsForYear(year));
        if (cycles.size() < 2) {
            return "记录两次以上经期后可分析周期规律";
        }
        int spread = Collections.max(cycles) - Collections.min(cycles);
        int outOfRange = 0;
        for (int c : cycles) {
            if (c < NORMAL_CYCLE_MIN || c > NORMAL_CYCLE_MAX) {
                outOfRange++;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (spread <= REGULAR_SPREAD_DAYS) {
            sb.append(String.format(Locale.CHINA, "周期比较规律，前后相差%d天", spread));
        } else {
            sb.append(String.format(Locale.CHINA, "周期波动较大，前后相差%d天", spread));
        }
        if (outOfRange > 0) {
            sb.append(String.format(Locale.CHINA, "；有%d个周期不在%d-%d天之间，持续出现可咨询医生",
                    outOfRange, NORMAL_CYCLE_MIN, NORMAL_CYCLE_MAX));
        }
        return sb.toString();
    }

    public static CharSequence buildSymptomAnalysis(Context context, int year) {
        Set<String> symptomDays = new HashSet<>();
        Map<String, Integer> tagCounts = new HashMap<>();
        int painDays = 0;
        for (Map<String, Object> e : yearEvents(year)) {
            String content = e.get("content") == null ? "" : e.get("content").toString().trim();
            if (content.isEmpty()) {
                continue;
            }
            int type = toInt(e.get("type"));
            if (type == 10) {
                symptomDays.add(e.get("month") + "-" + e.get("day"));
                for (String tag : content.split("[、,，]")) {
                    if (!tag.trim().isEmpty()) {
                        Integer n = tagCounts.get(tag.trim());
                        tagCounts.put(tag.trim(), n == null ? 1 : n + 1);
                    }
                }
            } else if (type == 2) {
                painDays++;
            }
        }
        if (symptomDays.isEmpty() && painDays == 0) {
            return year + "年还没有症状记录";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.CHINA, "记录症状%d天，痛经%d天", symptomDays.size(), painDays));
        List<Map.Entry<String, Integer>> top = new ArrayList<>(tagCounts.entrySet());
        Collections.sort(top, (a, b) -> b.getValue() - a.getValue());
        for (int i = 0; i < top.size() && i < 3; i++) {
            sb.append(i == 0 ? "；最常见：" : "、");
            sb.append(top.get(i).getKey()).append(top.get(i).getValue()).append("次");
        }
        return sb.toString();
    }

    public static CharSequence buildBodyMetricAnalysis(Context context, int year) {
        List<Float> weights = new ArrayList<>();
        List<Float> temps = new ArrayList<>();
        List<Map<String, Object>> events = yearEvents(year);
        // 按日期升序，列表最后一项即最近一次
        Collections.reverse(events);
        Collections.sort(events, (a, b) -> dateKey(a) - dateKey(b));
        for (Map<String, Object> e : events) {
            int type = toInt(e.get("type"));
            if (type != 3 && type != 4) {
                continue;
            }
            float v;
            try {
                v = Float.parseFloat(String.valueOf(e.get("content")).replace(",", "."));
            } catch (NumberFormatException ex) {
                continue;
            }
            (type == 3 ? weights : temps).add(v);
        }
        if (weights.isEmpty() && temps.isEmpty()) {
            return year + "年还没有体重或体温记录";
        }
        StringBuilder sb = new StringBuilder();
        appendMetric(sb, "体重", "kg", weights);
        appendMetric(sb, "体温", "℃", temps);
        return sb.toString();
    }

    public static CharSequence buildRecordHabitTip(Context context) {
        int days = MensDataInsightHelper.countRecentDistinctDays();
        int window = MensDataInsightHelper.INSIGHT_WINDOW_DAYS;
        if (days == 0) {
            return "每天花几秒记录身体状态，分析会越来越准确";
        }
        if (days * 4 < window) {
            return String.format(Locale.CHINA, "近%d天记录了%d天，坚持记录能让分析更准确", window, days);
        }
        return String.format(Locale.CHINA, "近%d天记录了%d天，记录习惯很好，继续保持", window, days);
    }

    private static void appendMetric(StringBuilder sb, String name, String unit, List<Float> values) {
        if (values.isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(String.format(Locale.CHINA, "%s记录%d次，最近%.1f%s（%.1f-%.1f%s）", name, values.size(),
                values.get(values.size() - 1), unit, Collections.min(values), Collections.max(values), unit));
    }

    // 有效周期长度（0 表示未知，不参与统计）
    private static List<Integer> cycles(List<HomeFragData> rows) {
        List<Integer> list = new ArrayList<>();
        for (HomeFragData r : rows) {
            if (r.getMensCircle() > 0) {
                list.add(r.getMensCircle());
            }
        }
        return list;
    }

    private static List<Map<String, Object>> yearEvents(int year) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> all = DbUtil.getInstance().eventSelect();
        if (all == null) {
            return list;
        }
        for (Map<String, Object> e : all) {
            if (toInt(e.get("year")) == year) {
                list.add(e);
            }
        }
        return list;
    }

    private static int dateKey(Map<String, Object> e) {
        return toInt(e.get("year")) * 10000 + toInt(e.get("month")) * 100 + toInt(e.get("day"));
    }

    private static int toInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
