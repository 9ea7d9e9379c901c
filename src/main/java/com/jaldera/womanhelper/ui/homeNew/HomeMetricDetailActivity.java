/*
 * Shows one kind of body measurement, chosen by the intent's type code (weight, temperature, chest
 * or belly), for a selected month or year. Every event of that type is read from the database into
 * allRecords on create and again on each resume. refreshAll then filters those records to the
 * period held in cursor, computes max, min, average and the number of recorded days, fills a
 * newest-first history list and draws a line chart. The month and year tabs flip yearMode, and the
 * prev and next buttons move cursor by one month or one year. Every such change is followed by
 * refreshAll, which redraws everything from allRecords without querying the database again.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.zy.recordchart.RecordChartView2;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 首页体重 / 体温 / 胸围 / 腰腹围 统一详情页：月/年切换、统计、折线、历史记录。
 */
public class HomeMetricDetailActivity extends BaseActivity {

    /**
     * Intent key read in onCreate; if the extra is missing, the screen falls back to TYPE_TEMP.
     */
    public static final String EXTRA_TYPE = "metric_type";

    /**
     * These values go straight to DbUtil.eventSelectByType as the event type, so they must match
     * the type stored with each record.
     */
    public static final int TYPE_WEIGHT = 3;
    public static final int TYPE_TEMP = 4;
    public static final int TYPE_CHEST = 8;
    public static final int TYPE_BELLY = 9;

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;

    @BindView(R.id.tabMonth)
    TextView tabMonth;
    @BindView(R.id.tabYear)
    TextView tabYear;
    @BindView(R.id.btnPeriodPrev)
    TextView btnPeriodPrev;
    @BindView(R.id.btnPeriodNext)
    TextView btnPeriodNext;
    @BindView(R.id.periodLabel)
    TextView periodLabel;

    @BindView(R.id.chartEmptyText)
    TextView chartEmptyText;
    @BindView(R.id.recordChartView)
    RecordChartView2 recordChartView;
    @BindView(R.id.chartHintText)
    TextView chartHintText;

    @BindView(R.id.statMaxText)
    TextView statMaxText;
    @BindView(R.id.statMinText)
    TextView statMinText;
    @BindView(R.id.statAvgText)
    TextView statAvgText;
    @BindView(R.id.statDaysText)
    TextView statDaysText;
    @BindView(R.id.statPeriodHintText)
    TextView statPeriodHintText;

    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;

    @BindView(R.id.cardExtremesTitle)
    TextView cardExtremesTitle;
    @BindView(R.id.cardSummaryTitle)
    TextView cardSummaryTitle;

    /**
     * Set once in onCreate and not changed afterwards; it selects the query, title, unit and chart
     * settings.
     */
    private int metricType = TYPE_TEMP;
    /**
     * false shows one calendar month and true one calendar year; both modes read the same cursor.
     */
    private boolean yearMode;
    /**
     * Only its year and month pick the period. It starts at the current date and is moved by
     * shiftPeriod.
     */
    private final Calendar cursor = Calendar.getInstance();

    /**
     * Raw rows for the current type, never null after reloadFromDb; each row is read through its
     * year, month, day and content keys.
     */
    private List<Map<String, Object>> allRecords = new ArrayList<>();
    private HomeMetricHistoryAdapter historyAdapter;

