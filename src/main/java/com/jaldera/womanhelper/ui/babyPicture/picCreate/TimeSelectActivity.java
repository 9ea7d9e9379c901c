/*
 * Picks a date for a post and hands it back over the default EventBus as a MessageEvent with code
 * 556's sibling code 555, as a string made by StringUtils.getYyyyMmDdFromDate. The currentRel row
 * shows today's date, and tapping it sends today right away. selfSelectTimeRel opens a
 * year-month-day wheel picker that is limited to the 20 years ending today, and confirming in the
 * picker sends the chosen day. Either path finishes the activity after posting, while barBack
 * finishes without posting. onResume and onPause bracket analytics page tracking.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TimeSelectActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.currentRel)
    RelativeLayout currentRel;
    @BindView(R.id.selfSelectTimeRel)
    RelativeLayout selfSelectTimeRel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_topic_time_select);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // INVISIBLE hides barRight but still keeps its space in the layout, which GONE would not
        // do.
        barRight.setVisibility(View.INVISIBLE);
        // Today's date is shown in the same format that the currentRel click posts.
        currentTime.setText(StringUtils.getYyyyMmDdFromDate(new Date()));

    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("baby_post_time_select");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_post_time_select");
        AnalyticsTracker.pause(this);
    }


    @OnClick({R.id.barBack, R.id.currentRel, R.id.selfSelectTimeRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.currentRel:
                // The date is worked out again from a fresh new Date() at click time, not read
                // from currentTime's text.
                EventBus.getDefault().post(new MessageEvent<>(555, null, StringUtils.getYyyyMmDdFromDate(new Date())));
                finish();
                break;
            case R.id.selfSelectTimeRel:
                // startDate keeps the current time of day, because only its year, month and day
                // are overwritten below.
                Calendar startDate = Calendar.getInstance();
                final Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date());
                // The start is 20 years before today on the same month and day. For example, if
                // today is year Y, month M, day D, the range runs from Y-20, M, D to today.
                // Calendar's zero-based month passes straight through unchanged.
                startDate.set(endDate.get(Calendar.YEAR) - 20, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));//设置要过滤日期

                // This runs only when the user confirms in the picker. It posts the chosen date
                // under the same code 555 as the today row, so a subscriber handles both paths
                // alike.
                final TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        EventBus.getDefault().post(new MessageEvent<>(555, null, StringUtils.getYyyyMmDdFromDate(date)));
                        finish();
                    }
                });
                // The type flags show year, month and day and hide hour, minute and second. The
                // picker opens on endDate, and setRangDate blocks any date after today. A new
                // picker is built and shown on every tap.
                pvTime.setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)
                        .setTitleText("选择发布日期")//标题文字
                        .isCyclic(false)//是否循环滚动
                        .setDate(endDate)
                        .setRangDate(startDate, endDate)
                        .setTitleColor(Color.WHITE)//标题文字颜色
                        .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                        .setCancelColor(Color.WHITE)//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                        .isDialog(false)
                        .build().show();
                break;
        }
    }
}
