/*
 * Shows the messages of one category in a vertical LinearLayout that is placed inside an
 * OverScrollView. initData reads the category id and title from the intent, builds the container,
 * registers the scroll callbacks and starts the first load with what set to 0. show unpacks an
 * encrypted JSON envelope into a list of MsgNewDetailData and hands each entry that has items to
 * firstItemTypeOnly or firstItemTypeMore, depending on whether it has exactly one item or several.
 * The what flag decides whether old rows are cleared and the view is scrolled afterwards (0) or
 * new rows are only appended (any other value).
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.message.msgNew.msgDetail.MsgNewDetailData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.zy.overscrollview.inter.OverScrollCallback;
import com.zy.overscrollview.view.OverScrollView;

import java.util.ArrayList;

public class MessageNewDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;

    private String msgcateid;
    private LinearLayout contentLinear;
    /**
     * Read only by show when what is 0, as the y offset passed to scrollTo2 once the new rows are
     * in place.
     */
    private int totalHeight;//需要滑动的距离

    private int curPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_new_detail);
        appContext.setStatusBarColor(this,getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come after setContentView and before initData, because initData uses
        // barTitle and overScrollView right away.
        ButterKnife.bind(this);
        initData();
    }

    /*****************************************************************************************
     * 初始数据
     ****************************************************************************************/
    public void initData() {
        // The caller passes the category id as extra "key0" and the title as "key1";
        // getStringExtra gives null when an extra is absent.
        msgcateid = getIntent().getStringExtra("key0");
        barTitle.setText(getIntent().getStringExtra("key1"));   //标题
        contentLinear = new LinearLayout(MessageNewDetailActivity.this);
        contentLinear.setOrientation(LinearLayout.VERTICAL);
        //初始化
        overScrollView.setParamData(MessageNewDetailActivity.this, contentLinear, false, false, true, false, new OverScrollCallback() {
            @Override
            public void refresh() {
                // Pull-to-refresh loads with what set to 1, so show appends rows instead of
                // clearing them and does not scroll.
                loadNet(1);
            }

            @Override
            public void loadMore() {
            }

            @Override
            public void getPosition(int position) {

            }
        });
        overScrollView.setBackColor(getResources().getColor(R.color.bg_color));
        // The first load uses what set to 0, which clears the container and then scrolls to
        // totalHeight.
        loadNet(0);
    }

    public void loadNet(final int what) {
    }

    public void show(int what, String json){

        final EncryptionMain encry = appContext.gson
                .fromJson(json, EncryptionMain.class);
        // A nonzero code ends the method before any view is touched, so the current rows stay on
        // screen.
        if (encry.getCode() != 0) {
            return;
        }
        String data = DESUtil.decryptText(encry.getData());
        ArrayList<MsgNewDetailData> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<MsgNewDetailData>>(){}.getType());  //分类消息的列表
        // An empty or null list also returns early, so even a what 0 load leaves the old rows in
        // place instead of showing a blank page.
        if(list==null || list.size()==0){
            return;
        }
        // Clearing happens only after a non-empty list has been parsed, so a failed reload never
        // wipes the screen.
        if(what==0){
            contentLinear.removeAllViews();
        }
        for(MsgNewDetailData oneItem : list){
            // Entries without message items add nothing; for example, a list of three entries
            // where one has no items produces rows for two of them.
            if(oneItem.getListMsgItem()==null || oneItem.getListMsgItem().size()==0){
                continue;
            }
            if(oneItem.getListMsgItem().size()==1){
                firstItemTypeOnly(oneItem,what);
            }else{
                firstItemTypeMore(oneItem,what);
            }
        }
        if(what==0){
            // Posting the work to a Handler moves the scroll and the visibility change out of the
            // adding loop, so they run after show has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    overScrollView.scrollTo2(totalHeight);
                    for(int i=0; i<contentLinear.getChildCount(); i++){
                        contentLinear.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            },1L);
        }

    }
    //关闭刷新
    public void closeRefresh(){
        // overScrollView is null before binding and after unbind, so the check guards calls made
        // late in the lifecycle.
        if(overScrollView!=null){
            overScrollView.closeRefresh();
        }
    }

    public void firstItemTypeOnly(MsgNewDetailData item, final int what){

    }

    public void firstItemTypeMore(MsgNewDetailData item, final int what){

    }


    public void secondItem(LinearLayout rootLinear, MsgNewDetailData item){

    }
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
        // The page name must match the one given to pageEnd in onPause so the analytics session
        // pairs up.
        AnalyticsTracker.pageStart("message_new_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_new_detail");
        AnalyticsTracker.pause(this);
    }
}