    /**
     * Callers pass one of the TYPE_ constants; any other value gets the default title, an empty
     * unit and the default chart settings.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HomeMetricDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_metric_detail);
        ButterKnife.bind(this);

        metricType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_TEMP);
        barTitle.setText(titleForType(metricType));
        barRight.setVisibility(View.GONE);
        // Both card titles include the unit, which depends on metricType, so metricType must be
        // read before these lines.
        cardExtremesTitle.setText(getString(R.string.home_metric_card_extremes_unit, unitSuffix()));
        cardSummaryTitle.setText(getString(R.string.home_metric_card_summary_unit, unitSuffix()));

        historyAdapter = new HomeMetricHistoryAdapter();
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);

        barBack.setOnClickListener(v -> finish());
        tabMonth.setOnClickListener(v -> {
            yearMode = false;
            applyTabStyle();
            refreshAll();
        });
        tabYear.setOnClickListener(v -> {
            yearMode = true;
            applyTabStyle();
            refreshAll();
        });
        // The prev button is never disabled, so the user can step back through any number of
        // periods.
        btnPeriodPrev.setOnClickListener(v -> {
            shiftPeriod(-1);
            refreshAll();
        });
        btnPeriodNext.setOnClickListener(v -> {
            shiftPeriod(1);
            refreshAll();
        });

        applyTabStyle();
        reloadFromDb();
        refreshAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so records added or edited elsewhere show up
        // without reopening it.
        reloadFromDb();
        refreshAll();
    }

    private void reloadFromDb() {
        // The database call may return null; an empty list takes its place so the later loops need
        // no null checks.
        allRecords = DbUtil.getInstance().eventSelectByType(metricType);
        if (allRecords == null) {
            allRecords = new ArrayList<>();
        }
    }

    /**
     * Calendar.add rolls over period boundaries, so going back one month from January lands on
     * December of the previous year.
     */
    private void shiftPeriod(int delta) {
        if (yearMode) {
            cursor.add(Calendar.YEAR, delta);
        } else {
            cursor.add(Calendar.MONTH, delta);
        }
    }

    private void applyTabStyle() {
        int white = getResources().getColor(R.color.white);
        int black = getResources().getColor(R.color.black_3c3c3c);
        if (yearMode) {
            tabMonth.setBackgroundResource(R.drawable.bg_home_metric_tab_unselected);
            tabMonth.setTextColor(black);
            tabYear.setBackgroundResource(R.drawable.bg_home_metric_tab_selected);
            tabYear.setTextColor(white);
        } else {
            tabMonth.setBackgroundResource(R.drawable.bg_home_metric_tab_selected);
            tabMonth.setTextColor(white);
            tabYear.setBackgroundResource(R.drawable.bg_home_metric_tab_unselected);
            tabYear.setTextColor(black);
        }
    }

    /**
     * The filtered rows are built once and shared by stats, history and chart, so all three
     * describe the same period.
     */
    private void refreshAll() {
        updatePeriodLabel();
        updateNavButtons();
        List<SimpleRec> periodRows = filterPeriodRecords();
        updateStats(periodRows);
        updateHistory(periodRows);
        updateChart(periodRows);
    }

    private void updatePeriodLabel() {
        if (yearMode) {
            periodLabel.setText(String.format(Locale.CHINA, "%d年", cursor.get(Calendar.YEAR)));
        } else {
            // Calendar.MONTH is zero-based, so 1 is added for display.
            periodLabel.setText(String.format(Locale.CHINA, "%d年%d月",
                    cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1));
        }
    }

    /** 禁止跳到尚未到来的月 / 年 */
    private void updateNavButtons() {
        // canNext is true only while cursor is before the current year, or, in month mode, before
        // the current month. Viewing the current month therefore disables next, and viewing last
        // month enables it.
        Calendar now = Calendar.getInstance();
        boolean canNext;
        if (yearMode) {
            canNext = cursor.get(Calendar.YEAR) < now.get(Calendar.YEAR);
        } else {
            canNext = cursor.get(Calendar.YEAR) < now.get(Calendar.YEAR)
                    || (cursor.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && cursor.get(Calendar.MONTH) < now.get(Calendar.MONTH));
        }
        btnPeriodNext.setEnabled(canNext);
        // Dims the button while it is disabled so that state is visible.
        btnPeriodNext.setAlpha(canNext ? 1f : 0.35f);
    }

