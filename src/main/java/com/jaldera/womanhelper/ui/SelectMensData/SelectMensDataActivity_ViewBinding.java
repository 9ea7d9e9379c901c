/*
 * Binds the activity's ViewPager field to the view with the id viewPage, and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class SelectMensDataActivity_ViewBinding implements Unbinder {

    private SelectMensDataActivity target;

    public SelectMensDataActivity_ViewBinding(SelectMensDataActivity target) {
        // For an activity, the views are found under the window's decor view, which holds the
        // content set in onCreate. This means the binding only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SelectMensDataActivity_ViewBinding(SelectMensDataActivity target, View source) {
        this.target = target;
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SelectMensDataActivity target = this.target;
        // Nulling target first means any later call fails here instead of touching a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPage = null;

    }
}
