/*
 * Shows the viewed user's posts as a paged list with pull-to-refresh and load-more. The user id
 * and tab position come from the arguments built by newInstance; onCreateView inflates the layout,
 * wires the swipe layout to this fragment, creates the adapter over tempList and loads page 1.
 * Each page request asks for 20 items, decrypts the data field through DESUtil and hands the
 * parsed HomeCommunityItem list to the adapter with the refresh (0) or load-more (1) flag. A
 * non-zero code shows either an end-of-list toast or a lazily inflated empty panel. curPage is the
 * paging cursor, advanced on load-more and rolled back when that request fails.
 */
package com.jaldera.womanhelper.ui.otherUserPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.TopicComRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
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

public class OtherUserPageDTFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    protected Activity mActivity;
    private View view;
    /**
     * Given to the adapter and also read by adapterInter and the error branch to judge how many
     * items are shown.
     */
    private ArrayList tempList=new ArrayList();
    /**
     * curPage holds the last requested page number and starts at 1.
     */
    private int position,curPage=1;
    private String userid;

    private TopicComRecycleListAdapter adapter;
    private AppContext appContext;
    // Triggers load-more when the list is scrolled near its end
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int mPosition) {
            // Example: with 20 items, binding position 18 (size minus 2) puts the layout into
            // loading-more state; a list of 15 or fewer items never triggers it.
            if(tempList.size()>15 && mPosition>2)
                if(mPosition == tempList.size()-2)
                    mSwipeRefreshLayout.setLoadingMore(true);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter and layout manager, which are built in onCreateView after
        // attachment.
        this.mActivity = (Activity) context;
    }
    public static Fragment newInstance(int position,String userid) {
        Fragment fragment = new OtherUserPageDTFrag();
        Bundle bundle = new Bundle();
        // Passing the values as arguments rather than fields lets them survive the fragment being
        // recreated by the system.
        bundle.putInt("position", position);
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext=(AppContext)getActivity().getApplication();
        // Registered here and unregistered in onDestroy, so this fragment receives events for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater,container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater,ViewGroup container){
        position=getArguments().getInt("position");
        userid=getArguments().getString("userid");
        view=inflater.inflate(R.layout.common_recycle_list_view,container,false);
        ButterKnife.bind(this,view);

        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    public void initData(){
        // Built after initView because it needs mActivity and appContext, and before the first
        // load so the response has an adapter to fill.
        adapter=new TopicComRecycleListAdapter(mActivity,appContext,R.layout.circle_topic_list_item,tempList,adapterInter);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The first load uses flag 0, which resets curPage to 1.
        loadNet(0);
    }

    public void loadNet(final int flag){
        // Example: with curPage 3, load-more (flag 1) requests page 4, while a refresh (flag 0)
        // requests page 1.
        curPage= flag==1?++curPage:1;
        String url= URLManager.getInstance().getURLUserPageDt(userid,curPage,"20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                // Stops both spinners before looking at the response, so they end whatever the
                // result code.
                closeRefresh();
                EncryptionMain entity=appContext.gson.fromJson(response,EncryptionMain.class);
                if(entity.getCode()==0){
                    // Hides the empty panel only if it was already inflated, avoiding inflating
                    // the stub just to hide it.
                    if(noDataLinearVisibility()){
                        getNoDataLinear().setVisibility(View.GONE);
                    }
                    String decryptStr= DESUtil.decryptText(entity.getData());
                    ArrayList list=appContext.gson.fromJson(decryptStr,
                            new TypeToken<ArrayList<HomeCommunityItem>>(){}.getType());
                    adapter.reloadListView(flag,list);
                }else {
                    // With items already shown, a failure code is treated as the end of the list;
                    // with none, the empty panel appears instead.
                    if(tempList.size()!=0){
                        JUtils.Toast("已经到底啦");
                    }else {
                        getNoDataLinear().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void errorMsg(String str) {
                closeRefresh();
                // Example: a failed load-more for page 4 sets curPage back to 3, so the next
                // load-more asks for page 4 again.
                if(flag==1 && curPage>1)
                    curPage--;
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @Override
    public void onRefresh() {
        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }

    public void closeRefresh(){
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }

    public boolean noDataLinearVisibility(){
        // Tests whether the stub has been inflated, not whether the panel is visible.
        return view.findViewById(R.id.noDataLinear)!=null;
    }

    public LinearLayout getNoDataLinear(){
        // The ViewStub is inflated at most once; afterwards the panel is found directly in the
        // view tree.
        if(view.findViewById(R.id.noDataLinear)==null)
            viewStub.inflate();
        return (LinearLayout)view.findViewById(R.id.noDataLinear);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){

    }
}
