/*
 * Shows the height and weight records of the baby whose id is stored in SharedPreUtil, as a paged
 * list inside a pull-to-refresh layout. onCreate binds the views and registers for EventBus. It
 * then builds the adapter in initData, and initEvent wires the refresh gestures and fires an
 * automatic first refresh. Pull-to-refresh, load-more, the adapter's position callback and event
 * type 520 all lead into loadNet. loadNet keeps the page counter in curPage, fetches 20 records
 * per page, decrypts the response and hands the rows to the adapter. The bar's right button opens
 * AddHeightWeightActivity.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord.recordList;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.HeightWeightRecycleListAdapter;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.circle.heightWeightRecord.HwListData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.AddHeightWeightActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**@des    身高体重记录列表*/
public class HeightWeightDetailListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private HeightWeightRecycleListAdapter adapter;
    /**
     * List handed to the adapter when it is built; the position-based load-more trigger and the
     * end-of-data toast both read its size.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * 1-based page of the latest request; loadNet resets or advances it, and the error path rolls
     * back a failed load-more.
     */
    private int curPage = 1;
    @BindView(R.id.barTitle)
    TextView barTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.height_weight_detail_list);
        appContext.setStatusBarColor(HeightWeightDetailListActivity.this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come before initData and initEvent, which use barTitle, recycleView and
        // smartRefreshLayout.
        ButterKnife.bind(HeightWeightDetailListActivity.this);
        // EventBus throws if the same subscriber registers twice, so the isRegistered check guards
        // the call.
        if (!EventBus.getDefault().isRegistered(HeightWeightDetailListActivity.this)) {
            EventBus.getDefault().register(HeightWeightDetailListActivity.this);
        }
        initData();
        initEvent();
    }

    public void initData() {
        String type = SharedPreUtil.getInstance().getPreUserStatus();
        // Title depends on the stored user status "0", "1" or "2"; any other value leaves the
        // title from the layout unchanged.
        switch (type) {
            case "0":
                barTitle.setText("宝妈体重体温详细数据");
                break;
            case "1":
                barTitle.setText("宝妈体重详细数据");
                break;
            case "2":
                barTitle.setText("宝宝生长详细数据");
                break;
        }
        // Passes an empty string as the last argument, where the fragment passes the baby identity
        // from its arguments.
        adapter = new HeightWeightRecycleListAdapter(HeightWeightDetailListActivity.this, appContext, tempList, adapterInter, "");
        adapter.openLoadAnimation();
        recycleView.setLayoutManager(new LinearLayoutManager(HeightWeightDetailListActivity.this));
        recycleView.setAdapter(adapter);
    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNet(0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNet(1);
            }
        });
        // Starts a refresh without a pull gesture, so onRefresh runs loadNet(0) and page 1 loads
        // when the screen opens.
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }

    /**
     * When the adapter reports a position past 2 that is two before the end of tempList, the next
     * page is requested; with 20 rows that is position 18.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int pos) {
            if (pos > 2) {
                if (pos == tempList.size() -2) {
                    loadNet(1);
                }
            }
        }
    };

    /**
     * Type 0 reloads page 1, and any other value requests the next page. Example: after two pages
     * curPage is 2, a load-more sends page 3, and if it fails errorMsg puts curPage back to 2.
     */
    public void loadNet(int type) {
        if (type == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        // Sends the token, the stored baby id, the page number and the page size "20" as a string.
        String url = URLManager.getInstance().getURLDiaryBabyHeightWeightDetail(appContext.getToken(), SharedPreUtil.getInstance().getBabyDefaultId(), curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                // Both indicators stop before parsing starts, so they close even when the response
                // carries no data.
                closeRefresh();
                EncryptionMain main = appContext.gson.fromJson(s, EncryptionMain.class);
                // Only code 0 carries rows; the payload is DES-decrypted and then parsed as a
                // list, and the request type goes to the adapter with it.
                if (main.getCode() == 0) {
                    String enData = DESUtil.decryptText(main.getData());
                    // Local list of parsed rows, separate from the field of the same name.
                    ArrayList<HwListData> tempList = appContext.gson.fromJson(enData, new TypeToken<ArrayList<HwListData>>(){}.getType());
                    adapter.reloadListView(type, tempList);

                } else {
                    // On a non-zero code the toast shows only if the list already holds rows, so
                    // an empty first load stays silent.
                    if (tempList.size() != 0) {
                        //空数据提示
                        JUtils.Toast("已经到底啦");
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
                // Rolls back only for load-more, and never below page 1.
                if (type != 0 && curPage > 1) {
                    curPage--;
                }
            }
        });

    }

    @OnClick({R.id.barBack, R.id.barRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                appContext.startActivity(AddHeightWeightActivity.class, HeightWeightDetailListActivity.this);
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, since either gesture may have started
     * the request.
     */
    public void closeRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {
        switch (msg.getType()) {
            case 520:
                loadNet(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to a finished
        // activity.
        if (EventBus.getDefault().isRegistered(HeightWeightDetailListActivity.this)) {
            EventBus.getDefault().unregister(HeightWeightDetailListActivity.this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the onPageEnd call in onPause, so each visit is counted from
        // resume to pause.
        MobclickAgent.onPageStart("身高体重详情列表页面");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("身高体重详情列表页面");
        MobclickAgent.onPause(this);
    }
}
