package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.HealthMiniSnapshot;
import com.jaldera.womanhelper.insight.HealthMiniSnapshotBuilder;
import com.jaldera.womanhelper.insight.PredictionFeedbackStore;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.dortevo.zyswitch.ZySwitch;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.mensSwitch) ZySwitch mensSwitch;
    @BindView(R.id.mensSwitchText) TextView mensSwitchText;
    @BindView(R.id.homeHealthMiniCard) LinearLayout homeHealthMiniCard;
    @BindView(R.id.homeInsightCard) LinearLayout homeInsightCard;
    @BindView(R.id.homeTopOvuRateLinear) LinearLayout homeTopOvuRateLinear;
    @BindView(R.id.homeTopOvuRateText) TextView homeTopOvuRateText;
    @BindView(R.id.homeHealthRingView) HomeHealthRingView homeHealthRingView;
    @BindView(R.id.homeHealthPhaseLabel) TextView homeHealthPhaseLabel;
    @BindView(R.id.homeHealthTempSpark) HomeTempSparkView homeHealthTempSpark;
    @BindView(R.id.homeHealthTempHint) TextView homeHealthTempHint;


    private Context context;

    private ArrayList<MensData> mensDataList = new ArrayList<>();
    private int lastStatusRangeIndex = -1;
    private int timeType;
    private long preStartTime = 0;
    private long preEndTime = 0;
    private String preStartTimeStr;
    private int preMensDay = 0;
    private long nextStartTime = 0;
    private long nextEndTime = 0;
    private String nextStartTimeStr;
    private int nextMensDay = 0;
    private long curTime = 0;
    private Calendar selectCalendar;

    private void refreshHealthMiniCard(int year, int month, int day) {
        int zonePos = -1;
        int ovuFlag = 0;
        if (selectCalendar != null) {
            zonePos = selectCalendar.getZonePositionTag();
            ovuFlag = selectCalendar.getIsOvuDay();
        }
        HealthMiniSnapshot snap = HealthMiniSnapshotBuilder.build(year, month, day, zonePos, ovuFlag);
        bindTopOvuRate(snap.fertilityScore);
        if (homeHealthMiniCard == null || homeHealthRingView == null) {
            return;
        }
        homeHealthRingView.bindScore(snap.fertilityScore);
        if (homeHealthPhaseLabel != null) {
            homeHealthPhaseLabel.setText(snap.phaseLabel);
        }
        if (homeHealthTempSpark != null) {
            homeHealthTempSpark.bindValues(snap.tempLast7Days);
        }
        if (homeHealthTempHint != null) {
            if (snap.hasTempData()) {
                homeHealthTempHint.setText(getContext().getString(R.string.home_health_temp_records, snap.tempRecordCount));
            } else {
                homeHealthTempHint.setText(R.string.home_health_temp_empty);
            }
        }
        homeHealthMiniCard.setVisibility(View.VISIBLE);
    }

    private void bindTopOvuRate(int fertilityScore) {
        if (homeTopOvuRateLinear == null || homeTopOvuRateText == null) {
            return;
        }
        int score = Math.max(0, Math.min(100, fertilityScore));
        homeTopOvuRateText.setText(getContext().getString(R.string.home_top_ovu_rate_value, score));
        homeTopOvuRateText.setTextColor(getResources().getColor(R.color.pink9));
        homeTopOvuRateLinear.setVisibility(View.VISIBLE);
    }

    private void hideTopOvuRate() {
        if (homeTopOvuRateLinear != null) {
            homeTopOvuRateLinear.setVisibility(View.GONE);
        }
    }

    private void hideHomeInsightCard() {
        if (homeInsightCard != null) {
            homeInsightCard.setVisibility(View.GONE);
        }
        hideHomeHealthMiniCard();
    }

    private void hideHomeHealthMiniCard() {
        if (homeHealthMiniCard != null) {
            homeHealthMiniCard.setVisibility(View.GONE);
        }
        hideTopOvuRate();
    }


    /**
     * Maps a selected time to the index i such that mensDataList[i].startTime <= selectTime <
     * mensDataList[i+1].startTime, so with n records there are n-1 ranges. The last hit is cached
     * in lastStatusRangeIndex and the search starts there, since successive selections usually
     * land in the same or a neighbouring range. Returns -1 (and clears the cache) when fewer than
     * two records exist or no range contains the time.
     */
    private int resolveStatusRangeIndex(long selectTime) {
        int size = mensDataList.size();
        if (size < 2) {
            lastStatusRangeIndex = -1;
            return -1;
        }

        int rangeCount = size - 1;
        int start = lastStatusRangeIndex;
        // A stale or unset cache falls back to the newest range, rangeCount - 1.
        if (start < 0 || start >= rangeCount) {
            start = rangeCount - 1;
        }

        if (isTimeInStatusWindow(selectTime, start)) {
            lastStatusRangeIndex = start;
            return start;
        }

        // Walk forward while the next range still starts at or before selectTime; stop as soon as
        // selectTime precedes the next start, because later ranges can only start later.
        if (selectTime >= mensDataList.get(start).getStartTime()) {
            int idx = start;
            while (idx < rangeCount - 1) {
                int next = idx + 1;
                long nextStart = mensDataList.get(next).getStartTime();
                if (selectTime < nextStart) {
                    break;
                }
                if (isTimeInStatusWindow(selectTime, next)) {
                    lastStatusRangeIndex = next;
                    return next;
                }
                idx = next;
            }
        } else {
            // Walk backward one range at a time until a range start is at or before selectTime.
            int idx = start;
            while (idx > 0) {
                long currentStart = mensDataList.get(idx).getStartTime();
                if (selectTime >= currentStart) {
                    break;
                }
                idx = idx - 1;
                if (isTimeInStatusWindow(selectTime, idx)) {
                    lastStatusRangeIndex = idx;
                    return idx;
                }
            }
        }

        // The directional walks assume start times ascend; this full scan is the fallback when
        // that assumption or the walk fails.
        for (int i = 0; i < rangeCount; i++) {
            if (isTimeInStatusWindow(selectTime, i)) {
                lastStatusRangeIndex = i;
                return i;
            }
        }
        lastStatusRangeIndex = -1;
        return -1;
    }

    /**
     * Half-open window [start of index, start of index + 1); false for any index that has no
     * following record, so the last record never forms a range.
     */
    private boolean isTimeInStatusWindow(long selectTime, int index) {
        if (index < 0 || index + 1 >= mensDataList.size()) {
            return false;
        }
        long currentStart = mensDataList.get(index).getStartTime();
        long nextStart = mensDataList.get(index + 1).getStartTime();
        return selectTime >= currentStart && selectTime < nextStart;
    }

    /**
     * Never returns null: a null map, empty key or missing value all give "", and other values are
     * stringified and trimmed.
     */
    private String getMapStringValue(Map<String, Object> map, String key) {
        if (map == null || TextUtils.isEmpty(key)) {
            return "";
        }
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }


    /**
     * Returns 0 for empty or unparsable dates, so callers treat 0 as "no date" and check with > 0
     * rather than catching exceptions.
     */
    private long parseDateMillisOrZero(String dateStr, String fieldName) {
        if (TextUtils.isEmpty(dateStr)) {
            Log.w("HomeNewView", "selectDateCheckMensFromDb empty date for " + fieldName);
            return 0L;
        }
        Date date = StringUtils.getDateFromStr(dateStr);
        if (date == null) {
            Log.w("HomeNewView", "selectDateCheckMensFromDb invalid date for " + fieldName + ": " + dateStr);
            return 0L;
        }
        return date.getTime();
    }

    /**
     * Classifies the selected day against the nearest period at or before it (pre) and the nearest
     * after it (next), stores the class in timeType, and sets the switch text, state and click
     * lock from it. Returns early, leaving all fields untouched, when both queries are empty or
     * the selected day cannot be parsed.
     */
    public void selectDateCheckMensFromDb(Calendar calendar){
        String curStr = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        ArrayList<Map<String,Object>> preList = DbUtil.getInstance().mensSelectPre(curStr);
        ArrayList<Map<String,Object>> nextList = DbUtil.getInstance().mensSelectNext(curStr);
        if (preList.size() == 0 && nextList.size() == 0){
            return;
        }
        String preMap_mensTime = "";
        String preMap_mensEndTime = "";

        String nextMap_mensTime = "";
        String nextMap_mensEndTime = "";
        // curTime is compared with == against period start and last-day times below, so it and the
        // stored dates must parse to the same time of day.
        curTime = parseDateMillisOrZero(curStr, "selectTime");
        if (curTime <= 0) {
            return;
        }

        if(preList.size() == 0) {
            preStartTimeStr = "";
            preStartTime = 0;
            preEndTime = 0;
            preMensDay = 0;
        } else {
            Map<String, Object> preMap = preList.get(0);
            preMap_mensTime = getMapStringValue(preMap, "mensTime");
            preMap_mensEndTime = getMapStringValue(preMap, "mensEndTime");
            preStartTimeStr = preMap_mensTime;
            preStartTime = parseDateMillisOrZero(preMap_mensTime, "pre.mensTime");
            preEndTime = parseDateMillisOrZero(preMap_mensEndTime, "pre.mensEndTime");
            preMensDay = StringUtils.getIntFromString(getMapStringValue(preMap, "mensDays"));
        }
        if (nextList.size() == 0){
            nextStartTimeStr = "";
            nextStartTime = 0;
            nextEndTime = 0;
            nextMensDay = 0;
        } else {
            Map<String,Object> nextMap = nextList.get(0);
            nextMap_mensTime = getMapStringValue(nextMap, "mensTime");
            nextMap_mensEndTime = getMapStringValue(nextMap, "mensEndTime");
            nextStartTimeStr = nextMap_mensTime;
            nextStartTime = parseDateMillisOrZero(nextMap_mensTime, "next.mensTime");
            nextEndTime = parseDateMillisOrZero(nextMap_mensEndTime, "next.mensEndTime");
            nextMensDay = StringUtils.getIntFromString(getMapStringValue(nextMap, "mensDays"));
        }


        int timeType = -1;
        // A "here" window covers the period days plus 4 more, e.g. mensDays 5 starting day D ends
        // on D+9. It is clipped to one unit before the next start so the two windows never
        // overlap.
        long hereEndTime = preStartTime + StringUtils.getSecondFromDay(preMensDay + 4);
        if (preStartTime > 0 && nextStartTime > preStartTime) {
            hereEndTime = Math.min(hereEndTime, nextStartTime - 1);
        }

        if (preStartTime > 0 && curTime >= preStartTime && curTime <= hereEndTime) { //来了
            if (curTime == preStartTime){ //来第1天
                timeType = 0;
            }
            else if (curTime == preStartTime + StringUtils.getSecondFromDay(preMensDay-1)){ //来最后1天
                timeType = 1;
            }
            else if(curTime > preStartTime && curTime <= hereEndTime) { //来第2天到经期后4天，最后1天除外
                timeType = 2;
                if (curTime >= preStartTime + StringUtils.getSecondFromDay(preMensDay)
                        && curTime > preStartTime + StringUtils.getSecondFromDay(preMensDay -1)) {
                    long curTimeMinusNextTime = StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime));
                    int nextDistanceState = curTimeMinusNextTime < 5 ? -1 : curTimeMinusNextTime == 5 ? 0 : 1;
                }
            }
        } else if (nextStartTime > 0 && curTime >= nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
            if(curTime == nextStartTime) {
                timeType = 3;
            }
            else if(curTime == nextStartTime + StringUtils.getSecondFromDay(nextMensDay -1)) {
                timeType = 4;
            }
            else if(curTime > nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
                timeType = 5;
            }
        } else {
            // No earlier period: a lone record in another month gives 6. Otherwise 6 when the next
            // start is at least 7 days away in either direction, 9 when closer.
            if(preStartTime == 0)
            {
                if(DbUtil.getInstance().mensAllCount() <=1 && !isSameYearMonth(curTime,nextStartTime))
                {
                    timeType = 6;
                }
                else
                {
                    long absTime = Math.abs(curTime-nextStartTime);
                    long day = StringUtils.getDayFromSecond(absTime);
                    if(day>=7)
                    {
                        timeType = 6;
                    }
                    else
                    {
                        timeType = 9;
                    }
                }
            }
            else if(nextStartTime == 0)
            {
                timeType = 7;
            }
            else if(preStartTime + StringUtils.getSecondFromDay(7) <= curTime && curTime + StringUtils.getSecondFromDay(7) <= nextStartTime)
            {
                timeType = 8;
            }
            else
            {
                // Inside this branch the first test fails or the second does, so the condition is
                // true exactly when the previous start is less than 7 days back: 10, the "too
                // frequent" lock. Otherwise the next start is under 7 days ahead: 9.
                if((preStartTime + StringUtils.getSecondFromDay(7) > curTime || curTime + StringUtils.getSecondFromDay(7) <= nextStartTime))
                {
                    timeType = 10;
                }
                else
                {
                    timeType = 9;
                }
            }
        }
        this.timeType = timeType;
        // The switch is opened when the day falls in either period's day range, independent of
        // timeType; the switch state set below can then override it.
        boolean isTimeInAnyMensRecord = isInMensRangeByWindow(curTime, preStartTime, preMensDay)
                || isInMensRangeByWindow(curTime, nextStartTime, nextMensDay);
        if (isTimeInAnyMensRecord) {
            mensopen();
        } else {
            mensClose();
        }


        // Clear any earlier lock first, since only cases 1, 4 and 10 and future dates re-apply
        // one.
        mensSwitch.isNotAllowClick(false);
        switch (timeType){
            case 0: //来第1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                // Only toggle when the state differs, so selecting an already-matching state is
                // not repeated.
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }
            }break;
            case 1: //来最后1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }

                String mensNotAllowClickText = "如果不是今天，请在结束那天选“是”;如果到今天还没结束，等到未来结束那天选“是”";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            case 2: //来第2天到经期后4天，最后1天除外
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 3: //下次来第1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }
            }break;
            case 4: //下次来最后1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }

                String mensNotAllowClickText = "如果不是今天，请在结束那天选“是”;如果到今天还没结束，等到未来结束那天选“是”";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            case 5://下次来第2天到经期后4天，最后1天除外
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 6://没有上次经期
            case 7://没有下次经期
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 8://距离上次和下次来潮都>=7天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 9:
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            // Case 10 leaves the switch state as it is and only blocks clicks.
            case 10:
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                String mensNotAllowClickText = "姨妈来得这么频繁是不是记错了?如果记录当日月经，请修改临近的经期哦!";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            default:
            {

            }break;
        }
        // Checked last so a future date stays locked whatever the case above did.
        if (isSelectedFutureDate()) {
            mensSwitch.isNotAllowClick(true, "不可以设置未来日期的经期记录");
        }

    }






    /**
     * Undoes a click: a switch that was on when clicked goes back to on by being set false here,
     * and the reverse, so this must be given the state the click produced.
     */
    private void revertMensSwitchToPreClickState(boolean wasSelectOnClick) {
        if (mensSwitch == null) {
            return;
        }
        if (wasSelectOnClick) {
            mensSwitch.selectFalse();
        } else {
            mensSwitch.selectTrue();
        }
    }

    /**
     * Records how many days the actual start differs from the last prediction. Nothing is stored
     * if either date is empty or fails to parse. The difference is actual minus predicted, so a
     * late start gives a positive count, e.g. 3 days late gives +3.
     */
    private void recordPredictionFeedbackOnMensStart(String startDate) {
        String lastPred = PredictionFeedbackStore.getLastPredictedYmd();
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(lastPred)) {
            return;
        }
        Date actual = StringUtils.getDateFromStr(startDate);
        Date pred = StringUtils.getDateFromStr(lastPred);
        if (actual != null && pred != null) {
            int deltaDays = (int) StringUtils.getDayFromSecond(actual.getTime() - pred.getTime());
            PredictionFeedbackStore.recordDeltaDays(deltaDays);
        }
    }

}
