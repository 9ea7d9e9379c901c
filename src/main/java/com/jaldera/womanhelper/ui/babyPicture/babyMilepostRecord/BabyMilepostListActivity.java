/*
 * Shows a paged list of picture posts for one baby, using the token, the baby id from intent extra
 * "key0", page size "20" and a trailing 1. initEvent wires the refresh layout to loadNet and
 * starts an automatic refresh, so the first page loads through loadNet(0). Pull-up and the
 * adapter's near-end callback both call loadNet(1). curPage and isLoadingMore are shared by these
 * paths: refresh resets the page, and load-more advances it and blocks overlapping load-more
 * calls. Responses are decrypted, parsed into PictureTopicItem lists and handed to the adapter,
 * and an EventBus event of type 561 forces a reload from page 1.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.jaldera.womanhelper.adapter.PicTopicCommonRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.PictureTopicItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大事记
 */
public class BabyMilepostListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.homeCreatePicText)
    TextView homeCreatePicText;
    /**
     * Empty-state cover. It is hidden on any response with code 0 and shown by showNoDataHint
     * after a reset, or when a load with an empty list gets a nonzero code.
     */
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;

    /**
     * Both values come from intent extras in initData. babyId goes into every list URL and each
     * add-page launch, while relationUserAndBaby goes only to the adapter.
     */
    private String  babyId,relationUserAndBaby;
    /**
     * Handed to the adapter at construction. Its size drives the near-end prefetch check, and
     * showNoDataHint clears it before notifying the adapter.
     */
    private ArrayList tempList=new ArrayList();     //数据集合
    private PicTopicCommonRecycleListAdapter adapter;
    /**
     * Page number read into the next URL. It is 1 after a refresh, raised before each load-more
     * request and lowered again if that request errors.
     */
    private int curPage=1;
    /**
     * True while a load-more request is outstanding; refresh requests neither check it nor set it.
     */
    private boolean isLoadingMore=false;

    private AdapterInter adapterInter=new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Prefetches when the adapter reports the second-to-last item: with 20 items, position
            // 18 calls loadNet(1). Positions 0 to 2 never trigger, so a list of four or fewer
            // items never prefetches this way.
            if (position>2 && position==tempList.size()-2){
                loadNet(1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_baby_record);
        appContext.setStatusBarColor(this,this.getResources().getColor(R.color.white),false);
        // Requests dark status-bar icons so they stay visible on the white status bar set just
        // above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Event receives type 561 only while the
        // activity is alive.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initData must run first, because the automatic refresh started in initEvent leads to
        // loadNet, whose callback uses the adapter created in initData.
        initData();
        initEvent();
    }
    
    public void initData(){
        babyId=this.getIntent().getStringExtra("key0");
        relationUserAndBaby=this.getIntent().getStringExtra("key1");
        barTitle.setText("大事记");

        barRight.setVisibility(View.VISIBLE);
        barRightText.setText("添加");
        barRightText.setTextColor(getResources().getColor(R.color.text_pink));

        adapter=new PicTopicCommonRecycleListAdapter(this,appContext,tempList,adapterInter,"大事记-帖子列表点击");
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setRelationUserAndBaby(relationUserAndBaby);
    }

    public void initEvent(){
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
        // Fires the listener's onRefresh programmatically with no delay, so the first page loads
        // through loadNet(0) without a user pull.
        smartRefreshLayout.autoRefresh(0,50,0.1f);
    }
    
    /**
     *  1 加载下一页数据
     *  0 重置加载最新数据
     */
    public void loadNet(final int flag){
        // A refresh always restarts at page 1 and is never blocked by isLoadingMore.
        if (flag==0){
            curPage=1;
        }else {
            // A second load-more while one is pending is dropped, so curPage is not advanced
            // twice. For example, with page 2 in flight, a scroll prefetch plus a pull-up still
            // request only page 2.
            if (isLoadingMore) return;
            isLoadingMore=true;
            curPage++;
        }
        String url= URLManager.getInstance().getURLDiaryBabyPictureList(appContext.getToken(),babyId,curPage,"20",1);
        String special=URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethodCache(url, special, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Clears the load-more guard before parsing, so the next page can be requested
                // even if this response carries no data.
                if (flag==1) isLoadingMore=false;
                closeRefresh();
                EncryptionMain main=appContext.gson.fromJson(result, EncryptionMain.class);
                int code=main.getCode();
                // A nonzero code counts as no data. On a refresh or with an empty list, the list
                // is cleared and the cover is shown; otherwise only a toast appears.
                if (code!=0){
                    showNoDataHint(flag);
                }else {
                    coverLinear.setVisibility(View.GONE);
                    // The data field goes through DESUtil.decryptText before Gson parses it as a
                    // PictureTopicItem list.
                    String data=DESUtil.decryptText(main.getData());
                    ArrayList<PictureTopicItem> pictureTopicItems=appContext.gson.fromJson(data,new TypeToken<ArrayList<PictureTopicItem>>(){}.getType());
                    // A null parse leaves the list and any footer untouched.
                    if (pictureTopicItems!=null){
                        adapter.reloadListView(flag,pictureTopicItems);
                        if (adapter.getFooterLayoutCount()>0) adapter.removeAllFooterView();
                    }
                }
            }
            @Override
            public void errorMsg(String msg) {
                // A failed load-more undoes its page increment: curPage 3 returns to 2, so the
                // next attempt asks for page 3 again. Page 1 is never decremented.
                if (flag==1){
                    isLoadingMore=false;
                    if (curPage>1) curPage--;
                }
                closeRefresh();
            }
            @Override
            public void getBimtapData(Bitmap bitmap) { }
        });
    }

    public void showNoDataHint(int flag){
        // A reset, or any load with nothing yet listed, empties the list and reveals the cover 300
        // ms later. A failed next page with items already shown keeps them and only shows a toast.
        if (flag==0 || tempList.size()==0){
            tempList.clear();
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    coverLinear.setVisibility(View.VISIBLE);
                }
            },300);
        }else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request. The
     * null check lets a late callback return without touching the layout.
     */
    public void closeRefresh(){
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }


    @OnClick({R.id.barBack, R.id.barRight, R.id.homeCreatePicText})
    public void onViewClicked(View view) {
        // The header add button and the empty-state text both open AddPicMilepostActivity with
        // babyId as its only extra.
        switch (view.getId()) {
            case R.id.barBack:
                this.finish();
                break;
            case R.id.barRight:
                appContext.startActivity(AddPicMilepostActivity.class,this,new String[]{babyId});
                break;
            case R.id.homeCreatePicText:
                appContext.startActivity(AddPicMilepostActivity.class,this,new String[]{babyId});
                break;
        }
    }

    /**
     * Runs on the main thread. Type 561 reloads from page 1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        switch (event.getType()){
            case 561:
                loadNet(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this destroyed
        // activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here pair with the page end and pause in onPause, under the same
        // page name.
        AnalyticsTracker.pageStart("baby_milestone_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_milestone_list");
        AnalyticsTracker.pause(this);
    }
}
