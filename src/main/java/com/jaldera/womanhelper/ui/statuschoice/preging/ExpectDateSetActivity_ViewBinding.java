/*
 * Connects ExpectDateSetActivity's view fields to the views in its layout and routes taps on the
 * back bar, the set row and the calculate row to the activity's handlers. unbind undoes both, so
 * the views no longer reference the activity.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ExpectDateSetActivity_ViewBinding implements Unbinder {
    private ExpectDateSetActivity target;

    /**
     * Each view that gets a listener is kept here so unbind can remove that listener later.
     */
    private View view2131296526;
    private View view2131298612;
    private View view2131298604;

    public ExpectDateSetActivity_ViewBinding(ExpectDateSetActivity target) {
        // Searches the window's decor view, so this form works only after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public ExpectDateSetActivity_ViewBinding(final ExpectDateSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, and the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.barBack, "field 'back'", LinearLayout.class);
        view2131296526 = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled,
        // so finish or startActivity runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.curStatusView = Utils.findRequiredViewAsType(source, R.id.curStatusView, "field 'curStatusView'", LinearLayout.class);
        target.curStatusText = Utils.findRequiredViewAsType(source, R.id.curStatusText, "field 'curStatusText'", TextView.class);
        target.modifyCurText = Utils.findRequiredViewAsType(source, R.id.modifyCurText, "field 'modifyCurText'", TextView.class);
        target.expectDateText = Utils.findRequiredViewAsType(source, R.id.expectDateText, "field 'expectDateText'", TextView.class);
        target.curDateText = Utils.findRequiredViewAsType(source, R.id.curDateText, "field 'curDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pregSetView, "method 'pregSetView'");
        view2131298612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pregSetView();
            }
        });
        view = Utils.findRequiredView(source, R.id.pregCalView, "method 'pregCalView'");
        view2131298604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pregCalView();
            }
        });
    }

    @Override
    public void unbind() {
        ExpectDateSetActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.curStatusView = null;
        target.curStatusText = null;
        target.modifyCurText = null;
        target.expectDateText = null;
        target.curDateText = null;

        // Clearing each listener drops the anonymous listener object, and with it that listener's
        // reference to the activity.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131298612.setOnClickListener(null);
        view2131298612 = null;
        view2131298604.setOnClickListener(null);
        view2131298604 = null;
    }
}
