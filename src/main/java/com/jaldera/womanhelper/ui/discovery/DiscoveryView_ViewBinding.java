/*
 * Binds DiscoveryView's four @BindView fields to views found in a source view, failing when a
 * required view is missing or has the wrong type. unbind releases the target and clears the
 * fields, and it can run only once per binding.
 */
package com.jaldera.womanhelper.ui.discovery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoveryView_ViewBinding implements Unbinder {
    private DiscoveryView target;

    public DiscoveryView_ViewBinding(DiscoveryView target) {
        // With no separate source, the target view itself is searched for the bound ids.
        this(target, target);
    }

    public DiscoveryView_ViewBinding(DiscoveryView target, View source) {
        this.target = target;

        target.toolLinear = Utils.findRequiredViewAsType(source, R.id.toolLinear, "field 'toolLinear'", LinearLayout.class);
        target.courseLinear = Utils.findRequiredViewAsType(source, R.id.courseLinear, "field 'courseLinear'", LinearLayout.class);
        target.adLinear = Utils.findRequiredViewAsType(source, R.id.adLinear, "field 'adLinear'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DiscoveryView target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolLinear = null;
        target.courseLinear = null;
        target.adLinear = null;
        target.smartRefreshLayout = null;
    }
}
