/*
 * Runs the first-use setup: a ViewPager pages through four views that ask for the last period's
 * start date, the cycle length, the period length and the age. The pages never call the activity
 * directly. They post EventBus MessageEvents: 60 and 61 move back or forward, 63 to 66 deliver the
 * chosen values into this activity's fields, and 62 finishes the setup. On 62 the collected values
 * become a database record and stored settings, follow-up events are posted, MainActivity opens
 * and this activity closes.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonViewPageViewAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.widget.MensAppWidgetUpdater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description:第一次进入那个界面的操作
 * Function: 【第一次使用时：选择一个创建月经的时间】
 **/

public class SelectMensDataActivity extends BaseActivity {


    /**
     * The order of insertion is the page order: index 1 is the cycle page and index 2 is the days
     * page, which onPageSelected depends on.
     */
    private ArrayList<View> viewLists = new ArrayList<>();
    private CommonViewPageViewAdapter adapter;

    private SelectMensCircleView circleView;
    private SelectMensDaysView daysView;

    /**
     * Filled only by event 63 as strings. Month and day arrive without zero padding, which case 62
     * adds.
     */
    private String startTimeYear;
    private String startTimeMonth;
    private String startTimeDay;
    /**
     * These stay 0 until events 64, 65 and 66 arrive. The days page posts its default value while
     * it is being built.
     */
    private int circle;
    private int days;
    private int age;



    @BindView(R.id.viewPage)
    ViewPager viewPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_mens_data_activity);
        ButterKnife.bind(this);
        // Registration must come before initData, because SelectMensDaysView posts its default day
        // count (event 65) from its constructor, and that event would be lost if no subscriber
        // existed yet.
        EventBus.getDefault().register(this);
        initData();
    }



    public void initData(){
        SelectMensStartTimeView firstView = new SelectMensStartTimeView(this);
        circleView = new SelectMensCircleView(this);
        daysView = new SelectMensDaysView(this);
        SelectMensAgeView selectMensAge = new SelectMensAgeView(this);

        viewLists.add(firstView);
        viewLists.add(circleView);
        viewLists.add(daysView);
        viewLists.add(selectMensAge);

        adapter=new CommonViewPageViewAdapter(viewLists);
        viewPage.setAdapter(adapter);

       //监听viewpage
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The titles are rebuilt each time a page is shown, so they pick up whatever start
                // date and cycle length the earlier pages last reported.
                if (position==1){
                    circleView.setTitleData(startTimeMonth+"月"+startTimeDay+"日来月经");
                }else if(position ==2){
                    daysView.setTitleData(startTimeMonth+"月"+startTimeDay+"日来月经,周期为"+circle+"天");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // The type codes are shared with the page views, which post them. Codes that are not
        // listed are ignored.
        switch (event.getType()) {
            case 60:
                // Back and forward are clamped to the range from 0 to viewLists.size()-1, so a tap
                // on the first or last page does nothing.
                if (viewPage.getCurrentItem()>=1){
                    viewPage.setCurrentItem(viewPage.getCurrentItem()-1);
                }
                break;
            case 61:
                if (viewPage.getCurrentItem()<viewLists.size() -1){
                    viewPage.setCurrentItem(viewPage.getCurrentItem()+1);
                }
                break;
            case 62:
                //第一阶段结束，跳转主页面
                String yymmdd = startTimeYear + "-" + (Integer.parseInt(startTimeMonth )< 10 ? "0"+startTimeMonth : startTimeMonth) + "-" + (Integer.parseInt(startTimeDay)< 10 ? "0"+startTimeDay : startTimeDay);
                Date startTimeDate = StringUtils.toDate2(yymmdd);
                //复杂点，主要是月经开始时间 加上 周期天 -1
                Calendar endTime =Calendar.getInstance();
                endTime.setTime(startTimeDate);
                // The end of the cycle is start + circle - 1 days. The lenient Calendar carries
                // overflow into the next month: with a start on day 28 of a 31-day month and a
                // 28-day cycle, day 55 becomes day 24 of the following month.
                endTime.set(Calendar.DATE,(endTime.get(Calendar.DATE)+circle-1));

                // The app token is stored with the record as its uuid.
                String uuid = appContext.getToken();
                DbUtil.getInstance().mensInsert(yymmdd,circle,days,age,StringUtils.getYyyyMmDdFromDate(endTime.getTime()),uuid);
                SharedPreUtil.getInstance().setMenstruationCycle(circle + "");
                SharedPreUtil.getInstance().setMenstruationDay(days + "");
                //发放今日记录奖励
                RetentionTaskManager.rewardTodayRecordIfNeeded(this);
                //刷新桌面小组件
                MensAppWidgetUpdater.updateAll(this);
                //处理预测算法的逻辑显示
                processPreDataByCurTime(yymmdd);
                // The special time is reset to an empty string so that the main screen starts
                // without one.
                SharedPreUtil.getInstance().setSpecialTime("");
                // Event 50 is posted sticky, so a subscriber that registers later, such as the
                // screen about to open, still receives it. Event 51 reaches only subscribers that
                // are registered now.
                EventBus.getDefault().postSticky(new MessageEvent<>(50));
                EventBus.getDefault().post(new MessageEvent<>(51));

                startActivity(MainActivity.class, null);
                // The handler is created on the main thread, because this subscriber runs with
                // ThreadMode.MAIN. finish therefore runs there 500 ms after MainActivity is
                // started, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);

                break;
            case 63:
                startTimeYear = event.getFlag();
                startTimeMonth = event.getFlag1();
                startTimeDay = event.getFlag2();
                break;
            case 64:
                // The value comes through getData().toString(), so any non-numeric payload throws
                // NumberFormatException here.
                circle = Integer.parseInt(event.getData().toString());
                break;
            case 65:
                // SelectMensDaysView strips the trailing unit before posting, so the string is a
                // bare number such as "7".
                days = Integer.parseInt(event.getData().toString());
                break;
            case 66:
                age = Integer.parseInt(event.getData().toString());
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps onDestroy from unregistering twice if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same page key is passed to pageStart here and to pageEnd in onPause, so each visible
        // period is measured as one pair.
        AnalyticsTracker.pageStart("select_mens_data_first_open");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("select_mens_data_first_open");
        AnalyticsTracker.pause(this);
    }



}
