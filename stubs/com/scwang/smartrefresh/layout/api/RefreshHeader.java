// Replacement for library com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    View getView();
}
