/*
 * Binds the views of HeightWeightChartActivity to its fields and sends clicks on barBack and
 * barRight to the activity's onViewClicked. unbind undoes both. The constructor must run after the
 * activity's layout is set, because every lookup searches the given source view and throws when an
 * id is missing or has the wrong type. This object keeps the target and the two clickable views so
 * that unbind can remove their listeners after the target's fields are cleared.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class HeightWeightChartActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings are already cleared.
     */
    private HeightWeightChartActivity target;

    private View barBackView;
    private View barRightView;

    /**
     * Uses the window's decor view as the source, so any id in the activity's content layout can
     * be found.
     */
    public HeightWeightChartActivity_ViewBinding(HeightWeightChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeightWeightChartActivity_ViewBinding(final HeightWeightChartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        // DebouncingOnClickListener passes a click on through doClick and drops one that follows
        // another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
        target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
        barRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLinear = Utils.findRequiredViewAsType(source, R.id.tabLinear, "field 'tabLinear'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HeightWeightChartActivity target = this.target;
        // A second unbind call throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.barRightText = null;
        target.barRight = null;
        target.tabLinear = null;
        target.viewPager = null;

        // The listeners are removed through the views kept here, because the target's fields were
        // set to null above.
        barBackView.setOnClickListener(null);
        barBackView = null;
        barRightView.setOnClickListener(null);
        barRightView = null;
    }
}
