/*
 * Hosts the collection screen. After the layout is set and views are bound, it registers a page
 * listener and fills a ViewPager with one MyCollectView page. Taps on the two header areas and
 * page swipes both go through change. change shows the arrow image under the chosen header, hides
 * the other one, and moves the pager. The back button finishes the activity, and onResume/onPause
 * open and close an analytics page session with matching calls.
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonViewPageViewAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的收藏
 * 
 */
public class CollectActivity extends BaseActivity{
	@BindView(R.id.barBack)LinearLayout barBack;
	@BindView(R.id.collectRel)RelativeLayout collectRel;
	@BindView(R.id.collectImage)ImageView collectImage;
	@BindView(R.id.historyRel)RelativeLayout historyRel;
	@BindView(R.id.historyImage)ImageView historyImage;
	@BindView(R.id.barRight)LinearLayout barRight;
	@BindView(R.id.barRightText)TextView barRightText;
	@BindView(R.id.collectViewPage)ViewPager collectViewPage;
	private CommonViewPageViewAdapter adapter;
	/**
	 * Backing list for the pager adapter. initData adds the only view, so the list holds one
	 * entry.
	 */
	private ArrayList<View> oneList = new ArrayList<View>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect);
		// appContext is inherited from BaseActivity and is set before binding so later code can
		// use it.
		this.appContext = (AppContext) getApplication();
		// Binding must come after setContentView because views are looked up in the inflated
		// layout. initEvent and initData both use collectViewPage, which is null until this runs.
		ButterKnife.bind(this);
		initEvent();
		initData();
	}
	
	public void initEvent(){
		collectViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				change(position);
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	public void initData(){
		MyCollectView one = new MyCollectView(this);
		oneList.add(one);
		adapter = new CommonViewPageViewAdapter(oneList);
		collectViewPage.setAdapter(adapter);
	}
	
	/**
	 * Position 0 selects the collection header. Any other value takes the else branch, which
	 * selects the history header and asks the pager for page 1. Both the header click handlers and
	 * the page listener call this.
	 */
	public void change(int position){
		if(position == 0){
			collectImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_select_collect_yes));
			collectImage.setVisibility(View.VISIBLE);
			historyImage.setVisibility(View.GONE);
			collectViewPage.setCurrentItem(0);
		}else{
			historyImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_select_collect_yes));
			collectImage.setVisibility(View.GONE);
			historyImage.setVisibility(View.VISIBLE);
			collectViewPage.setCurrentItem(1);
		}
	}
	
	@OnClick(R.id.collectRel)public void collectRel(){
		change(0);
	}
	
	@OnClick(R.id.historyRel)public void historyRel(){
		change(1);
	}
	
	@OnClick(R.id.barBack)public void back(){
		finish();
	}
	
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the two calls pair
		// up.
		MobclickAgent.onPageStart("我的收藏页");
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的收藏页");
		MobclickAgent.onPause(this);
	}
}
