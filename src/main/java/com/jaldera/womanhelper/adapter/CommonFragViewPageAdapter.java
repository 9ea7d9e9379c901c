package com.jaldera.womanhelper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 以固定的 Fragment 列表作为页面的 ViewPager 适配器
 */
public class CommonFragViewPageAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public CommonFragViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
