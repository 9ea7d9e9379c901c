/*
 * Lists the user's stored period records and lets them delete some of them. onCreate binds the
 * views, registers on EventBus and builds the adapter before initList reads averages and rows from
 * DbUtil into it. The edit, select-all and delete clicks change the adapter's edit and selection
 * state, and a delete reloads the list and tells other screens through an event. Events of type 70
 * from elsewhere keep the select-all icon in step with the adapter's selection. Analytics page
 * timing is paired across onResume and onPause.
 */
package com.jaldera.womanhelper.ui.mens;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MensDataRecycleListAdapter;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MensDataActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.mensCircleText)
    TextView mensCircleText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.avgLinear)
    LinearLayout avgLinear;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barBottomLinear)
    LinearLayout barBottomLinear;
    @BindView(R.id.selectImage)
    ImageView selectImage;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.barBottomText)
    TextView barBottomText;

    /**
     * Raw, initially empty list given to the adapter at creation; the rows read later reach the
     * adapter through reloadListView instead.
     */
    private ArrayList tempList = new ArrayList();
    private MensDataRecycleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mens_data_activity);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏字体变为黑色字体
        // Must run before initData, which uses recyclerView and smartRefreshLayout; unbound, those
        // fields are null.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public void initData() {
        // Created before initList runs, since initList hands its rows to this adapter.
        adapter = new MensDataRecycleListAdapter(this, appContext, R.layout.mens_data_item, tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only the falsify header and footer are set; no refresh or load-more listener is attached
        // here.
        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));
        initList();


    }

    /**
     * Shows the averages, then copies every stored period row into a bean; the casts need id,
     * mensCircle and mensDays to be Integers and the time fields to be Strings, or they throw.
     */
    public void initList() {
        ArrayList avgList = DbUtil.getInstance().mensAvgDay();
        // With no average row the two texts keep their layout values; appending "" turns the map
        // value into text, and a null value shows as "null".
        if (avgList.size() != 0) {
            mensCircleText.setText(((Map) avgList.get(0)).get("avgCircle") + "");
            mensDaysText.setText(((Map) avgList.get(0)).get("avgDay") + "");
        }

        ArrayList<HomeFragData> tempDataList = new ArrayList<HomeFragData>();
        ArrayList<Map<String, Object>> dataList = DbUtil.getInstance().mensSelectAllData();
        for (Map<String, Object> map : dataList) {
            HomeFragData data = new HomeFragData();
            data.setId((Integer) map.get("id"));
            data.setMensTime((String) map.get("mensTime"));
            data.setMensCircle((Integer) map.get("mensCircle"));
            data.setMensDays((Integer) map.get("mensDays"));
            data.setMensEndTime((String) map.get("mensEndTime"));
            tempDataList.add(data);
        }

        adapter.reloadListView(tempDataList);
    }

    @OnClick({R.id.barBack, R.id.barRight, R.id.selectImage, R.id.selectText, R.id.deleteText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                // Toggles edit mode; the bottom delete bar is shown only while editing and is
                // hidden again when editing is closed.
                if (adapter.isShowEdit) {
                    adapter.changeEdit(false);
                    barRightText.setText("编辑");
                    barBottomText.setVisibility(View.GONE);
                    barBottomLinear.setVisibility(View.GONE);
                } else {
                    adapter.changeEdit(true);
                    barRightText.setText("关闭");
                    barBottomText.setVisibility(View.VISIBLE);
                    barBottomLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.deleteText:
                ArrayList<Integer> deleteList = adapter.getDeleteList();
                // Deletes the chosen rows, reloads the list and averages, then posts event 80 half
                // a second later on the main thread.
                DbUtil.getInstance().mensDelete(deleteList);
                // Rereads both the averages and the rows after the delete, so the screen reflects
                // what remains in the database.
                initList();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(80));
                    }
                }, 500);
                MobclickAgent.onEvent(this,"mensCalendar","经期数据页-删除数据");
                break;
            case R.id.selectImage:
            // Falls through, so the image and the text act as one select-all toggle.
            case R.id.selectText:
                // Flips the adapter's select-all flag and swaps the icon to match the new state.
                if (adapter.isSelectAll) {
                    adapter.setSelectAll(false);
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_n);
                } else {
                    adapter.setSelectAll(true);
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_y);
                }
                MobclickAgent.onEvent(this,"mensCalendar","经期数据页-底部的全选按钮");
                break;
        }
    }

    /**
     * Only type 70 is handled; its data must be a non-null Boolean, or the unboxing cast throws.
     * Other types, including the 80 this activity posts, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 70:
                boolean select = (Boolean) event.getData();
                if (select) {
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_y);
                } else {
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_n);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name in onPause, which lets the page time be measured.
        MobclickAgent.onPageStart("经期数据列表页面");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("经期数据列表页面");
        MobclickAgent.onPause(this);
    }
}
