/*
 * Hosts a ViewPager of wallet pages under a tab strip that is built in code and placed, centred,
 * in the navigation bar. onCreate sets the layout, binds the views and then calls initData, which
 * depends on that binding for viewPage and navView. The back arrow finishes the activity, and
 * onResume and onPause report page start and end to MobclickAgent analytics in matching pairs.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.circle.CirclePagerAdapter;
import com.umeng.analytics.MobclickAgent;

/**
**  钱包和优惠券页面
**/

public class PurseAndCouponActivity extends BaseActivity{

    @BindView(R.id.barBack)
    ImageView barBack;
    @BindView(R.id.navView)
    RelativeLayout navView;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    private CirclePagerAdapter circlePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pruse_coupon);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     **/
    public void initData() {
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // on every swipe.
        viewPage.setOffscreenPageLimit(2);       //缓存数量

        circlePagerAdapter = new CirclePagerAdapter(getSupportFragmentManager());
        circlePagerAdapter.addTab("我的钱包",new PurseFrag());
        viewPage.setAdapter(circlePagerAdapter);

        // setupWithViewPager fills the tabs from the adapter's page titles and keeps the selected
        // tab and page in step.
        TabLayout tabIndicator = new TabLayout(PurseAndCouponActivity.this);
        tabIndicator.setTabTextColors(Color.WHITE, Color.WHITE);
        tabIndicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_pink));
        tabIndicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabIndicator.setupWithViewPager(viewPage);

        //TabLayout 居中
        RelativeLayout.LayoutParams tabIndicatorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tabIndicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Margins are in raw pixels: 20 above and 15 below the tab strip.
        tabIndicatorParams.setMargins(0, 20, 0, 15);
        navView.addView(tabIndicator, tabIndicatorParams);
    }

    @OnClick(R.id.barBack)
    public void onViewClicked() {
        finish();
    }

    // 统计频率页面
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so the analytics can pair them into one
        // visit.
        MobclickAgent.onPageStart("钱包和优惠券页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("钱包和优惠券页面");
        MobclickAgent.onPause(this);
    }
}
