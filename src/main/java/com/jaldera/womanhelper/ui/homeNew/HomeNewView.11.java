package com.jaldera.womanhelper.ui.homeNew;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.api.UserHabitStoolApi;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener{

    private AppContext appContext;
    @BindView(R.id.addLoveImage)
    ImageView addLoveImage;

    @BindView(R.id.loveNoImage)
    ImageView loveNoImage;
    @BindView(R.id.loveCondomImage)
    ImageView loveCondomImage;
    @BindView(R.id.loveMedicineImage)
    ImageView loveMedicineImage;
    @BindView(R.id.loveOutImage)
    ImageView loveOutImage;
    @BindView(R.id.loveZiWeiImage)
    ImageView loveZiWeiImage;
    @BindView(R.id.baidaiRootLinear)
    RelativeLayout baidaiRootLinear;
    @BindView(R.id.addbaidaiImage)
    ImageView addbaidaiImage;
    @BindView(R.id.baidaiText)
    TextView baidaiText;
    @BindView(R.id.baidaifaganImage)
    ImageView baidaifaganImage;
    @BindView(R.id.baidairuyeImage)
    ImageView baidairuyeImage;
    @BindView(R.id.baidaichouhouImage)
    ImageView baidaichouhouImage;
    @BindView(R.id.baidaishuizhuangImage)
    ImageView baidaishuizhuangImage;
    @BindView(R.id.baidaidanqingImage)
    ImageView baidaidanqingImage;
    @BindView(R.id.stoolDayText)
    TextView stoolDayText;
    @BindView(R.id.stoolRootLinear)
    RelativeLayout stoolRootLinear;
    @BindView(R.id.diaryRootLinear)
    RelativeLayout diaryRootLinear;
    @BindView(R.id.loveRootLinear)
    RelativeLayout loveRootLinear;
    @BindView(R.id.smileRootLinear)
    RelativeLayout smileRootLinear;

    @BindView(R.id.tempRootRel)
    RelativeLayout tempRootRel;
    @BindView(R.id.addTempLinear)
    LinearLayout addTempLinear;

    @BindView(R.id.tempText)
    TextView tempText;

    @BindView(R.id.weightRootRel)
    RelativeLayout weightRootRel;
    @BindView(R.id.addWeightLinear)
    LinearLayout addWeightLinear;

    @BindView(R.id.weightText)
    TextView weightText;

    @BindView(R.id.xiongweiRootRel)
    RelativeLayout xiongweiRootRel;

    @BindView(R.id.addXiongWeiLinear)
    LinearLayout addXiongWeiLinear;

    @BindView(R.id.xiongweiText)
    TextView xiongweiText;

    @BindView(R.id.duweiRootRel)
    RelativeLayout duweiRootRel;

    @BindView(R.id.addDuWeiLinear)
    LinearLayout addDuWeiLinear;

    @BindView(R.id.duweiText)
    TextView duweiText;
    @BindView(R.id.symptomRootRel)
    RelativeLayout symptomRootRel;

    private Calendar selectCalendar;
    private int color = Color.WHITE;
    private PopupWindow popWin;
    private PopupWindow popWinStool;
    private TextView timeSelectText;
    /** 与 {@code R.array.home_stool_duration_options} 中各项文案一一对应的秒数 */
    private static final int[] STOOL_DURATION_OPTION_SECS = {
            60, 120, 180, 240, 300, 360, 420, 480, 540, 600,
            900, 1200, 1800, 2400, 3000, 3600, -2
    };
    private int homeStoolDayCount = 0;

    /**
     * Sets all ten record rows in one pass, each following its pinned state and whether the
     * selected day has data for it.
     */
    private void applyHomeRecordItemsVisibility(boolean tempHasData, boolean weightHasData, boolean chestHasData,
                                                boolean bellyHasData, boolean moodHasData, boolean symptomHasData,
                                                boolean loveHasData, boolean baidaiHasData, boolean stoolHasData,
                                                boolean diaryHasData) {
        applyPinnedRecordRow(HomeRecordItemConfig.Item.TEMP, tempHasData, this::openTemp, this::openTempNoData,
                this::closeTemp);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.WEIGHT, weightHasData, this::openWeight,
                this::openWeightNoData, this::closeWeight);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.CHEST, chestHasData, this::openXiongWei,
                this::openXiongWeiNoData, this::closeXiongWei);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.BELLY, bellyHasData, this::openDuWei, this::openDuWeiNoData,
                this::closeDuWei);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.MOOD, moodHasData, this::openSmile, this::openSmileNoData,
                this::closeSmile);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.SYMPTOM, symptomHasData, this::openSymptomWithData,
                this::openSymptomNoData, this::closeSymptomRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.LOVE, loveHasData, this::openLoveWithData,
                this::openLoveNoData, this::closeLoveRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.BAIDAI, baidaiHasData, this::openBaidaiWithData,
                this::openBaidaiNoData, this::closeBaidaiRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.STOOL, stoolHasData, this::openStoolWithData,
                this::openStoolNoData, this::closeStoolRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.DIARY, diaryHasData, this::openDiaryWithData,
                this::openDiaryNoData, this::closeDiaryRow);
    }

    /**
     * 有数据时总是显示；无数据时，已固定的项显示空状态，未固定的项隐藏。
     */
    private void applyPinnedRecordRow(HomeRecordItemConfig.Item item, boolean hasData, Runnable openWithData,
                                      Runnable openNoData, Runnable close) {
        // Data wins over the pinned setting: an item with data is always shown, and only an
        // unpinned item without data is hidden.
        if (HomeRecordItemConfig.isPinned(item)) {
            if (hasData) {
                openWithData.run();
                return;
            }
            openNoData.run();
            return;
        }
        if (hasData) {
            openWithData.run();
            return;
        }
        close.run();
    }

    public void openTempNoData(){
        tempRootRel.setVisibility(View.VISIBLE);
        addTempLinear.setVisibility(View.VISIBLE);
        tempText.setVisibility(View.GONE);
    }
    public void openTemp(){
        tempRootRel.setVisibility(View.VISIBLE);
        addTempLinear.setVisibility(View.GONE);
        tempText.setVisibility(View.VISIBLE);
    }
    public void closeTemp(){
        tempRootRel.setVisibility(View.GONE);
    }
    public void openWeightNoData(){
        weightRootRel.setVisibility(View.VISIBLE);
        addWeightLinear.setVisibility(View.VISIBLE);
        weightText.setVisibility(View.GONE);
    }
    public void openXiongWeiNoData(){
        xiongweiRootRel.setVisibility(View.VISIBLE);
        addXiongWeiLinear.setVisibility(View.VISIBLE);
        xiongweiText.setVisibility(View.GONE);
    }
    public void openDuWeiNoData(){
        duweiRootRel.setVisibility(View.VISIBLE);
        addDuWeiLinear.setVisibility(View.VISIBLE);
        duweiText.setVisibility(View.GONE);
    }
    public void openWeight(){
        weightRootRel.setVisibility(View.VISIBLE);
        addWeightLinear.setVisibility(View.GONE);
        weightText.setVisibility(View.VISIBLE);
    }
    public void openXiongWei(){
        xiongweiRootRel.setVisibility(View.VISIBLE);
        addXiongWeiLinear.setVisibility(View.GONE);
        xiongweiText.setVisibility(View.VISIBLE);
    }
    public void openDuWei(){
        duweiRootRel.setVisibility(View.VISIBLE);
        addDuWeiLinear.setVisibility(View.GONE);
        duweiText.setVisibility(View.VISIBLE);
    }
    public void closeWeight(){
        weightRootRel.setVisibility(View.GONE);
    }
    public void closeXiongWei(){
        xiongweiRootRel.setVisibility(View.GONE);
    }
    public void closeDuWei(){
        duweiRootRel.setVisibility(View.GONE);
    }

    /**
     * Passes -1 to changeSmile to show the mood row with no mood chosen.
     */
    public void openSmileNoData(){
        smileRootLinear.setVisibility(View.VISIBLE);
        changeSmile(-1, false);
    }
    public void openSmile(){
        smileRootLinear.setVisibility(View.VISIBLE);
    }
    public void closeSmile(){
        smileRootLinear.setVisibility(View.GONE);
    }


    /**
     * Puts the love row in its empty state: only the add image is shown and every method icon is
     * hidden.
     */
    public void closeLove(){
        addLoveImage.setVisibility(View.VISIBLE);
        loveNoImage.setVisibility(View.GONE);
        loveCondomImage.setVisibility(View.GONE);
        loveMedicineImage.setVisibility(View.GONE);
        loveOutImage.setVisibility(View.GONE);
        loveZiWeiImage.setVisibility(View.GONE);
    }
    /**
     * Puts the baidai row in its empty state: only the add image is shown and the text and every
     * type icon are hidden.
     */
    public void closebaidai(){
        addbaidaiImage.setVisibility(View.VISIBLE);
        baidaiText.setVisibility(View.GONE);
        baidaifaganImage.setVisibility(View.GONE);
        baidaichouhouImage.setVisibility(View.GONE);
        baidairuyeImage.setVisibility(View.GONE);
        baidaishuizhuangImage.setVisibility(View.GONE);
        baidaidanqingImage.setVisibility(View.GONE);
    }

    /**
     * Shows the same row as openSymptomWithData; the entry status is refreshed in both cases.
     */
    public void openSymptomNoData() {
        symptomRootRel.setVisibility(View.VISIBLE);
        refreshSymptomEntryStatus();
    }

    public void openSymptomWithData() {
        symptomRootRel.setVisibility(View.VISIBLE);
        refreshSymptomEntryStatus();
    }

    public void closeSymptomRow() {
        symptomRootRel.setVisibility(View.GONE);
    }

    public void openLoveNoData() {
        loveRootLinear.setVisibility(View.VISIBLE);
        closeLove();
    }

    public void openLoveWithData() {
        loveRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeLoveRow() {
        loveRootLinear.setVisibility(View.GONE);
    }

    public void openBaidaiNoData() {
        baidaiRootLinear.setVisibility(View.VISIBLE);
        closebaidai();
    }

    public void openBaidaiWithData() {
        baidaiRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeBaidaiRow() {
        baidaiRootLinear.setVisibility(View.GONE);
    }

    public void openStoolNoData() {
        stoolRootLinear.setVisibility(View.VISIBLE);
    }

    public void openStoolWithData() {
        stoolRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeStoolRow() {
        stoolRootLinear.setVisibility(View.GONE);
    }

    public void openDiaryNoData() {
        diaryRootLinear.setVisibility(View.VISIBLE);
    }

    public void openDiaryWithData() {
        diaryRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeDiaryRow() {
        diaryRootLinear.setVisibility(View.GONE);
    }

    /**
     * 首页「排便记录」摘要：当日已保存记录条数。
     */
    private void refreshStoolForHomeRow() {
        // Returns quietly before the view is bound or a day is selected; without a token the count
        // line is hidden and no request is sent.
        if (stoolDayText == null || selectCalendar == null) {
            return;
        }
        if (appContext == null || TextUtils.isEmpty(appContext.getToken())) {
            stoolDayText.setVisibility(View.GONE);
            return;
        }
        String ymd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        String url = URLManager.getInstance().getURLHabitStoolListByDay(appContext.getToken(), ymd);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                List<UserHabitStoolApi.StoolRecord> list =
                        UserHabitStoolApi.parseListFromHttpBody(str, appContext.gson);
                // A null parse result becomes -1, which applyStoolDayCountUi treats like a failed
                // request.
                int count = list == null ? -1 : list.size();
                // The callback may run off the UI thread, so the update is posted to the view.
                post(() -> applyStoolDayCountUi(count));
            }

            @Override
            public void errorMsg(String str) {
                post(() -> applyStoolDayCountUi(-1));
            }

            @Override
            public void getBimtapData(Bitmap bmp) {
            }
        });
    }

    /**
     * count below 0 means failure, 0 means no records, above 0 shows the count. Failure and zero
     * both reset homeStoolDayCount to 0 and hide the text, then the row follows the same pinned
     * rule as applyPinnedRecordRow.
     */
    private void applyStoolDayCountUi(int count) {
        if (stoolDayText == null) {
            return;
        }
        if (count < 0) {
            homeStoolDayCount = 0;
            stoolDayText.setVisibility(View.GONE);
        } else if (count > 0) {
            homeStoolDayCount = count;
            stoolDayText.setText(getContext().getString(R.string.home_stool_day_count, count));
            stoolDayText.setVisibility(View.VISIBLE);
        } else {
            homeStoolDayCount = 0;
            stoolDayText.setVisibility(View.GONE);
        }
        boolean pinned = HomeRecordItemConfig.isPinned(HomeRecordItemConfig.Item.STOOL);
        if (pinned) {
            if (homeStoolDayCount > 0) {
                openStoolWithData();
            } else {
                openStoolNoData();
            }
        } else {
            if (homeStoolDayCount > 0) {
                openStoolWithData();
            } else {
                closeStoolRow();
            }
        }
        // Runs on every outcome because the stool row may have just appeared or gone.
        checkAddMoreTag();
    }

    /**
     * Maps a stored duration in seconds back to its row in STOOL_DURATION_OPTION_SECS so the
     * picker can preselect it; the match is exact, so 61 seconds does not land on 60.
     */
    private static int stoolDurationPickerIndex(int savedSec) {
        for (int i = 0; i < STOOL_DURATION_OPTION_SECS.length; i++) {
            if (STOOL_DURATION_OPTION_SECS[i] == savedSec) {
                return i;
            }
        }
        // When a saved value is not in the table, the picker falls back to index 9, which is 600
        // seconds, the same default popStoolAdd starts with; a duration of 90 seconds would
        // therefore show as the 600-second label.
        return 9;
    }

    /**
     * 快速添加排便：仅含开始时间、时长。
     */
    private void popStoolAdd() {
        if (selectCalendar == null) {
            return;
        }
        long selMs = selectCalendar.getTimeInMillis();
        // Days after today are refused before the login check, so a logged-out user picking a
        // future day sees the date message, not the login one.
        if (selMs > System.currentTimeMillis()) {
            JUtils.Toast("不可以设置大于今天的记录");
            return;
        }
        if (appContext == null || TextUtils.isEmpty(appContext.getToken())) {
            JUtils.Toast(getContext().getString(R.string.home_stool_need_login));
            return;
        }
        // A second tap while the popup exists acts as a toggle: it closes the popup and returns
        // without opening a new one.
        if (popWinStool != null) {
            if (popWinStool.isShowing()) {
                popWinStool.dismiss();
            }
            popWinStool = null;
            return;
        }
        // The other popup is closed first so only one popup window is on screen at a time.
        if (popWin != null && popWin.isShowing()) {
            popWin.dismiss();
            popWin = null;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.pop_stool_add, null);
        // One-element arrays let the lambdas and picker listeners below replace the chosen start
        // time and duration, which plain captured locals cannot be reassigned for.
        final java.util.Calendar[] startHolder = {defaultStoolStartCalendar()};
        // Index 9 of STOOL_DURATION_OPTION_SECS is 600 seconds; keep this in step with the
        // fallback in stoolDurationPickerIndex, or an unchanged popup would show a label that
        // differs from the duration it saves.
        final int[] durationSec = {STOOL_DURATION_OPTION_SECS[9]};

        TextView timeVal = (TextView) view.findViewById(R.id.stoolPopTimeValue);
        TextView durVal = (TextView) view.findViewById(R.id.stoolPopDurationValue);
        final SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        final String[] labels = getContext().getResources().getStringArray(R.array.home_stool_duration_options);
        final Runnable refreshFields = () -> {
            timeVal.setText(hm.format(startHolder[0].getTime()));
            int idx = stoolDurationPickerIndex(durationSec[0]);
            durVal.setText(labels[idx]);
        };
        refreshFields.run();

        view.findViewById(R.id.stoolPopTimeRow).setOnClickListener(v ->
                showStoolStartTimePicker(startHolder, timeVal, hm));
        view.findViewById(R.id.stoolPopDurationRow).setOnClickListener(v ->
                showStoolDurationPicker(durationSec, durVal, labels));

        view.findViewById(R.id.stoolPopCancel).setOnClickListener(v -> {
            if (popWinStool != null) {
                popWinStool.dismiss();
                popWinStool = null;
            }
        });
        view.findViewById(R.id.stoolPopSave).setOnClickListener(v -> {
            // The record is posted before the popup is closed; the popup closes whatever the
            // outcome of the request.
            commitPostStool(startHolder[0], durationSec[0]);
            if (popWinStool != null) {
                popWinStool.dismiss();
                popWinStool = null;
            }
        });

        popWinStool = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinStool.setAnimationStyle(R.style.AnimationPop2);
        popWinStool.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        // Touches that reach the root view close the popup; returning false leaves the touch for
        // other handlers.
        view.setOnTouchListener((v, event) -> {
            if (popWinStool != null && popWinStool.isShowing()) {
                popWinStool.dismiss();
                popWinStool = null;
            }
            return false;
        });
        // Clears the field on every kind of dismissal, including the back key and outside touches,
        // so the toggle check above does not treat a closed popup as open.
        popWinStool.setOnDismissListener(() -> popWinStool = null);
    }

    /**
     * Compares year, month and day only; the plus one turns the 0-based java month into the
     * 1-based month of selectCalendar. Returns false when no day is selected.
     */
    private boolean isSelectCalendarSameDayAs(java.util.Calendar instant) {
        return selectCalendar != null
                && selectCalendar.getYear() == instant.get(java.util.Calendar.YEAR)
                && selectCalendar.getMonth() == instant.get(java.util.Calendar.MONTH) + 1
                && selectCalendar.getDay() == instant.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Default start time: the current minute when the selected day is today, now if the selected
     * day begins after now, and otherwise 12:00 on the selected day. Calls selectCalendar without
     * a null check, so callers must have checked it first.
     */
    private java.util.Calendar defaultStoolStartCalendar() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // The calendar library's month is 1-based while java.util.Calendar is 0-based, hence the
        // minus one; for example month 3 becomes index 2.
        c.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 0, 0, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        if (isSelectCalendarSameDayAs(now)) {
            c.setTimeInMillis(now.getTimeInMillis());
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            return c;
        }
        if (c.getTimeInMillis() > now.getTimeInMillis()) {
            c.setTimeInMillis(now.getTimeInMillis());
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            return c;
        }
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Only hour and minute are shown, so the range limits the choice to the selected day,
     * 00:00:00.000 to 23:59:59.999, capped at the present moment when that day is today.
     */
    private void showStoolStartTimePicker(final java.util.Calendar[] startHolder, final TextView timeVal,
                                          final SimpleDateFormat hm) {
        java.util.Calendar dayMin = java.util.Calendar.getInstance();
        dayMin.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 0, 0, 0);
        dayMin.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar dayMax = java.util.Calendar.getInstance();
        dayMax.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 23, 59, 59);
        dayMax.set(java.util.Calendar.MILLISECOND, 999);
        java.util.Calendar now = java.util.Calendar.getInstance();
        if (isSelectCalendarSameDayAs(now)) {
            if (dayMax.after(now)) {
                dayMax.setTimeInMillis(now.getTimeInMillis());
            }
        }
        // Seconds and milliseconds are cleared so the stored start time matches the HH:mm text
        // shown for it.
        startHolder[0].set(java.util.Calendar.SECOND, 0);
        startHolder[0].set(java.util.Calendar.MILLISECOND, 0);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startHolder[0].setTimeInMillis(date.getTime());
                startHolder[0].set(java.util.Calendar.SECOND, 0);
                startHolder[0].set(java.util.Calendar.MILLISECOND, 0);
                timeVal.setText(hm.format(startHolder[0].getTime()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleText("开始时间")
                .isCyclic(false)
                .setDate(startHolder[0])
                .setRangDate(dayMin, dayMax)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    /**
     * The option index from the picker indexes both STOOL_DURATION_OPTION_SECS and labels, so the
     * string array and the seconds table must have the same length and order.
     */
    private void showStoolDurationPicker(final int[] durationSec, final TextView durVal, final String[] labels) {
        ArrayList<String> ops = new ArrayList<>();
        Collections.addAll(ops, labels);
        int idx = stoolDurationPickerIndex(durationSec[0]);
        OptionsPickerView pv = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View viewOpt) {
                durationSec[0] = STOOL_DURATION_OPTION_SECS[options1];
                durVal.setText(labels[options1]);
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("时长")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE)
                .isDialog(true)
                .setLabels(null, null, null)
                .build();
        pv.setNPicker(ops, null, null);
        pv.setSelectOptions(idx);
        pv.show();
    }

}
