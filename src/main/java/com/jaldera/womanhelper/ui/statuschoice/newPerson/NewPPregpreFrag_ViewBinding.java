/*
 * Binds NewPPregpreFrag's five view fields to the inflated layout by id. Clicks on four of them
 * (lastMensTimeText, mensDaysText, mensCircleText and submitImage2) go to its onViewClicked method
 * through debouncing listeners. unbind reverses this once, nulling the fields and detaching the
 * listeners, and throws IllegalStateException if called again.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class NewPPregpreFrag_ViewBinding implements Unbinder {
    private NewPPregpreFrag target;

    /**
     * Each field keeps one clickable view so unbind can remove its listener.
     */
    private View view1048;
    private View view1049;
    private View view1050;
    private View view881;

    public NewPPregpreFrag_ViewBinding(final NewPPregpreFrag target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lastMensTimeText, "field 'lastMensTimeText' and method 'onViewClicked'");
        target.lastMensTimeText = Utils.castView(view, R.id.lastMensTimeText, "field 'lastMensTimeText'", TextView.class);
        view1048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mensDaysText, "field 'mensDaysText' and method 'onViewClicked'");
        target.mensDaysText = Utils.castView(view, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
        view1049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup fails with this description if the layout lacks mensCircleText, so every id
        // here must exist in the bound layout.
        view = Utils.findRequiredView(source, R.id.mensCircleText, "field 'mensCircleText' and method 'onViewClicked'");
        target.mensCircleText = Utils.castView(view, R.id.mensCircleText, "field 'mensCircleText'", TextView.class);
        view1050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // submitImage gets no listener; only submitImage2 forwards taps.
        target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.submitImage2, "field 'submitImage2' and method 'onViewClicked'");
        target.submitImage2 = Utils.castView(view, R.id.submitImage2, "field 'submitImage2'", ImageView.class);
        view881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewPPregpreFrag target = this.target;
        // A null target means unbind already ran, so the clearing below happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lastMensTimeText = null;
        target.mensDaysText = null;
        target.mensCircleText = null;
        target.submitImage = null;
        target.submitImage2 = null;

        view1048.setOnClickListener(null);
        view1048 = null;
        view1049.setOnClickListener(null);
        view1049 = null;
        view1050.setOnClickListener(null);
        view1050 = null;
        view881.setOnClickListener(null);
        view881 = null;
    }
}
