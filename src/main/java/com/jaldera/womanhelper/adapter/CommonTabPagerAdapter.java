package com.jaldera.womanhelper.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 带标题的 Tab 页适配器：页数与标题由调用方给出，每页的 Fragment 由 TabPagerListener 创建
 */
public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    private final int count;
    private final List<String> titles;
    private TabPagerListener listener;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
