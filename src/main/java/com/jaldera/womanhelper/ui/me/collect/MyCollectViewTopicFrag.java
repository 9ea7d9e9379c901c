/*
 * Shows the user's collected topic posts in a RecyclerView with pull-to-refresh and load-more.
 * Both gestures call loadNet, which sets curPage and requests 20 items for that page using the
 * user token. The callback parses a response envelope; when its code is 0, the data field is
 * DES-decrypted and parsed again into HomeCommunityItem objects for the adapter. A failed
 * load-more rolls curPage back, so the next attempt asks for the same page. A non-zero code with
 * nothing loaded yet shows a placeholder inflated from a ViewStub.
 */
package com.jaldera.womanhelper.ui.me.collect;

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
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.TopicComRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * 帖子收藏  
 * */
public class MyCollectViewTopicFrag extends Fragment implements OnRefreshListener,OnLoadMoreListener {
	@BindView(R.id.swipe_target)RecyclerView recyclerView;
	@BindView(R.id.swiperefreshlayout)SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.viewStub)ViewStub viewStub;
	private View view;
	private AppContext appContext;
	protected Activity mActivity;
	private TopicComRecycleListAdapter adapter;
	/**
	 * Passed to the adapter at construction. The empty-state check in loadNet reads its size.
	 */
	private ArrayList tempList = new ArrayList();
	/**
	 * Pages here start at 1, while the wiki fragment counts from 0.
	 */
	private int curPage = 1;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stored so the adapter and the layout manager get an Activity context.
		mActivity = (Activity)context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appContext must be set here, before onCreateView builds the adapter with it.
		this.appContext = (AppContext) getActivity().getApplication();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView must run before initData because the loadNet callbacks use the adapter and
		// refresh layout that it binds.
		initView(inflater, container);
		initData();
		return view;
	}
	
	public void initView(LayoutInflater inflater, ViewGroup container){
		view = inflater.inflate(R.layout.common_recycle_list_view, container, false);
		ButterKnife.bind(this, view);
		
		mSwipeRefreshLayout.setSwipeStyle(3);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadMoreListener(this);
		
		adapter = new TopicComRecycleListAdapter(mActivity, appContext, R.layout.circle_topic_list_item, tempList, null);
		adapter.openLoadAnimation();
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.setAdapter(adapter);
	}

	public void initData(){
		loadNet(0);
	}
	
	// flag: 0 = refresh from the first page, 1 = load the next page
	public void loadNet(final int flag){
		if (flag == 1){
			curPage += 1;
		} else {
			curPage = 1;
		}
		// For example, after the first load and two load-more calls, curPage is 3, so the request
		// asks for page 3 with size "20".
		String url = URLManager.getInstance().getURLUserCollectTiz(AppContext.TOKEN, curPage, "20");
		VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
			@Override
			public void getStringData(String result) {
				// The spinners stop before parsing, so they stop even when the code is non-zero.
				closeRefresh();
				EncryptionMain main = appContext.gson.fromJson(result, EncryptionMain.class);
				if(main.getCode() == 0){
					String decryptText = DESUtil.decryptText(main.getData());
					ArrayList list = appContext.gson.fromJson(decryptText, new TypeToken<ArrayList<HomeCommunityItem>>(){}.getType());
					// flag is passed along with the parsed list, so the adapter receives the same
					// 0/1 value that chose curPage.
					adapter.reloadListView(flag, list);
				}else{
					// Undoes the increment so a failed load-more does not skip a page. A refresh
					// needs no undo because curPage is already 1.
					if (flag == 1) curPage -= 1;
					if(tempList.size() == 0)getNoDataLinear().setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void getBimtapData(Bitmap bitmap) {
			}

			@Override
			public void errorMsg(String content) {
				// Same rollback as above when the request itself errors, followed by stopping the
				// spinners.
				if (flag == 1) curPage -= 1;
				closeRefresh();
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
		if(view.findViewById(R.id.noDataLinear) != null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * A ViewStub can be inflated only once, so the layout is looked up first and the stub is
	 * inflated only if it is absent. Later calls return the view already inflated.
	 */
	public LinearLayout getNoDataLinear(){
		if(view.findViewById(R.id.noDataLinear) == null){
			viewStub.inflate();
		}
		return (LinearLayout) view.findViewById(R.id.noDataLinear);
	}
}
