/*
 * Draws a bar chart of the stored cycle records and shows the average period length and cycle
 * length above it. Loading is lazy: onCreateView and setUserVisibleHint call initData only while
 * the page is visible and isRefresh is set, and both clear the flag first, so each load runs once
 * until an event of type 50 sets it again. initData reads the averages and all records through
 * DbUtil, turns each record row into a HomeFragData, and passes the list to initBarChart.
 * initBarChart rebuilds the chart, scales every bar against getMaxValue and animates it. The
 * fragment registers with EventBus when its view is created and unregisters in onDestroy.
 */
package com.jaldera.womanhelper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartFrag extends Fragment{
    private View view;
    /**
     * Starts true so the first visible load runs; each load clears it, and a type 50 event sets it
     * again, which marks the data stale without reloading at once.
     */
    boolean isRefresh = true;
    protected Activity mActivity;

    @BindView(R.id.chartLinear) LinearLayout chartLinear;
    @BindView(R.id.circleText) TextView circleText;
    @BindView(R.id.daysText) TextView daysText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws; mActivity is later used to
        // inflate chart parts and create axis labels.
        mActivity = (Activity) context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater,container);
        // The visible hint can arrive before the view exists; setUserVisibleHint then skips the
        // load, and this call does it once the view is built.
        if(getUserVisibleHint() && isRefresh){
            isRefresh = false;
            initData();
        }
        return view;
    }

    /**
     * Inflates the layout, binds the fields, then registers for events if not yet registered, so a
     * view that is created again does not register twice; onDestroy unregisters once.
     */
    public void initView(LayoutInflater inflater, ViewGroup container){
        view =inflater.inflate(R.layout.home_chart_frag, container, false);
        ButterKnife.bind(this, view);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public void initData(){
        // 初始化组件
        ArrayList averageList = DbUtil.getInstance().mensAvgDay();
        // Only the first averages row is read, under the keys avgDay and avgCircle; when the query
        // returns no rows, both labels keep their layout text.
        if(averageList.size() != 0){
            daysText.setText(((Map)averageList.get(0)).get("avgDay") +"天");
            circleText.setText(((Map)averageList.get(0)).get("avgCircle") +"天");
        }

        //初始化自定义柱形图
        ArrayList<HomeFragData> homeFragDataList = new ArrayList<>();
        // Each row map must hold Integer values under id, mensCircle and mensDays and Strings
        // under mensTime and mensEndTime. A null unboxes into a NullPointerException, and a value
        // of another type fails its cast. The query's row order becomes the order in which bars
        // are added.
        ArrayList selectList = DbUtil.getInstance().mensSelectAllData();
        for(int i=0;i<selectList.size();i++){
            HomeFragData homeFragData = new HomeFragData();
            homeFragData.setId((int)((Map)selectList.get(i)).get("id"));
            homeFragData.setMensTime((String)((Map)selectList.get(i)).get("mensTime"));
            homeFragData.setMensCircle((int)((Map)selectList.get(i)).get("mensCircle"));
            homeFragData.setMensDays((int)((Map)selectList.get(i)).get("mensDays"));
            homeFragData.setMensEndTime((String)((Map)selectList.get(i)).get("mensEndTime"));
            homeFragDataList.add(homeFragData);
        }
        initBarChart(homeFragDataList,chartLinear);
    }

    /**
     * Every call empties chartLinear and inflates a fresh bar_chart template into it, so repeated
     * loads replace the chart instead of stacking copies.
     */
    public void initBarChart(ArrayList<HomeFragData> homeFragDataList, LinearLayout chartLinear){
        chartLinear.removeAllViews();

        //绑定柱形图模板
        View chartView = LayoutInflater.from(mActivity).inflate(R.layout.bar_chart, null);
        chartLinear.addView(chartView);

        //初始化组件
        HorizontalScrollView horiScrollView = (HorizontalScrollView)chartView.findViewById(R.id.horiScrollView);
        LinearLayout barChartContent = (LinearLayout)chartView.findViewById(R.id.bar_chart_content);
        LinearLayout xBottomAxis = (LinearLayout)chartView.findViewById(R.id.x_bottom_axis);
        LinearLayout yLeftAxis = (LinearLayout)chartView.findViewById(R.id.y_left_axis);
        LinearLayout noData = (LinearLayout)chartView.findViewById(R.id.no_data);

        //无数据时显示空白提示
        int days = homeFragDataList.size();
        // With no records only the empty-state view is shown and the method returns early, so
        // getMaxValue and the width division below never see an empty list.
        if(days == 0){
            noData.setVisibility(View.VISIBLE);
            return;
        }else{
            noData.setVisibility(View.GONE);
        }
        //清空柱形图内容
        barChartContent.removeAllViews();

        //计算y方向最大值
        int maxY = getMaxValue(homeFragDataList,1);

        //无滑动的情况下去除左侧空白部分
        if(homeFragDataList.size() ==1){
            // A single bar never scrolls, so the 40dp left inset used when there are several bars
            // is dropped.
            horiScrollView.setPadding(0,0,0,0);
        }else{
            horiScrollView.setPadding(JUtils.dip2px(40),0,0,0);
        }
        //设置x方向数据和y坐标单位
        int averageWith;
        // Above five records each column is a fifth of the screen less 60dp, so five columns fit
        // and the rest scroll; otherwise the screen less 80dp is split among the records. With a
        // 1080px screen where 80dp converts to 240px, two records get (1080 - 240) / 2 = 420px
        // each.
        if(homeFragDataList.size() >5){
            averageWith = (JUtils.getScreenWidth()-JUtils.dip2px(60))/5;
        }else{
            averageWith = (JUtils.getScreenWidth()-JUtils.dip2px(80))/(homeFragDataList.size());
        }
        for(int i = 0;i<homeFragDataList.size();i++){
            //设置平均框宽度
            View chartItem = LayoutInflater.from(mActivity).inflate(R.layout.bar_chart_item, null);
            LinearLayout.LayoutParams cardMovieParams = new LinearLayout.LayoutParams(
                    averageWith,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            chartItem.setLayoutParams(cardMovieParams);
            barChartContent.addView(chartItem);

            //初始化组件
            TextView progress = (TextView)chartItem.findViewById(R.id.progress);
            TextView progressSpace = (TextView)chartItem.findViewById(R.id.progress_space);
            TextView progress1 = (TextView)chartItem.findViewById(R.id.progress1);
            TextView progressSpace1 = (TextView)chartItem.findViewById(R.id.progress_space1);
            TextView circleText = (TextView)chartItem.findViewById(R.id.circleText);
            TextView daysText = (TextView)chartItem.findViewById(R.id.daysText);
            TextView timeText = (TextView)chartItem.findViewById(R.id.timeText);

            //设置组件数据
            int circle = homeFragDataList.get(i).getMensCircle();
            int day = homeFragDataList.get(i).getMensDays();
            String time = homeFragDataList.get(i).getMensTime();
            circleText.setText(circle+"");
            daysText.setText(day+"");
            String mensTime = StringUtils.getMmDdFromYyyyMmDd(time);
            timeText.setText(mensTime);
            //动态设置进度
            int circleProgress = (int)((float)circle/(float)maxY*100);
            // maxY is at least 10 and at least the largest cycle, so for non-negative cycles the
            // cycle weight stays between 0 and 100. With maxY 36, a cycle of 28 gives (int) 77.7 =
            // 77 for the bar and 23 for its spacer.
            int dayProgress = (int)((float)day/(float)maxY*100);
            // Each bar and its spacer are 20px wide, and their weights add up to 100, so the
            // weight rather than a fixed size decides how the pair shares the item's space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT,circleProgress);
            progress.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT,100-circleProgress);
            progressSpace.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT,dayProgress);
            progress1.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT,100-dayProgress);
            progressSpace1.setLayoutParams(layoutParams);

            //添加动画效果
            //参数说明:第一组说明fromX ,toX ,fromY ,toY,
            //第二组说明pivotX的类型和数值,pivotY的类型和数值
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f,1.0f,0f,1f,
                    -1, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f);//y方向从0拉伸到原高度
            scaleAnimation.setDuration(1500);//设置动画时长为1500毫秒

            // One animation instance drives both bars, so they grow in step.
            progress.startAnimation(scaleAnimation);
            progress1.startAnimation(scaleAnimation);
        }
    }

    /**
     * 获取坐标轴中最大值
     * type = 0 :最大值从 10 - 100间取值
     * type = 1 :最大值为一位数时返回10,否则返回最大值加上最大值对5取余
     */
    public int getMaxValue(ArrayList<HomeFragData> homeFragDataList,int type){
        //取出最大值
        int maxSize = 0;
        // Only mensCircle values are scanned, starting from 0, so an all-zero list yields 0, which
        // both types turn into 10. For type 1 a largest cycle of 33 gives 33 + 3 = 36.
        for(int i=0;i<homeFragDataList.size();i++){
            int value = homeFragDataList.get(i).getMensCircle();
            if(value >maxSize){
                maxSize = value;
            }
        }
        String maxSizeStr = maxSize+"";
        if(type == 0){
            //判断最大值返回合适的数
            if(maxSizeStr.length() == 3){
                return 100;
            }else if(maxSizeStr.length() ==2){
                int firstChar = Integer.parseInt(maxSizeStr.substring(0,1));
                if(firstChar == 9){
                    return 100;
                }else{
                    // (firstChar + 1) * 10 is a multiple of 10, so ten % 5 adds nothing; a maximum
                    // of 47 gives 50, while a leading 9 returns 100 above.
                    int ten =(firstChar+1)*10;
                    return ten+ten%5;
                }
            }else{
                return 10;
            }
        }else{
            if(maxSizeStr.length() == 1){
                return 10;
            }else{
                // Adding the remainder keeps the result at or above the maximum: 33 gives 36 and
                // 35 stays 35.
                return maxSize+maxSize%5;
            }
        }
    }

    /**
     * Fills linearLayout with six labels at 0/5 to 5/5 of maxVaule using integer division, so 36
     * gives 0, 7, 14, 21, 28, 36; format 0 appends a percent sign. With align 0 each label is
     * inserted at index 0, so the largest value ends up first. The zero label wraps its content,
     * and the other five share the rest of the space by weight 1.
     */
    public void createBarAxisItem(LinearLayout linearLayout, int maxVaule, int format, int align){
        linearLayout.removeAllViews();
        for(int i=0;i<6;i++){
            TextView textView = new TextView(mActivity);
            if(align ==0){//顶部对齐
                textView.setGravity(Gravity.TOP);
                linearLayout.addView(textView,0);
            }else{//右对齐
                textView.setGravity(Gravity.RIGHT);
                linearLayout.addView(textView);
            }
            if(i ==0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                textView.setLayoutParams(layoutParams);
            }else{
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f
                );
                textView.setLayoutParams(layoutParams);
            }
            textView.setTextSize(9);
            String value = format ==0 ? i*maxVaule/5 + "%" : ""+i*maxVaule/5;
            textView.setText(value);
        }
    }

    /**
     * Adds one label per record showing mensDays, each weighted 1 so they share the axis evenly.
     * With align 0 the labels are centred and rotated by -35 degrees, and a layout listener
     * resizes each label once its width is known. Otherwise the labels are right-aligned and
     * vertically centred.
     */
    public void createBarAxisVerticalItem(LinearLayout linearLayout, ArrayList<HomeFragData> homeFragDataList, int align){
        linearLayout.removeAllViews();
        for(int i=0;i<homeFragDataList.size();i++){
            TextView textView = new TextView(mActivity);
            linearLayout.addView(textView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            textView.setLayoutParams(layoutParams);
            if(align ==0){//居中对齐
                textView.setGravity(Gravity.CENTER);
                textView.setRotation(-35f);
                //判断旋转角度
                if(textView.getRotation() !=0.0f){
                    // 获取控件的高度
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener()  {
                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself before changing the layout
                                    // params, so the resize runs on the first layout pass only and
                                    // the pass it triggers does not call it again.
                                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    int width = textView.getWidth();

                                    // Math.tan takes radians and getRotation() returns degrees,
                                    // so the angle is converted first. The result sets the height
                                    // to three times that value.
                                    int height = (int)(Math.tan(Math.toRadians(Math.abs(textView.getRotation())))*(width/2f));
                                    // A 60px-wide label gives tan(35°) × 30 ≈ 21, so the label
                                    // becomes 63px tall.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,height*3,1.0f );
                                    textView.setLayoutParams(layoutParams);
                                }
                            });
                }

            }else{//靠右垂直居中
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            textView.setTextSize(9);
            textView.setText(homeFragDataList.get(i).getMensDays()+"");
        }
    }

    /**
     * Loads only when the page becomes visible, the data is stale and a view exists, so a page
     * marked stale reloads the next time it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isvisibletouser) {
        super.setUserVisibleHint(isvisibletouser);
        //判断页面可见和刷新之后才会去刷新页面数据
        if(isvisibletouser && isRefresh && view != null){
            isRefresh = false;
            initData();
        }
    }

    /**
     * Type 50 only sets isRefresh; the chart redraws on the next visible hint or view creation,
     * not when the event arrives, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //MAIN:执行在UI线程
    public void Event(MessageEvent messageEvent){
        switch (messageEvent.getType()){
            case 50: {
                //刷新页面
                isRefresh = true;
                break;
            }
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in initView, so an instance that never registered is not unregistered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
