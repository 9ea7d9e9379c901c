/*
 * Receives refresh and load-more requests and the list's vertical scroll offset.
 */
package com.zy.overscrollview.inter;

public interface OverScrollCallback {
    void refresh();
    void loadMore();

    void getPosition(int position);
}
