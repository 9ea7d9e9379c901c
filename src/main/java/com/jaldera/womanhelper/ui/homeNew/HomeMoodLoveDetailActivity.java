/*
 * Trend screen for the day records of one kind chosen by the intent's type code: intercourse
 * (0), mood (5) or discharge (6). The rows come from DbUtil.eventSelectByType; love and discharge
 * keep a comma list of option codes, mood a single code. For the month or year held in cursor it
 * marks the recorded days on a month grid (monthCalendarHost) or counts them per month on a year
 * grid (yearCalendarGrid), fills the stats (most and least frequent option, average, recorded
 * days, coverage, latest record) and a newest-first history list. HomeStoolDetailActivity reuses
 * all of this with its own rows, loaded from the server.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 首页爱爱 / 心情 / 白带 详情页：月/年切换、日历标记、统计、历史记录。
 */
public class HomeMoodLoveDetailActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "record_type";

    public static final int TYPE_LOVE = 0;
    public static final int TYPE_MOOD = 5;
    public static final int TYPE_BAIDAI = 6;

    private static final String[] LOVE_LABELS = {"无措施", "避孕套", "避孕药", "体外排精", "自慰"};
    private static final String[] MOOD_LABELS = {"超开心", "挺开心", "一般", "不开心", "好伤心"};
    private static final String[] BAIDAI_LABELS = {"发干", "稠厚", "乳液", "水状", "蛋清"};

    /** 日历上有记录的日期底色 */
    private static final int MARK_COLOR = 0xFFFFD6DE;

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.cardExtremesTitle)
    TextView cardExtremesTitle;
    @BindView(R.id.cardSummaryTitle)
    TextView cardSummaryTitle;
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
    @BindView(R.id.monthCalendarHost)
    LinearLayout monthCalendarHost;
    @BindView(R.id.yearCalendarGrid)
    GridLayout yearCalendarGrid;
    @BindView(R.id.calendarEmptyText)
    TextView calendarEmptyText;
    @BindView(R.id.calendarHintText)
    TextView calendarHintText;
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
    @BindView(R.id.statExtraText)
    TextView statExtraText;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;

    /**
     * One record: y, m (1-based) and d give the day, labels the chosen options, time orders
     * records within a day, and id is set only for records that can be deleted.
     */
    protected static final class Rec {
        final int y;
        final int m;
        final int d;
        final List<String> labels;
        final long time;
        final Integer id;
        final String value;

        Rec(int y, int m, int d, List<String> labels, long time, Integer id, String value) {
            this.y = y;
            this.m = m;
            this.d = d;
            this.labels = labels;
            this.time = time;
            this.id = id;
            this.value = value;
        }

        String dayKey() {
            return y + "-" + m + "-" + d;
        }
    }

    private int recordType = TYPE_LOVE;
    protected boolean yearMode;
    protected final Calendar cursor = Calendar.getInstance();
    protected List<Rec> allRecords = new ArrayList<>();
    protected HomeMetricHistoryAdapter historyAdapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HomeMoodLoveDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        ButterKnife.bind(this);
        recordType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_LOVE);
        barTitle.setText(screenTitle());
        barRight.setVisibility(View.GONE);
        cardExtremesTitle.setText("最多与最少");
        cardSummaryTitle.setText("统计");

        historyAdapter = new HomeMetricHistoryAdapter();
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);

        barBack.setOnClickListener(v -> finish());
        tabMonth.setOnClickListener(v -> {
            yearMode = false;
            refreshAll();
        });
        tabYear.setOnClickListener(v -> {
            yearMode = true;
            refreshAll();
        });
        btnPeriodPrev.setText("‹");
        btnPeriodNext.setText("›");
        tabMonth.setText("月");
        tabYear.setText("年");
        btnPeriodPrev.setOnClickListener(v -> {
            cursor.add(yearMode ? Calendar.YEAR : Calendar.MONTH, -1);
            refreshAll();
        });
        btnPeriodNext.setOnClickListener(v -> {
            cursor.add(yearMode ? Calendar.YEAR : Calendar.MONTH, 1);
            refreshAll();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    protected int layoutRes() {
        return R.layout.activity_home_mood_love_detail;
    }

    protected String screenTitle() {
        switch (recordType) {
            case TYPE_MOOD:
                return "心情记录";
            case TYPE_BAIDAI:
                return "白带记录";
            default:
                return "爱爱记录";
        }
    }

    /**
     * Reads every row of the type from the database and redraws; subclasses load their own rows
     * and call refreshAll when they arrive.
     */
    protected void reload() {
        List<Rec> list = new ArrayList<>();
        ArrayList<Map<String, Object>> rows = DbUtil.getInstance().eventSelectByType(recordType);
        if (rows != null) {
            for (Map<String, Object> row : rows) {
                List<String> labels = labelsOf(String.valueOf(row.get("content")));
                if (labels.isEmpty()) {
                    continue;
                }
                list.add(new Rec(asInt(row.get("year")), asInt(row.get("month")), asInt(row.get("day")),
                        labels, asInt(row.get("id")), null, join(labels)));
            }
        }
        allRecords = list;
        refreshAll();
    }

    private List<String> labelsOf(String content) {
        String[] names = recordType == TYPE_MOOD ? MOOD_LABELS : recordType == TYPE_BAIDAI ? BAIDAI_LABELS : LOVE_LABELS;
        List<String> labels = new ArrayList<>();
        for (String code : content.split(",")) {
            int i = asInt(code.trim());
            if (!code.trim().isEmpty() && i >= 0 && i < names.length && !labels.contains(names[i])) {
                labels.add(names[i]);
            }
        }
        return labels;
    }

    protected void refreshAll() {
        applyTabStyle();
        int y = cursor.get(Calendar.YEAR);
        int m = cursor.get(Calendar.MONTH) + 1;
        periodLabel.setText(yearMode ? String.format(Locale.CHINA, "%d年", y)
                : String.format(Locale.CHINA, "%d年%d月", y, m));
        // 不可翻到尚未到来的月 / 年
        Calendar now = Calendar.getInstance();
        boolean canNext = y < now.get(Calendar.YEAR)
                || (!yearMode && y == now.get(Calendar.YEAR) && m - 1 < now.get(Calendar.MONTH));
        btnPeriodNext.setEnabled(canNext);
        btnPeriodNext.setAlpha(canNext ? 1f : 0.35f);

        List<Rec> rows = new ArrayList<>();
        for (Rec r : allRecords) {
            if (r.y == y && (yearMode || r.m == m)) {
                rows.add(r);
            }
        }
        Collections.sort(rows, (a, b) -> a.y != b.y ? a.y - b.y : a.m != b.m ? a.m - b.m
                : a.d != b.d ? a.d - b.d : Long.compare(a.time, b.time));
        calendarEmptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        calendarEmptyText.setText("暂无记录");
        if (yearMode) {
            drawYear(rows, y);
        } else {
            drawMonth(rows, y, m);
        }
        updateStats(rows);
        updateHistory(rows);
    }

    private void applyTabStyle() {
        int white = getResources().getColor(R.color.white);
        int black = getResources().getColor(R.color.black_3c3c3c);
        tabMonth.setBackgroundResource(yearMode ? R.drawable.bg_home_metric_tab_unselected : R.drawable.bg_home_metric_tab_selected);
        tabMonth.setTextColor(yearMode ? black : white);
        tabYear.setBackgroundResource(yearMode ? R.drawable.bg_home_metric_tab_selected : R.drawable.bg_home_metric_tab_unselected);
        tabYear.setTextColor(yearMode ? white : black);
    }

    /** 月历：星期一行 + 按周排列的日期，有记录的日期标底色，并写上当天条数（多于一条时） */
    private void drawMonth(List<Rec> rows, int y, int m) {
        yearCalendarGrid.setVisibility(View.GONE);
        monthCalendarHost.setVisibility(View.VISIBLE);
        monthCalendarHost.removeAllViews();
        calendarHintText.setText("有记录的日期已标出");
        Map<Integer, Integer> perDay = new HashMap<>();
        for (Rec r : rows) {
            Integer n = perDay.get(r.d);
            perDay.put(r.d, n == null ? 1 : n + 1);
        }
        LinearLayout week = newWeekRow();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(newCell(w, 0xFF999999, Color.TRANSPARENT));
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        week = newWeekRow();
        for (int i = 0; i < lead; i++) {
            week.addView(newCell("", 0, Color.TRANSPARENT));
        }
        for (int d = 1; d <= days; d++) {
            if (week.getChildCount() == 7) {
                week = newWeekRow();
            }
            Integer n = perDay.get(d);
            String text = n == null || n < 2 ? String.valueOf(d) : d + "\n" + n + "次";
            week.addView(newCell(text, 0xFF333333, n == null ? Color.TRANSPARENT : MARK_COLOR));
        }
        while (week.getChildCount() < 7) {
            week.addView(newCell("", 0, Color.TRANSPARENT));
        }
    }

    /** 年历：12 个月格，写每月有记录的天数 */
    private void drawYear(List<Rec> rows, int y) {
        monthCalendarHost.setVisibility(View.GONE);
        yearCalendarGrid.setVisibility(View.VISIBLE);
        yearCalendarGrid.removeAllViews();
        yearCalendarGrid.setColumnCount(4);
        calendarHintText.setText("每月有记录的天数");
        List<Set<Integer>> perMonth = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            perMonth.add(new HashSet<>());
        }
        for (Rec r : rows) {
            if (r.m >= 1 && r.m <= 12) {
                perMonth.get(r.m - 1).add(r.d);
            }
        }
        int cellW = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < 12; i++) {
            int n = perMonth.get(i).size();
            TextView cell = newCell((i + 1) + "月\n" + n + "天", 0xFF333333, n > 0 ? MARK_COLOR : Color.TRANSPARENT);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellW;
            cell.setLayoutParams(lp);
            yearCalendarGrid.addView(cell);
        }
    }

    private LinearLayout newWeekRow() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        monthCalendarHost.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, int textColor, int bgColor) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(bgColor);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    /**
     * Option counts give the most and least frequent entries; the average is per week of the
     * period for love and discharge, and the mean mood for mood.
     */
    protected void updateStats(List<Rec> rows) {
        Set<String> days = new HashSet<>();
        Map<String, Integer> counts = new HashMap<>();
        int moodSum = 0;
        for (Rec r : rows) {
            days.add(r.dayKey());
            for (String l : r.labels) {
                Integer n = counts.get(l);
                counts.put(l, n == null ? 1 : n + 1);
                if (recordType == TYPE_MOOD) {
                    moodSum += indexOf(MOOD_LABELS, l);
                }
            }
        }
        updateCoverage(days.size());
        if (rows.isEmpty()) {
            statMaxText.setText(R.string.home_metric_stat_placeholder);
            statMinText.setText(R.string.home_metric_stat_placeholder);
            statAvgText.setText(R.string.home_metric_stat_placeholder);
            statExtraText.setText("");
            return;
        }
        String most = null;
        String least = null;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (most == null || e.getValue() > counts.get(most)) {
                most = e.getKey();
            }
            if (least == null || e.getValue() < counts.get(least)) {
                least = e.getKey();
            }
        }
        statMaxText.setText(String.format(Locale.CHINA, "最多 %s（%d次）", most, counts.get(most)));
        statMinText.setText(String.format(Locale.CHINA, "最少 %s（%d次）", least, counts.get(least)));
        if (recordType == TYPE_MOOD) {
            int avg = Math.round((float) moodSum / rows.size());
            statAvgText.setText("平均心情 " + MOOD_LABELS[Math.max(0, Math.min(avg, MOOD_LABELS.length - 1))]);
        } else {
            float weeks = periodDays() / 7f;
            statAvgText.setText(String.format(Locale.CHINA, "平均每周 %.1f 天", days.size() / weeks));
        }
        Rec last = rows.get(rows.size() - 1);
        statExtraText.setText("最近一次 " + HomeMetricHistoryAdapter.formatDateCn(last.y, last.m - 1, last.d) + " " + last.value);
    }

    /** 记录天数与本月 / 本年覆盖情况 */
    protected void updateCoverage(int dayCount) {
        statDaysText.setText(getString(R.string.home_metric_stat_days, dayCount));
        statPeriodHintText.setText(getString(yearMode ? R.string.home_metric_period_year_fmt
                : R.string.home_metric_period_month_fmt, periodDays(), dayCount));
    }

    protected int periodDays() {
        return cursor.getActualMaximum(yearMode ? Calendar.DAY_OF_YEAR : Calendar.DAY_OF_MONTH);
    }

    private void updateHistory(List<Rec> rows) {
        List<HomeMetricHistoryAdapter.Row> items = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Rec r = rows.get(i);
            items.add(new HomeMetricHistoryAdapter.Row(HomeMetricHistoryAdapter.formatDateCn(r.y, r.m - 1, r.d), r.value, r.id));
        }
        historyAdapter.setData(items);
    }

    protected static String join(List<String> labels) {
        StringBuilder sb = new StringBuilder();
        for (String l : labels) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(l);
        }
        return sb.toString();
    }

    private static int indexOf(String[] names, String label) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(label)) {
                return i;
            }
        }
        return 0;
    }

    protected static int asInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
