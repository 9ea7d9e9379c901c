/*
 * Binds AddPicMilepostActivity's tagText, editText and flexboxLayout from a source view and sends
 * tagText clicks to onViewClicked. The activity binds against its inflated content view, so these
 * ids are searched there.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaldera.womanhelper.R;

public class AddPicMilepostActivity_ViewBinding implements Unbinder {
    private AddPicMilepostActivity target;
    /**
     * Holds tagText only so unbind can remove its click listener.
     */
    private View view7f0b05ee;

    public AddPicMilepostActivity_ViewBinding(AddPicMilepostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPicMilepostActivity_ViewBinding(final AddPicMilepostActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the source has no tagText view. editText and
        // flexboxLayout are then never set.
        view = Utils.findRequiredView(source, R.id.tagText, "field 'tagText' and method 'onViewClicked'");
        target.tagText = Utils.castView(view, R.id.tagText, "field 'tagText'", TextView.class);
        view7f0b05ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        AddPicMilepostActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagText = null;
        target.editText = null;
        target.flexboxLayout = null;

        // Removing the listener drops its captured reference to the activity.
        view7f0b05ee.setOnClickListener(null);
        view7f0b05ee = null;
    }
}
