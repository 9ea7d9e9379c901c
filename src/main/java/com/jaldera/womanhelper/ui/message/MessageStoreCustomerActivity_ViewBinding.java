/*
 * Connects MessageStoreCustomerActivity's annotated fields to views found under a root view, and
 * sends clicks on the back, right, input and send views to its onViewClicked. The constructor must
 * run after the layout is set. unbind clears the fields and detaches the listeners, and it may run
 * only once.
 */
package com.jaldera.womanhelper.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class MessageStoreCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MessageStoreCustomerActivity target;

    /**
     * Views with click listeners are kept so unbind can detach them.
     */
    private View barBackView;
    private View barRightView;
    private View editView;
    private View submitTextView;

    public MessageStoreCustomerActivity_ViewBinding(MessageStoreCustomerActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MessageStoreCustomerActivity_ViewBinding(final MessageStoreCustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not stored locally.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
        target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
        barRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
        target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
        submitTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageStoreCustomerActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of running into null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.barRight = null;
        target.edit = null;
        target.submitText = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer hold callbacks into the activity.
        barBackView.setOnClickListener(null);
        barBackView = null;
        barRightView.setOnClickListener(null);
        barRightView = null;
        editView.setOnClickListener(null);
        editView = null;
        submitTextView.setOnClickListener(null);
        submitTextView = null;
    }
}
