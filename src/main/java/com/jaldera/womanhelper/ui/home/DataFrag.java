/*
 * Lists the stored cycle records with their average period and cycle lengths, and lets the user
 * edit or delete them. initView builds the adapter and RecyclerView and then calls initData, which
 * fills the averages and reloads the list in mode 0; the editText toggle switches the adapter
 * between modes 0 and 1. Item actions arrive as EventBus messages: type 40 deletes a record, and
 * type 41 opens an edit overlay built by showUpdateDate, whose fields use selectTime and
 * selectDays. Both paths post type 50 after changing the database, which resets the toggle and
 * reloads this list.
 */
package com.jaldera.womanhelper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jaldera.womanhelper.adapter.HomeFragDataRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataFrag extends Fragment {
    private View view;
    private AppContext appContext;
    /**
     * Starts empty as the adapter's first list; the real rows arrive through reloadListView.
     */
    private ArrayList tempList = new ArrayList(); //空数列
    /**
     * selectDays fills this once, with 1天 through 15天, and reuses it on later openings.
     */
    private ArrayList<String> mensDaysList = new ArrayList<>();

    private HomeFragDataRecycleListAdapter adapter;
    protected Activity mActivity;

    @BindView(R.id.averageDay)TextView averageDay;
    @BindView(R.id.averageCircle)TextView averageCircle;
    @BindView(R.id.recyclerView)RecyclerView recyclerView;
    @BindView(R.id.editText)TextView editText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws.
        mActivity = (Activity) context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application must be an AppContext or this cast throws; the value is handed to the
        // adapter.
        appContext = (AppContext)getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater,container);
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container){
        view =inflater.inflate(R.layout.home_data_frag, container, false);
        ButterKnife.bind(this, view);

        // onCreateView can run again for the same instance, and this check keeps it from
        // registering twice; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //组件绑定
        adapter = new HomeFragDataRecycleListAdapter(mActivity, appContext, R.layout.home_frag_data,tempList,null);
        adapter.openLoadAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        //初始化组件
        initData();
    }

    public void initData(){
        ArrayList averageList = DbUtil.getInstance().mensAvgDay();
        // When the query returns no rows, both average labels keep their layout text.
        if(averageList.size() != 0){
            averageDay.setText("平均天数: "+((Map)averageList.get(0)).get("avgDay"));
            averageCircle.setText("平均周期: "+((Map)averageList.get(0)).get("avgCircle"));
        }
        initList(0);
    }

    /**
     * type is passed unchanged to reloadListView: onViewClicked passes 1 while the toggle reads 完成
     * and 0 otherwise. Rows must hold Integer values under id, mensCircle and mensDays, or the
     * casts throw.
     */
    public void initList(int type){
        //初始化数据
        ArrayList<HomeFragData> homeFragDataList1 = new ArrayList<>();
        ArrayList selectList = DbUtil.getInstance().mensSelectAllData();
        for(int i=0;i<selectList.size();i++){
            HomeFragData homeFragData = new HomeFragData();
            homeFragData.setId((int)((Map)selectList.get(i)).get("id"));
            homeFragData.setMensTime((String)((Map)selectList.get(i)).get("mensTime"));
            homeFragData.setMensCircle((int)((Map)selectList.get(i)).get("mensCircle"));
            homeFragData.setMensDays((int)((Map)selectList.get(i)).get("mensDays"));
            homeFragData.setMensEndTime((String)((Map)selectList.get(i)).get("mensEndTime"));
            homeFragDataList1.add(homeFragData);
        }
        adapter.reloadListView(type,homeFragDataList1);
    }

    /**
     * Each field opens its own picker seeded with the values passed in here, not with earlier
     * picks. The original startTime goes to mensUpdate together with the new values.
     */
    public void showUpdateDate(String startTime, String endTime, int days){
        //显示修改弹窗
        final View contentView = View.inflate(getContext(), R.layout.pop_home_frag_data_update, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // addContentView places the overlay over the activity's existing content rather than
        // inside this fragment's view, so confirm and cancel must remove it by hand.
        mActivity.addContentView(contentView, params);

        //初始化组件
        LinearLayout rootLinear = (LinearLayout)contentView.findViewById(R.id.rootLinear);
        ImageView cancelImage = (ImageView)contentView.findViewById(R.id.cancelImage);
        ImageView okImage = (ImageView)contentView.findViewById(R.id.okImage);
        TextView startTimeText = (TextView)contentView.findViewById(R.id.startTimeText);
        TextView daysText = (TextView)contentView.findViewById(R.id.daysText);
        TextView endTimeText = (TextView)contentView.findViewById(R.id.endTimeText);
        //设置器初始值
        startTimeText.setText(startTime);
        daysText.setText(days + "");
        endTimeText.setText(endTime);
        //绑定事件
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(startTime, startTimeText, "开始日期");
            }
        });
        daysText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDays("行经天数", daysText);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(endTime, endTimeText, "结束日期");
            }
        });
        //修改 或者 取消
        okImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取修改的开始时间及结束时间
                TextView newStartTimeText = v.getRootView().findViewById(R.id.startTimeText);
                TextView newEndTimeText = v.getRootView().findViewById(R.id.endTimeText);
                String newStartTime = newStartTimeText.getText().toString();
                String newEndTime = newEndTimeText.getText().toString();
                // The cycle length is the getDayFromTimeSub result plus one, so a result of 27
                // gives 28.
                int circleDays = StringUtils.getDayFromTimeSub(newStartTime, newEndTime)+1;
                // 计算经期 并判断经期是否超过周期
                int mensDays = Integer.parseInt(daysText.getText().toString());
                // When the period is longer than the cycle, the overlay stays open, a toast is
                // shown and nothing is saved.
                if(mensDays> circleDays){
                    JUtils.Toast("您的经期超过周期，请修改");
                    return;
                }
                //点击确定修改数据,刷新数据,关闭页面
                DbUtil.getInstance().mensUpdate(startTime, newStartTime, circleDays, mensDays, newEndTime);
                //关闭页面
                ContentFrameLayout rootView = (ContentFrameLayout) v.getParent().getParent().getParent().getParent();
                rootView.removeView(rootLinear);

                //刷新数据
                EventBus.getDefault().post(new MessageEvent(50));
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭页面
                ContentFrameLayout rootView = (ContentFrameLayout) v.getParent().getParent().getParent().getParent();
                rootView.removeView(rootLinear);
            }
        });

        //拦截点击,避免穿透到下层
        rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void selectTime(String time, TextView view,String strTitle){
        //时间选择器
        //实例化Calendar
        final Calendar calendar = Calendar.getInstance();
        // StringUtils.toDate2 turns the passed text into the starting date; the picked date is
        // written back through StringUtils.getYyyyMmDdFromDate, and only year, month and day are
        // shown.
        calendar.setTime(StringUtils.toDate2(time));

        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //时间格式化
                view.setText(StringUtils.getYyyyMmDdFromDate(date));
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒显示与否
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText(strTitle)//标题文字
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.pink9))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }
    public void selectDays(String strTitle,TextView view){
        if(mensDaysList.size() ==0){
            for(int i=1;i<=15;i++){
                mensDaysList.add(i +"天");
            }
        }

        //选项选择器1
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mensDaysList.get(options1).toString();
                tx = tx.substring(0,tx.length()-1);
                view.setText(tx);
            }

            @Override
            public void onOptionsSelectCancel() {

            }
        })
                .setTitleText(strTitle)//标题
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.pink9))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();


        pvOptions.setPicker(mensDaysList);//一级选择器
        // Index 6 preselects 7天.
        pvOptions.setSelectOptions(6);//设置默认选中项
        pvOptions.show();
    }


    @OnClick(R.id.editText)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editText:
                // The label text doubles as the mode state: while it reads 编辑数据 the list is in
                // mode 0, and a click switches it to mode 1, and the other way round.
                if(editText.getText().toString().equals("编辑数据")){
                    editText.setText("完成");
                    initList(1);
                }else{
                    editText.setText("编辑数据");
                    initList(0);
                }
                //埋点上报
                AnalyticsTracker.event(mActivity, "home_data_edit_toggle_click");
                break;
            default:break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //MAIN:执行在UI线程
    public void Event(MessageEvent messageEvent){
        switch (messageEvent.getType()){
            case 40:{
                //删除数据
                DbUtil.getInstance().mensDelete(messageEvent.getData().toString());
                //刷新页面
                EventBus.getDefault().post(new MessageEvent(50));
                //埋点上报
                AnalyticsTracker.event(mActivity, "home_data_delete_click");
                break;
            }
            case 41:{
                //编辑条目
                //获取修改前的数据
                showUpdateDate(messageEvent.getFlag(),messageEvent.getFlag2(),Integer.parseInt(messageEvent.getFlag3()));
                //埋点上报
                AnalyticsTracker.event(mActivity, "home_data_edit_item_click");
                break;
            }
            case 50:{
                //刷新列表
                editText.setText("编辑数据");
                initData();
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
