/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a view to the container when
 * its page is created and removing it when the page is destroyed. The object returned for each
 * page is the view itself, so isViewFromObject compares by identity.
 */
package com.jaldera.womanhelper.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class CommonViewPageViewAdapter extends PagerAdapter {
    private ArrayList<View> viewLists;

    public CommonViewPageViewAdapter(){

    }

    public CommonViewPageViewAdapter(ArrayList<View> viewLists){
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
