// Replacement for library com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
