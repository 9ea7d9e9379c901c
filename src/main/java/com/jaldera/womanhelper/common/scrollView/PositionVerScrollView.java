/*
 * Tracks vertical scroll position. Each over-scroll callback from ScrollView sorts the offset into
 * top, bottom or neither, reports an edge to the registered listener, and then passes the raw
 * scrollY to it. The flags are cleared in the middle, so edge callbacks fire only while the offset
 * sits at an edge. A single listener is held: setting a new one replaces it, and setting null
 * turns reporting off.
 */
package com.jaldera.womanhelper.common.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PositionVerScrollView extends ScrollView {
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    private ScrollChangedListener mSmartScrollChangedListener;

    public interface ScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();

        void onScrollPositionListener(int scrollY);
    }

    public PositionVerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ScrollChangedListener scanScrollChangedListener) {
        mSmartScrollChangedListener = scanScrollChangedListener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // A child must exist at index 0, because getChildAt returns null when there is none and
        // this line would throw.
        int measuredHeight = getChildAt(0).getMeasuredHeight();
        if (scrollY <= 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if (scrollY + getHeight() == measuredHeight) {
            isScrolledToTop = false;
            isScrolledToBottom = true;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
        }
        // Edge callbacks come before the position callback, so for the same offset a listener sees
        // onScrolledToTop or onScrolledToBottom first.
        notifyScrollChangedListeners();
        //获取滑动距离，通知监听者
        ScrollChangedListener listener = mSmartScrollChangedListener;
        if (listener != null) {
            mSmartScrollChangedListener.onScrollPositionListener(scrollY);
        }
    }

    private void notifyScrollChangedListeners() {
        if (isScrolledToTop) {
            ScrollChangedListener listener = mSmartScrollChangedListener;
            if (listener != null) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
        } else if (isScrolledToBottom) {
            ScrollChangedListener listener = mSmartScrollChangedListener;
            if (listener != null) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        }

    }
}
