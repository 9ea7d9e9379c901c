package com.jaldera.womanhelper.ui.me.userPage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.Arrays;

/**
 * 我的主页（需登录）：头部是头像和昵称，下面三个标签页：动态、评论、主页资料
 */
public class UserDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_user_detail);
        ButterKnife.bind(this);
        barTitle.setText("我的主页");
        userid = AppContext.TOKEN;

        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 3, Arrays.asList("动态", "评论", "主页"), this);
        adapter.setListener(this);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        loadNetUserInfo();
    }

    @Override
    public Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return UserPageDTFrag.newInstance(position, userid);
            case 1:
                return UserPageEvaFrag.newInstance(position);
            default:
                return UserPageFrag.newInstance(position, userid);
        }
    }

    public void loadNetUserInfo() {
        String url = URLManager.getInstance().getURLUserInfo(userid) + "&sign=" + URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                EncryptionMain main = appContext.fromJson(json, EncryptionMain.class);
                if (main == null || main.getCode() != 0) {
                    return;
                }
                Data data = appContext.gson.fromJson(DESUtil.decryptText(main.getData()), Data.class);
                if (data == null) {
                    return;
                }
                nameText.setText(data.getNickname());
                ImageLoadGlide.loadImageCircle(StringUtils.getURLDecoder(data.getLogo()), headImage);
            }

            @Override
            public void errorMsg(String error) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("me_user_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("me_user_detail");
        AnalyticsTracker.pause(this);
    }
}
