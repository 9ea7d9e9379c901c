/*
 * Embeds the same paged picture-post list as a self-contained LinearLayout, with baby id and
 * relationship both fixed to "0" and titled 我的相册. setupView inflates the layout into this view,
 * binds the views, registers on EventBus and starts an automatic refresh, so loading begins as
 * soon as the view is constructed. Refresh, pull-up and the adapter's near-end callback all go
 * through loadNet, which shares curPage and loadingMore. Each request remembers its own page
 * number, so a failed or empty load-more undoes only its own increment. EventBus registration
 * follows attach and detach, and a type 561 event reloads from page 1.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.adapter.PicTopicCommonRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.PictureTopicItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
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
 * 我的相册
 */
public class MyAlbumListView extends LinearLayout implements CommonTabPagerAdapter.TabPagerListener {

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
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;
    @BindView(R.id.homeCreatePicText)
    TextView homeCreatePicText;

    private String  babyId,relationUserAndBaby;
    /**
     * Given to the adapter. Its size sets the prefetch threshold, and showNoDataHint clears it.
     */
    private ArrayList tempList=new ArrayList();     //数据集合
    private PicTopicCommonRecycleListAdapter adapter;
    private int curPage=1;
    /**
     * Set while a load-more request is pending so that overlapping load-more calls are dropped;
     * refresh ignores it.
     */
    private boolean loadingMore=false;
    /**
     * Assigned only by the two-argument constructor; loading and clicks use getContext() instead.
     */
    private Context context;
    private AppContext appContext;

    private AdapterInter adapterInter=new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Prefetches at the second-to-last item: with 40 items, position 38 calls loadNet(1).
            // Positions up to 2 never do.
            if (position>2 && position==tempList.size()-2){
                loadNet(1);
            }
        }
    };

    public MyAlbumListView(Context context) {
        super(context);
        setupView(context);
    }

    public MyAlbumListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupView(context);
    }

    /**
     * Runs from both constructors, so loading starts before the view is attached. The application
     * context must be an AppContext, or the cast fails.
     */
    public void setupView(Context context){
        this.appContext=(AppContext)context.getApplicationContext();
        // Inflated without a parent and then added with MATCH_PARENT in both directions, so it
        // fills this layout.
        View view=View.inflate(getContext(), R.layout.my_album_record,null);
        addView(view,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        // Binding searches the inflated child for the ids, not this view.
        ButterKnife.bind(this,view);
        // Registers before any attach; the isRegistered check in onAttachedToWindow then avoids a
        // second registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initData();
        initEvent();
    }
    
    public void initData(){
        // Both values are the string "0" and are passed as such into the URL and the adapter.
        babyId=String.valueOf(0);
        relationUserAndBaby=String.valueOf(0);
        barTitle.setText("我的相册");

        barRight.setVisibility(View.VISIBLE);
        barRightText.setText("添加");
        barRightText.setTextColor(getResources().getColor(R.color.text_pink));

        adapter=new PicTopicCommonRecycleListAdapter(getContext(),appContext,tempList,adapterInter,"大事记-帖子列表点击");
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        smartRefreshLayout.autoRefresh(0,50,0.1f);
    }
    
    /**
     *  1 加载下一页数据
     *  0 重置加载最新数据
     */
    public void loadNet(final int flag){
        if (flag==0){
            curPage=1;
        }else {
            if (loadingMore) return;
            loadingMore=true;
            curPage++;
        }
        // Snapshot of the page this request asks for, compared later in rollBackPage.
        final int page=curPage;
        String url= URLManager.getInstance().getURLDiaryBabyPictureList(appContext.getToken(),babyId,curPage,"20",1);
        String special=URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethodCache(url, special, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                closeRefresh();
                if (flag==1) loadingMore=false;
                EncryptionMain main=appContext.gson.fromJson(result, EncryptionMain.class);
                int code=main.getCode();
                if (code!=0){
                    // A nonzero code on load-more also rolls the page back, so the same page is
                    // requested again next time.
                    rollBackPage(flag,page);
                    showNoDataHint(flag);
                }else {
                    coverLinear.setVisibility(View.GONE);
                    String data=DESUtil.decryptText(main.getData());
                    Log.i("communityList=",data);
                    ArrayList<PictureTopicItem> pictureTopicItems=appContext.gson.fromJson(data,new TypeToken<ArrayList<PictureTopicItem>>(){}.getType());
                    if (pictureTopicItems!=null){
                        adapter.reloadListView(flag,pictureTopicItems);
                        if (adapter.getFooterLayoutCount()>0) adapter.removeAllFooterView();
                    }
                }
            }
            @Override
            public void errorMsg(String msg) {
                closeRefresh();
                if (flag==1) loadingMore=false;
                // Rollback uses the remembered page, so a failure that arrives after a refresh has
                // already reset curPage does not lower it.
                rollBackPage(flag,page);
            }
            @Override
            public void getBimtapData(Bitmap bitmap) { }
        });
    }

    public void showNoDataHint(int flag){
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
            JUtils.Toast("dkhhkh");
        }
    }

    public void closeRefresh(){
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }


    @OnClick({R.id.barRight, R.id.homeCreatePicText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barRight:
                // The header add button and the empty-state text both open
                // TopicCreatePictureActivity, passing babyId and the string 我的标签 as extras.
                appContext.startActivity(TopicCreatePictureActivity.class,getContext(),new String[]{babyId,"我的标签"
                });
                break;
            case R.id.homeCreatePicText:
                appContext.startActivity(TopicCreatePictureActivity.class,getContext(),new String[]{babyId,"我的标签"
                });
                break;
        }
    }

    /**
     * Type 561 reloads from page 1 on the main thread; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        switch (event.getType()){
            case 561:
                loadNet(0);
                break;
        }
    }

    /**
     * Undoes a load-more only when its increment is still current. With page 3 in flight and
     * curPage 3, curPage drops to 2. If a refresh set curPage to 1 in the meantime, a failed
     * page-3 response leaves it at 1.
     */
    private void rollBackPage(int flag,int page){
        if (flag==1 && curPage==page){
            curPage--;
        }
    }

    /**
     * Re-registers after a detach, since onDetachedFromWindow unregisters. On the first attach,
     * the registration from setupView is already in place.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters on every detach so the bus stops delivering events to a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public Fragment getFragment(int page) {
        // Supplies no fragment for any page index.
        return null;
    }
}
