/*
 * Lists shop coupons in the same way as CouponsFrag but adds a one-tap claim-all button. Each
 * successful loadNet collects the ids of claimable coupons (surplus above zero and not used) into
 * couponsIdList, then posts event 237 or 238 on the default EventBus to slide receiveText in or
 * out. A tap on receiveText sends one claim per id with flag false; each reply or failure posts
 * event 290, which Event counts in allReceiveCount until every request has answered, then shows a
 * summary and reloads. A single claim arrives as event 230 and goes through loadNetReceive with
 * flag true.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.ShopCouponsNewRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.shopCoupons.Datum;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class CouponsNewFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.receiveText)
    TextView receiveText;

    public SVProgressHUD mSVProgressHUD;
    protected Activity mActivity;      //当前activity的上下文
    private AppContext appContext;      //上下文

    private ShopCouponsNewRecycleListAdapter adapter;
    private View view;
    /**
     * Ids of coupons that can still be claimed; rebuilt on each successful loadNet and read by the
     * claim-all tap and by the 290 counter.
     */
    private ArrayList<String> couponsIdList = new ArrayList<>();
    private ArrayList tempList = new ArrayList<>();
    /**
     * Number of claim-all requests that have answered; reset to 0 on each tap and compared with
     * couponsIdList.size() in Event.
     */
    private int allReceiveCount = 0;

    /*************************** 生命周期 *********************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();
        mSVProgressHUD = new SVProgressHUD(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container);
        initData();
        return view;
    }

    /**
     * 初始化view
     */
    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.shop_coupons_new_frag, container, false);
        ButterKnife.bind(this, view); //绑定Fragment

        /******************** 注册事件 *****************************/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化数据
     **/
    public void initData() {
        adapter = new ShopCouponsNewRecycleListAdapter(mActivity, appContext, R.layout.shop_coupons_new_item, tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setLoadMoreEnabled(false);   //关闭下啦加载的功能
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        loadNet();
    }

    public void loadNet() {
        String url = URLManager.getInstance().getURLShopCoupons(appContext.getToken(), "0");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(s, EncryptionMain.class);
                int code = encryptionMain.getCode();
                if (code != 0) {
                    getNoDataLinear().setVisibility(View.VISIBLE);
                } else {
                    noDataLinearVisibilityToGone();
                    String data = DESUtil.decryptText(encryptionMain.getData());  //解密字符串
                    ArrayList<Datum> dataArrayList = appContext.gson.fromJson(data, new TypeToken<ArrayList<Datum>>() {
                    }.getType());
                    // Cleared first so that ids from an earlier load do not build up.
                    couponsIdList.clear();
                    for (Datum temp : dataArrayList) {
                        // Example: surplus 3 with isused 0 qualifies; surplus 0, or isused 1, is
                        // skipped.
                        if (temp.getSurplus() > 0 && temp.getIsused() == 0){
                            couponsIdList.add(temp.getId()+"");
                        }
                    }

                    // The button is shown or hidden through the event bus rather than by a direct
                    // call; Event handles 237 and 238 on the main thread.
                    if (couponsIdList.size() == 0){
                        EventBus.getDefault().post(new MessageEvent<>(238));
                    }else {
                        EventBus.getDefault().post(new MessageEvent<>(237));
                    }

                    adapter.reloadListView(0, dataArrayList);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            // Unlike CouponsFrag, a transport error here only ends the refresh and shows no
            // message.
            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }
        });
    }

    /**
     * flag true is a single user claim with its own HUD feedback and reload; flag false is one
     * request inside claim-all, whose result is reported only as a 290 event.
     */
    public void loadNetReceive(boolean flag,String id) {
        if (flag) mSVProgressHUD.showWithStatus("领取中");
        String url = URLManager.getInstance().getURLShopCouponsReceive(appContext.getToken(), id);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                // In claim-all mode the body is not parsed, so a success and a server refusal each
                // count as one answered request.
                if (flag){
                    StatusMain statusMain = appContext.gson.fromJson(s, StatusMain.class);
                    int code = statusMain.getCode();
                    if (code == 0) {
                        loadNet();
                        mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    } else {
                        mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    }
                }else {
                    EventBus.getDefault().post(new MessageEvent<>(290));
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                // The error is shown in both modes; in claim-all mode a failure still posts 290 so
                // the count can reach the total.
                mSVProgressHUD.showInfoWithStatus(error);
                if (!flag) {
                    EventBus.getDefault().post(new MessageEvent<>(290));
                }
            }
        });
    }

    @OnClick(R.id.receiveText)
    public void receiveText() {
        // One HUD covers the whole batch, and the completion message replaces it.
        mSVProgressHUD.showWithStatus("领取中");
        // Reset before the loop so each batch counts from zero. Example: three ids send three
        // requests, and the third 290 event brings allReceiveCount to 3, equal to the size, which
        // ends the batch.
        allReceiveCount = 0;
        // Requests are sent without waiting for each other, so replies can come back in any order.
        for (int i=0; i<couponsIdList.size(); i++){
            loadNetReceive(false,couponsIdList.get(i));
        }
    }

    @Override
    public void onRefresh() {
        loadNet();
    }

    @Override
    public void onLoadMore() {

    }

    //关闭刷新
    public void closeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }

    /**
     * 暂无数据
     */
    public void noDataLinearVisibilityToGone() {
        if (view.findViewById(R.id.noDataLinear) != null) {
            getNoDataLinear().setVisibility(View.GONE);
        }
    }

    public LinearLayout getNoDataLinear() {
        // A ViewStub inflates only once and is then replaced by its layout, so the lookup decides
        // whether inflation is still needed.
        if (view.findViewById(R.id.noDataLinear) == null) {
            viewStub.inflate();
        }
        LinearLayout noDataLinear = (LinearLayout) view.findViewById(R.id.noDataLinear);
        return noDataLinear;
    }

    /****************************** 事件总线 *************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            // 230 is a single claim from the list, with the payload's toString() used as the
            // coupon id.
            case 230:
                loadNetReceive(true,event.getData().toString());
                break;
            // 237 means claimable coupons exist: the button becomes visible and slides up.
            case 237:
                receiveText.setVisibility(View.VISIBLE);
                Animation topAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.pop_in_bottom_to_top);
                receiveText.startAnimation(topAnimation);
                break;
            // 238 means nothing is claimable: the button is hidden and plays the slide-down
            // animation.
            case 238:
                receiveText.setVisibility(View.GONE);
                Animation bottomAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.pop_out_top_to_bottom);
                receiveText.startAnimation(bottomAnimation);
                break;
            case 290:
                allReceiveCount ++;
                // Once the batch is complete the id list is cleared, and loadNet refetches it and
                // posts 237 or 238 to update the button.
                if (allReceiveCount == couponsIdList.size()){
                    couponsIdList.clear();
                    mSVProgressHUD.showSuccessWithStatus("一键领取完成");
                    loadNet();
                }
                break;
        }
    }

    /****************************** 销毁 *************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
