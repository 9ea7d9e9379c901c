/*
 * Shows the home-screen cycle status and lets the user record when a period starts or ends.
 * initData reads today's records through DbUtil and a pending start date from SharedPreUtil, then
 * chooses startTime, circle and days. It passes these to StarView, whose callback reports today's
 * position and a status code that drive the labels and buttons. Each button opens a 41-day picker,
 * and updateData writes the choice to the database or to the special time. updateData then posts
 * an EventBus type-50 message, which Event handles by rerunning initData; updateData relies on the
 * fields that initData last set.
 */
package com.jaldera.womanhelper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jude.utils.JUtils;
import com.jaldera.star.StarCallBack;
import com.jaldera.star.StarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatusFrag extends Fragment {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.starView)
    StarView starView;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.modifyHintText)
    TextView modifyHintText;
    @BindView(R.id.modifyText)
    TextView modifyText;
    @BindView(R.id.mensOutText)
    TextView mensOutText;
    @BindView(R.id.mensBackText)
    TextView mensBackText;
    @BindView(R.id.todayPositionText)
    TextView todayPositionText;
    @BindView(R.id.rootLinear)
    LinearLayout rootLinear;
    protected Activity mActivity;//context
    private View view;
    private AppContext appContext; //全局Context，在application中实例化，保存了一些全局信息
    /**
     * When true, the wheel callback forces status 4, which shows the "did it arrive" button
     * instead of the status reported by StarView.
     */
    private boolean isShowExpectBtn = false; //是否显示"姨妈来了吗?"按钮
    /**
     * Set when no record exists; while true, the wheel callback leaves every label untouched.
     */
    private boolean isShowAddDataBtn = false; //是否显示添加按钮
    private String startTime = ""; //开始时间
    /**
     * Cycle length in days, set on each initData run and reused by updateData to work out a new
     * record's end date.
     */
    private int circle = 0;
    /**
     * Number of period days passed to StarView, taken from the current record or from the
     * averages.
     */
    private int days = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context fails this cast with
        // ClassCastException.
        mActivity = (Activity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the application class to be AppContext, which is used later for getToken and
        // startActivity.
        appContext = (AppContext) getActivity().getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.home_status_frag, container, false);
        // Binding fills the @BindView fields, so the views must be bound before initData touches
        // them.
        ButterKnife.bind(this, view);
        // Registered on every onCreateView but only unregistered in onDestroy; registering is
        // skipped when already registered, as EventBus rejects a second register on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置顶部时间
        String[] mWeekdays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // the array, which starts on Sunday.
        titleText.setText(StringUtils.getMmDdFromDate(calendar.getTime()) + " " + mWeekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public void initData() {
        // Element 0 of this list is treated as the most recent record throughout the method.
        ArrayList<Map<String, Object>> mensList = DbUtil.getInstance().mensSelectPreHome(StringUtils.getYyyyMmDdFromDate(new Date()));
        if (mensList.size() == 0) {//从来没有选择新时间
            isShowAddDataBtn = true;
            modifyHintText.setVisibility(View.GONE);
            modifyText.setVisibility(View.GONE);
            mensOutText.setVisibility(View.GONE);
            mensBackText.setVisibility(View.VISIBLE);
            mensBackText.setText("请添加新数据");
            // This listener opens the data-entry screen; status 4 later replaces it with the
            // shared click listener on the same view.
            mensBackText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.startActivity(SelectMensDataActivity.class, getContext());
                }
            });
        } else { //一定有时间插入数据库
            isShowAddDataBtn = false;
            // A non-empty special time marks a start date the user has picked, but which has not
            // yet become a database record.
            String specialTime = SharedPreUtil.getInstance().getSpecialTime();
            if (StringUtils.isEmpty(specialTime)) { //可能进入的期
                Date lastMensEndTime = StringUtils.getDateFromStr(mensList.get(0).get("mensEndTime").toString());//最近时间
                long currentTime = new Date().getTime() - lastMensEndTime.getTime();
                // A zero or negative difference means today is not past the stored end date, so
                // the record's own values are used.
                if (currentTime <= 0) {//当前仍在最近一次经期内
                    startTime = mensList.get(0).get("mensTime").toString();
                    circle = (int) mensList.get(0).get("mensCircle");
                    days = (int) mensList.get(0).get("mensDays");
                    isShowExpectBtn = false;
                } else { //当前处于排卵期或者安全期
                    ArrayList<Map<String, Object>> averageList = DbUtil.getInstance().mensAvgDay();//计算平均天数
                    // get(0) requires the averages query to return at least one row.
                    circle = (int) averageList.get(0).get("avgCircle");//周期
                    days = (int) averageList.get(0).get("avgDay");//平均天数
                    // Counts how many average cycles have passed since the stored end date,
                    // rounding up; for example, 40 days with a 28-day circle gives ceil(1.43) = 2.
                    int curCircle = (int) Math.ceil(StringUtils.getDayFromSecond(currentTime) / ((double) circle));//计算已经过去了几个周期
                    String lastMensStartTime = (String) mensList.get(0).get("mensEndTime");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(StringUtils.getDateFromStr(lastMensStartTime));
                    // Calendar is lenient by default, so day values past the month's length roll
                    // into later months; with curCircle 2 and circle 28, the start becomes the
                    // stored end date plus 29 days.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + (curCircle - 1) * circle + 1);//推算当前周期的开始日期
                    startTime = StringUtils.getYyyyMmDdFromDate(calendar.getTime());
                    isShowExpectBtn = true;
                }
            } else {//姨妈走了还没来
                ArrayList<Map<String, Object>> averageList = DbUtil.getInstance().mensAvgDay();//计算平均天数
                circle = (int) averageList.get(0).get("avgCircle");//周期
                days = (int) averageList.get(0).get("avgDay");//平均天数
                //当前时间已经超过平均天数，就认为已经来了新的大姨妈，就把该时间插入数据库并修改之前一个时间
                int monthInside = StringUtils.getDayFromTimeSubNoAbs(StringUtils.getYyyyMmDdFromCalendar(new Date()), specialTime);
                // Once more days than the average period length have passed since the picked
                // start, that start becomes a record; for example, days 5 and 6 days elapsed
                // inserts it.
                if (monthInside > days) {
                    Date specialDate = StringUtils.toDate2(specialTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(specialDate);
                    // The end date is the start plus circle - 1 days; for example, with circle 28,
                    // a start on the 10th ends 27 days later.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + circle - 1);
                    String userId = appContext.getToken();
                    DbUtil.getInstance().mensInsert(specialTime, circle, days, 18, StringUtils.getYyyyMmDdFromDate(calendar.getTime()), userId);
                    // The previous record gets its gap and end date recomputed against the newly
                    // inserted start.
                    processPreDataByCurTime(specialTime);

                    // Clearing the special time makes the next initData run take the database
                    // branch instead of this one.
                    SharedPreUtil.getInstance().setSpecialTime("");
                    // This fragment is registered for type 50, so the post reruns initData.
                    // Returning here skips the StarView update, which that rerun performs.
                    EventBus.getDefault().postSticky(new MessageEvent<String>(50));
                    return;
                } else {
                    startTime = specialTime;
                    isShowExpectBtn = false;
                }
            }
        }
        // The wheel is given the screen width minus 90 dp as its size.
        starView.setData(startTime, days, circle, JUtils.getScreenWidth() - JUtils.dip2px(90), starCallBack);
        // The relayout runs 300 ms later on the main looper, after the wheel has received its
        // data.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                starView.requestLayout();
            }
        }, 300);
    }

    /**
     * 转轮回调
     */
    private StarCallBack starCallBack = new StarCallBack() {
        @Override
        public void getPosition(int position, int status) {
            // With no record there is nothing to show, so positions reported by the wheel are
            // ignored.
            if (!isShowAddDataBtn) {
                // The position is zero-based, so day 1 of the cycle is shown as "1".
                todayPositionText.setText((position + 1) + "");
                // This override discards the status from StarView whenever initData has projected
                // a future cycle.
                if (isShowExpectBtn)
                    status = 4;
                if (status == 0) {  //月经期
                    statusText.setText("月经期");
                    statusText.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_pink));
                    modifyHintText.setVisibility(View.GONE);
                    modifyText.setVisibility(View.GONE);
                    mensOutText.setVisibility(View.VISIBLE);
                    mensBackText.setVisibility(View.GONE);
                    mensOutText.setText("姨妈走了吗?");
                    mensOutText.setOnClickListener(click);
                } else if (status == 1) {//安全期
                    statusText.setText("安全期");
                    statusText.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_green));
                    modifyHintText.setVisibility(View.VISIBLE);
                    modifyText.setVisibility(View.VISIBLE);
                    mensOutText.setVisibility(View.GONE);
                    mensBackText.setVisibility(View.GONE);
                    modifyHintText.setText("姨妈走了");
                    modifyText.setText("修改");
                    modifyHintText.setTextColor(mActivity.getResources().getColor(R.color.green2));
                    modifyText.setOnClickListener(click);
                } else if (status == 2) {//排卵期
                    statusText.setText("排卵期");
                    statusText.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_yellow));
                    modifyHintText.setVisibility(View.VISIBLE);
                    modifyText.setVisibility(View.VISIBLE);
                    mensOutText.setVisibility(View.GONE);
                    mensBackText.setVisibility(View.GONE);
                    modifyHintText.setText("姨妈走了");
                    modifyText.setText("修改");
                    modifyHintText.setTextColor(mActivity.getResources().getColor(R.color.green2));
                    modifyText.setOnClickListener(click);
                } else if (status == 3) { //停止期
                    statusText.setText("安全期");
                    statusText.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_green));
                    modifyHintText.setVisibility(View.VISIBLE);
                    modifyText.setVisibility(View.GONE);
                    mensOutText.setVisibility(View.GONE);
                    mensBackText.setVisibility(View.GONE);
                    modifyHintText.setText("等待姨妈到来");
                    modifyHintText.setTextColor(mActivity.getResources().getColor(R.color.grey_aaaaaa));
                } else if (status == 4) {
                    statusText.setText("安全期");
                    statusText.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_green));
                    modifyHintText.setVisibility(View.GONE);
                    modifyText.setVisibility(View.GONE);
                    mensOutText.setVisibility(View.GONE);
                    mensBackText.setVisibility(View.VISIBLE);
                    mensBackText.setText("姨妈来了吗?");
                    mensBackText.setOnClickListener(click);
                }
            }
        }
    };

    /**
     * Both "did it end" triggers lead to flag 0 and the "did it arrive" trigger leads to flag 1.
     * Any other id does nothing.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mensOutText:
                    showSelectDate("选择姨妈走的时间", 0);
                    break;
                case R.id.modifyText:
                    showSelectDate("选择姨妈走的时间", 0);
                    break;
                case R.id.mensBackText:
                    showSelectDate("选择姨妈来的时间", 1);
                    break;
            }
        }
    };

    /**
     * PickView
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled once, on the first picker use, with 41 labels ordered oldest to newest, so the last
     * index is today.
     */
    private ArrayList<String> timePickList = new ArrayList<>();

    /**
     * 显示出来
     */
    public void showSelectDate(final String title, final int flag) {
        if (timePickList.size() == 0)
            initPickData();
        // A new picker is built on every call, and the callback passes the flag captured from this
        // call.
        pvCustomOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                updateData(flag, options1);
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        }).setTitleText(title)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleColor(mActivity.getResources().getColor(R.color.pink9))
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.pink9))
                .isDialog(true)
                .build();

        pvCustomOptions.setPicker(timePickList);//添加数据源
        // The last index is today, because initPickData reverses the list.
        pvCustomOptions.setSelectOptions(timePickList.size() - 1); //默认选中今天
        pvCustomOptions.show();
        // Posts type 20. The Event handler in this class acts only on type 50, so the message is
        // ignored here.
        EventBus.getDefault().post(new MessageEvent<String>(20));
    }

    public void initPickData() {
        String[] mWeekdays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Iterates 41 times, from today back to 40 days ago, stepping the calendar back one day
        // after each label.
        for (int i = 0; i <= 40; i++) {
            if (i == 0)
                timePickList.add("今天");
            else if (i == 1)
                timePickList.add("昨天");
            else
                timePickList.add(StringUtils.getMmDdFromDate(calendar.getTime()) + " " + mWeekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // After reversing, index 40 is "today", 39 is "yesterday" and 0 is 40 days ago.
        Collections.reverse(timePickList);
    }

    /**
     * The position is an index into timePickList, and startTime, circle and days must hold the
     * values from the last initData run.
     */
    public void updateData(int flag, int position) {
        if (flag == 0) { //姨妈走了的方法
            // No record starting at startTime means the start has so far come only from the
            // special time or a projection, so a record is created.
            if (DbUtil.getInstance().mensSelect(startTime).size() == 0) {
                //第一次新添加一个时间，原数据中还没有（添加一个姨妈走的时间）
                Date startDate = StringUtils.toDate2(startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + circle - 1);
                String userId = appContext.getToken();
                // The picked end date counts inclusively; a start on the 1st with an end on the
                // 5th gives 4 + 1 = 5 days.
                int dayCircle = StringUtils.getDayFromTimeSub(getEndTime(position), startTime) + 1;
                DbUtil.getInstance().mensInsert(startTime, circle, dayCircle, 18, StringUtils.getYyyyMmDdFromDate(calendar.getTime()), userId);
                processPreDataByCurTime(startTime);
                SharedPreUtil.getInstance().setSpecialTime("");
            } else {  //直接更新就行了
                int dayCircle = StringUtils.getDayFromTimeSub(getEndTime(position), startTime) + 1;
                DbUtil.getInstance().mensUpdate(startTime, dayCircle);
            }
            MobclickAgent.onEvent(mActivity, "star", "姨妈走了点击");
        } else if (flag == 1) {  //姨妈来了的方法
            //记下选择的开始时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Converts the index to a date by stepping back size - position - 1 days; for example,
            // position 38 of 41 means 2 days ago.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (timePickList.size() - position - 1));
            String mensStartTime = StringUtils.getYyyyMmDdFromCalendar(calendar.getTime());
            // Only stored as the special time here; initData turns it into a record once the
            // average period length has passed.
            SharedPreUtil.getInstance().setSpecialTime(mensStartTime);
            MobclickAgent.onEvent(mActivity, "star", "姨妈来了点击");
        }
        // Both flags post type 50, which reruns initData and redraws the wheel with the new data.
        EventBus.getDefault().post(new MessageEvent<String>(50));
    }

    /**
     * 指定时期后周期数据的重新加载
     */
    public void processPreDataByCurTime(String spTime) {
        // Looks up the record before spTime. Only element 0 is changed.
        ArrayList<Map<String, Object>> preList = DbUtil.getInstance().mensSelectPre(spTime);
        if (preList.size() != 0) {
            String preStartTime = preList.get(0).get("mensTime").toString();
            // The previous record is adjusted only when its start is within 42 days of spTime;
            // otherwise it is left as it is.
            int preDays = StringUtils.getDayFromTimeSub(spTime, preStartTime);
            if (preDays <= 42) {
                // A same-day start would store 0, so 1 is stored instead.
                if (preDays == 0) {//同一天开始，姨妈为1天
                    preDays = 1;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(StringUtils.toDate2(spTime));
                // The previous record's end date becomes the day before spTime; for example,
                // spTime on the 29th gives the 28th.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                DbUtil.getInstance().mensUpdate(preStartTime, preDays, StringUtils.getYyyyMmDdFromDate(calendar.getTime()));
            }
        }
    }

    /**
     * 根据选择的位置计算结束时间
     */
    public String getEndTime(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Uses the same index-to-date rule as flag 1 in updateData, so the picker label and the
        // stored date match.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (timePickList.size() - position - 1));
        return StringUtils.getYyyyMmDdFromDate(calendar.getTime());
    }

    /**
     * EventBus的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only type 50 triggers a reload; other message types fall through.
        switch (event.getType()) {
            case 50:
                initData();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
