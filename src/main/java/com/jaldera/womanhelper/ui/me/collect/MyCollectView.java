/*
 * Builds the collection page. It is a LinearLayout that inflates its own layout, binds the tab
 * strip and the inner pager, and installs a two-title tab adapter. The adapter asks this view for
 * each page through getFragment. getFragment returns a wiki-collection fragment for position 0, a
 * topic-collection fragment for 1, and null for anything else. Each fragment gets its position as
 * a string argument under the key "flag".
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.app.AppContext;

import java.util.Arrays;

/**
 *  我的收藏的View
 * */
public class MyCollectView extends LinearLayout implements CommonTabPagerAdapter.TabPagerListener{
	@BindView(R.id.collectWikiTabLayout)TabLayout collectWikiTabLayout;
	@BindView(R.id.collectWikiViewpage)ViewPager collectWikiViewpage;
	private Context context;
	private AppContext appContext;
	public MyCollectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupView();
	}

	public MyCollectView(Context context) {
		super(context);
		this.context = context;
		setupView();
	}
	
	public void setupView() {
		// Both constructors store context before calling setupView, because it is read here.
		appContext = (AppContext) context.getApplicationContext();
		View contentView = View.inflate(getContext(), R.layout.my_collect_view, null);
		ButterKnife.bind(this, contentView);
		// The layout is inflated with no parent and then added as a full-size child, so the bound
		// views sit inside this view.
		addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// getContext() is cast to AppCompatActivity, so this view must be created with such an
		// activity as its context. The fragment manager comes from that activity. There are two
		// titles, one for each case in getFragment.
		CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager(), 2, Arrays.asList("百科收藏","帖子收藏"), getContext());
		adapter.setListener(this);
		collectWikiViewpage.setAdapter(adapter);
		
		// This runs after setAdapter so the tabs are built from the adapter. MODE_FIXED spreads
		// the two tabs across the width.
		collectWikiTabLayout.setupWithViewPager(collectWikiViewpage);
		collectWikiTabLayout.setTabMode(TabLayout.MODE_FIXED);
	}

	@Override
	public Fragment getFragment(int position) {
		switch (position) {
		case 0:
			Fragment myCollectViewWikiFrag = new MyCollectViewWikiFrag();
			Bundle bundle = new Bundle();
			// For example, position 0 stores "0" and position 1 stores "1".
			bundle.putString("flag", position + "");
			myCollectViewWikiFrag.setArguments(bundle);
			return myCollectViewWikiFrag;
		case 1:
			Fragment myCollectViewTopicFrag = new MyCollectViewTopicFrag();
			Bundle bundle1 = new Bundle();
			bundle1.putString("flag", position + "");
			myCollectViewTopicFrag.setArguments(bundle1);
			return myCollectViewTopicFrag;
		default:
			break;
		}
		return null;
	}
	
}
