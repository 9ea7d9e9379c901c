package com.jaldera.womanhelper.ui.me.msg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MeReplyListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.meMsgList.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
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

public class MsgReplyMeActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.swipe_target)
    ListView mListView;

    private MeReplyListAdapter adapter;
    private ArrayList tempList  = new ArrayList();
    private int curPage = 1;
    private int typeFlag = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_msg_reply);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData(){
        typeFlag = Integer.parseInt(getIntent().getStringExtra("key0"));
        String temp = getIntent().getStringExtra("key1");
        barTitle.setText(temp);

        mListView.setDividerHeight(1);

        if(typeFlag == 6){
            mSwipeRefreshLayout.setLoadMoreEnabled(false);
        }

        // 下拉刷新与上拉加载
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        adapter = new MeReplyListAdapter(tempList,this,appContext,typeFlag);
        mListView.setAdapter(adapter);
        loadNetReplyMeList(0);

    }


    /*
     获取消息列表，typeFlag 为 -1 时获取私信列表
     */
    public void loadNetReplyMeList(final int flag){

        if(flag == 0 ){
            curPage = 1;
        }else
        {
            curPage++;
        }
        String url = "";
        if(typeFlag !=-1){
            url = URLManager.getInstance().getURLMsgList(AppContext.TOKEN,typeFlag,curPage,"20");
        }else{
            url = URLManager.getInstance().getURLMsgPrivateUserList(AppContext.TOKEN, DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName());
        }
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                closeRefresh();
                EncryptionMain main = appContext.gson.fromJson(s,EncryptionMain.class);
                if(main.getCode() == 0){
                    String str = DESUtil.decryptText(main.getData());
                    ArrayList list = appContext.gson.fromJson(str,new TypeToken<ArrayList<Datum>>(){}.getType());
                    adapter.reloadListView(flag,list);

                }else if(flag != 0){
                    curPage--;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String s) {
                closeRefresh();
                if(flag != 0){
                    curPage--;
                }
            }
        });
    }


    /*
        更新消息状态，flag 为 -1 时更新私信
     */
    public void loadNetMsgUpdate(int flag,String msgID){
        String url = "";
        if(flag!=-1){
            url = URLManager.getInstance().getURLMsgChangeState(msgID, DeviceManager.getInstance().getMID(),URLManager.getInstance().getSign());
        }else{
            url = URLManager.getInstance().getURLMsgPrivateUpdateState(AppContext.TOKEN, msgID, DeviceManager.getInstance().getMID(),URLManager.getInstance().getSign());
        }

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String s) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String s) {

            }
        });
    }


    /*
      全部已读
    */
    public void loadNetMsgUpdateAllRead(){
        String url = URLManager.getInstance().getURLMsgReaded(AppContext.TOKEN, typeFlag, DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String s) {
               StatusMain main = appContext.gson.fromJson(s,StatusMain.class);
               if(main.getCode() == 0 ){
                   loadNetReplyMeList(0);
                   mSVProgressHUD.showSuccessWithStatus(main.getMsg());
               }else{
                   mSVProgressHUD.showErrorWithStatus(main.getMsg());
               }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String s) {
                mSVProgressHUD.showInfoWithStatus(s);

            }
        });
    }


    /*
       下拉刷新
     */
    @Override
    public void onRefresh() {
        loadNetReplyMeList(0);

    }

    /*
       上拉加载
     */
    @Override
    public void onLoadMore() {
        loadNetReplyMeList(1);
    }


    public void closeRefresh(){
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }


    @OnClick(R.id.readAllText)
    public void readAllText(){
         loadNetMsgUpdateAllRead();
    }

    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        switch (event.getType()){
            case 8:
                loadNetMsgUpdate(1,event.getData().toString());
                break;
            case 9:
                loadNetMsgUpdate(-1,event.getData().toString());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("message_reply_me");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_reply_me");
        AnalyticsTracker.pause(this);
    }
}
