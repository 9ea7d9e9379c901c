/*
 * Fills MessageNewDetailActivity's bound fields by looking up required ids under a source view,
 * and sends clicks on barBack to back() through a debouncing listener. unbind clears those fields
 * and the listener; a second call throws.
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class MessageNewDetailActivity_ViewBinding implements Unbinder {
    private MessageNewDetailActivity target;
    private View viewBarBack;

    public MessageNewDetailActivity_ViewBinding(MessageNewDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MessageNewDetailActivity_ViewBinding(final MessageNewDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        // Kept so unbind can detach the click listener later.
        viewBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
    }

    @Override
    public void unbind() {
        MessageNewDetailActivity target = this.target;
        // The null target marks bindings that are already cleared, which makes a repeated unbind
        // fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.overScrollView = null;

        viewBarBack.setOnClickListener(null);
        viewBarBack = null;
    }
}
