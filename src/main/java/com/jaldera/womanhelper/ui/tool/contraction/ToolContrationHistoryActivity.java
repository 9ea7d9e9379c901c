/*
 * Shows every stored contraction record grouped by calendar day. It reads the same JSON list that
 * ToolContractionActivity writes, which is ordered newest first. refreshData walks that list and
 * adds a date label whenever a record's day differs from the previous record's. Each record then
 * gets a row drawn with the same duration, interval and tag rules as the timer screen.
 */
package com.jaldera.womanhelper.ui.tool.contraction;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 记宫缩历史记录
 */
public class ToolContrationHistoryActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextViewMiddleBold barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;

    /**
     * Records as stored, newest first; stays null when nothing is stored or the JSON fails to
     * parse.
     */
    private ArrayList<ContractionData> list;
    /**
     * Day of the last label drawn; all three fields start at 0, so the first record always gets a
     * label.
     */
    private int tempYear;
    private int tempMonth;
    private int tempDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_contration_history);
        appContext.setStatusBarColor(this, Color.TRANSPARENT, true);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
    }

    public void initData(){
        barRel.setPadding(0 , JUtils.getStatusBarHeight() , 0 , 0 );
        barTitle.setText("历史记录");

        String localData = SharedPreUtil.getInstance().getToolContractionData();
        // Nothing is drawn if the stored text is empty or parsing throws, because list is then
        // still null.
        if(!StringUtils.isEmpty(localData)){
            try {
                list = appContext.gson.fromJson(localData, new TypeToken<ArrayList<ContractionData>>() {}.getType());
            }catch (Exception e){
            }
        }
        
         refreshData();

        AnalyticsTracker.event(getApplicationContext(), "tool_contraction_click","entry=history");
    }


    public void refreshData(){
        if(list != null){

            scrollLinear.removeAllViews();

            for(int i = 0 ; i< list.size(); i++){
                ContractionData data = list.get(i);
                // Record start times decide which day a record falls under, in the device's local
                // time zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data.getStartTime());
                int mYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
                int mMonth = calendar.get(Calendar.MONTH) + 1;
                int mDay = calendar.get(Calendar.DATE);

                // Labels appear only where the day changes between neighbouring records. Since the
                // list is newest first, days run from most recent to oldest.
                if(tempYear != mYear ||
                        tempMonth != mMonth ||
                        tempDay != mDay){

                    tempYear = mYear;
                    tempMonth = mMonth;
                    tempDay = mDay;

                    View labelView = View.inflate(this , R.layout.tool_contraction_history_label , null);
                    scrollLinear.addView(labelView);

                    TextView labelText = labelView.findViewById(R.id.labelText);
                    // Single-digit months and days get a leading zero, so month 3, day 7 print as
                    // 03 and 07.
                    labelText.setText(mYear + "-" + (mMonth < 10 ? "0"+ mMonth : mMonth + "") + "-" + (mDay < 10 ? "0"+ mDay : mDay + ""));
                }

                View view = View.inflate(this , R.layout.tool_contraction_item , null);
                scrollLinear.addView(view);

                TextView startTimeText = view.findViewById(R.id.startTimeText);
                TextView continueTimeText = view.findViewById(R.id.continueTimeText);
                TextView intervalTimeText = view.findViewById(R.id.intervalTimeText);
                TextView hintText = view.findViewById(R.id.hintText);

                // A fresh Calendar is used for the row; setTimeInMillis then reuses it for
                // duration and interval.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data.getStartTime());
                startTimeText.setText(DateFormat.format("HH:mm:ss" , calendar));


                calendar.setTimeInMillis(data.getEndTime() - data.getStartTime());
                continueTimeText.setText(DateFormat.format("mm:ss" , calendar));


                // Zero means the record was the first one saved, so it has no previous start to
                // measure from.
                if(data.getIntervalTime() == 0){
                    intervalTimeText.setText("- -");
                    intervalTimeText.setPadding(0 , 0 , JUtils.dip2px(15) , 0);

                }else if(data.getIntervalTime() > 1000 * 3600){
                    intervalTimeText.setText("超过1小时");
                    intervalTimeText.setPadding(0 , 0 , JUtils.dip2px(1) , 0);

                }else{
                    calendar.setTimeInMillis(data.getIntervalTime());
                    intervalTimeText.setText(DateFormat.format("mm:ss" , calendar));

                    // Tags use the same thresholds as the timer screen: pink under 300000 ms,
                    // yellow from 300000 to 600000 ms, none above that.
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



    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_contraction_history");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_contraction_history");
        AnalyticsTracker.pause(this);
    }
}
