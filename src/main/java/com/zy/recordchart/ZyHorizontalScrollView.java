/*
 * HorizontalScrollView with its own Scroller, so callers can run a smooth scroll with a duration
 * they choose, which computeScroll advances frame by frame.
 */
package com.zy.recordchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class ZyHorizontalScrollView extends HorizontalScrollView
{
    private Scroller mScroller;

    public ZyHorizontalScrollView(Context context)
    {
        super(context);
        mScroller = new Scroller(context);
    }

    public ZyHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public ZyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    /**
     * 控制ScrollView滑动的效果
     */
    public void smoothScrollToSlow(int fx, int fy, int touchIndex)
    {
        // Turns an absolute target into offsets from the current scroll position.
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        smoothScrollBySlow(dx, dy, touchIndex);
    }

    /**
     * 控制ScrollView滑动的效果
     */
    public void smoothScrollBySlow(int dx, int dy, int touchIndex)
    {
        // Scroller.startScroll takes touchIndex as the duration in milliseconds; invalidate leads
        // to computeScroll calls that play the animation.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy,touchIndex);
        invalidate();
    }

    @Override
    public void computeScroll()
    {
        // While the Scroller is running, the view jumps to its current point and posts another
        // invalidate for the next frame; once it finishes, only super runs.
        if (mScroller.computeScrollOffset())
        {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 点击速度够快才会调用到
     */
    @Override
    public void fling(int velocityY)
    {
        super.fling(velocityY);
    }
}
