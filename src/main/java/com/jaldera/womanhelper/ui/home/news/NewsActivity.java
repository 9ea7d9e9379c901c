/*
 * Shows a tabbed news screen in which each tab is one news category. On creation, loadNet requests
 * the category list, and its success callback passes the raw response to showCate. showCate parses
 * the envelope, decrypts the payload with DESUtil, stores the categories in list, and wires the
 * adapter, ViewPager and TabLayout together. getFragment reads list, so pages can only be created
 * after showCate has filled it, and each page is a NewsFrag that receives its category id as
 * "key0". Leaving through the bar button or the back key posts a MessageEvent with code 20 and
 * then finishes.
 */
package com.jaldera.womanhelper.ui.home.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeNewsCate.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.barBack)
    ImageView barBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    /**
     * Categories from the last accepted response, in tab order; getFragment indexes this by page
     * position, so it stays null until showCate runs.
     */
    private ArrayList<Datum> list;
    private CommonTabPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_activity);

        // A white status bar needs dark icons to stay readable, and the flag set on the next
        // statement provides them.
        appContext.setStatusBarColor(this,
                getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //设置状态栏黑色字体

        // Views must be bound before loadNet, because the response callback uses viewPage and
        // tabLayout.
        ButterKnife.bind(this);

        loadNet();
    }

    public void loadNet() {
        String url = URLManager.getInstance().getURLHomeNewsCate();
        // Only a successful response is acted on; on error no tabs are built and the pager stays
        // empty.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                showCate(data);
            } @Override
            public void getBimtapData(Bitmap bitmap) { }
            @Override
            public void errorMsg(String data) { }
        });
    }

    public void showCate(String data) {
        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
        // A non-zero code means the request was rejected, and the method returns without touching
        // list or the UI.
        if(main.getCode() != 0) return;
        String json = DESUtil.decryptText(main.getData());
        // The decrypted payload is a JSON array of Datum; the TypeToken keeps the element type so
        // Gson builds Datum objects.
        list = appContext.gson.fromJson(json, new TypeToken<ArrayList<Datum>>(){}.getType());

        ArrayList<String> tabTitles = new ArrayList<>();
        for(Datum datum : list) {
            tabTitles.add(datum.getName());
        }

        // The page count equals the number of titles, so positions 0 to size-1 map one-to-one onto
        // entries in list.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(),
                tabTitles.size(), tabTitles, this);
        adapter.setListener(this);
        viewPage.setAdapter(adapter); // 绑定适配器
        tabLayout.setupWithViewPager(viewPage);//将TabLayout和ViewPager关联起来。
        // Five or more categories make the tabs scroll: 6 tabs scroll, while 4 share the width
        // evenly.
        if (tabTitles.size()>= 5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        viewPage.setCurrentItem(0); //默认选第0个
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPage.setOffscreenPageLimit(3);
    }

    @Override
    public Fragment getFragment(int itemPosition) {
        NewsFrag myFragment = new NewsFrag();
        Bundle extras = new Bundle();
        extras.putInt("key0", list.get(itemPosition).getCateid());
        myFragment.setArguments(extras);
        return myFragment;
    }

    @OnClick(R.id.barBack)
    public void barBack() {
        // The event is posted before finish so that listeners hear about the close;
        // activity_out_alpha then applies the exit transition.
        EventBus.getDefault().post(new MessageEvent<>(20));
        finish();
        appContext.activity_out_alpha(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through barBack so it also posts the event; every key then
        // returns false.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            barBack();
        }
        return false;
    }
}
