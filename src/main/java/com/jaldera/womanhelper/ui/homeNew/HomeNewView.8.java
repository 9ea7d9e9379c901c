package com.jaldera.womanhelper.ui.homeNew;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.insight.DailyRecordSnapshot;
import com.jaldera.womanhelper.insight.HealthMiniSnapshot;
import com.jaldera.womanhelper.insight.HealthMiniSnapshotBuilder;
import com.jaldera.womanhelper.insight.InsightStats;
import com.jaldera.womanhelper.insight.PredictionFeedbackStore;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.zy.overscrollview.view.OverScrollView;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    private static final int CHIP_GRAY_TEXT = Color.parseColor("#222222");
    private static final int CHIP_BG_NORMAL = Color.parseColor("#FAFAFA");
    private static final int CHIP_BG_SELECTED = Color.parseColor("#FF6E8B");


    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.fromMensDayText)
    TextView fromMensDayText;
    @BindView(R.id.mensStartTimeText)
    TextView mensStartTimeText;
    @BindView(R.id.homeInsightCard)
    LinearLayout homeInsightCard;
    @BindView(R.id.homeInsightTitle)
    TextView homeInsightTitle;
    @BindView(R.id.homeInsightText)
    TextView homeInsightText;
    @BindView(R.id.addDuWeiLinear)
    LinearLayout addDuWeiLinear;

    @BindView(R.id.addXiongWeiLinear)
    LinearLayout addXiongWeiLinear;

    @BindView(R.id.addWeightLinear)
    LinearLayout addWeightLinear;

    @BindView(R.id.addTempLinear)
    LinearLayout addTempLinear;

    @BindView(R.id.duweiText)
    TextView duweiText;

    @BindView(R.id.tempText)
    TextView tempText;

    @BindView(R.id.xiongweiText)
    TextView xiongweiText;

    @BindView(R.id.weightText)
    TextView weightText;

    @BindView(R.id.tempRootRel)
    RelativeLayout tempRootRel;

    @BindView(R.id.weightRootRel)
    RelativeLayout weightRootRel;

    @BindView(R.id.mensFlowRootLinear)
    LinearLayout mensFlowRootLinear;

    @BindView(R.id.baidaiRootLinear)
    RelativeLayout baidaiRootLinear;

    @BindView(R.id.stoolRootLinear)
    RelativeLayout stoolRootLinear;

    @BindView(R.id.symptomRootRel)
    RelativeLayout symptomRootRel;

    @BindView(R.id.loveRootLinear)
    RelativeLayout loveRootLinear;

    @BindView(R.id.smileRootLinear)
    RelativeLayout smileRootLinear;

    @BindView(R.id.diaryRootLinear)
    RelativeLayout diaryRootLinear;

    @BindView(R.id.mensPainRootLinear)
    LinearLayout mensPainRootLinear;

    private OverScrollView overScrollView;
    // 年月日变量，记日历所选择的时间
    private Calendar selectCalendar;
    private ArrayList<MensData> mensDataList = new ArrayList<>();

    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();

    // 症状分组：部位 -> 症状标签
    private LinkedHashMap<String, String[]> buildSymptomGroups() {
        LinkedHashMap<String, String[]> map = new LinkedHashMap<>();
        map.put("头部",
                new String[]{"头痛", "眩晕", "粉刺", "呕吐", "失眠",
                "牙痛", "耳鸣", "口苦", "咳嗽", "咽喉痛"});
        map.put("腹部",
                new String[]{"腹泻", "小腹坠胀", "腹痛", "食欲不振",
                "胃痛", "贪冷饮", "食欲变大", "气闷"});
        map.put("腰臀",
                new String[]{"腰酸", "便秘", "尿频", "多屁", "私处瘙痒",
                "痔疮"});
        map.put("全身",
                new String[]{"皮肤干燥", "浮肿", "发热", "身体酸痛",
                "没劲乏力", "身体僵硬"});
        map.put("其他",
                new String[]{"乳房胀痛", "白带异常", "感冒",
                "点滴出血"});
        return map;
    }

    private void updateSymptomChipStyle(TextView view, boolean selected) {
        // A new drawable is built per call so chips never share a mutable background; only
        // unselected chips get the light border.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(JUtils.dip2px(16.0F));
        if (selected) {
            drawable.setColor(CHIP_BG_SELECTED);
            view.setTextColor(Color.WHITE);
        } else {
            drawable.setColor(CHIP_BG_NORMAL);
            drawable.setStroke(JUtils.dip2px(1.0F), Color.parseColor("#EEEEEE"));
            view.setTextColor(CHIP_GRAY_TEXT);
        }
        view.setBackground(drawable);
    }

    // 保存所选症状：为空时删除症状记录（类型 10），否则写入拼接后的标签
    private void persistSymptomSelection(List<String> tags) {
        selectedSymptomTags.clear();
        if (tags != null) {
            selectedSymptomTags.addAll(tags);
        }
        if (selectedSymptomTags.isEmpty()) {
            // Type 10 is the symptom record; deleting rather than writing an empty string keeps
            // the day free of a blank symptom entry.
            deleteDataToDb(10);
        } else {
            addDataToDb(10, joinSymptomTags(selectedSymptomTags), "");
        }
        refreshSymptomEntryStatus();
    }

    private String joinSymptomTags(List<String> tags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) {
                // Tags are joined with "、", one of the separators parseSymptomTags splits on, so a
                // saved value reads back as the same tag list.
                builder.append("、");
            }
            builder.append(tags.get(i));
        }
        return builder.toString();
    }

    // 解析已存的症状文本，按分隔符拆分并去重
    private void parseSymptomTags(String value) {
        selectedSymptomTags.clear();
        if (value != null && !value.trim().isEmpty()) {
            // Runs of separators collapse into one split, so "头痛、、眩晕" yields two tags, not an
            // empty one; duplicates keep their first position.
            for (String part : value.split("[、,，|/]+")) {
                String tag = part == null ? "" : part.trim();
                if (!tag.isEmpty() && !selectedSymptomTags.contains(tag)) {
                    selectedSymptomTags.add(tag);
                }
            }
        }
    }

    /**
     * Deletes the record for the currently selected day, so selectCalendar must be set before this
     * is called.
     */
    public void deleteDataToDb(int type) {
        DbUtil.getInstance().eventDelete(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay(),type);

        // Only types 3, 4, 8 and 9 have an inline value view to swap back to its "add" prompt;
        // other types just refresh.
        if (type==3) {//删除体重
            addWeightLinear.setVisibility(VISIBLE);
            weightText.setVisibility(GONE);
        }else if (type==4) {//删除体温
            addTempLinear.setVisibility(VISIBLE);
            tempText.setVisibility(GONE);
        }else if (type==8) {//删除胸围
            addXiongWeiLinear.setVisibility(VISIBLE);
            xiongweiText.setVisibility(GONE);
        }else if (type==9) {//删除肚围
            addDuWeiLinear.setVisibility(VISIBLE);
            duweiText.setVisibility(GONE);
        }
        // Sync, calendar rebuild and insight refresh run after the local delete so they all see
        // the removed record.
        netUpdateJingQiFuZhuRiZhi();

        initCalendarData();
        refreshTodayInsight();
    }
    /**
     * 根据所选日期计算经期状态：经期内显示第几天，否则显示距下次经期的天数，
     * 并显示预计下次经期开始日
     */
    public void calCurStatus() {
        String selectDay = selectCalendar!=null?StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay()):StringUtils.getCurrentTimeType(1);
        Date selectedDay = StringUtils.getDateFromStr(selectDay);
        if (selectedDay == null) {
            fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
            if (mensStartTimeText != null) {
                mensStartTimeText.setText("");
            }
            hideHomeInsightCard();
            return;
        }
        long timeToCompare = selectedDay.getTime();
        int lastIndex = resolveStatusRangeIndex(timeToCompare);
        // Only a pair of adjacent records (lastIndex, lastIndex+1) can yield a status; an index of
        // -1 or the final record falls through to the placeholder or out-of-range headline below.
        if (lastIndex >= 0 && lastIndex + 1 < mensDataList.size()) {
            int nextIndex = lastIndex + 1;
            MensData lastMens = mensDataList.get(lastIndex);
            MensData nextMens = mensDataList.get(nextIndex);

            if (timeToCompare >= lastMens.getStartTime()
                    && timeToCompare <= lastMens.getStartTime() + StringUtils.getSecondFromDay(lastMens.getMensDays() - 1)) {
                // Day index is 1-based: the start day itself shows as day 1, and the day after
                // shows as day 2.
                int dayIndex = (int) StringUtils.getDayFromSecond(Math.abs(timeToCompare - lastMens.getStartTime())) + 1;
                // Clamping to at least 1 keeps a zero or negative mensDays from producing a "day
                // 0" headline; dayIndex is then capped at that count.
                int mensDayCount = Math.max(1, lastMens.getMensDays());
                if (dayIndex > mensDayCount) {
                    dayIndex = mensDayCount;
                }
                fromMensDayText.setText(getContext().getString(
                        SharedPreUtil.getInstance().isMensWordingFormal()
                                ? R.string.mens_home_day_n_formal
                                : R.string.mens_home_day_n_casual,
                        dayIndex));
            } else {
                long remain = (nextMens.getStartTime() - timeToCompare);
                // 距下次经期超过 800 天视为不合理
                if (remain <= 0 || remain > 800L * 24 * 60 * 60 * 1000) {
                    fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
                    if (mensStartTimeText != null) {
                        mensStartTimeText.setText("");
                    }
                    hideHomeInsightCard();
                    return;
                }
                // Whole days are whatever getDayFromSecond returns for the millisecond gap; any
                // rounding it applies decides whether a partial day counts.
                int days = (int) StringUtils.getDayFromSecond(remain);
                fromMensDayText.setText(getContext().getString(
                        SharedPreUtil.getInstance().isMensWordingFormal()
                                ? R.string.mens_home_until_formal
                                : R.string.mens_home_until_casual,
                        days));
            }
            Date nextStartDt = StringUtils.getDateFromSecond(nextMens.getStartTime());
            String startTimeStr = "预计下次经期开始日"
                    + StringUtils.getMonthFromDate(nextStartDt) + "月" + StringUtils.getDayFromDate(nextStartDt);
            mensStartTimeText.setText(startTimeStr);
            // The predicted start date is stored on every successful status calculation;
            // buildInsightStats later reads it back through getLastPredictedYmd to measure
            // distance to prediction.
            PredictionFeedbackStore.savePredictedStartYmd(StringUtils.getYyyyMmDdFromDate(nextStartDt));
            refreshTodayInsight();
            return;
        }
        // Fewer than two records means no cycle can be bracketed yet, which is shown as a
        // placeholder rather than as an out-of-range date.
        if (mensDataList.size() < 2) {
            fromMensDayText.setText(R.string.mens_home_headline_placeholder);
        } else {
            fromMensDayText.setText(R.string.mens_home_headline_out_of_range);
        }
        if (mensStartTimeText != null) {
            mensStartTimeText.setText("");
        }
        hideHomeInsightCard();
    }

    private void refreshTodayInsight() {
        if (homeInsightCard == null || homeInsightText == null) {
            return;
        }
        int y;
        int m;
        int d;
        boolean isToday;
        if (selectCalendar != null) {
            y = selectCalendar.getYear();
            m = selectCalendar.getMonth();
            d = selectCalendar.getDay();
            isToday = selectCalendar.isCurrentDay();
        } else if (mCalendarView != null) {
            y = mCalendarView.getCurYear();
            m = mCalendarView.getCurMonth();
            d = mCalendarView.getCurDay();
            isToday = true;
        } else {
            hideHomeInsightCard();
            return;
        }
        // Insights are only shown for today or past days; future selections and users with fewer
        // than two records get no card.
        if (isSelectedDayFuture()) {
            hideHomeInsightCard();
            return;
        }
        if (mensDataList == null || mensDataList.size() < 2) {
            hideHomeInsightCard();
            return;
        }
        // With a selected calendar cell the phase comes from the zone and ovulation markers
        // already on that cell; otherwise it is resolved from the date alone.
        CyclePhaseResolver.Phase phase = selectCalendar != null
                ? CyclePhaseResolver.fromCalendarZone(selectCalendar.getZonePositionTag(), selectCalendar.getIsOvuDay())
                : CyclePhaseResolver.resolve(y, m, d);
        DailyRecordSnapshot snapshot = DailyRecordSnapshot.load(y, m, d);
        String ymd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(y, m, d);
        // The seed depends only on the date string, masked to a non-negative 32-bit value, so the
        // same day always produces the same summary text across refreshes.
        long rngSeed = ((long) ymd.hashCode()) & 0xFFFFFFFFL;
        String body = BodyStatusAdvisor.todaySummary(phase, snapshot,
                buildInsightStats(ymd), rngSeed);
        if (homeInsightTitle != null) {
            homeInsightTitle.setText(isToday ? R.string.home_insight_title_today : R.string.home_insight_title_selected);
        }
        String disclaimer = getContext().getString(R.string.home_insight_disclaimer_suffix);
        String text = (body != null ? body : "");
        // The disclaimer is appended only if the advisor text does not already contain it, so it
        // never appears twice.
        if (!text.contains(disclaimer)) {
            text = text + "\n" + disclaimer;
        }
        homeInsightText.setText(text);
        homeInsightCard.setVisibility(VISIBLE);
        refreshHealthMiniCard(y, m, d);
    }

    private InsightStats buildInsightStats(String selectedYmd) {
        CycleLengthEstimator.Result est = CycleLengthEstimator.estimate();
        Date sel = StringUtils.getDateFromStr(selectedYmd);
        Date pred = StringUtils.getDateFromStr(PredictionFeedbackStore.getLastPredictedYmd());
        int deltaToPred = -1;
        if (sel != null && pred != null) {
            // Distance to the last stored prediction in days; a past prediction clamps to 0, and
            // -1 means no selection or no stored prediction.
            deltaToPred = (int) StringUtils.getDayFromSecond(pred.getTime() - sel.getTime());
            if (deltaToPred < 0) {
                deltaToPred = 0;
            }
        }
        // Without a selected cell, zeros for the date and -1 for the zone are passed to the
        // snapshot builder.
        int y = selectCalendar != null ? selectCalendar.getYear() : 0;
        int m = selectCalendar != null ? selectCalendar.getMonth() : 0;
        int d = selectCalendar != null ? selectCalendar.getDay() : 0;
        int zone = selectCalendar != null ? selectCalendar.getZonePositionTag() : -1;
        int ovu = selectCalendar != null ? selectCalendar.getIsOvuDay() : 0;
        HealthMiniSnapshot healthSnapshot = HealthMiniSnapshotBuilder.build(y, m, d, zone, ovu);
        int tempCount = healthSnapshot != null ? healthSnapshot.tempRecordCount : 0;
        return new InsightStats(est.sampleCount, est.avgCircle,
                est.stdCircle, deltaToPred, tempCount,
                PredictionFeedbackStore.isConsistentlyOffByMoreThan(5));
    }

    /**
     * 定位到指定的记录行：必要时固定并展开该项，滚动到该行并短暂高亮。
     */
    public void focusRecordRow(String value) {
        if (StringUtils.isEmpty(value) || overScrollView == null) return;
        View target = null;
        int y;
        int m;
        int d;
        if (selectCalendar != null) {
            y = selectCalendar.getYear();
            m = selectCalendar.getMonth();
            d = selectCalendar.getDay();
        } else if (mCalendarView != null) {
            y = mCalendarView.getCurYear();
            m = mCalendarView.getCurMonth();
            d = mCalendarView.getCurDay();
        } else {
            java.util.Calendar nowCal = java.util.Calendar.getInstance();
            y = nowCal.get(java.util.Calendar.YEAR);
            m = nowCal.get(java.util.Calendar.MONTH) + 1;
            d = nowCal.get(java.util.Calendar.DAY_OF_MONTH);
        }
        DailyRecordSnapshot snapshot = DailyRecordSnapshot.load(y, m, d);
        // Unknown values leave target null and return without scrolling; "flow" and "pain" are
        // only made visible and are not pinned.
        switch (value) {
            case "temp":
                ensurePinned(HomeRecordItemConfig.Item.TEMP);
                if (snapshot.hasTemp) {
                    openTemp();
                } else {
                    openTempNoData();
                }
                target = tempRootRel;
                break;
            case "weight":
                ensurePinned(HomeRecordItemConfig.Item.WEIGHT);
                if (snapshot.hasWeight) {
                    openWeight();
                } else {
                    openWeightNoData();
                }
                target = weightRootRel;
                break;
            case "flow":
                if (mensFlowRootLinear != null) mensFlowRootLinear.setVisibility(VISIBLE);
                target = mensFlowRootLinear;
                break;
            case "mood":
                ensurePinned(HomeRecordItemConfig.Item.MOOD);
                if (snapshot.hasMood) {
                    openSmile();
                } else {
                    openSmileNoData();
                }
                target = smileRootLinear;
                break;
            case "symptom":
                ensurePinned(HomeRecordItemConfig.Item.SYMPTOM);
                if (snapshot.hasSymptom) {
                    openSymptomWithData();
                } else {
                    openSymptomNoData();
                }
                target = symptomRootRel;
                break;
            case "love":
                ensurePinned(HomeRecordItemConfig.Item.LOVE);
                if (snapshot.hasLove) {
                    openLoveWithData();
                } else {
                    openLoveNoData();
                }
                target = loveRootLinear;
                break;
            case "baidai":
                ensurePinned(HomeRecordItemConfig.Item.BAIDAI);
                if (snapshot.hasBaidai) {
                    openBaidaiWithData();
                } else {
                    openBaidaiNoData();
                }
                target = baidaiRootLinear;
                break;
            case "stool":
                ensurePinned(HomeRecordItemConfig.Item.STOOL);
                if (stoolRootLinear != null) stoolRootLinear.setVisibility(VISIBLE);
                target = stoolRootLinear;
                break;
            case "diary":
                ensurePinned(HomeRecordItemConfig.Item.DIARY);
                openDiaryNoData();
                target = diaryRootLinear;
                break;
            case "pain":
                if (mensPainRootLinear != null) mensPainRootLinear.setVisibility(VISIBLE);
                target = mensPainRootLinear;
                break;
            default:
                break;
        }
        if (target == null) return;
        final View focusView = target;
        // Posting defers measurement until after layout, so screen positions reflect any rows just
        // made visible or pinned above.
        focusView.post(new Runnable() {
            @Override
            public void run() {
                int[] targetPos = new int[2];
                focusView.getLocationOnScreen(targetPos);
                int[] parentPos = new int[2];
                overScrollView.getLocationOnScreen(parentPos);
                // The 80-pixel offset leaves the target row slightly below the top edge instead of
                // flush against it.
                int scrollToY = targetPos[1] - parentPos[1] - 80;
                overScrollView.scrollTo(scrollToY);
                // The original background is kept so the pink highlight can be undone after 1200
                // ms without losing a chip or ripple drawable.
                Drawable originalBackground = focusView.getBackground();
                focusView.setBackgroundColor(0x33FB6D9D); // 半透明粉色
                focusView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.setBackground(originalBackground);
                    }
                }, 1200);
            }
        });
    }

    /**
     * Pinning is only written when needed, leaving an existing pin untouched.
     */
    private void ensurePinned(HomeRecordItemConfig.Item item) {
        if (!HomeRecordItemConfig.isPinned(item)) {
            HomeRecordItemConfig.setPinned(item, true);
        }
    }

}
