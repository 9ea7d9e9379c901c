/*
 * Lets the user enter or correct the start date of their latest period, cycle length, period
 * length and age, then saves them to the local database through DbUtil. initData fills the picker
 * lists and pre-fills the form from the newest stored record; the pickers write labelled text such
 * as "28天" into TextViews, and every save path later parses those labels back into numbers. On
 * submit, mensDateProcess either updates the record that was loaded, inserts a new one, or, when
 * the new dates overlap a neighbouring record, opens a popup offering merge or replace. Each
 * successful save posts MessageEvent 50 on EventBus, stores cycle and day counts in SharedPreUtil
 * and closes the screen after 300 ms.
 */
package com.jaldera.womanhelper.ui.me.status;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * mSVProgressHUD and appContext are not declared here, so they come from BaseActivity; the methods
 * below use them for error and success messages and for the user token.
 */
public class MeStatusActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.mensTimeLinear)
    LinearLayout mensTimeLinear;
    @BindView(R.id.mensCircleLinear)
    LinearLayout mensCircleLinear;
    @BindView(R.id.mensDaysLinear)
    LinearLayout mensDaysLinear;
    @BindView(R.id.mensAgeLinear)
    LinearLayout mensAgeLinear;

    @BindView(R.id.mensTimeText)
    TextView mensTimeText;
    @BindView(R.id.mensCircleText)
    TextView mensCircleText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.mensAgeText)
    TextView mensAgeText;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.mensFormalWordingSwitch)
    SwitchCompat mensFormalWordingSwitch;

    /**
     * Null whenever no conflict popup is open; getPopWin both opens and closes the popup depending
     * on this field.
     */
    private PopupWindow popupWindow;

    /**
     * Rebuilt on each picker click, so it only ever holds the most recently opened options picker.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * The three lists map picker index to label by fixed offsets: cycle index i is i+15 days,
     * period index i is i+1 days, age index i is i+10 years.
     */
    private ArrayList<String> mensCircle = new ArrayList<>();
    private ArrayList<String> mensDays = new ArrayList<>();
    private ArrayList<String> age = new ArrayList<>();
    /**
     * Start date (yyyy-MM-dd) of the record loaded in initData, or null if none was loaded or its
     * date failed to parse; mensDateProcess compares against it to choose between updating that
     * record and inserting a new one.
     */
    private String openedLatestMensStartYmd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_status);
        // Views must be bound before initData, which writes into them right away.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("经期设置");
        barRight.setVisibility(View.INVISIBLE);
        // 月经周期
        for (int i = 15; i <= 60; i++) {
            // Labels carry a one-character unit suffix; every save path strips exactly that last
            // character before Integer.parseInt.
            mensCircle.add(i + "天");
        }
        // 月经天数
        for (int i = 1; i <= 15; i++) {
            mensDays.add(i + "天");
        }
        // 年龄
        for (int i = 10; i <= 55; i++) {
            age.add(i + "岁");
        }
        // 从本地库中查询最后一条数据
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectLast();
        // Cleared first so a missing or unparseable latest record leaves the screen in insert
        // mode.
        openedLatestMensStartYmd = null;
        if (list.size() != 0) {
            // Stored dates are yyyy-MM-dd and are shown as yyyy年MM月dd日;
            // getYyyyMmDdFromTimeTextView reverses this conversion when saving.
            String insertTime = list.get(0).get("mensTime").toString();
            try {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                Date date = sdf1.parse(insertTime);
                sdf2.format(date);
                mensTimeText.setText(sdf2.format(sdf1.parse(insertTime)));
                // Set only after both parse and format succeed; a parse failure skips it and
                // leaves the date field empty, while the three fields below are still filled.
                openedLatestMensStartYmd = insertTime.trim();
            } catch (Exception e) {

            }
            // The stored values are appended with the same unit suffixes the pickers use, so
            // parsing on save works for loaded and picked values alike.
            mensCircleText.setText(list.get(0).get("mensCircle") + "天");
            mensDaysText.setText(list.get(0).get("mensDays") + "天");
            mensAgeText.setText(list.get(0).get("age") + "岁");
        }

        mensFormalWordingSwitch.setChecked(SharedPreUtil.getInstance().isMensWordingFormal());
        // The preference is written at once on every toggle, independent of the submit button.
        mensFormalWordingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreUtil.getInstance().setMensWordingFormal(isChecked);
            // Same event code 50 that every save path posts after changing records.
            EventBus.getDefault().post(new MessageEvent<>(50));
        });
    }


    @OnClick({R.id.barBack, R.id.mensAgeLinear, R.id.mensCircleLinear, R.id.mensDaysLinear, R.id.mensTimeLinear, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.mensAgeLinear:
                // Picker callbacks copy the chosen list label straight into the TextView;
                // cancelling leaves the previous text untouched.
                pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) { //返回的分别是三个级别的选中位置
                        mensAgeText.setText(age.get(options1).toString());
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                }).setTitleText("年龄").setCancelText("取消").setSubmitText("确定")
                        .setTitleSize(15).setSubCalSize(15).setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE)
                        .setTitleBgColor(getResources().getColor(R.color.pink9)).isDialog(false)
                        .build();
                pvCustomOptions.setPicker(age);
                // Index 8 preselects age.get(8), which is 10 + 8 = 18岁.
                pvCustomOptions.setSelectOptions(8);
                pvCustomOptions.show();
                break;
            case R.id.mensCircleLinear:
                pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) { //返回的分别是三个级别的选中位置
                        mensCircleText.setText(mensCircle.get(options1).toString());
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                }).setTitleText("月经周期").setCancelText("取消").setSubmitText("确定")
                        .setTitleSize(15).setSubCalSize(15).setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE)
                        .setTitleBgColor(getResources().getColor(R.color.pink9)).isDialog(false)
                        .build();
                pvCustomOptions.setPicker(mensCircle);
                // Index 13 preselects mensCircle.get(13), which is 15 + 13 = 28天.
                pvCustomOptions.setSelectOptions(13);
                pvCustomOptions.show();
                break;
            case R.id.mensDaysLinear:
                pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) { //返回的分别是三个级别的选中位置
                        mensDaysText.setText(mensDays.get(options1).toString());
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                }).setTitleText("月经天数").setCancelText("取消").setSubmitText("确定")
                        .setTitleSize(15).setSubCalSize(15).setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE)
                        .setTitleBgColor(getResources().getColor(R.color.pink9)).isDialog(false)
                        .build();
                pvCustomOptions.setPicker(mensDays);
                // Index 6 preselects mensDays.get(6), which is 1 + 6 = 7天.
                pvCustomOptions.setSelectOptions(6);
                pvCustomOptions.show();
                break;
            case R.id.mensTimeLinear:
                // Year, month and day only, with cyclic wheels; the chosen date is shown in the
                // same format initData uses, so it can be parsed back on submit.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        try {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            mensTimeText.setText(sdf2.format(date));
                        } catch (Exception e) {

                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消").setSubmitText("确定").setTitleSize(15).setSubCalSize(15)
                        .setTitleText("最近一次月经时间").isCyclic(true).setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE)
                        .setCancelColor(Color.WHITE).setTitleBgColor(getResources().getColor(R.color.pink9))
                        .isDialog(false).build();
                pvTime.show();
                break;
            case R.id.submitText:
                mensDateProcess();
                break;
        }
    }

    public void mensDateProcess() {
        // All four fields are required; the first empty one stops the save with its own message.
        if (StringUtils.isEmpty(mensTimeText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经开始时间");
            return;
        }
        if (StringUtils.isEmpty(mensCircleText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经周期");
            return;
        }
        if (StringUtils.isEmpty(mensDaysText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经天数");
            return;
        }
        if (StringUtils.isEmpty(mensAgeText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择年龄");
            return;
        }
        // 将显示的日期转为 yyyy-MM-dd
        String dayYmd = getYyyyMmDdFromTimeTextView();
        // Catches text that is present but does not parse as yyyy年MM月dd日.
        if (StringUtils.isEmpty(dayYmd)) {
            mSVProgressHUD.showErrorWithStatus("请选择月经开始时间");
            return;
        }
        // An unchanged start date means the user is editing the record loaded in initData, so it
        // is updated in place and no overlap check runs.
        if (!StringUtils.isEmpty(openedLatestMensStartYmd) && openedLatestMensStartYmd.equals(dayYmd)) {
            saveEditsToOpenedLatestRecord(dayYmd);
            return;
        }
        Date dateStr = StringUtils.getDateFromStr(dayYmd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        // 当前月经时间的开始时间
        long curMensTimeStartTime = calendar.getTime().getTime();
        // 天数
        String daysTemp = mensDaysText.getText().toString();
        // "7天" becomes "7" after dropping the suffix, then 7.
        int mensDays = Integer.parseInt(daysTemp.substring(0, daysTemp.length() - 1));
        // 当前月经时间的结束时间（另加3天间隔）
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + mensDays + 3);
        // The end used for conflict checks is mensDays + 3 days after the start; Calendar is
        // lenient, so an overflowing DAY_OF_MONTH rolls into the next month, e.g. a start on the
        // 30th of a 31-day month with 7 days gives day 40, which becomes the 9th of the following
        // month.
        long curMensTimeEndTime = calendar.getTime().getTime();
        // 验证前一条月经是否有冲突
        boolean isPreFine = preMatch(dayYmd, curMensTimeStartTime);
        // 验证后一条月经是否有冲突
        boolean isNextFine = nextMatch(dayYmd, curMensTimeEndTime);
        // Four outcomes: no overlap inserts, overlap on both sides only warns, and a single
        // overlap opens the popup with flag 0 for the previous record or 1 for the next one.
        if (isPreFine && isNextFine) {
            // 前后均无冲突，直接添加信息入库
            addInsertToDb();
        } else if (!isPreFine && !isNextFine) {
            // 与前后均有冲突
            JUtils.Toast("该时间与前后均有冲突，请重新选择时间");
        } else if (!isPreFine) {
            // 与前一条有冲突
            getPopWin(0, dayYmd);
        } else {
            // 与后一条有冲突
            getPopWin(1, dayYmd);
        }
    }

    /**
     * Rewrites the loaded latest record from the form. The stored end date is start + cycleDays -
     * 1, so a 28-day cycle covers 28 calendar days counting the start day.
     */
    private void saveEditsToOpenedLatestRecord(String startYmd) {
        String cycleTemp = mensCircleText.getText().toString();
        int cycleDays = Integer.parseInt(cycleTemp.substring(0, cycleTemp.length() - 1));
        final String daysTemp = mensDaysText.getText().toString();
        int periodDays = Integer.parseInt(daysTemp.substring(0, daysTemp.length() - 1));
        String ageTemp = mensAgeText.getText().toString();
        int ageInt = Integer.parseInt(ageTemp.substring(0, ageTemp.length() - 1));
        // toDate2 returning null aborts before any database write.
        Date dateStr = StringUtils.toDate2(startYmd);
        if (dateStr == null) {
            mSVProgressHUD.showErrorWithStatus("请选择月经开始时间");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cycleDays - 1);
        String endDay = StringUtils.getYyyyMmDdFromDate(calendar.getTime());
        // The start date is passed twice because the record keeps its key and its start unchanged
        // here.
        DbUtil.getInstance().mensUpdate(startYmd, startYmd, cycleDays, periodDays, ageInt, endDay);
        // 更新之前的数据
        processPreDataByCurTime(startYmd);
        // 刷新记录界面
        EventBus.getDefault().post(new MessageEvent<>(50));
        mSVProgressHUD.showSuccessWithStatus("保存成功");
        // Posts the refresh event and success message before handing off to finishCurPage, which
        // persists the numbers and closes the screen.
        finishCurPage(cycleDays, periodDays);
    }

    /**
     * Toggles the conflict popup: if one is showing it is dismissed and nothing else happens,
     * which is how the three buttons close it by calling getPopWin(0, ""); otherwise a full-screen
     * focusable popup is inflated whose buttons act on flag (0 previous record, 1 next record) and
     * time (the new start date).
     */
    protected void getPopWin(final int flag, final String time) {
        // 重复点击时，关闭对话框
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        // 设置layout
        View view = LayoutInflater.from(this).inflate(R.layout.pop_me_status_hint, null);
        // 设置宽窗口
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationPop2);
        // barBack only supplies the window token; with NO_GRAVITY and offset 0,0 the full-screen
        // popup covers the whole window.
        popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

        // 设置点击弹框外部，窗口消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the popup's root view close it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch event unconsumed so normal dispatch continues.
                return false;
            }
        });

        TextView mergeText = view.findViewById(R.id.mergeText);
        TextView replaceText = view.findViewById(R.id.replaceText);
        TextView cancelText = view.findViewById(R.id.cancelText);

        // Merge folds the new period into the conflicting neighbour instead of creating a record.
        mergeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup first, since it is still showing when a button is pressed.
                getPopWin(0, "");
                if (flag == 0) {
                    // 前一条合并
                    perMerge(time);
                } else {
                    // 后一条合并
                    lastMerge(time);
                }
            }
        });
        // Replace overwrites the conflicting neighbour with the form values.
        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same dismiss-by-toggle as the merge button.
                getPopWin(0, "");
                // 替换
                replace(flag, time);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPopWin(0, "");
            }
        });
    }

    /**
     * Extends the previous record so it also covers the new period. Each end is start plus its
     * period days; the later one is chosen, and the day count is the distance from the previous
     * start plus one. Example: previous starts on day 1 with 5 days (end day 6), new starts on day
     * 4 with 5 days (end day 9); the later end is day 9, a distance of 8 days, so preDays becomes
     * 9.
     */
    public void perMerge(String dayYmd) {
        // 在数据库中查看前一条时间
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectPre(dayYmd);
        // Only reached after preMatch found a previous record, so list.get(0) has an entry to
        // read.
        String time = list.get(0).get("mensTime").toString();
        // 将前条的时间转为time，并获取前一条的结束时间
        long preTime = getTimeFormDateStr(1, time);
        // 将当前的time转为time
        long curTime = getTimeFormDateStr(0, dayYmd);
        int preDays;
        // 找到较大的时间
        if (preTime > curTime) {
            preDays = getDaysFromDate(time, preTime);
        } else {
            preDays = getDaysFromDate(time, curTime);
        }
        // (多一天，包含月经开始时间天数）
        preDays = preDays + 1;

        // 查询前一条月经的结束时间
        ArrayList<Map<String, Object>> curList = DbUtil.getInstance().mensSelect(time);
        // The previous record's stored end date is kept, and its cycle is recomputed from it as
        // end minus start plus one.
        String mensEnd = curList.get(0).get("mensEndTime").toString();
        int cycle = StringUtils.getDayFromTimeSub(mensEnd, time) + 1;
        // 更新数据库里该月经的天数
        DbUtil.getInstance().mensUpdate(time, time, cycle, preDays, mensEnd);
        // 刷新记录界面
        EventBus.getDefault().post(new MessageEvent<>(50));
        mSVProgressHUD.showSuccessWithStatus("合并成功");
        finishCurPage(cycle, preDays);
    }

    /**
     * Moves the next record's start back to the new date and stretches its day count to cover both
     * periods, measured from the new start to whichever period ends later, plus one.
     */
    public void lastMerge(String dayYmd) {
        // 在数据库中查看后一条时间
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectNext(dayYmd);
        String time = list.get(0).get("mensTime").toString();
        // 将后一条的时间转为time，并获取后一条的结束时间
        long nextTime = getTimeFormDateStr(1, time);
        // 将当前的time转为time
        long curTime = getTimeFormDateStr(0, dayYmd);
        int nextDays;
        // 找到较大的时间
        if (nextTime > curTime) {
            // Both branches measure from the new start dayYmd, because after the merge that
            // becomes the record's start.
            nextDays = getDaysFromDate(dayYmd, nextTime);
        } else {
            nextDays = getDaysFromDate(dayYmd, curTime);
        }
        // (多一天，包含月经开始时间天数）
        nextDays = nextDays + 1;

        // 查询后一条月经的结束时间
        ArrayList<Map<String, Object>> curList = DbUtil.getInstance().mensSelect(time);
        // The next record's end date stays as it was; only its start moves, so the cycle becomes
        // end minus the new start plus one.
        String mensEnd = curList.get(0).get("mensEndTime").toString();
        // 计算周期
        int cycle = StringUtils.getDayFromTimeSub(mensEnd, dayYmd) + 1;

        // 判断前是否有数据
        ArrayList<Map<String, Object>> preList = DbUtil.getInstance().mensSelectPre(dayYmd);
        // 更新数据库里该月经的天数
        DbUtil.getInstance().mensUpdate(time, dayYmd, cycle, nextDays, mensEnd);
        // 如果有上一条更新上一条结束日期
        if (preList.size() != 0) {
            // Any record before the new start is made to end the day before it, and its cycle is
            // recomputed from that end.
            String preTime = preList.get(0).get("mensTime").toString();
            Calendar temp = Calendar.getInstance();
            temp.setTime(StringUtils.toDate2(dayYmd));
            // Field 5 is Calendar.DATE, the same field as DAY_OF_MONTH, so this steps back one
            // day, rolling into the previous month when needed.
            temp.set(5, temp.get(5) - 1);
            String preEnd = StringUtils.getYyyyMmDdFromDate(temp.getTime());
            // 计算周期
            int preCycle = StringUtils.getDayFromTimeSub(preEnd, preTime) + 1;
            DbUtil.getInstance().mensUpdate(preTime, preCycle, preEnd);
        }
        // 刷新记录界面
        EventBus.getDefault().post(new MessageEvent<>(50));
        // This path closes after 300 ms directly instead of going through finishCurPage, so the
        // SharedPreUtil cycle and day values are left as they were.
        mSVProgressHUD.showSuccessWithStatus("合并成功");
        // 直接跳转到上一页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * Looks up the conflicting neighbour's start as its key, then stores the form's start, cycle,
     * days, age and an end of start + cycle - 1 under that key.
     */
    public void replace(int flag, String dayYmd) {
        String time;
        if (flag == 0) {
            // 在数据库中查看前一条时间
            ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectPre(dayYmd);
            // Called from the popup after a conflict was found on this side, so the query has a
            // row to read.
            time = list.get(0).get("mensTime").toString();
        } else {
            // 在数据库中查看后一条时间
            ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectNext(dayYmd);
            time = list.get(0).get("mensTime").toString();
        }
        // 替换数据库里该月经的开始时间
        String timeCur = getYyyyMmDdFromTimeTextView();
        String cycleTemp = mensCircleText.getText().toString();
        int cycleDays = Integer.parseInt(cycleTemp.substring(0, cycleTemp.length() - 1));
        final String daysTemp = mensDaysText.getText().toString();
        int dayCount = Integer.parseInt(daysTemp.substring(0, daysTemp.length() - 1));
        String ageTemp = mensAgeText.getText().toString();
        int ageInt = Integer.parseInt(ageTemp.substring(0, ageTemp.length() - 1));
        Date dateStr = StringUtils.toDate2(timeCur);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cycleDays - 1);
        String endDay = StringUtils.getYyyyMmDdFromDate(calendar.getTime());
        // Unlike insert and in-place edit, this path does not call processPreDataByCurTime.
        DbUtil.getInstance().mensUpdate(time, timeCur, cycleDays, dayCount, ageInt, endDay);
        // 刷新记录界面
        EventBus.getDefault().post(new MessageEvent<>(50));
        mSVProgressHUD.showSuccessWithStatus("替换成功");
        finishCurPage(cycleDays, dayCount);
    }

    /**
     * Returns the instant mensDays days after dayYmd: with flag 1 the count comes from the stored
     * record for that date, otherwise from the form. For a 5-day period starting on day 1 the
     * result is day 6.
     */
    public long getTimeFormDateStr(int flag, String dayYmd) {
        int mensDays = 0;
        if (flag == 1) {
            // 从数据库中查询给定时间的天数
            ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelect(dayYmd);
            // Flag 1 expects a stored record for dayYmd; the merge methods only pass start dates
            // they just read from the database.
            mensDays = Integer.parseInt(list.get(0).get("mensDays").toString());
        } else {
            // 当前选中时间天数
            String daysTemp = mensDaysText.getText().toString();
            mensDays = Integer.parseInt(daysTemp.substring(0, daysTemp.length() - 1));
        }
        Date dateStr = StringUtils.toDate2(dayYmd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        // 月经开始时间加月经天数
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + mensDays);
        // Uses the same lenient DAY_OF_MONTH addition as the other date maths, so month ends roll
        // over.
        return calendar.getTime().getTime();
    }

    /**
     * Converts the gap between time and timeTemp into a whole day count through
     * StringUtils.getDayFromSecond.
     */
    public int getDaysFromDate(String time, long timeTemp) {
        int difday = 0;
        Date dateStr = StringUtils.toDate2(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        long temp = calendar.getTime().getTime();
        // Math.abs makes the result independent of which instant is earlier.
        long subTime = Math.abs(temp - timeTemp);
        difday = (int) StringUtils.getDayFromSecond(subTime);
        return difday;
    }

    /**
     * Returns false when the new start falls before the previous record's start + its days + 3.
     * Example: previous starts on day 1 with 5 days, so the limit is day 9; a new start on day 8
     * conflicts and day 9 does not. With no previous record there is never a conflict.
     */
    public boolean preMatch(String curTime, long curMensTimeStartTime) {
        // 查找当前插入的时间是否在某次月经时间之后
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectPre(curTime);
        if (list.size() != 0) {
            // Only the first row of the query is used, as the nearest earlier record.
            String insertTime = list.get(0).get("mensTime").toString();
            // 前一条的月经天数
            int mensDays = (int) list.get(0).get("mensDays");
            // The cast below requires the stored mensDays value to be an Integer in the map.
            Date dateStr = StringUtils.getDateFromStr(insertTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateStr);
            // 前一条月经的结束时间
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + mensDays + 3);
            long mensTimeEndTime = calendar.getTime().getTime();
            // Strict comparison, so starting exactly on the limit counts as no conflict.
            if (curMensTimeStartTime < mensTimeEndTime) {
                return false;
            }
            return true;
        } else {
            // 当前时间无前一条时
            return true;
        }
    }

    /**
     * Returns false when the new period's end (start + days + 3, from mensDateProcess) lies after
     * the next record's start. Example: a new start on day 1 with 5 days ends on day 9; a next
     * record starting on day 8 conflicts, one starting on day 9 does not.
     */
    public boolean nextMatch(String curTime, long curMensTimeEndTime) {
        // 查找当前插入的时间是否在某次月经时间之前
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectNext(curTime);
        if (list.size() != 0) {
            String insertTime = list.get(0).get("mensTime").toString();
            // 后一条的月经天数
            int mensDays = (int) list.get(0).get("mensDays");
            Date dateStr = StringUtils.getDateFromStr(insertTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateStr);
            // 月经开始时间
            long mensTimeStartTime = calendar.getTime().getTime();
            // 后一条月经的结束时间
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + mensDays + 3);
            // Only the next record's start matters; equality is allowed.
            if (curMensTimeEndTime > mensTimeStartTime) {
                return false;
            }
            return true;
        } else {
            // 当前时间无后一条时
            return true;
        }
    }

    /**
     * Inserts a new record from the form values once both neighbour checks passed, then runs the
     * follow-up updates and closes the screen.
     */
    public void addInsertToDb() {
        // 将当前天数改为插入数据
        String time = getYyyyMmDdFromTimeTextView();

        String cycleTemp = mensCircleText.getText().toString();
        int cycleTime = Integer.parseInt(cycleTemp.substring(0, cycleTemp.length() - 1));

        String daysTemp = mensDaysText.getText().toString();
        int mensDays = Integer.parseInt(daysTemp.substring(0, daysTemp.length() - 1));

        String ageTemp = mensAgeText.getText().toString();
        int ageInt = Integer.parseInt(ageTemp.substring(0, ageTemp.length() - 1));

        Date dateStr = StringUtils.toDate2(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStr);
        // The end date is start + cycle - 1, the same rule used when updating or replacing.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cycleTime - 1);
        String endTime = StringUtils.getYyyyMmDdFromDate(calendar.getTime());
        // The current token is stored with each inserted record.
        String token = appContext.getToken();
        // The insert happens before processPreDataByCurTime, so that call runs with the new record
        // already stored.
        DbUtil.getInstance().mensInsert(time, cycleTime, mensDays, ageInt, endTime, token);
        // 更新之前的数据
        processPreDataByCurTime(time);
        // 刷新记录界面
        EventBus.getDefault().post(new MessageEvent<>(50));
        mSVProgressHUD.showSuccessWithStatus("添加成功");
        finishCurPage(cycleTime, mensDays);
    }

    /**
     * Converts the displayed yyyy年MM月dd日 text back to the yyyy-MM-dd form used as database keys.
     */
    public String getYyyyMmDdFromTimeTextView() {
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf2.parse(mensTimeText.getText().toString());
            String time = sdf1.format(date1);
            return time;
        } catch (Exception pe) {
            // Any parse failure, including an empty field, yields an empty string, which the
            // callers check with StringUtils.isEmpty.
            return "";
        }
    }

    /**
     * Saves cycle and period lengths as strings in SharedPreUtil, then schedules finish on a
     * Handler for the current thread's looper.
     */
    public void finishCurPage(int cycleDays, int dayCount) {
        // 设置shareprefer中月经天数
        SharedPreUtil.getInstance().setMenstruationCycle(cycleDays + "");
        SharedPreUtil.getInstance().setMenstruationDay(dayCount + "");
        // 直接跳转到上一页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after the success message was shown, leaving it on screen until the
                // activity closes.
                finish();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; the page name must match the one passed to onPageEnd in onPause for
        // the visit to pair up.
        MobclickAgent.onPageStart("我的状态填写页面");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page visit that onResume opened, using the same page name.
        MobclickAgent.onPageEnd("我的状态填写页面");
        MobclickAgent.onPause(this);
    }
}
