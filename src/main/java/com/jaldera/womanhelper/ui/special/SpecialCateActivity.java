/*
 * Shows the category tabs of a special section. On creation it sets the bar title from the app
 * config, reads the tab index to open from the intent, and requests the category list. showCate
 * turns the encrypted response into Datum items, and their names become tab titles.
 * CommonTabPagerAdapter then calls getFragment to build one SpecialCateListFrag per category,
 * passing that category's id. The list field is filled by showCate and read by getFragment, so
 * pages can only be built after the response arrives. The bar buttons close the screen or open
 * search, and a floating button opens the create flow or login.
 */
package com.jaldera.womanhelper.ui.special;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.netConfig.ContentConfig;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.shopSpecialCate.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.ui.PictureSelectAndCropMain;

import java.util.ArrayList;

public class SpecialCateActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {



    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.createImage)
    ImageView createImage;


    /**
     * Categories from the last successful response. It stays null until showCate parses one, and
     * getFragment indexes it by page position.
     */
    private ArrayList<Datum> list;
    private CommonTabPagerAdapter adapter;

    /**
     * Tab index to select once the tabs exist, taken from the "key0" intent extra; it is 0 when
     * the extra is absent.
     */
    private int goToPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_special_cate);

        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        Data data = appContext.getAppConfig();

        String barTitleS = "";
        // With no config or no content config the title stays empty; with a content config but a
        // blank title, a fixed default title is used.
        if(data!=null&&data.getContentConfig()!=null){
            ContentConfig contentConfig = data.getContentConfig();
            if (StringUtils.isEmpty(contentConfig.getShopSpecialTitle())) {
                barTitleS = "宝妈推荐";
            } else {
                barTitleS = contentConfig.getShopSpecialTitle();
            }
        }

        barTitle.setText(barTitleS);
        goToPosition = getIntent().getIntExtra("key0",0);
        // The tabs are built later, in showCate, when the request returns.
        loadNetCate();
    }

    public void loadNetCate() {
        String url = URLManager.getInstance().getURLShopSpecialCate();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showCate(result);
            }

            // A failed request leaves the screen with its title only and no tabs.
            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    public void showCate(String result) {
        String data = result;
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        // Only code 0 counts as success; any other code returns before the tabs are built.
        int code = encryptionMain.getCode();
        switch (code) {
            case 0:
                break;
            default:
                return;
        }
        // The data field holds text decrypted by DESUtil.decryptText, which is then parsed as a
        // JSON array of categories.
        String dataJson = DESUtil.decryptText(encryptionMain.getData());
        list = appContext.gson.fromJson(dataJson, new TypeToken<ArrayList<Datum>>() {}.getType());

        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Datum datum = list.get(i);
            titleList.add(datum.getName());
        }

        // The adapter gets the page count and titles, and asks this activity for each page through
        // getFragment.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), titleList.size(), titleList,this);
        adapter.setListener(this);
        viewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPage);

        // Four or more tabs scroll sideways, so 5 categories give a scrollable strip, while 3
        // categories share the width in fixed mode.
        if (titleList.size() >= 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Selecting the page after setAdapter and setupWithViewPager applies the requested index
        // to the real page count. An index past the end is clamped by ViewPager.
        viewPage.setCurrentItem(goToPosition);
        // A limit equal to the page count keeps every category page alive once it is created, so
        // switching tabs does not rebuild the lists.
        viewPage.setOffscreenPageLimit(titleList.size());

    }

    @Override
    public Fragment getFragment(int position) {
        // Each page gets its category id under "key0", which SpecialCateListFrag reads in
        // onCreate.
        SpecialCateListFrag frag = new SpecialCateListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("key0", list.get(position).getId());
        frag.setArguments(bundle);
        return frag;
    }

    @OnClick({R.id.barBack, R.id.barRight,R.id.createImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                startActivity(SpecialSearchActivity.class, null);
                break;
            // Logged-in users go to SpecialCreateActivity. When the stored upload flag is "1" it
            // is opened with an extra argument of 1. Otherwise the picture picker is started on
            // top of it, allowing up to 9 images (passed as a string) saved under IMAGE_SAVE_PATH.
            case R.id.createImage:
                if (appContext.isLogin()) {
                    if (SharedPreUtil.getInstance().getSpecialIsUpload().equals("1")) {
                        appContext.startActivity(SpecialCreateActivity.class, this, 1);
                    } else {
                        appContext.startActivity(SpecialCreateActivity.class, this);
                        Intent intent = new Intent(this, PictureSelectAndCropMain.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("maxCount", "9");
                        bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        appContext.activity_in2(this);
                    }
                    // The click event is logged in both logged-in branches, but not when the user
                    // is sent to login.
                    AnalyticsTracker.event(getApplicationContext(), "special_create_click", "entry=special_cate_float_btn");
                } else {
                    appContext.goToLogin(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same page name, so the tracker can pair each resume with
        // its pause.
        AnalyticsTracker.pageStart("special_category");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("special_category");
        AnalyticsTracker.pause(this);
    }
}
