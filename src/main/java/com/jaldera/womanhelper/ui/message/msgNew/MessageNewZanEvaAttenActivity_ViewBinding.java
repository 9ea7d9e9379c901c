/*
 * Fills MessageNewZanEvaAttenActivity's four bound fields, two of them the RecyclerView and
 * SmartRefreshLayout, from required ids under a source view. Clicks on barBack reach back()
 * through a debouncing listener. unbind clears everything and throws if it is called again.
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNewZanEvaAttenActivity_ViewBinding implements Unbinder {
    private MessageNewZanEvaAttenActivity target;
    private View viewBarBack;

    public MessageNewZanEvaAttenActivity_ViewBinding(MessageNewZanEvaAttenActivity target) {
        // The decor view root lets the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MessageNewZanEvaAttenActivity_ViewBinding(final MessageNewZanEvaAttenActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the description text names both the field and the back
        // method for that error.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        // Stored so unbind can remove the click listener.
        viewBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredViewAsType checks the found view against SmartRefreshLayout, so a layout
        // with a different view type under this id fails here instead of at first use.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageNewZanEvaAttenActivity target = this.target;
        // The null target guard makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        viewBarBack.setOnClickListener(null);
        viewBarBack = null;
    }
}
