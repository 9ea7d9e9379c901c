/*
 * Connects MsgActivity's four annotated fields to views found under a root view. Clicks on barBack
 * are routed to back(). unbind clears the fields, drops the reference to the activity and detaches
 * the back button's listener, and it may be called only once.
 */
package com.jaldera.womanhelper.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    private View barBackView;

    public MsgActivity_ViewBinding(MsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgActivity_ViewBinding(final MsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if barBack is missing from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        // The debouncing listener drops rapid repeated taps before calling back(), which finishes
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // These views have no click handler, so they are only found and cast to their declared
        // types.
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.msgLinear = Utils.findRequiredViewAsType(source, R.id.msgLinear, "field 'msgLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgActivity target = this.target;
        // target is null after the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barRight = null;
        target.barTitle = null;
        target.msgLinear = null;

        // Only barBack had a listener, so it is the only view that needs its listener removed.
        barBackView.setOnClickListener(null);
        barBackView = null;
    }
}
