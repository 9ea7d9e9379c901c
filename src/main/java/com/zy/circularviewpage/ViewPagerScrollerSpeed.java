package com.zy.circularviewpage;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 放慢 ViewPager 翻页动画：替换 ViewPager 内部的 mScroller，每次滚动固定用 SCROLL_DURATION 毫秒
 */
public class ViewPagerScrollerSpeed extends Scroller {

    private static final int SCROLL_DURATION = 1000;

    public ViewPagerScrollerSpeed(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception ignore) {
        }
    }
}
