/*
 * Hosts the baby-naming screen. onCreate inflates the layout, binds the title bar and tabs through
 * ButterKnife, and shows BabyNamingPagerAdapter's pages in a ViewPager2 whose tabs are labelled by
 * TabLayoutMediator. The back button closes the activity.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;

/** 起名：宿主页，两个 Tab 分别为起名与分析（{@link BabyNamingAnalyzeFragment}）。 */
public class BabyNamingActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.babyTabLayout)
    TabLayout babyTabLayout;
    @BindView(R.id.babyViewPager)
    ViewPager2 babyViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_naming_host);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view; the bar fields stay null until this runs.
        ButterKnife.bind(this);
        barTitle.setText(R.string.portable_baby_activity_title);
        barBack.setVisibility(View.VISIBLE);
        barRight.setVisibility(View.GONE);

        // The adapter is set before attach(), which requires the pager to already have one.
        // Position 0 is labelled as the generate tab and every other position as analyze, so a
        // third page would also read as analyze.
        babyViewPager.setAdapter(new BabyNamingPagerAdapter(this));
        new TabLayoutMediator(babyTabLayout, babyViewPager, (tab, position) -> {
            tab.setText(position == 0 ? getString(R.string.portable_baby_tab_generate)
                    : getString(R.string.portable_baby_tab_analyze));
        }).attach();
    }

    @OnClick(R.id.barBack)
    void onBack() {
        finish();
    }
}
