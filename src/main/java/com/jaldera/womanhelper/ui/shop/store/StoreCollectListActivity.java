/*
 * Shows the user's collected stores in a pull-to-refresh list: each refresh requests the list with
 * the user's token, decrypts the response payload and hands the parsed items to the adapter.
 * Cancelling a collected store arrives as an EventBus message. It sends an update request, and on
 * success it reloads the list and posts another event. Views must be bound before initData runs,
 * and the EventBus registration made in onCreate is released in onDestroy. Load-more is switched
 * off, so only refresh and cancellation lead to network calls.
 */
package com.jaldera.womanhelper.ui.shop.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.StoreCollectRecycleListAdapter;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.shop.storeCollect.StoreCollectData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class StoreCollectListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;


    /**
     * List handed to the adapter at construction; loadNet checks its size before asking the
     * adapter to remove the first row on a failed response.
     */
    private ArrayList tempList = new ArrayList();
    private StoreCollectRecycleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_store_colloect_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; without it the messages handled by Event
        // are never delivered to this screen.
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData() {
        barTitle.setText("收藏店铺");
        adapter = new StoreCollectRecycleListAdapter(this, appContext, R.layout.shop_store_collect_list_item, tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // With load-more disabled, onLoadMore has nothing to do, and loading happens only through
        // onRefresh.
        swiperefreshlayout.setLoadMoreEnabled(false);
        // Shows the indicator at start; closeRefresh clears it once the request returns or fails.
        swiperefreshlayout.setRefreshing(true);
    }
    /**
     * Fetches the whole list each time rather than a page and replaces the adapter contents from
     * index 0; called from onRefresh and after a successful cancellation.
     */
    public void loadNet() {
        String url = URLManager.getInstance().getURLShopStoreCollectList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                // Stops the indicator before parsing so it clears even when the code check returns
                // early.
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(json, EncryptionMain.class);
                // A non-zero code means there is no payload to decrypt; the size check keeps
                // removeData(0) from running on an empty list.
                if (encryptionMain.getCode() != 0) {
                    if (tempList.size() != 0) adapter.removeData(0);
                    return;
                }
                //解密处理
                String data = DESUtil.decryptText(encryptionMain.getData());
                // The TypeToken keeps the element type that erasure would drop, so Gson builds
                // StoreCollectData objects rather than generic maps.
                ArrayList<StoreCollectData> tempList2 = appContext.gson.fromJson(data, new TypeToken<ArrayList<StoreCollectData>>() {
                }.getType());
                adapter.reloadListView(0, tempList2);
            }

            @Override
            public void errorMsg(String errorMsg) {
                // A network failure only stops the indicator; the list keeps its current rows.
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {


            }
        });
    }

    /**
     * Sends the store ID with flag 0 as a PUT with no body; the status shown here is replaced by a
     * success, error or info message in the string and error callbacks.
     */
    public void storeCollectCancel(String storeID){
        mSVProgressHUD.showWithStatus("取消中");
        String url= URLManager.getInstance().getURLShopStoreCollectSet(appContext.getToken(),storeID,0);
        VolleyUtils.getInstance().putContent(url, null,new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    //本页面刷新
                    loadNet();
                    // Posted only on success, after the reload request has been sent, so other
                    // subscribers learn of the change.
                    EventBus.getDefault().post(new MessageEvent<String>(291));
                }else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    @Override
    public void onRefresh() {
        loadNet();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Clears both refresh and load-more states; the null check covers a callback arriving while
     * the bound field is unset.
     */
    public void closeRefresh() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }
    /**
     * Delivered on the main thread, so handlers can show the HUD and finish the activity directly.
     * Type 330 carries the store ID as its data, read through toString; type 228 closes this
     * screen; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 330:
                storeCollectCancel(messageEvent.getData().toString());
                break;
            case 228:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for a subscriber EventBus does
        // not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.barBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end, and resume and pause, are paired across onResume and onPause so
        // analytics time covers only the visible period.
        MobclickAgent.onPageStart("店铺收藏列表页面");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("店铺收藏列表页面");
        MobclickAgent.onPause(this);
    }
}
