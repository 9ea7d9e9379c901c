/*
 * Receives scroll offset changes forwarded by ObservableScrollView.
 */
package com.jaldera.womanhelper.common.observableScrollView;

/**
 * @package com.jaldera.womanhelper.common.observableScrollView
 */
public interface ScrollViewInterListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
