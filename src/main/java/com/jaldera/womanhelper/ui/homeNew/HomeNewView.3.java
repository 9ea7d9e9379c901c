package com.jaldera.womanhelper.ui.homeNew;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {
    @BindView(R.id.addSymptomLinear)
    LinearLayout addSymptomLinear;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.mensColorLinear)
    LinearLayout mensColorLinear;
    @BindView(R.id.mensFlowLinear)
    LinearLayout mensFlowLinear;
    @BindView(R.id.mensPainLinear)
    LinearLayout mensPainLinear;
    @BindView(R.id.smileLinear)
    LinearLayout smileLinear;
    @BindView(R.id.symptomText)
    TextView symptomText;
    /**
     * Scheme applies are posted through this handler, which belongs to the thread that created the
     * view.
     */
    private final Handler daySelectHandler = new Handler();
    /**
     * A single thread runs the computation jobs one at a time, in the order they were submitted.
     */
    private final ExecutorService calendarComputeExecutor = Executors.newSingleThreadExecutor();
    private final AtomicInteger calendarComputeVersion = new AtomicInteger(0);
    private ArrayList<MensData> pendingSchemeMensDataList;
    private Map<String, Calendar> pendingSchemeMap;
    /**
     * -1 means no result is pending.
     */
    private int pendingSchemeVersion = -1;
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();
    /** 子标题（无选中时隐藏 TextView） */
    @BindView(R.id.mensFlowHintText)
    TextView mensFlowHintText;
    @BindView(R.id.mensPainHintText)
    TextView mensPainHintText;
    @BindView(R.id.mensColorHintText)
    TextView mensColorHintText;

    private int xinqing = -1;
    /**
     * Tapping the selected mood again clears it and deletes the stored type-5 entry. Any other tap
     * replaces the selection.
     */
    public void changeSmile(int which, boolean isClick) {
        if (which == xinqing) {
            deleteDataToDb(5);
            which = -1;
            xinqing = -1;
        } else {
            xinqing = which;
        }
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            switch (i) {
                case 0:
                    imageView.setImageResource(R.drawable.mens_smile_very_happy_n);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.mens_smile_happy_n);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.mens_smile_noraml_n);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.mens_smile_unhappy_n);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.mens_smile_cry_n);
                    break;
                default:
                    break;
            }
        }
        // This loop sets the final image of every icon. Only the chosen one shows its selected
        // image and, on a real click, a toast.
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            switch (i) {
                case 0:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_very_happy_y);
                        if (isClick) {
                            JUtils.Toast("超开心的～");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_very_happy_n);
                    }
                    break;
                case 1:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_happy_y);
                        if (isClick) {
                            JUtils.Toast("挺开心的");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_happy_n);
                    }
                    break;
                case 2:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_noraml_y);
                        if (isClick) {
                            JUtils.Toast("心情一般");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_noraml_n);
                    }
                    break;
                case 3:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_unhappy_y);
                        if (isClick) {
                            JUtils.Toast("不开心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_unhappy_n);
                    }
                    break;
                case 4:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_cry_y);
                        if (isClick) {
                            JUtils.Toast("好伤心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_cry_n);
                    }
                    break;
            }
        }
        // The mood is written only while one is still selected after the toggle.
        if (which >= 0) {
            addDataToDb(5, which + "", "");
        }
    }

    // 刷新流量、痛经、颜色的子标题
    private void refreshMensSubcategoryHints() {
        int flowLast = mensConsecutiveLitEndIndex(mensFlowLinear, R.drawable.mens_flow_y);
        if (flowLast >= 0) {
            mensFlowHintText.setText(mensFlowSubhintLabel(flowLast));
            mensFlowHintText.setVisibility(VISIBLE);
        } else {
            mensFlowHintText.setVisibility(View.GONE);
        }

        int painLast = mensConsecutiveLitEndIndex(mensPainLinear, R.drawable.mens_pain_y);
        if (painLast >= 0) {
            mensPainHintText.setText(mensPainSubhintLabel(painLast));
            mensPainHintText.setVisibility(VISIBLE);
        } else {
            mensPainHintText.setVisibility(View.GONE);
        }

        // Only indices 0 to 4 have a colour label. The -1 used for no selection hides the hint.
        if (color >= 0 && color <= 4) {
            mensColorHintText.setText(mensColorSubhintLabel(color));
            mensColorHintText.setVisibility(VISIBLE);
        } else {
            mensColorHintText.setVisibility(View.GONE);
        }
        refreshSymptomEntryStatus();
    }

    /** 症状入口：无选中时展示添加入口；有选中时隐藏并展示「已记录N项」 */
    private void refreshSymptomEntryStatus() {
        int n = selectedSymptomTags.size();
        if (n > 0) {
            addSymptomLinear.setVisibility(View.GONE);
            symptomText.setVisibility(View.VISIBLE);
            symptomText.setText("已记录" + n + "项");
        } else {
            addSymptomLinear.setVisibility(View.VISIBLE);
            symptomText.setVisibility(View.GONE);
        }
    }

    /** 同一排内连续为亮资源的最后一个顺序下标（从 0 起），无连续亮灯返回 -1 */
    private int mensConsecutiveLitEndIndex(LinearLayout row, int litDrawableRes) {
        if (row == null) {
            return -1;
        }
        Drawable lit = getContext().getResources().getDrawable(litDrawableRes);
        // Without a constant state there is nothing to compare against, so the row is treated as
        // having nothing lit.
        if (lit == null || lit.getConstantState() == null) {
            return -1;
        }
        Drawable.ConstantState litState = lit.getConstantState();
        int lastContinuous = -1;
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (!(v instanceof ImageView)) {
                break;
            }
            ImageView iv = (ImageView) v;
            if (iv.getDrawable() != null
                    && iv.getDrawable().getConstantState() != null
                    && litState.equals(iv.getDrawable().getConstantState())) {
                lastContinuous = i;
            } else {
                break;
            }
        }
        return lastContinuous;
    }

    private static String mensFlowSubhintLabel(int index) {
        switch (index) {
            case 0:
                return "很少";
            case 1:
                return "偏少";
            case 2:
                return "正常";
            case 3:
                return "偏多";
            case 4:
                return "很多";
            default:
                return "";
        }
    }

    private static String mensPainSubhintLabel(int index) {
        switch (index) {
            case 0:
                return "基本不痛";
            case 1:
                return "轻微痛";
            case 2:
                return "很痛";
            case 3:
                return "非常痛";
            case 4:
                return "痛死了";
            default:
                return "";
        }
    }

    /** 经血颜色 color：0 浅红 … 4 黑褐（与 mensColorLinear 顺序一致） */
    private static String mensColorSubhintLabel(int colorIndex) {
        switch (colorIndex) {
            case 0:
                return "浅红色";
            case 1:
                return "鲜红色";
            case 2:
                return "深红色";
            case 3:
                return "褐色";
            case 4:
                return "黑褐色";
            default:
                return "";
        }
    }

    private int color = -1;

    /**
     * This uses the same toggle rule as the mood row: choosing the current colour clears it and
     * deletes the stored type-7 entry.
     */
    public void changeMensColor(int which, boolean isClick) {
        if (which == color) {
            deleteDataToDb(7);
            which = -1;
            color = -1;
        } else {
            color = which;
        }
        for (int i = 0; i < mensColorLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensColorLinear.getChildAt(i);
            switch (i) {
                case 0:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_qianhong_y);
                        if (isClick) {
                            JUtils.Toast("浅红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_xianhong_n);
                    }
                    break;
                case 1:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_xianhong_y);
                        if (isClick) {
                            JUtils.Toast("鲜红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_xianhong_n);
                    }
                    break;
                case 2:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_shenhong_y);
                        if (isClick) {
                            JUtils.Toast("深红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_shenhong_n);
                    }
                    break;
                case 3:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_hese_y);
                        if (isClick) {
                            JUtils.Toast("褐色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_hese_n);
                    }
                    break;
                case 4:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_heise_y);
                        if (isClick) {
                            JUtils.Toast("黑褐色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_heise_n);
                    }
                    break;
                default:
                    break;
            }
        }
        // The colour is written only for user clicks, so restoring a saved state does not write it
        // back.
        if (isClick) {
            addDataToDb(7, color + "", "");
        }
        // The hints are refreshed after the icons change, because the hint for each row reads back
        // the drawables now shown.
        refreshMensSubcategoryHints();

    }

    protected void initCalendarData() {
        initCalendarData(true);
    }

    /**
     * @param loadNetWhenEmpty 本地无经期记录时是否尝试拉网
     */
    protected void initCalendarData(boolean loadNetWhenEmpty) {
        // Each call takes a new version number. A background result whose version is no longer
        // current is dropped when it is posted back, so only the newest load ever reaches the
        // calendar.
        final int initVersion = calendarComputeVersion.incrementAndGet();
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectAllData();
        // The loop walks the rows in the reverse of the order the database returns them. The last
        // row walked supplies the end date that the forecasts start from.
        Collections.reverse(list);

        // When no records exist, temporary data is added and the records are read again. If they
        // are still empty, the network load runs only when requested, and the calendar is not
        // computed either way.
        if (list.size() == 0) {
            addTempData();
            list = DbUtil.getInstance().mensSelectAllData();
            Collections.reverse(list);
            if (list.size() == 0) {
                if (loadNetWhenEmpty) {
                    loadNetMensData(0);
                    loadNetGetJingQiFuZhuRiZhi();
                }
                return;
            }
        }

        // Without an average-days row, nothing is computed.
        if (DbUtil.getInstance().mensAvgDay().size() == 0) {
            return;
        }
        // The database reads happen on the calling thread. Only the date computation runs on the
        // executor.
        final ArrayList<Map<String, Object>> eventList = DbUtil.getInstance().eventSelect();
        final ArrayList<Map<String, Object>> lastList = list;
        calendarComputeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    computeCalendarDataOnBackground(lastList, eventList, initVersion);
                } catch (Throwable t) {
                    Log.e("HomeNewView", "initCalendarData background failed", t);
                }
            }
        });
    }

    private void computeCalendarDataOnBackground(ArrayList<Map<String, Object>> lastList,
                                                 ArrayList<Map<String, Object>> eventList,
                                                 final int initVersion) {
        final ArrayList<MensData> mensDataList = new ArrayList<>();
        Set<String> eventDaySet = buildEventDaySet(eventList);
        Set<String> realMensMonthSet = buildRealMensMonthSet(lastList);
        java.util.Calendar dateTest = java.util.Calendar.getInstance();
        final Map<String, Calendar> schemeMap = new HashMap<>();
        String tempDate = "";
        // The real records are walked first. The extra 20 iterations each forecast one more cycle,
        // and each forecast continues from the end date left in tempDate by the step before.
        for (int index = 0; index < lastList.size() + 20; index++) {
            int avgCircle;
            int avgDays;
            boolean isForecast;
            Date startDate;

            if (index + 1 <= lastList.size()) {
                Map<String, Object> map = lastList.get(index);
                if (map == null) {
                    continue;
                }
                String startTime = map.get("mensTime") == null ? "" : String.valueOf(map.get("mensTime"));
                // tempDate is set before the start date is checked. A row with an unparseable
                // start is skipped, but its end date still becomes the anchor for the next
                // forecast.
                tempDate = map.get("mensEndTime") == null ? "" : String.valueOf(map.get("mensEndTime"));
                avgCircle = StringUtils.getIntFromString(String.valueOf(map.get("mensCircle")));
                avgDays = StringUtils.getIntFromString(String.valueOf(map.get("mensDays")));

                startDate = StringUtils.toDate2(startTime);
                if (startDate == null) {
                    continue;
                }
                // If the end date is missing or unparseable, the record's own start day is used as
                // its end.
                if (StringUtils.isEmpty(tempDate) || StringUtils.toDate2(tempDate) == null) {
                    tempDate = StringUtils.getYyyyMmDdFromDate(startDate);
                }
                avgDays = StringUtils.clampMensDaysForModel(avgDays);
                avgCircle = StringUtils.clampMensCircleForModel(avgCircle, avgDays);
                isForecast = false;
            } else {
                // 预测：上一段结束后的第二天开始新周期
                Date td = StringUtils.toDate2(tempDate);
                // A missing anchor date stops all further forecasting rather than skipping one
                // cycle.
                if (td == null) {
                    break;
                }
                java.util.Calendar forecastCalendar = java.util.Calendar.getInstance();
                forecastCalendar.setTime(td);
                // The forecast cycle starts the day after the previous end. Calendar.set rolls a
                // day past month end into the next month, so 31 Jan + 1 becomes 1 Feb.
                forecastCalendar.set(java.util.Calendar.DATE, forecastCalendar.get(java.util.Calendar.DATE) + 1);
                final CycleLengthEstimator.Result fc = CycleLengthEstimator.estimate();
                avgCircle = fc.avgCircle;
                avgDays = fc.avgDays;
                // A non-positive estimate falls back to 5 days before clamping, so the clamp
                // always receives a usable length.
                if (avgDays <= 0) {
                    avgDays = 5;
                }
                startDate = forecastCalendar.getTime();
                avgDays = StringUtils.clampMensDaysForModel(avgDays);
                avgCircle = StringUtils.clampMensCircleForModel(avgCircle, avgDays);

                // The forecast end is start + avgCircle - 1. For example, a cycle starting 1 Mar
                // with a circle of 28 ends 28 Mar, and the next forecast then starts 29 Mar.
                forecastCalendar.set(java.util.Calendar.DATE, forecastCalendar.get(java.util.Calendar.DATE) + avgCircle - 1);
                tempDate = StringUtils.getYyyyMmDdFromDate(forecastCalendar.getTime());
                isForecast = true;
            }

            Date endDate = StringUtils.getDateFromStr(tempDate);
            if (endDate == null) {
                continue;
            }

            MensData mensData = new MensData();
            mensData.setStartTime(startDate.getTime());
            mensData.setEndTime(endDate.getTime());
            mensData.setCircleDays(avgCircle);
            mensData.setMensDays(avgDays);
            mensData.setForecast(isForecast);
            mensDataList.add(mensData);

            java.util.Calendar calenderStart = java.util.Calendar.getInstance();
            calenderStart.setTime(startDate);
            int startYear = calenderStart.get(java.util.Calendar.YEAR);
            int startMonth = calenderStart.get(java.util.Calendar.MONTH) + 1;
            int startDay = calenderStart.get(java.util.Calendar.DATE);

            // This end marker is exclusive, as the < check on inMensEnd shows. For example, a
            // start on the 10th with 5 days gives endDay 15, so the period covers days 10 to 14.
            calenderStart.set(java.util.Calendar.DATE, calenderStart.get(java.util.Calendar.DATE) + avgDays);
            int endYear = calenderStart.get(java.util.Calendar.YEAR);
            int endMonth = calenderStart.get(java.util.Calendar.MONTH) + 1;
            int endDay = calenderStart.get(java.util.Calendar.DATE);

            Date ovuDate = getOvuDay(startDate, 0, avgCircle);

            java.util.Calendar ovuCalender = java.util.Calendar.getInstance();
            ovuCalender.setTime(ovuDate);
            int ovuYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuDay = ovuCalender.get(java.util.Calendar.DATE);

            // The fertile window runs from the ovulation day minus 5 to the ovulation day plus 4,
            // both ends included: ten days in all, because the second step adds 9 to the -5
            // offset.
            ovuCalender.set(java.util.Calendar.DATE, ovuCalender.get(java.util.Calendar.DATE) - 5);
            int ovuStartYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuStartMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuStartDay = ovuCalender.get(java.util.Calendar.DATE);

            ovuCalender.set(java.util.Calendar.DATE, ovuCalender.get(java.util.Calendar.DATE) + 9);
            int ovuEndYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuEndMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuEndDay = ovuCalender.get(java.util.Calendar.DATE);

            // 各阶段内的序号：经期、排卵期前的安全期、易孕期、排卵日后的天数
            int mensStartTag = 0;
            int safeBeforeCount = 0;
            int ovuAvg = 0;
            int ovuAfterAvg = 0;
            boolean preOvuExist = false;

            for (int i = 0; i < avgCircle; i++) {
                dateTest.setTime(startDate);
                dateTest.set(java.util.Calendar.DATE, dateTest.get(java.util.Calendar.DATE) + i);
                int currentYear = dateTest.get(java.util.Calendar.YEAR);
                int currentMonth = dateTest.get(java.util.Calendar.MONTH) + 1;
                int currentDay = dateTest.get(java.util.Calendar.DATE);

                boolean inMensStart = currentYear == startYear && currentMonth == startMonth && currentDay >= startDay;
                boolean inMensEnd = currentYear == endYear && currentMonth == endMonth && currentDay < endDay;
                // Within one month both bounds must hold. When the range crosses a month, either
                // side matching is enough: the start month from startDay on, or the end month
                // before endDay.
                boolean inMens = startMonth == endMonth ? inMensStart && inMensEnd : inMensStart || inMensEnd;
                if (inMens) {
                    // 1 marks the first period day, 2 marks the last one (one day before the
                    // exclusive end), and 0 marks the days between.
                    int startOrEnd = currentDay == startDay ? 1 : Math.abs(currentDay - endDay) == 1 ? 2 : 0;
                    mensStartTag = i + 1;
                    addCalendarTag(currentYear, currentMonth, currentDay, 0, schemeMap, eventDaySet, realMensMonthSet, mensStartTag, 0, startOrEnd, isForecast);
                    continue;
                }

                boolean inOvuStart = currentYear == ovuStartYear && currentMonth == ovuStartMonth && currentDay >= ovuStartDay;
                boolean inOvuEnd = currentYear == ovuEndYear && currentMonth == ovuEndMonth && currentDay <= ovuEndDay;
                boolean inOvu = ovuStartMonth == ovuEndMonth ? inOvuStart && inOvuEnd : inOvuStart || inOvuEnd;
                if (inOvu) {
                    if (currentYear == ovuYear && currentMonth == ovuMonth && currentDay == ovuDay) {
                        // This is the ovulation day's position inside the fertile window. For
                        // example, with 5 period days and 4 safe days, i = 14 gives 15 - 4 - 5 =
                        // 6.
                        ovuAvg = i + 1 - safeBeforeCount - mensStartTag;
                        addCalendarTag(currentYear, currentMonth, currentDay, 1, schemeMap, eventDaySet, realMensMonthSet, ovuAvg, 2, 0, isForecast);
                        preOvuExist = true;
                        continue;
                    }
                    // Fertile days before ovulation keep counting in ovuAvg. Days after it count
                    // separately in ovuAfterAvg and are tagged with selection state 3 instead of
                    // 2.
                    if (preOvuExist) {
                        ovuAfterAvg = i + 1 - ovuAvg - safeBeforeCount - mensStartTag;
                    } else {
                        ovuAvg = i + 1 - safeBeforeCount - mensStartTag;
                    }
                    addCalendarTag(currentYear, currentMonth, currentDay, 2, schemeMap, eventDaySet, realMensMonthSet,
                            preOvuExist ? ovuAfterAvg : ovuAvg,
                            preOvuExist ? 3 : 2,
                            0,
                            isForecast);
                    continue;
                }

                // Days outside the period and the fertile window are type 3. Before ovulation they
                // count as the early safe phase (state 1); after it they continue the
                // post-ovulation count (state 3).
                if (preOvuExist) {
                    ovuAfterAvg = i + 1 - ovuAvg - safeBeforeCount - mensStartTag;
                } else {
                    safeBeforeCount = i + 1 - mensStartTag;
                }
                addCalendarTag(currentYear, currentMonth, currentDay, 3, schemeMap, eventDaySet, realMensMonthSet,
                        preOvuExist ? ovuAfterAvg : safeBeforeCount,
                        preOvuExist ? 3 : 1,
                        0,
                        isForecast);
            }
        }

        final ArrayList<MensData> finalMensDataList = mensDataList;
        final Map<String, Calendar> finalSchemeMap = schemeMap;

        // The scheme map is built on the executor thread. It is handed to the view thread through
        // post, and there it is applied only if its version is still current and the calendar view
        // is still bound.
        post(new Runnable() {
            @Override
            public void run() {
                if (initVersion != calendarComputeVersion.get() || mCalendarView == null) {
                    return;
                }
                scheduleSchemeApply(finalMensDataList, finalSchemeMap, initVersion);
            }
        });
    }

    /**
     * This stores the newest result and re-arms a single 48 ms delayed apply. Several results
     * arriving close together lead to one apply, using the last one stored.
     */
    private void scheduleSchemeApply(ArrayList<MensData> mensDataList, Map<String, Calendar> schemeMap, int initVersion) {
        pendingSchemeMensDataList = mensDataList;
        pendingSchemeMap = schemeMap;
        pendingSchemeVersion = initVersion;
        daySelectHandler.removeCallbacks(applySchemeRunnable);
        daySelectHandler.postDelayed(applySchemeRunnable, 48);
    }

    /**
     * 日历打点
     */
    public void addCalendarTag(int year, int month, int day, int type, Map<String, Calendar> map, Set<String> eventDaySet,
                               Set<String> realMensMonthSet,
                               int xuhao, int xuanzhong, int startOrEnd, boolean isForecast) {
        // 已有真实经期记录的月份不再显示预测经期
        if (isForecast && type == 0 && realMensMonthSet != null
                && realMensMonthSet.contains(buildMonthKey(year, month))) {
            return;
        }
        int textColor = 0;
        int backgroundColor = 0;
        String textContent = "";
        // The colours are ARGB ints. Only period days get a background; only the ovulation day
        // gets text.
        switch (type) {
            case 0:
                textColor = 0xFFFFFFFF;
                backgroundColor = 0xFFFB6D9D;
                break;
            case 1:
                textContent = "排卵日";
                textColor = 0xFFF55DFF;
                break;
            case 2:
                textColor = 0xFFFFD173;
                break;
            case 3:
                textColor = 0xFF71DC70;
                break;
        }
        // Days that have an event get scheme flag 1, other days get 0. Everything else passed is
        // identical.
        if (isEventExist(eventDaySet, year, month, day)) {
            Calendar schemeCalendar = getSchemeCalendar(year, month, day, textColor, textContent, 1, xuhao, xuanzhong, backgroundColor, startOrEnd,
                    type == 1 ? 1 : 0,
                    isForecast, -10011);
            // Entries are keyed by the calendar's string form. A later tag for the same day
            // replaces the earlier one, including tags from overlapping cycles.
            map.put(schemeCalendar.toString(), schemeCalendar);
        } else {
            Calendar schemeCalendar = getSchemeCalendar(year, month, day, textColor, textContent, 0, xuhao, xuanzhong, backgroundColor, startOrEnd,
                    type == 1 ? 1 : 0,
                    isForecast, -10011);
            map.put(schemeCalendar.toString(), schemeCalendar);
        }
    }

    /**
     * Returns an empty set for null input. Events on the same date collapse into one key.
     */
    private Set<String> buildEventDaySet(List<Map<String, Object>> events) {
        Set<String> result = new HashSet<>();
        if (events == null) {
            return result;
        }
        for (Map<String, Object> event : events) {
            String key = buildDateKey(
                    StringUtils.getIntFromString(String.valueOf(event.get("year"))),
                    StringUtils.getIntFromString(String.valueOf(event.get("month"))),
                    StringUtils.getIntFromString(String.valueOf(event.get("day")))
            );
            result.add(key);
        }
        return result;
    }
}
