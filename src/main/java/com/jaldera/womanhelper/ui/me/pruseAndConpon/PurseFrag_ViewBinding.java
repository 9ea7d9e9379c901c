/*
 * Connects PurseFrag to its inflated layout: the constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. Clicks on the two payment labels and the submit
 * button are routed to onViewClicked through debouncing listeners. Those three views are kept so
 * unbind can detach their listeners, and unbind clears the fragment's fields and throws if called
 * a second time.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class PurseFrag_ViewBinding implements Unbinder {
    private PurseFrag target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    private View view2131296409;
    private View view2131299561;
    private View view2131299120;

    @UiThread
    public PurseFrag_ViewBinding(final PurseFrag target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, with the quoted field name in the
        // error message.
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", TextView.class);
        target.moneyNameText = Utils.findRequiredViewAsType(source, R.id.moneyNameText, "field 'moneyNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alipayText, "field 'alipayText' and method 'onViewClicked'");
        target.alipayText = Utils.castView(view, R.id.alipayText, "field 'alipayText'", TextView.class);
        view2131296409 = view;
        // The debouncing listener drops a click arriving right after another, so a quick double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxPayText, "field 'wxPayText' and method 'onViewClicked'");
        target.wxPayText = Utils.castView(view, R.id.wxPayText, "field 'wxPayText'", TextView.class);
        view2131299561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.coinLinear = Utils.findRequiredViewAsType(source, R.id.coinLinear, "field 'coinLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
        target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
        view2131299120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.descLinear = Utils.findRequiredViewAsType(source, R.id.descLinear, "field 'descLinear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PurseFrag target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of touching a
        // released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyText = null;
        target.moneyNameText = null;
        target.alipayText = null;
        target.wxPayText = null;
        target.coinLinear = null;
        target.submitText = null;
        target.descLinear = null;

        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131299561.setOnClickListener(null);
        view2131299561 = null;
        view2131299120.setOnClickListener(null);
        view2131299120 = null;
    }
}