    private List<SimpleRec> filterPeriodRecords() {
        List<SimpleRec> rows = new ArrayList<>();
        int y = cursor.get(Calendar.YEAR);
        // Converted to 1-based to match the month stored in records, which buildDrawPoints also
        // treats as 1..12.
        int m = cursor.get(Calendar.MONTH) + 1;
        for (Map<String, Object> row : allRecords) {
            // Missing or non-numeric date fields become 0 through asInt instead of stopping the
            // loop.
            int ry = asInt(row.get("year"));
            int rm = asInt(row.get("month"));
            int rd = asInt(row.get("day"));
            String content = String.valueOf(row.get("content"));
            float val = parseValue(content);
            // Rows whose content is not a number are skipped completely and count toward none of
            // stats, history or chart.
            if (Float.isNaN(val)) {
                continue;
            }
            if (yearMode) {
                if (ry == y) {
                    rows.add(new SimpleRec(ry, rm, rd, val));
                }
            } else if (ry == y && rm == m) {
                rows.add(new SimpleRec(ry, rm, rd, val));
            }
        }
        // Sorted oldest first. The chart takes its points in this order, and updateStats starts
        // max and min from the first row, so on a tie the earliest record wins.
        Collections.sort(rows, Comparator.comparingInt((SimpleRec r) -> r.y)
                .thenComparingInt(r -> r.m)
                .thenComparingInt(r -> r.d));
        return rows;
    }

    private void updateStats(List<SimpleRec> rows) {
        // With no rows, every stat shows the placeholder and the period hint is cleared, so values
        // from the previous period never stay on screen.
        if (rows.isEmpty()) {
            statMaxText.setText(R.string.home_metric_stat_placeholder);
            statMinText.setText(R.string.home_metric_stat_placeholder);
            statAvgText.setText(R.string.home_metric_stat_placeholder);
            statDaysText.setText(R.string.home_metric_stat_placeholder);
            statPeriodHintText.setText("");
            return;
        }
        SimpleRec max = rows.get(0);
        SimpleRec min = rows.get(0);
        double sum = 0;
        Set<String> days = new HashSet<>();
        Map<String, double[]> dayAcc = new HashMap<>();
        for (SimpleRec r : rows) {
            if (r.v > max.v) {
                max = r;
            }
            if (r.v < min.v) {
                min = r;
            }
            sum += r.v;
            // One key per calendar day, so several readings on the same day count once in
            // dayCount.
            days.add(r.y + "-" + r.m + "-" + r.d);
            double[] acc = dayAcc.computeIfAbsent(r.y + "-" + r.m + "-" + r.d, k -> new double[2]);
            acc[0] += r.v;
            acc[1]++;
        }
        int n = rows.size();
        int dayCount = days.size();
        // avg is per reading and dailyAvg is the mean of each recorded day's mean. Readings of 36.5
        // and 36.7 on one day and 36.9 on another give sum 110.1, avg 36.7 and dailyAvg 36.75.
        double avg = sum / n;
        // 日均：先求每天读数的平均值，再除以有记录的天数
        double dayMeanSum = 0;
        for (double[] acc : dayAcc.values()) {
            dayMeanSum += acc[0] / acc[1];
        }
        double dailyAvg = dayCount > 0 ? dayMeanSum / dayCount : avg;

        statMaxText.setText(getString(R.string.home_metric_stat_max,
                valueWithUnit(max.v),
                HomeMetricHistoryAdapter.formatDateCn(max.y, max.m - 1, max.d)));
        statMinText.setText(getString(R.string.home_metric_stat_min,
                valueWithUnit(min.v),
                HomeMetricHistoryAdapter.formatDateCn(min.y, min.m - 1, min.d)));
        statAvgText.setText(getString(R.string.home_metric_stat_avg, valueWithUnit(avg)));
        statDaysText.setText(getString(R.string.home_metric_stat_days, dayCount));
        statPeriodHintText.setText(getString(R.string.home_metric_stat_daily_avg, valueWithUnit(dailyAvg)));

        // The clone lets getActualMaximum read the length of the period without changing cursor; a
        // leap year gives 366 days and a 30-day month gives 30.
        Calendar ref = (Calendar) cursor.clone();
        if (yearMode) {
            int totalDays = ref.getActualMaximum(Calendar.DAY_OF_YEAR);
            // append keeps the daily-average line set above and adds the period coverage as a
            // second line.
            statPeriodHintText.append("\n");
            statPeriodHintText.append(getString(R.string.home_metric_period_year_fmt, totalDays, dayCount));
        } else {
            int totalDays = ref.getActualMaximum(Calendar.DAY_OF_MONTH);
            statPeriodHintText.append("\n");
            statPeriodHintText.append(getString(R.string.home_metric_period_month_fmt, totalDays, dayCount));
        }
    }

