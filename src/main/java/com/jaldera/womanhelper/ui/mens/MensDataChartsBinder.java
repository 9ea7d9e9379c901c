/*
 * Turns stored period records and per-type event records into views and chart data. Period rows
 * are read from DbUtil, filtered to one year and sorted by start date. They are then drawn as
 * paired weighted bars per cycle, or returned to callers. Event records are averaged per calendar
 * month and serialized with Gson into a RecordChartView2. The cycle-trend chart reads periods of
 * every year and keeps the latest six. Each bind method switches the chart and its empty-state
 * view together, returns false when there is nothing to draw, and queues setParam before setData
 * with View.post.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.zy.recordchart.RecordChartView2;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月经图表绑定：逐周期柱列 + 年度 record chart 折线 + 周期趋势折线。
 */
public final class MensDataChartsBinder {

    private MensDataChartsBinder() {
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, 6 dp gives 6 × 2.75 + 0.5 =
     * 17.0, truncated to 17 px.
     */
    private static int dp(Context context, int dp) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int) (dp * d + 0.5f);
    }

    public static List<HomeFragData> getMensRowsForYear(int year) {
        List<HomeFragData> rows = loadYearMensRows(year);
        // Hands back a separate list that a caller may reorder or modify; rows are already limited
        // to the year and sorted by start date.
        return new ArrayList<>(rows);
    }

    /**
     * Clears the container first, so calling again for another year replaces the rows instead of
     * appending to them. Shows the empty view and adds nothing when the year has no parsable
     * period records.
     */
    public static void bindYearCycleBars(Context ctx, LinearLayout container, int year, TextView emptyView) {
        container.removeAllViews();
        List<HomeFragData> rows = loadYearMensRows(year);
        if (rows.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        // Scales start at 35 and 10, so a year of short cycles is still drawn as fractions of a
        // typical range instead of filling the whole track.
        int maxCircle = 35;
        int maxDays = 10;
        for (HomeFragData r : rows) {
            maxCircle = Math.max(maxCircle, r.getMensCircle());
            maxDays = Math.max(maxDays, r.getMensDays());
        }
        // Headroom of 3 and 2 keeps the longest bar short of the track end, with caps of 60 and
        // 20. A 40-day longest cycle and a 7-day longest period give scales of 43 and 12; values
        // above a cap fill the whole track.
        int scaleMax = Math.min(60, maxCircle + 3);
        int daysScale = Math.min(20, maxDays + 2);

        for (HomeFragData r : rows) {
            container.addView(buildCycleRow(ctx, r, scaleMax, daysScale));
        }
    }

    /**
     * Reads every period record and keeps those whose mensTime parses to a date in the requested
     * year, as seen by Calendar.getInstance() in the default time zone. Records with no mensTime
     * or an unparsable one are dropped, and a non-numeric id, mensCircle or mensDays becomes 0.
     */
    private static List<HomeFragData> loadYearMensRows(int year) {
        List<Map<String, Object>> all = DbUtil.getInstance().mensSelectAllData();
        List<HomeFragData> rows = new ArrayList<>();
        if (all == null) return rows;
        for (Map<String, Object> m : all) {
            Object t = m.get("mensTime");
            if (t == null) continue;
            String timeStr = String.valueOf(t);
            Calendar c = Calendar.getInstance();
            try {
                // Any exception while parsing or setting the date skips only this record instead
                // of aborting the whole load.
                c.setTime(StringUtils.getDateFromStr(timeStr));
            } catch (Exception e) {
                continue;
            }
            if (c.get(Calendar.YEAR) != year) continue;
            HomeFragData row = new HomeFragData();
            Object idObj = m.get("id");
            row.setId(idObj instanceof Number ? ((Number) idObj).intValue() : 0);
            row.setMensTime(timeStr);
            Object cObj = m.get("mensCircle");
            Object dObj = m.get("mensDays");
            row.setMensCircle(cObj instanceof Number ? ((Number) cObj).intValue() : 0);
            row.setMensDays(dObj instanceof Number ? ((Number) dObj).intValue() : 0);
            rows.add(row);
        }
        // Sorts ascending so bars read oldest to newest; each date is parsed again because rows
        // keep only the string.
        Collections.sort(rows, new Comparator<HomeFragData>() {
            @Override
            public int compare(HomeFragData a, HomeFragData b) {
                try {
                    return Long.compare(
                            StringUtils.getDateFromStr(a.getMensTime()).getTime(),
                            StringUtils.getDateFromStr(b.getMensTime()).getTime());
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        return rows;
    }

    /**
     * Builds one entry: a 52 dp date label, then a weighted column with a cycle-length bar above a
     * period-length bar. Each bar uses its own year-wide scale, so bars line up across rows.
     */
    private static View buildCycleRow(
            Context ctx, HomeFragData row, int scaleMax, int daysScale) {
        int pink = ctx.getResources().getColor(R.color.pink9);
        int pinkSoft = Color.parseColor("#ffc7da");
        int bg = Color.parseColor("#f0f0f0");

        LinearLayout item = new LinearLayout(ctx);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(0, dp(ctx, 6), 0, dp(ctx, 6));

        String label;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(StringUtils.getDateFromStr(row.getMensTime()));
            // Calendar months are 0-based, so one is added for display; if the stored string no
            // longer parses, the raw string is shown as the label instead.
            label = String.format(Locale.CHINA, "%d/%d\n开始",
                    c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            label = row.getMensTime();
        }

        LinearLayout top = new LinearLayout(ctx);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);

        TextView dateTv = new TextView(ctx);
        dateTv.setText(label);
        dateTv.setTextSize(11);
        dateTv.setTextColor(ctx.getResources().getColor(R.color.grey_666666));
        LinearLayout.LayoutParams dateLp = new LinearLayout.LayoutParams(dp(ctx, 52), ViewGroup.LayoutParams.WRAP_CONTENT);
        top.addView(dateTv, dateLp);

        LinearLayout barsCol = new LinearLayout(ctx);
        barsCol.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the bar column take all the width left after the date label.
        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        barsCol.setLayoutParams(colLp);

        barsCol.addView(buildLabeledBar(
                ctx,
                ctx.getString(R.string.mens_data_legend_circle),
                row.getMensCircle(),
                scaleMax,
                pink,
                bg));
        barsCol.addView(buildLabeledBar(
                ctx,
                ctx.getString(R.string.mens_data_legend_period),
                row.getMensDays(),
                daysScale,
                pinkSoft,
                bg));

        top.addView(barsCol);
        item.addView(top);
        return item;
    }

    /**
     * Draws a bar as two weighted children inside an 8 dp track: a fill weighted by value and a
     * gap weighted by what remains up to scaleMax. The fill therefore takes value/scaleMax of the
     * track; a value of 28 on a scale of 43 gives weights 28 and 15.
     */
    private static LinearLayout buildLabeledBar(
            Context ctx,
            String label,
            int value,
            int scaleMax,
            int barColor,
            int trackBg) {
        LinearLayout barRow = new LinearLayout(ctx);
        barRow.setOrientation(LinearLayout.HORIZONTAL);
        barRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(ctx, 4);
        barRow.setLayoutParams(lp);

        TextView tag = new TextView(ctx);
        tag.setText(label);
        tag.setTextSize(10);
        tag.setTextColor(ctx.getResources().getColor(R.color.grey_999999));
        barRow.addView(tag, new LinearLayout.LayoutParams(dp(ctx, 36), ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout track = new LinearLayout(ctx);
        track.setOrientation(LinearLayout.HORIZONTAL);
        track.setBackgroundColor(trackBg);
        LinearLayout.LayoutParams trackLp = new LinearLayout.LayoutParams(0, dp(ctx, 8), 1);
        trackLp.leftMargin = dp(ctx, 4);
        track.setLayoutParams(trackLp);

        // Both weights are clamped to at least 1, so a zero value still shows a one-unit sliver
        // and a value at or above the scale leaves a one-unit gap.
        int empty = Math.max(0, scaleMax - value);

        View vFill = new View(ctx);
        vFill.setBackgroundColor(barColor);
        track.addView(vFill, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, value)));

        View vEmpty = new View(ctx);
        vEmpty.setBackgroundColor(trackBg);
        track.addView(vEmpty, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, empty)));

        barRow.addView(track);

        TextView valTv = new TextView(ctx);
        // The same day suffix is appended for both cycle and period bars.
        valTv.setText(String.format(Locale.CHINA, "%d天", value));
        valTv.setTextSize(10);
        valTv.setTextColor(ctx.getResources().getColor(R.color.black_3c3c3c));
        LinearLayout.LayoutParams valLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valLp.leftMargin = dp(ctx, 6);
        barRow.addView(valTv, valLp);

        return barRow;
    }

    /** 每月经量记录均值 */
    public static boolean bindFlowByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year,
            RecordChartCallback callback) {
        // Flow, colour and pain share the integer averaging path; only the event type and title
        // differ.
        return bindEventAvgByMonth(ctx, chart, emptyView, year, 1,
                ctx.getString(R.string.mens_data_chart_flow_line_title), callback);
    }

    /** 每月颜色记录均值 */
    public static boolean bindColorByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year,
            RecordChartCallback callback) {
        return bindEventAvgByMonth(ctx, chart, emptyView, year, 7,
                ctx.getString(R.string.mens_data_chart_color_line_title), callback);
    }

    /** 每月经痛均值 */
    public static boolean bindPainByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year,
            RecordChartCallback callback) {
        return bindEventAvgByMonth(ctx, chart, emptyView, year, 2,
                ctx.getString(R.string.mens_data_chart_pain_line_title), callback);
    }

    /** 每月体温均值 */
    public static boolean bindTempByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year,
            RecordChartCallback callback) {
        // Temperature and weight use the float path, which strips unit text from content. The unit
        // and following numbers go straight to setParam, and the second number also sets the
        // padding value.
        return bindMetricFloatByMonth(ctx, chart, emptyView, year, 4,
                ctx.getString(R.string.mens_data_chart_temp_line_title), "℃", 34.5f, 0.5f, 1, callback);
    }

    /** 每月体重均值 */
    public static boolean bindWeightByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year,
            RecordChartCallback callback) {
        return bindMetricFloatByMonth(ctx, chart, emptyView, year, 3,
                ctx.getString(R.string.mens_data_chart_weight_line_title), "kg", 34f, 6f, 1, callback);
    }

    /**
     * Averages numeric content per calendar month for one event type and year. Arrays have 13
     * slots so the month number indexes them directly, leaving slot 0 unused. Records from another
     * year, with a month outside 1..12, or with content that is not a non-negative number are
     * ignored; readings of 36.4 and 36.6 in one month plot as 36.5.
     */
    private static boolean bindMetricFloatByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year, int eventType,
            String chartName, String unit, float base, float add, int decimalFractionDigits,
            RecordChartCallback callback) {
        List<Map<String, Object>> all = DbUtil.getInstance().eventSelectByType(eventType);
        float[] sum = new float[13];
        int[] cnt = new int[13];
        if (all != null) {
            for (Map<String, Object> m : all) {
                if (toInt(m.get("year")) != year) continue;
                int mo = toInt(m.get("month"));
                if (mo < 1 || mo > 12) continue;
                float v = parseContentFloat(m.get("content"));
                if (v < 0) continue;
                sum[mo] += v;
                cnt[mo]++;
            }
        }
        int dataMonths = 0;
        for (int i = 1; i <= 12; i++) {
            if (cnt[i] > 0) dataMonths++;
        }
        // With no month holding data the chart is hidden and false is returned, so the caller can
        // tell nothing was drawn.
        if (dataMonths == 0) {
            chart.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return false;
        }
        chart.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        List<DrawEditData> monthlyData = new ArrayList<>();
        for (int mo = 1; mo <= 12; mo++) {
            DrawEditData d = new DrawEditData();
            d.setTime(mo + "月");
            // All twelve months are always emitted; a month without readings plots as 0 instead of
            // being left out.
            d.setY(cnt[mo] > 0 ? sum[mo] / cnt[mo] : 0);
            monthlyData.add(d);
        }

        int width = JUtils.getScreenWidth();
        // The four entries with time "-1", two before and two after the months, take a tenth of
        // add as Y: 0.05 for temperature and 0.6 for weight.
        float pad = add * 0.1f;
        List<DrawEditData> chartData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            pd.setY(pad);
            chartData.add(pd);
        }
        chartData.addAll(monthlyData);
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            pd.setY(pad);
            chartData.add(pd);
        }

        String json = new Gson().toJson(chartData);
        // setParam and setData are posted together, so they run in that order later on the UI
        // thread. The width and JSON are computed beforehand and captured.
        chart.post(new Runnable() {
            @Override
            public void run() {
                chart.setParam(unit, chartName, base, add, 1, decimalFractionDigits, width,
                        0xFFFFE8EB, 0xFFFB6D9D, false);
                chart.setData(callback, null, json);
            }
        });
        return true;
    }

    /**
     * Returns -1 for anything unusable, so callers treat a negative result as no reading; a stored
     * negative number is dropped the same way. Unit text is removed first, so "36.5℃" and "52kg"
     * parse to 36.5 and 52.
     */
    private static float parseContentFloat(Object contentObj) {
        if (contentObj == null) return -1;
        String s = String.valueOf(contentObj).replace("℃", "").replace("°C", "").replace("kg", "").trim();
        if (s.isEmpty()) return -1;
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Uses the same monthly averaging as the float path, but content must be a whole number.
     * Integer sums are divided as floats, so levels 2 and 3 in one month plot as 2.5.
     */
    private static boolean bindEventAvgByMonth(
            Context ctx, RecordChartView2 chart, TextView emptyView, int year, int eventType,
            String chartName, RecordChartCallback callback) {
        List<Map<String, Object>> all = DbUtil.getInstance().eventSelectByType(eventType);
        float[] sum = new float[13];
        int[] cnt = new int[13];
        if (all != null) {
            for (Map<String, Object> m : all) {
                if (toInt(m.get("year")) != year) continue;
                int mo = toInt(m.get("month"));
                if (mo < 1 || mo > 12) continue;
                int intesity = parseContentInt(m.get("content"));
                if (intesity < 0) continue;
                sum[mo] += intesity;
                cnt[mo]++;
            }
        }
        int dataMonths = 0;
        for (int i = 1; i <= 12; i++) {
            if (cnt[i] > 0) dataMonths++;
        }
        if (dataMonths == 0) {
            chart.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return false;
        }
        chart.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        List<DrawEditData> monthlyData = new ArrayList<>();
        for (int mo = 1; mo <= 12; mo++) {
            DrawEditData d = new DrawEditData();
            d.setTime(mo + "月");
            d.setY(cnt[mo] > 0 ? sum[mo] / cnt[mo] : 0);
            monthlyData.add(d);
        }

        // Padding entries here use a fixed Y of 2, and the chart gets one fixed unit string and
        // fixed numeric settings for every event type.
        int width = JUtils.getScreenWidth();
        List<DrawEditData> chartData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            pd.setY(2);
            chartData.add(pd);
        }
        chartData.addAll(monthlyData);
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            pd.setY(2);
            chartData.add(pd);
        }

        String json = new Gson().toJson(chartData);
        chart.post(new Runnable() {
            @Override
            public void run() {
                chart.setParam("档", chartName, 0, 0.5f, 2, 1, width,
                        0xFFFFE8EB, 0xFFFB6D9D, false);
                chart.setData(callback, null, json);
            }
        });
        return true;
    }

    /**
     * 最近周期长度折线图（最多 6 次经期）。
     */
    public static boolean bindLast6CycleTrend(
            Context ctx,
            RecordChartView2 chart,
            TextView emptyView,
            TextView statsView,
            RecordChartCallback callback) {
        // Reads period records of every year and keeps those with a start time and a positive
        // cycle length. Unlike the yearly load, unparsable start times are kept here and only
        // affect sorting.
        List<Map<String, Object>> all = DbUtil.getInstance().mensSelectAllData();
        List<HomeFragData> rows = new ArrayList<>();
        if (all != null) {
            for (Map<String, Object> m : all) {
                if (m == null) continue;
                Object t = m.get("mensTime");
                if (t == null) continue;
                int circle = toInt(m.get("mensCircle"));
                if (circle <= 0) continue;
                HomeFragData row = new HomeFragData();
                row.setMensTime(String.valueOf(t));
                row.setMensCircle(circle);
                row.setMensDays(toInt(m.get("mensDays")));
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<HomeFragData>() {
            @Override
            public int compare(HomeFragData a, HomeFragData b) {
                try {
                    return Long.compare(
                            StringUtils.getDateFromStr(a.getMensTime()).getTime(),
                            StringUtils.getDateFromStr(b.getMensTime()).getTime());
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        // After the ascending sort, the last six rows are the most recent. Copying the subList
        // detaches it from the larger list.
        if (rows.size() > 6) {
            rows = new ArrayList<>(rows.subList(rows.size() - 6, rows.size()));
        }
        // A trend needs at least two points; with fewer, the stats view is hidden along with the
        // chart. emptyView and statsView may be null and are checked at each use.
        if (rows.size() < 2) {
            chart.setVisibility(View.GONE);
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if (statsView != null) statsView.setVisibility(View.GONE);
            return false;
        }
        chart.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);

        // Computes the population standard deviation of cycle length, dividing by the count rather
        // than the count minus one. Cycles 28, 30, 26 and 35 give a mean of 29.75, squared
        // deviations summing to 44.75, and std sqrt(11.1875) ≈ 3.34, which stays under the
        // threshold.
        float sum = 0;
        for (HomeFragData r : rows) sum += r.getMensCircle();
        float mean = sum / rows.size();
        float sq = 0;
        for (HomeFragData r : rows) {
            float d = r.getMensCircle() - mean;
            sq += d * d;
        }
        float std = (float) Math.sqrt(sq / rows.size());
        if (statsView != null) {
            // Only a spread above 5 days shows the irregular message, with the std passed as its
            // format argument.
            if (std > 5f) {
                statsView.setVisibility(View.VISIBLE);
                statsView.setText(ctx.getString(R.string.home_insight_stats_irregular, std));
            } else {
                statsView.setVisibility(View.GONE);
            }
        }

        List<DrawEditData> last6Data = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            DrawEditData d = new DrawEditData();
            // X labels are 1..n with the oldest kept period first, not dates.
            d.setTime(String.valueOf(i + 1));
            d.setY(rows.get(i).getMensCircle());
            last6Data.add(d);
        }

        int width = JUtils.getScreenWidth();
        List<DrawEditData> chartData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            // Padding Y is 1 in this chart.
            pd.setY(1);
            chartData.add(pd);
        }
        chartData.addAll(last6Data);
        for (int i = 0; i < 2; i++) {
            DrawEditData pd = new DrawEditData();
            pd.setTime("-1");
            pd.setY(1);
            chartData.add(pd);
        }

        String json = new Gson().toJson(chartData);
        String title = ctx.getString(R.string.mens_data_cycle_trend_line);
        chart.post(new Runnable() {
            @Override
            public void run() {
                chart.setParam("天", title, 15, 5, 1, 0, width,
                        0xFFFFE8EB, 0xFFFB6D9D, false);
                chart.setData(callback, null, json);
            }
        });
        return true;
    }

    /**
     * Numbers are truncated with intValue, and other values are parsed from their string form.
     * Null or non-numeric text becomes 0, which callers then reject as out of range.
     */
    private static int toInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Accepts only whole non-negative numbers; blank, fractional or negative content yields -1.
     */
    private static int parseContentInt(Object contentObj) {
        if (contentObj == null) return -1;
        try {
            int v = Integer.parseInt(String.valueOf(contentObj).trim());
            return v >= 0 ? v : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
