/*
 * Shows a contraction timer: tapping the time image starts a one-second counter, and tapping it
 * again stops the counter and saves a record. A Timer thread sends a message each second to a
 * Handler that bumps tempSecond and shows it as mm:ss. On stop, a record from tempStartTime to now
 * is put at the front of the list. Its interval is the gap since the previous record's start. The
 * whole list is then stored as JSON through SharedPreUtil, where the history screen reads it back.
 * refreshData rebuilds one row per record and colours the interval by how short it is.
 */
package com.jaldera.womanhelper.ui.tool.contraction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.tool.contraction.ContractionData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.TextViewMiddleBold;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 记宫缩
 */
public class ToolContractionActivity extends BaseActivity {

    @BindView(R.id.bar_back_img)
    ImageView barBackImg;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.timeText)
    TextViewMiddleBold timeText;
    @BindView(R.id.timeDescText)
    TextView timeDescText;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.helpText)
    TextView helpText;
    @BindView(R.id.historyText)
    TextView historyText;
    @BindView(R.id.contentLinear)
    LinearLayout contentLinear;
    @BindView(R.id.timeStartText)
    TextView timeStartText;
    @BindView(R.id.timeImage)
    ImageView timeImage;

    /**
     * True while a contraction is being timed; each tap on timeImage flips it and switches between
     * the start prompt and the running clock.
     */
    private boolean isStart;
    /**
     * Seconds counted by the handler since the current start; it is reset to 0 on every stop.
     */
    private int tempSecond;
    /**
     * Set by startTime and cancelled on stop or destroy, but never cleared back to null.
     */
    private Timer timerTask;
    /**
     * Wall-clock start of the contraction being timed, stored as the record's start time by
     * addData.
     */
    private long tempStartTime;
    /**
     * Records ordered newest first; null until stored data is read or the first record is added.
     */
    private ArrayList<ContractionData> list;

    /**
     * Built with the activity on the UI thread, so handleMessage runs there and can touch views,
     * while the Timer thread only sends empty messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tempSecond++;
            Calendar calendar = Calendar.getInstance();
            // Seconds become a millisecond time so DateFormat can print minutes and seconds, e.g.
            // 65 ticks give 65000 ms, shown as 01:05.
            calendar.setTimeInMillis(tempSecond * 1000);
            timeText.setText(DateFormat.format("mm:ss", calendar));
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_contraction);
        ButterKnife.bind(this);
        initData();
    }

    public void initData(){
        barTitle.setText("记宫缩");

        String localData = SharedPreUtil.getInstance().getToolContractionData();
        // With no stored text or unreadable JSON the list stays null, and refreshData then draws
        // nothing.
        if(!StringUtils.isEmpty(localData)){
            try {
                list = appContext.gson.fromJson(localData, new TypeToken<ArrayList<ContractionData>>() {}.getType());
            }catch (Exception e){
            }
        }

        refreshData();

        AnalyticsTracker.event(getApplicationContext(), "tool_contraction_click","entry=main");
    }

    @OnClick({R.id.barBack, R.id.helpText, R.id.historyText, R.id.timeImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;

            case R.id.helpText:
                appContext.startActivity(ToolContrationHelpActivity.class, this);
                break;
            case R.id.historyText:
                appContext.startActivity(ToolContrationHistoryActivity.class, this);
                break;

            // The same view both starts and stops timing; which branch runs depends only on
            // isStart.
            case R.id.timeImage:
                if (isStart) {
                    isStart = false;
                    timeStartText.setVisibility(View.VISIBLE);
                    timeLinear.setVisibility(View.GONE);
                    titleText.setText("宫缩是临产的一个重要特征，记录时把手放在肚子上，感觉腹部变硬即可开始记录，变软时结束记录。");

                    // The timer must be cancelled before tempSecond is checked, or another tick
                    // could change it.
                    if(timerTask != null){
                        timerTask.cancel();

                        // A run of 5 counted seconds or less is dropped with a toast, and the
                        // return also skips addData and the stop analytics event.
                        if(tempSecond <= 5){
                            tempSecond = 0;
                            JUtils.Toast("间隔时间小于5秒，自动清除记录");
                            return;
                        }
                        // The counter is reset before addData so the next start counts from zero;
                        // addData uses wall-clock times, not this counter.
                        tempSecond = 0;

                        addData();
                    }

                    AnalyticsTracker.event(getApplicationContext(), "tool_contraction_click","action=stop");
                } else {
                    isStart = true;
                    timeStartText.setVisibility(View.GONE);
                    timeLinear.setVisibility(View.VISIBLE);
                    titleText.setText("小提示: 两次记录间隔时间小于5分钟，可能要临产哦。");
                    startTime();

                    AnalyticsTracker.event(getApplicationContext(), "tool_contraction_click","action=start");
                }
                break;
        }
    }

    /**
     * 开始计时
     */
    public void startTime(){
        // The first tick fires at once (delay 0), so the display reads 00:01 straight after the
        // tap and then advances every 1000 ms.
        tempStartTime = System.currentTimeMillis();
        timerTask = new Timer();
        timerTask.scheduleAtFixedRate( new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        }, 0, 1000 );
    }


    /**
     * 刷新界面
     */
    public void refreshData(){
        // Each call clears contentLinear and inflates one row per record, so rows follow list
        // order and newest is on top.
        if(list != null){

            contentLinear.removeAllViews();

            for(int i = 0 ; i< list.size(); i++){
                ContractionData data = list.get(i);
                View view = View.inflate(this , R.layout.tool_contraction_item , null);
                contentLinear.addView(view);

                TextView startTimeText = view.findViewById(R.id.startTimeText);
                TextView continueTimeText = view.findViewById(R.id.continueTimeText);
                TextView intervalTimeText = view.findViewById(R.id.intervalTimeText);
                TextView hintText = view.findViewById(R.id.hintText);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data.getStartTime());
                startTimeText.setText(DateFormat.format("HH:mm:ss" , calendar));


                // Duration is end minus start shown as mm:ss, e.g. 90000 ms reads 01:30.
                calendar.setTimeInMillis(data.getEndTime() - data.getStartTime());
                continueTimeText.setText(DateFormat.format("mm:ss" , calendar));


                // An interval of 0 means no earlier record existed when this one was added, so a
                // dash is shown instead of a time.
                if(data.getIntervalTime() == 0){
                    intervalTimeText.setText("- -");
                    intervalTimeText.setPadding(0 , 0 , JUtils.dip2px(15) , 0);

                }else if(data.getIntervalTime() > 1000 * 3600){
                    intervalTimeText.setText("超过1小时");
                    intervalTimeText.setPadding(0 , 0 , JUtils.dip2px(1) , 0);

                }else{
                    calendar.setTimeInMillis(data.getIntervalTime());
                    intervalTimeText.setText(DateFormat.format("mm:ss" , calendar));

                    // Under 5 minutes gets the pink tag, 5 to 10 minutes inclusive gets the yellow
                    // tag, and longer gaps get no tag. For example, 240000 ms is pink and 420000
                    // ms is yellow.
                    if(Math.abs(data.getIntervalTime()) < 60 * 1000 * 5){
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setBackgroundResource(R.drawable.bg_radius_3_pink);
                        hintText.setText("临产");

                    }else if(Math.abs(data.getIntervalTime()) >= 60 * 1000 * 5 && Math.abs(data.getIntervalTime()) <= 60 * 1000 * 10){
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setBackgroundResource(R.drawable.bg_radius_3_yellow_ffa800);
                        hintText.setText("注意");

                    }else{
                        intervalTimeText.setPadding(0 , 0 , JUtils.dip2px(15) , 0);
                    }
                }

            }
        }
    }

    /**
     * 添加一条数据
     */
    public void addData(){
        // Called only from the stop branch, after tempStartTime has been set by startTime.
        if(list == null){
            list = new ArrayList<>();
        }

        ContractionData data = new ContractionData();
        data.setStartTime(tempStartTime);
        data.setEndTime(System.currentTimeMillis());
        if(list.size() >= 1){
            // list.get(0) is the newest earlier record, so the interval runs start to start. For
            // example, a start at 10:00:00 followed by one at 10:06:30 gives 390000 ms, shown as
            // 06:30 with the yellow tag.
            data.setIntervalTime(tempStartTime - list.get(0).getStartTime());
        }
        // Inserting at index 0 keeps the list newest first, which both the interval rule above and
        // the row order rely on.
        list.add(0 , data);

        refreshData();
        // The full list is rewritten on every add; this is the same stored value both activities
        // read in initData.
        SharedPreUtil.getInstance().setToolContractionData(appContext.gson.toJson(list));
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_contraction_main");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_contraction_main");
        AnalyticsTracker.pause(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping queued messages keeps late ticks from updating views
        // after the activity is gone.
        if(timerTask != null){
            timerTask.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
