/*
 * Supplies the two pages of the naming screen to a ViewPager2: generate first, analyze second.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** 起名：生成 / 分析 */
public class BabyNamingPagerAdapter extends FragmentStateAdapter {

    public BabyNamingPagerAdapter(@NonNull FragmentActivity fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields the analyze page; getItemCount keeps positions at 0 and
        // 1.
        return position == 0 ? new BabyNamingGenerateFragment() : new BabyNamingAnalyzeFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
