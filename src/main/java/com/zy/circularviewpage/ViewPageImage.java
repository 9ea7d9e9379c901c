/*
 * A ViewPager that turns page selections into indicator-dot indices. Every constructor routes
 * through setOnPageChangeListener, which always installs InnerOnPageChangeListener. That listener
 * maps each selected position onto num real items, calls CircularDBackInter, and forwards all
 * events to any listener a caller supplied. InnerPagerAdapter wraps another adapter with one extra
 * page at each end, mapping those back onto the last and first real items.
 */
package com.zy.circularviewpage;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public
class ViewPageImage extends ViewPager {
    private boolean isScrolling = false;
    private int lastValue = -1;

    private int num;
    private boolean left = false;
    private boolean right = false;
    private CircularDBackInter circularDBackInter;
    private BannerAdapter mAdapter;

    public ViewPageImage(Context context) {
        super(context);
        // Installing the wrapper here means page selections reach the dot callback even if no
        // outer listener is ever set.
        setOnPageChangeListener(null);
    }

    public ViewPageImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    public ViewPageImage(Context context, BannerAdapter adapter) {
        super(context);
        this.mAdapter = adapter;
        circularDBackInter = circularDBackInter;
        setOnPageChangeListener(null);
    }
    /**
     * num is the count of real items and serves as the modulus for dot indices; when it is zero,
     * the callback is skipped.
     */
    public ViewPageImage(Context context, BannerAdapter adapter,int num,CircularDBackInter circularDBackInter) {
        super(context);
        this.mAdapter = adapter;
        this.num = num;
        this.circularDBackInter = circularDBackInter;
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // A caller's listener is wrapped rather than replacing the dot callback; setting another
        // one swaps the wrapper but keeps the callback.
        super.setOnPageChangeListener(new InnerOnPageChangeListener(listener));
    }

    private class InnerOnPageChangeListener implements OnPageChangeListener {

        private OnPageChangeListener listener;

        public InnerOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        private int position;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (this.listener != null) {
                this.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (circularDBackInter == null || num == 0) {
                // no page callback configured
            } else if (num == 2) {
                // With two real items, even positions report dot 1 and odd positions dot 0; for
                // example, position 401 reports 0.
                circularDBackInter.circularDBack(position%2 == 0 ? 1 : 0);
            } else {
                // For example, with num 3, position 301 reports dot 301 % 3 = 2.
                circularDBackInter.circularDBack(position%num);
            }
            // Remembers the last selected position before forwarding the event.
            this.position = position;
            if (this.listener != null) {
                this.listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (this.listener != null) {
                this.listener.onPageScrollStateChanged(state);
            }
        }
    }
    private class InnerPagerAdapter extends PagerAdapter {

        private PagerAdapter adapter;

        public InnerPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;

            // Re-announces changes of the wrapped adapter, so the page count here follows it.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            // Adds one page at each end, so an adapter of 3 items yields 5 pages.
            return adapter.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int newpos = 0;
            // Position 0 shows the last real item, count+1 shows the first, and the others shift
            // down by one. With 3 items, positions 0 to 4 map to 2, 0, 1, 2, 0.
            if (position == 0) {
                newpos = adapter.getCount() - 1;
            } else if (position == adapter.getCount()+1) {
                newpos = 0;
            } else {
                newpos = position-1;
            }
            return adapter.instantiateItem(container, newpos);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            this.adapter.destroyItem(container, position, object);
        }
    }
}
