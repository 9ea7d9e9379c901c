/*
 * Lists one kind of notification in a RecyclerView wrapped in a SmartRefreshLayout; the kind comes
 * from the intent and also picks the title. Every load goes through loadNet: what 0 (first load or
 * pull-to-refresh) resets curPage to 1, and what 1 (load-more gesture or the adapter nearing the
 * end) moves on to the next page. A successful reply is decrypted and passed to the adapter
 * together with the what flag, and one second later the kind is reported back by
 * loadNetUpdateReadStatus. Failed or rejected page loads undo the page step, so the next load-more
 * asks for the same page again.
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.MsgNewZanRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meMsgList.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MessageNewZanEvaAttenActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Parsed from extra "key0"; the switch in initData sets a title only for 2, 3 and 8.
     */
    private int type;//(2赞，3评论，8关注)

    private MsgNewZanRecycleListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and adapterInter compares scroll positions
     * against its size.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Page numbers start at 1; a what 0 load always resets this field.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_new_zan);
        appContext.setStatusBarColor(this,getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
        // initData already starts the first request, so the refresh listeners are attached while
        // that request may still be pending.
        initEvent();
    }

    /*****************************************************************************************
     * 初始数据
     ****************************************************************************************/
    public void initData() {
        type = StringUtils.getIntFromString(getIntent().getStringExtra("key0"));
        // There is no default case, so any other type keeps whatever title the layout provides.
        switch (type){
            case 2:
                barTitle.setText("点赞");
                break;
            case 3:
                barTitle.setText("评论");
                break;
            case 8:
                barTitle.setText("我的关注");
                break;
        }

        // adapterInter is a field initializer, so it already exists when onCreate runs and the
        // adapter never receives null here.
        adapter = new MsgNewZanRecycleListAdapter(MessageNewZanEvaAttenActivity.this, appContext,tempList,type,adapterInter);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadNet(0);
    }

    public void initEvent(){
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNet(0);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNet(1);
            }
        });
    }



    /*****************************************************************************************
     * 网络请求
     ****************************************************************************************/
    public void loadNet(final int what) {
        // For example, starting at page 1, two load-mores request pages 2 and 3; if page 3 fails,
        // curPage drops back to 2.
        if(what==0){
            curPage = 1;
        }else{
            curPage++;
        }
        // Each request asks for 20 entries, passed as a string.
        ModelImpl.getInstance().loadNetMsgList(appContext.getToken(), type, curPage, "20", new ModelBackInter() {
            @Override
            public void success(String json) {
                // Called on both success and error, so the refresh and load-more indicators always
                // stop.
                closeRefresh();
                final EncryptionMain encry = appContext.gson
                        .fromJson(json, EncryptionMain.class);
                // Only load-more steps are undone, because a refresh sets the page to 1 again
                // anyway.
                if (encry.getCode() != 0) {
                    if (what != 0) {
                        curPage--;
                    }
                    return;
                }
                String data = DESUtil.decryptText(encry.getData());
                ArrayList<Datum> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<Datum>>(){}.getType());
                // The what flag lets the adapter tell a first page from a later page.
                adapter.reloadListView(what,list);

                //一会去掉新消息的显示的数字
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNetUpdateReadStatus();
                    }
                },1000);
            }

            @Override
            public void error(String info) {
                closeRefresh();
                if (what != 0) {
                    curPage--;
                }

            }
        });
    }

    //使全部消息为已读
    public void loadNetUpdateReadStatus() {
        // Both callbacks ignore the result; the request is sent only for its effect on the server.
        ModelImpl.getInstance().loadNetMsgNoReadList(type,new ModelBackInter() {
            @Override
            public void success(String data) {

            }
            @Override
            public void error(String info) {

            }
        });
    }

    public void closeRefresh(){
        if(smartRefreshLayout!=null){
            // Both indicators are finished regardless of which gesture started the load, since
            // closeRefresh does not know which one is running.
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    /*****************************************************************************************
     * 获取某页面内的回调
     ****************************************************************************************/
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            //接近列表末尾时加载更多
            if (position > 2){
                if(position == tempList.size() - 2){
                    loadNet(1);
                }
            }
        }
    };


    /*****************************************************************************************
     * 返回
     ****************************************************************************************/
    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    /*****************************************************************************************
     * 重写父类
     ****************************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pageEnd under the same name in onPause.
        AnalyticsTracker.pageStart("message_new_zan_eva_atten");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_new_zan_eva_atten");
        AnalyticsTracker.pause(this);
    }
}
