/*
 * A LinearLayout that inflates a tab bar and a ViewPager, downloads the wiki category tree and
 * turns one branch of it into tabs. The tree is decrypted and parsed, then the third-level entries
 * under top entry 1 and second-level entry 65 become tab titles. thirdList keeps those entries so
 * that getFragment can build each page as a WikiFrag whose "key0" argument is the entry's id.
 * Loading starts as soon as either constructor runs.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.wiki.All;
import com.jaldera.womanhelper.bean.wiki.Second;
import com.jaldera.womanhelper.bean.wiki.Third;
import com.jaldera.womanhelper.bean.wiki.WikiMain;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

public class WikiView extends LinearLayout implements CommonTabPagerAdapter.TabPagerListener {

    private AppContext appContext;
    private Context context;
    private CommonTabPagerAdapter adapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    /**
     * Null until a successful response contains the entry with id 65 under top entry 1;
     * getFragment relies on it.
     */
    List<Third> thirdList = null;

    public WikiView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public WikiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public void setupView() {
        // The application must be AppContext, which supplies the Gson instance used in show.
        appContext = (AppContext) context.getApplicationContext();
        // The layout is inflated without a parent and then added filling this view, so the binding
        // below uses the inflated view as its source.
        View view = View.inflate(getContext(), R.layout.tab_view_wiki, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        loadNet();
    }

    public void loadNet() {
        String url = URLManager.getInstance().getURLForWikiCategory();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                show(string);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            // A failed request leaves the view without tabs or pages.
            @Override
            public void errorMsg(String string) {

            }
        });
    }

    public void show(String string) {

        String decrString = DESUtil.decryptText(string);

        WikiMain wikiMain = appContext.gson.fromJson(decrString, WikiMain.class);
        // Any code other than "E00000000" leaves the view empty.
        if (!wikiMain.getCode().equals("E00000000")) {
            return;
        }

        // If more than one entry matches, thirdList keeps the last one matched while titles from
        // every match are appended.
        List<All> list = wikiMain.getData().getAll();
        ArrayList<String> mTitleList = new ArrayList<>();
        for (All all : list) {
            if (all.getId() == 1) {
                for (Second second : all.getSecond()) {
                    if (second.getId() == 65) {
                        thirdList = second.getThird();
                        for (Third third : second.getThird()) {
                            mTitleList.add(third.getName());
                        }
                    }
                }
            }
        }

        // The context must be an AppCompatActivity for its fragment manager; the page count equals
        // the number of titles, so getFragment only gets indexes inside thirdList.
        adapter = new CommonTabPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager(), mTitleList.size(), mTitleList, context);
        adapter.setListener(this);
        viewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPage);

        // Five or more titles scroll; fewer share the bar's width, so four tabs are fixed and five
        // scroll.
        if (mTitleList.size() >= 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        viewPage.setCurrentItem(0);
        // Keeps up to three pages on each side alive, so their fragments hold their loaded lists
        // while nearby.
        viewPage.setOffscreenPageLimit(3);

    }

    @Override
    public Fragment getFragment(int pos) {
        WikiFrag wikiFrag = new WikiFrag();
        Bundle bundle = new Bundle();
        bundle.putString("key0", "" + thirdList.get(pos).getId());
        wikiFrag.setArguments(bundle);
        return wikiFrag;
    }
}
