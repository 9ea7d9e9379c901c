/*
 * Reports when the scroll view's vertical offset reaches its top or bottom edge. On each
 * over-scroll callback from ScrollView it sorts the offset into two flags, then calls the single
 * registered listener for whichever flag is set. Between the edges the flags keep their last
 * values, so the listener hears the last edge reached again on each callback.
 */
package com.jaldera.womanhelper.common.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PositionHoriScrollView extends ScrollView {
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    private ScrollChangedListener mSmartScrollChangedListener;

    public interface ScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }

    public PositionHoriScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ScrollChangedListener scanScrollChangedListener) {
        mSmartScrollChangedListener = scanScrollChangedListener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // The first child is treated as the scrolled content, so a child must exist at index 0;
        // getChildAt returns null otherwise and this line throws.
        int measuredHeight = getChildAt(0).getMeasuredHeight();
        if (scrollY <= 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if (scrollY + getHeight() == measuredHeight) {
            isScrolledToTop = false;
            isScrolledToBottom = true;
        }
        notifyScrollChangedListeners();
    }

    /**
     * At most one callback fires per call, and top is checked first.
     */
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
