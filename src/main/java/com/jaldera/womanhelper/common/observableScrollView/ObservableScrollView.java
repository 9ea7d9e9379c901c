/*
 * A ScrollView that forwards every scroll change to at most one ScrollViewInterListener. The
 * listener gets the view itself plus the new and old scroll offsets, after ScrollView has done its
 * own handling.
 */
package com.jaldera.womanhelper.common.observableScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @package com.jaldera.womanhelper.common.observableScrollView
 */
public class ObservableScrollView extends ScrollView {

    //scrollView监听接口
    private ScrollViewInterListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setScrollViewListener(ScrollViewInterListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    //滑动监听
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Nothing is forwarded until a listener has been set.
        if (scrollViewListener != null) {
            this.scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

}
