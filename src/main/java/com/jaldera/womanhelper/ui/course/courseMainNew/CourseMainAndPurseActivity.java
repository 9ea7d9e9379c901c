/*
 * Hosts a two-page ViewPager, the course home page and the purchased course and purse page, with a
 * row of tab TextViews that stay in step with the pager. Tab index i maps to page i: a tab click
 * and a page swipe both end in changeTab, which recolours the tabs, swaps their top icons and sets
 * the bar title. The close, back and share buttons in the bar go through onViewClicked, and page
 * analytics are reported between onResume and onPause.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonFragViewPageAdapter;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 课程的 首页和宝妈券的切换
 */
public class CourseMainAndPurseActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabBarLinear)
    LinearLayout tabBarLinear;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<TextView> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_and_purse);

        // White status bar background; the light status bar flag below makes the system icons draw
        // dark on it.
        appContext.setStatusBarColor(this,getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Binding must come before initData, which reads barTitle, viewPager and tabBarLinear.
        ButterKnife.bind(this);

        initData();

        initEvent();

    }

    public void initData() {
        barTitle.setTextSize(18);
        barTitle.getPaint().setFakeBoldText(true);
        barTitle.setTextColor(getResources().getColor(R.color.black_222222));

        // List order fixes the page indexes: 0 is the course home and 1 is the purchases and purse
        // page, matching the tab order in tabBarLinear.
        fragmentList.add(new CourseMainNewFrag());
        fragmentList.add(new CourseBuyListAndPurseFrag());
        CommonFragViewPageAdapter adapter = new CommonFragViewPageAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);

        // initTab must fill tabList before changeTab(0) paints the first tab as selected.
        initTab();
        changeTab(0);
        Share.getInstance().setDefaultData(CourseMainAndPurseActivity.this,appContext);
    }

    public void initEvent(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                changeTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void initTab() {
        // Treats every child of tabBarLinear as a TextView; the loop index is stored as the tag so
        // the click listener can recover it.
        for (int i = 0; i < tabBarLinear.getChildCount(); i++) {

            TextView tab = (TextView) tabBarLinear.getChildAt(i);
            tabList.add(tab);
            tab.setTag(i);

            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the Integer index set above; toString and parseInt turn it
                    // back into an int.
                    int clickIndex = Integer.parseInt(view.getTag().toString());

                    changeTab(clickIndex);

                    // Moving the pager also fires onPageSelected, which calls changeTab again with
                    // the same index.
                    viewPager.setCurrentItem(clickIndex);
                }
            });
        }
    }

    /**
     * 改变tab
     *
     * @param clickIndex
     */
    public void changeTab(int clickIndex) {

        // The selected tab turns pink and the others grey.
        for (int i = 0; i < tabList.size(); i++) {
            TextView tab = tabList.get(i);
            if (i == clickIndex) {
                tab.setTextColor(getResources().getColor(R.color.text_pink));
            } else {
                tab.setTextColor(getResources().getColor(R.color.grey_999999));
            }
        }

        barTitle.setText(clickIndex==0?"宝妈课堂":"我的");
        // Only children 0 and 1 get icons, so the tab bar needs at least two TextView children;
        // any index other than 0 selects the second icon pair.
        if(clickIndex==0){
            ((TextView)tabBarLinear.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.course_new_home_y,0,0);
            ((TextView)tabBarLinear.getChildAt(1)).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.course_new_me_n,0,0);
        }else{
            ((TextView)tabBarLinear.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.course_new_home_n,0,0);
            ((TextView)tabBarLinear.getChildAt(1)).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.course_new_me_y,0,0);
        }
    }

    @OnClick({R.id.wCloseImage, R.id.wShareImage, R.id.barBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and back both take the same path as the system back key.
            case R.id.wCloseImage:
            case R.id.barBack:
                onBackPressed();
                break;
            case R.id.wShareImage:
                Share.getInstance().getPopupWindow(barTitle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the base activity's close method, and super.onBackPressed is not
        // called.
        close();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so that start and end
        // pair up.
        MobclickAgent.onPageStart("课程首页和我的钱包页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程首页和我的钱包页面");
        MobclickAgent.onPause(this);
    }
}