    private void updateHistory(List<SimpleRec> rows) {
        // Sorted on a copy, so the newest-first order for the list does not change the
        // oldest-first list the chart gets afterwards.
        List<SimpleRec> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, (a, b) -> {
            if (a.y != b.y) {
                return Integer.compare(b.y, a.y);
            }
            if (a.m != b.m) {
                return Integer.compare(b.m, a.m);
            }
            return Integer.compare(b.d, a.d);
        });
        List<HomeMetricHistoryAdapter.Row> items = new ArrayList<>();
        for (SimpleRec r : sorted) {
            items.add(new HomeMetricHistoryAdapter.Row(
                    HomeMetricHistoryAdapter.formatDateCn(r.y, r.m - 1, r.d),
                    formatValue(r.v) + unitSuffix()));
        }
        historyAdapter.setData(items);
    }

    private void updateChart(List<SimpleRec> rows) {
        chartHintText.setText("");
        if (rows.isEmpty()) {
            recordChartView.setVisibility(View.GONE);
            chartEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        recordChartView.setVisibility(View.VISIBLE);
        chartEmptyText.setVisibility(View.GONE);
        applyChartTheme();

        List<DrawEditData> points = buildDrawPoints(rows);
        // The first reading's value becomes the y of the padding points added around the real
        // ones.
        float baseline = rows.get(0).v;
        List<DrawEditData> json = new ArrayList<>();
        // Two padding points with time "-1" are placed on each side of the real points before the
        // whole list is serialised to JSON for the chart.
        for (int i = 0; i < 2; i++) {
            DrawEditData d = new DrawEditData();
            d.setTime("-1");
            d.setY(baseline);
            json.add(d);
        }
        json.addAll(points);
        for (int i = 0; i < 2; i++) {
            DrawEditData d = new DrawEditData();
            d.setTime("-1");
            d.setY(baseline);
            json.add(d);
        }
        String data = new Gson().toJson(json);
        // chartCallback receives value strings back from the chart and fills chartHintText from
        // them.
        recordChartView.setData(chartCallback, null, data);
    }

    private final RecordChartCallback chartCallback = new RecordChartCallback() {
        @Override
        public void data(String val, String maxVal, String minVal, String ate) {
            // An empty min value or the literal "0.0" leaves the hint blank.
            if (StringUtils.isEmpty(minVal) || "0.0".equals(minVal)) {
                chartHintText.setText("");
                return;
            }
            chartHintText.setText(getString(R.string.home_metric_chart_hint_fmt, minVal, unitSuffix(), val));
        }
    };

    private List<DrawEditData> buildDrawPoints(List<SimpleRec> rows) {
        List<DrawEditData> points = new ArrayList<>();
        // Year mode plots one point per month that has data, using the mean of that month's
        // readings; months without data are left out rather than drawn as zero. Readings of 50 and
        // 52 in month 3 give one point, 51, labelled with month 3.
        if (yearMode) {
            Map<Integer, Float> sums = new HashMap<>();
            Map<Integer, Integer> counts = new HashMap<>();
            for (SimpleRec r : rows) {
                int mi = r.m - 1;
                // Months outside 1..12 are dropped, so a malformed record cannot create a point.
                if (mi < 0 || mi > 11) {
                    continue;
                }
                sums.merge(mi, r.v, Float::sum);
                counts.merge(mi, 1, Integer::sum);
            }
            List<Integer> months = new ArrayList<>(sums.keySet());
            Collections.sort(months);
            for (int mi : months) {
                float avg = sums.get(mi) / counts.get(mi);
                DrawEditData d = new DrawEditData();
                d.setTime((mi + 1) + "月");
                d.setY(avg);
                points.add(d);
            }
        } else {
            // Month mode plots every reading in date order, so two readings on the same day give
            // two points with the same day label.
            for (SimpleRec r : rows) {
                DrawEditData d = new DrawEditData();
                d.setTime(r.d + "日");
                d.setY(r.v);
                points.add(d);
            }
        }
        return points;
    }

    /**
     * Picks the unit, title and colours for each type; the numeric arguments are passed to
     * RecordChartView2 as they are. Chest and belly share one setting.
     */
    private void applyChartTheme() {
        int screenW = JUtils.getScreenWidth();
        switch (metricType) {
            case TYPE_WEIGHT:
                recordChartView.setParam("kg", titleForType(metricType), 34.0f, 6.0f, 1, 1,
                        screenW, 0xFFE1F3FE, 0xFF74C5FA, false);
                break;
            case TYPE_CHEST:
            case TYPE_BELLY:
                recordChartView.setParam("cm", titleForType(metricType), 60.0f, 10.0f, 1, 1,
                        screenW, 0xFFE1F3FE, 0xFF74C5FA, false);
                break;
            case TYPE_TEMP:
                recordChartView.setParam("℃", titleForType(metricType), 34.5f, 0.5f, 1, 0,
                        screenW, 0xFFE5F7E9, 0xFF86DA92, false);
                break;
            default:
                recordChartView.setParam("", titleForType(metricType), 0.0f, 1.0f, 1, 1,
                        screenW, 0xFFE1F3FE, 0xFF74C5FA, false);
                break;
        }
    }

    private String titleForType(int type) {
        switch (type) {
            case TYPE_WEIGHT:
                return getString(R.string.home_metric_title_weight);
            case TYPE_TEMP:
                return getString(R.string.home_metric_title_temp);
            case TYPE_CHEST:
                return getString(R.string.home_metric_title_chest);
            case TYPE_BELLY:
                return getString(R.string.home_metric_title_belly);
            default:
                return getString(R.string.home_metric_title_default);
        }
    }

    /**
     * Used in the card titles, stats, history and chart hint, so it has to agree with the unit
     * given to the chart in applyChartTheme.
     */
    private String unitSuffix() {
        switch (metricType) {
            case TYPE_WEIGHT:
                return "kg";
            case TYPE_TEMP:
                return "℃";
            case TYPE_CHEST:
            case TYPE_BELLY:
                return "cm";
            default:
                return "";
        }
    }

    /**
     * Always one decimal place, so 36.66 shows as 36.7.
     */
    private String formatValue(double v) {
        return String.format(Locale.CHINA, "%.1f", v);
    }

    private String valueWithUnit(double v) {
        return formatValue(v) + unitSuffix();
    }

    /**
     * Turns a comma decimal separator into a point, so "36,5" parses as 36.5. Null, empty or
     * unparseable content gives NaN, which filterPeriodRecords skips.
     */
    private static float parseValue(String content) {
        if (content == null || content.isEmpty()) {
            return Float.NaN;
        }
        try {
            return Float.parseFloat(content.replace(",", "."));
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    /**
     * Uses an Integer directly and otherwise parses its string form, so "12" gives 12; null or
     * non-numeric values give 0 instead of throwing.
     */
    private static int asInt(Object o) {
        if (o instanceof Integer) {
            return (int) o;
        }
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * One numeric reading: y, m and d are the record's year, 1-based month and day, and v is the
     * parsed value.
     */
    private static final class SimpleRec {
        final int y;
        final int m;
        final int d;
        final float v;

        SimpleRec(int y, int m, int d, float v) {
            this.y = y;
            this.m = m;
            this.d = d;
            this.v = v;
        }
    }
}
