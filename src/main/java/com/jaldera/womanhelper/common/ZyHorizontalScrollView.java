/*
 * A horizontal scroll view that adds programmatic scrolling over a duration chosen by the caller,
 * and halves fling speed. The slow scroll starts its own Scroller. computeScroll, which is called
 * during drawing, then moves the view to the scroller's position and requests another frame until
 * the animation ends.
 */
package com.jaldera.womanhelper.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class ZyHorizontalScrollView extends HorizontalScrollView{
    private Scroller mScroller;
    public ZyHorizontalScrollView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }
    public ZyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }
    public ZyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }
    public void smoothScrollToSlow(int fx, int fy, int Tdiration) {
        // Converts the absolute target into offsets: at scrollX 100, a target of 400 gives dx 300,
        // covered over the given time.
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        smoothScrollBySlow(dx, dy, Tdiration);
    }
    public void smoothScrollBySlow(int dx, int dy, int duration) {

        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        // The invalidate triggers a draw, which calls computeScroll and starts stepping the
        // animation.
        invalidate();
    }
    @Override
    public void computeScroll() {
        // While the scroller is still running, each frame scrolls to its current point and posts
        // another redraw; once computeScrollOffset returns false, the loop stops.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
    /**
     * A fling at 3000 px/s runs as 1500, so the content travels a shorter distance before
     * stopping.
     */
    @Override
    public void fling(int velocityX) {
        // 减半滑动速度
        super.fling(velocityX/2);
    }
}
