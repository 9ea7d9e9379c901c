// Replacement for library com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown below the content while it is pulled up or loading more. */
public interface RefreshFooter {
    View getView();
}
