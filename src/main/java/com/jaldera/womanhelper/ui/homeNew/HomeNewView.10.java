package com.jaldera.womanhelper.ui.homeNew;

import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    //是否已记录流量
    private boolean isSelectMensFlow = false;
    //是否已记录痛经
    private boolean isSelectMensPain = false;
    //是否已记录颜色
    private boolean isSelectMensColor = false;
    private String nextStartTimeStr;//预测下一个月经时间
    private String preStartTimeStr;//上个月经时间

    private int liuliang = -1;//流量
    private int tongjing = -1;//痛经
    private String tiwen = "";//体温
    private String tizhong = "";//体重
    private int xinqing = -1;//心情
    // 症状多选结果
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();
    private String xiongwei= "";//胸围
    private String duwei= "";//腰围
    private int homeStoolDayCount = 0;
    private AppContext appContext;
    private long preStartTime = 0;//上一次经期开始时间
    private long nextStartTime = 0;//下次经期开始时间
    private long nextEndTime = 0;//下下次经期开始时间
    private int nextMensDay = 0;//下次经期天数
    private Calendar selectCalendar;
    private long curTime =0;
    private String riqi;

    @BindView(R.id.mensFlowLinear)
    LinearLayout mensFlowLinear;

    @BindView(R.id.mensPainLinear)
    LinearLayout mensPainLinear;

    @BindView(R.id.weightText)
    TextView weightText;

    @BindView(R.id.tempText)
    TextView tempText;

    @BindView(R.id.xiongweiText)
    TextView xiongweiText;

    @BindView(R.id.duweiText)
    TextView duweiText;

    private long lastMensSwitchActionAt = 0L;
    private boolean mensSwitchActionInProgress = false;

    public void changeMensStatus(int position,boolean userTriggered) {
        long now = System.currentTimeMillis();
        // 拦截快速连点造成的重复触发
        if (mensSwitchActionInProgress || now - lastMensSwitchActionAt < 350L) {
            return;
        }

        if(selectCalendar==null){
            JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
            return;
        }
        if (!isSelectedDateValidForMensAction()) {
            JUtils.Toast("日期异常，请返回今天后重试");
            return;
        }
        long selectedDateMillis = getSelectedActionDateMillis();
        if (selectedDateMillis <= 0) {
            JUtils.Toast("不可以设置未来日期的经期记录");
            return;
        }
        // 将本轮操作日期固定
        curTime = selectedDateMillis;
        mensSwitchActionInProgress = true;
        lastMensSwitchActionAt = now;
        if (userTriggered) {
            recordPredictionFeedbackOnMensStart(
                    StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay()));
        }

        try {
            switch (position){
            case 0:
            case 3:
                if (userTriggered) {
                    String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                    int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                    int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                    if(mensDay <= 0){
                        mensDay = 5;
                    }
                    // Five extra days keep the inserted cycle from overlapping the period itself.
                    int endDay = mensDay + 5;
                    // The stored cycle is never shorter than the period plus five days; for
                    // example, a saved cycle of 0 with 5 period days gives 10.
                    int insertCycle = Math.max(cycle, endDay);
                    // The predicted next start is insertCycle - 1 days after the chosen day; for
                    // example, with a cycle of 28 it lands 27 days later.
                    String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                    String token = appContext.getToken();
                    // Insert may fail when the new record overlaps an existing one; nothing is
                    // refreshed then, and only the selected day's UI is redrawn.
                    boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                    if (!insertOk) {
                        JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    // Closes the previous record so that its cycle ends on the day before the new
                    // start.
                    updatePreData(dateStr);
                    initCalendarData();
                    calCurStatus();
                    updateData();
                } else {
                    // Untoggling deletes the record starting on that day, unless it is the only
                    // record left.
                    if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    initCalendarData();
                    calCurStatus();
                    updateData();
                }
                break;

            case 2: {
                    // 天数限制在 1~15
                    int preMensDays = Math.max(1, Math.min((int) StringUtils.getDayFromSecond(Math.abs(curTime - preStartTime)) + 1, 15));
                    DbUtil.getInstance().mensUpdate(preStartTimeStr, preMensDays);
                    initCalendarData();
                    calCurStatus();
                    updateData();
                    dispatchSelectedDayUi(true);
                    break;
                }

                    case 5: {
                        // 天数限制在 1~15
                        int nextMensDays = Math.max(1, Math.min((int) StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) + 1, 15));
                        DbUtil.getInstance().mensUpdate(nextStartTimeStr, nextMensDays);
                        initCalendarData();
                        calCurStatus();
                        updateData();
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    case 6:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            // The cycle is measured from the predicted next start to the chosen
                            // day, counting both ends; a gap over 40 days falls back to 28.
                            int cycle = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime))) + 1;
                            if (cycle > 40) {
                                cycle = 28;
                            }
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    case 7:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            updatePreData(dateStr);
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    case 8:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            int cycle = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime))) + 1;
                            if (cycle > 40) {
                                cycle = 28;
                            }
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    case 9:
                        if (userTriggered) {
                            String startTime = nextStartTimeStr;
                            String date = StringUtils.getYyyyMmDdFromSecond(curTime);
                            // The cycle runs from nextEndTime to the chosen day, counting both
                            // ends, and is raised to the period length plus five and capped at
                            // 120.
                            int cyc = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextEndTime))) + 1;
                            // A missing period length falls back to 5, and it is capped at 15 to
                            // match the clamp in cases 2 and 5.
                            int oldMensDay = nextMensDay > 0 ? nextMensDay : 5;
                            if (oldMensDay > 15) {
                                oldMensDay = 15;
                            }
                            int safeMin = oldMensDay + 5;
                            if (cyc < safeMin) {
                                cyc = safeMin;
                            }
                            if (cyc > 120) {
                                cyc = 120;
                            }
                            String nextStart = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(cyc - 1));
                            // Rewrites the record that starts at nextStartTimeStr so it starts on
                            // the chosen day, with the recomputed cycle and next start.
                            DbUtil.getInstance().mensUpdate(startTime, date, cyc, oldMensDay, nextStart);
                            updatePreData(date);
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    default:
                        break;
            }
            // Panel state is read back from the DB rather than from position, so it reflects
            // whether the insert or delete actually took effect.
            if (shouldOpenMensPanelForSelectedDayFromDb()) {
                mensopen();
            } else {
                mensClose();
            }
        } finally {
            // Cleared in finally so an exception in any branch cannot leave the switch permanently
            // locked.
            mensSwitchActionInProgress = false;
        }
    }

    /**
     * The window is the period length plus four extra days after the start, inclusive; for
     * example, a start on the 1st with 5 days covers up to the 10th.
     */
    private boolean isInMensRangeByWindow(long selectTime, long startTime, int mensDays) {
        if (selectTime <= 0 || startTime <= 0 || mensDays <= 0) {
            return false;
        }
        long endTime = startTime + StringUtils.getSecondFromDay(mensDays + 4);
        return selectTime >= startTime && selectTime <= endTime;
    }

    /**
     * Checks the records before and after the selected date, because the selected date may be
     * covered by either one.
     */
    private boolean shouldOpenMensPanelForSelectedDayFromDb() {
        if (selectCalendar == null) {
            return false;
        }
        String selectedDateStr = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        Date selectedDate = StringUtils.getDateFromStr(selectedDateStr);
        if (selectedDate == null) {
            return false;
        }
        long selectTime = selectedDate.getTime();
        ArrayList<Map<String, Object>> listPre = DbUtil.getInstance().mensSelectPre(selectedDateStr);
        ArrayList<Map<String, Object>> listNext = DbUtil.getInstance().mensSelectNext(selectedDateStr);
        return isInMensRangeByList(selectTime, listPre) || isInMensRangeByList(selectTime, listNext);
    }

    /**
     * Only the first row is used; a missing or unparsable date, or a non-positive period length,
     * counts as not in range.
     */
    private boolean isInMensRangeByList(long selectTime, ArrayList<Map<String, Object>> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        Map<String, Object> map = list.get(0);
        if (map == null) {
            return false;
        }
        Date mensDate = StringUtils.getDateFromStr(String.valueOf(map.get("mensTime")));
        if (mensDate == null) {
            return false;
        }
        int mensDays = StringUtils.getIntFromString(String.valueOf(map.get("mensDays")));
        return isInMensRangeByWindow(selectTime, mensDate.getTime(), mensDays);
    }

    private boolean isSameYearMonth(long dateA, long dateB) {
        if (dateA <= 0 || dateB <= 0) {
            return false;
        }
        java.util.Calendar calA = java.util.Calendar.getInstance();
        calA.setTimeInMillis(dateA);
        java.util.Calendar calB = java.util.Calendar.getInstance();
        calB.setTimeInMillis(dateB);
        return calA.get(java.util.Calendar.YEAR) == calB.get(java.util.Calendar.YEAR)
                && calA.get(java.util.Calendar.MONTH) == calB.get(java.util.Calendar.MONTH);
    }

    /**
     * Years outside 1990..2100, or a date string that fails to parse, block every period action.
     */
    private boolean isSelectedDateValidForMensAction() {
        if (selectCalendar == null) {
            return false;
        }
        int year = selectCalendar.getYear();
        if (year < 1990 || year > 2100) {
            return false;
        }
        String date = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        return StringUtils.getDateFromStr(date) != null;
    }

    /**
     * Returns -1 for a future day or an unparsable date, so callers treat any value <= 0 as
     * rejected.
     */
    private long getSelectedActionDateMillis() {
        if (selectCalendar == null) {
            return -1L;
        }
        String date = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        Date selectDate = StringUtils.getDateFromStr(date);
        if (selectDate == null) {
            return -1L;
        }
        long selectDateMillis = selectDate.getTime();
        if (selectDateMillis <= System.currentTimeMillis()) {
            return selectDateMillis;
        }
        return -1L;
    }

    /**
     * At least one period record must always remain; with one or zero records the delete is
     * refused and false is returned.
     */
    private boolean deleteMensWithBaselineGuard(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            return false;
        }
        long allCount = DbUtil.getInstance().mensAllCount();
        if (allCount > 1) {
            DbUtil.getInstance().mensDelete(dateStr);
            return true;
        }
        JUtils.Toast("至少保留一条经期记录");
        return false;
    }

    private boolean isSelectedFutureDate() {
        if (selectCalendar == null) {
            return false;
        }
        return selectCalendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Recomputes the previous record's period length as the day difference from its start to the
     * given date, and sets its next start to the day before that date.
     */
    public void updatePreData(String date){
        ArrayList<Map<String, Object>> listPre = DbUtil.getInstance().mensSelectPre(date);
        if (listPre != null && listPre.size() > 0) {
            String mensTime = listPre.get(0).get("mensTime").toString();
            int mensDays = StringUtils.getDayFromTimeSub(date, mensTime);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(StringUtils.getDateFromStr(date));
            // Subtracting one through Calendar handles month and year rollover; for example, Mar 1
            // becomes the last day of Feb.
            c.set(java.util.Calendar.DATE, c.get(java.util.Calendar.DATE) - 1);
            // 取该日期的前一天
            String nextStartTimeStr = DateFormat.format("yyyy'-'MM'-'dd", c).toString();
            DbUtil.getInstance().mensUpdate(mensTime, mensDays, nextStartTimeStr);
        }
    }

    /**
     * Rebuilds the selected day's record state from the event rows, and sets each item's
     * visibility from whether its type was found.
     */
    public void selectDateEventFromDb(){
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay());
        // Symptom tags are cleared first so tags from the previously selected day never carry
        // over.
        selectedSymptomTags.clear();
        boolean bbt = false;//基础体温
        boolean weight = false;//体重
        boolean chest = false;//胸围
        boolean waist = false;//腰围
        boolean smile=false;//心情
        boolean love = false;//性爱
        boolean baidai = false; // 排液量
        boolean mensFlow = false;//流量
        boolean mensPain = false;//痛经
        boolean mensColor = false;//颜色

        // With no rows the mens flags are reset and every item except stool is hidden, and the
        // method returns before reading riqi.
        if(list.size()==0){//当天未有记录
            isSelectMensFlow = false;
            isSelectMensPain = false;
            isSelectMensColor = false;
            closeLove();
            closebaidai();
            applyHomeRecordItemsVisibility(false, false, false, false, false, false, false, false, homeStoolDayCount > 0, false);
            checkAddMoreTag();
            refreshStoolForHomeRow();
            return;
        }

        riqi = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay());
        for (Map<String, Object> map : list) {
            //区分type
            int type = StringUtils.getIntFromString(map.get("type").toString());
            String content = map.get("content").toString();
            switch (type) {
                case 0://性生活
                    showLove();
                    love = true;
                    break;
                case 1://流量
                    liuliang = StringUtils.getIntFromString(content);
                    changeMensAndPain(0,StringUtils.getIntFromString(content),mensFlowLinear,false);
                    mensFlow = true;
                    break;
                case 2://痛经
                    tongjing = StringUtils.getIntFromString(content);
                    changeMensAndPain(1,StringUtils.getIntFromString(content),mensPainLinear,false);
                    mensPain = true;
                    break;
                case 3://体重
                    weightText.setText(content+"kg");
                    tizhong = content;
                    weight = true;
                    break;
                case 4://体温
                    tempText.setText(content+"℃");
                    tiwen = content;
                    bbt = true;
                    break;
                case 5://心情
                    changeSmile(StringUtils.getIntFromString(content),false);
                    xinqing = StringUtils.getIntFromString(content);
                    smile = true;
                    break;
                case 6:
                    showbaidai();
                    baidai = true;
                    break;
                case 7://颜色
                    changeMensColor(StringUtils.getIntFromString(content),false);
                    mensColor = true;
                    break;
                case 8://胸围
                    xiongweiText.setText(content+"cm");
                    xiongwei = content;
                    chest = true;
                    break;
                case 9://腰围
                    duweiText.setText(content+"cm");
                    duwei = content;
                    waist = true;
                    break;
                case 10:// 症状多选
                    parseSymptomTags(content);
                    break;
                default:
                    break;
            }
        }
        // The flags are assigned after the loop so that a type missing from the rows reads as not
        // recorded.
        isSelectMensFlow = mensFlow;
        isSelectMensPain = mensPain;
        isSelectMensColor = mensColor;
        refreshSymptomEntryStatus();
        // Love and baidai are closed only when absent, since showing them happened inside the
        // loop.
        if(!love){
            closeLove();
        }
        if(!baidai){
            closebaidai();
        }
        applyHomeRecordItemsVisibility(
                bbt,
                weight,
                chest,
                waist,
                smile,
                !selectedSymptomTags.isEmpty(),
                love,
                baidai,
                homeStoolDayCount > 0,
                false
        );
        checkAddMoreTag();
        refreshStoolForHomeRow();
    }

}
