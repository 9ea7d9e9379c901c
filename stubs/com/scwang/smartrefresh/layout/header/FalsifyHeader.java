// Replacement for library com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served), written from the app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A header that draws nothing: the pull and the refresh still happen, without an indicator. */
public class FalsifyHeader extends View implements RefreshHeader {
    public FalsifyHeader(Context context) {
        super(context);
    }

    public FalsifyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
