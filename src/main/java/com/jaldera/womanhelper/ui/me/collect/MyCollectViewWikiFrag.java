/*
 * Lists collected wiki entries read from the local database in pages of 20, with pull-to-refresh
 * and load-more. onRefresh resets curPage to 0 and onLoadMore increments it, and both rerun
 * initData. initData creates and attaches the adapter only once, queries the database with bounds
 * for the current page, and passes the rows and page index to the adapter. If the query returns
 * nothing and no rows are loaded yet, a ViewStub placeholder is shown.
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MyCollectWikiListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.db.DbUtil;

import java.util.ArrayList;
import java.util.Map;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 *  百科收藏 
 * */
public class MyCollectViewWikiFrag extends Fragment implements OnRefreshListener,OnLoadMoreListener{
	@BindView(R.id.swipe_target)ListView mListView;
	@BindView(R.id.swiperefreshlayout)SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.viewStub)ViewStub viewStub;
	private AppContext appContext;
	private String flag;
	private View view;
	private ArrayList tempList = new ArrayList();
	/**
	 * Page index starting at 0. Page n passes n*20 and n*20+20 to the query.
	 */
	private int curPage = 0;
	private MyCollectWikiListAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.appContext = (AppContext) getActivity().getApplication();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initView(inflater, container);
		initEvent();
		initData();
		return view;
	}
	
	public void initView(LayoutInflater inflater, ViewGroup container){
		view = inflater.inflate(R.layout.common_list_view, container, false);
		ButterKnife.bind(this, view);
		
		mListView.setDividerHeight(0);
		mSwipeRefreshLayout.setSwipeStyle(3);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadMoreListener(this);
		// Scales the platform scroll friction by a shared factor to change fling speed.
		mListView.setFriction(ViewConfiguration.getScrollFriction()*AppContext.listFriction);//滚动速度
	}
	
	public void initEvent(){
	}

	public void initData(){
		// These guards let initData rerun on every refresh without rebuilding or reattaching the
		// adapter.
		if(adapter == null){
			adapter = new MyCollectWikiListAdapter(tempList, getActivity(), appContext);
		}
		if(mListView.getAdapter() != adapter){
			mListView.setAdapter(adapter);
		}
		// For example, curPage 2 passes "40" and "60" as strings.
		ArrayList<Map<String, String>> select = DbUtil.getInstance().wikiSelect((curPage * 20) + "", (curPage * 20 + 20) + "");
		// Refresh state is cleared before the result is checked, so both spinners stop whether or
		// not rows were found.
		closeRefresh();
		// An empty later page, when earlier rows are already shown, goes to the adapter instead of
		// the placeholder.
		if(select.size() == 0 && tempList.size() == 0){
			getNoDataLinear().setVisibility(View.VISIBLE);
		}else{
			adapter.reloadListView(curPage, select);
		}
	}

	@Override
	public void onRefresh() {
		curPage = 0;
		initData();
	}

	@Override
	public void onLoadMore() {
		curPage += 1;
		initData();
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
	
	public LinearLayout getNoDataLinear(){
		if(view.findViewById(R.id.noDataLinear) == null){
			viewStub.inflate();
		}
		return (LinearLayout) view.findViewById(R.id.noDataLinear);
	}
}
