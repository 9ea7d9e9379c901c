/*
 * Wires the views of ReplaceBindPhoneActivity. It looks up nine required views by id and stores
 * them in the activity's fields. It attaches debounced click listeners to three of them, which
 * call back, getCheckCodeText and nextText. unbind nulls those fields and detaches the listeners,
 * and it may be called only once.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ReplaceBindPhoneActivity_ViewBinding implements Unbinder {
    private ReplaceBindPhoneActivity target;

    /**
     * Saved so that unbind can detach the three listeners after the activity fields are cleared.
     */
    private View barBackClickView;
    private View getCheckCodeClickView;
    private View nextClickView;

    /**
     * Searches the window's decor view, so this constructor works only after setContentView has
     * installed the layout.
     */
    public ReplaceBindPhoneActivity_ViewBinding(ReplaceBindPhoneActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReplaceBindPhoneActivity_ViewBinding(final ReplaceBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackClickView = view;
        // The listener captures the final target, so it keeps the activity reachable from the view
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // Views without a click method are looked up with the type check included. Any id missing
        // from the layout, or a view of the wrong class, throws here at bind time.
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
        target.checkCodeEdit = Utils.findRequiredViewAsType(source, R.id.checkCodeEdit, "field 'checkCodeEdit'", EditText.class);
        target.phoneEditClear = Utils.findRequiredViewAsType(source, R.id.phoneEditClear, "field 'phoneEditClear'", ImageView.class);
        target.checkCodeEditClear = Utils.findRequiredViewAsType(source, R.id.checkCodeEditClear, "field 'checkCodeEditClear'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.getCheckCodeText, "field 'getCheckCodeText' and method 'getCheckCodeText'");
        target.getCheckCodeText = Utils.castView(view, R.id.getCheckCodeText, "field 'getCheckCodeText'", TextView.class);
        getCheckCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCheckCodeText();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextText, "field 'nextText' and method 'nextText'");
        target.nextText = Utils.castView(view, R.id.nextText, "field 'nextText'", TextView.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextText();
            }
        });
    }

    @Override
    public void unbind() {
        ReplaceBindPhoneActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barRight = null;
        target.barTitle = null;
        target.phoneEdit = null;
        target.checkCodeEdit = null;
        target.phoneEditClear = null;
        target.checkCodeEditClear = null;
        target.getCheckCodeText = null;
        target.nextText = null;

        // Listeners are removed through the saved views because the matching activity fields are
        // already null at this point.
        barBackClickView.setOnClickListener(null);
        barBackClickView = null;
        getCheckCodeClickView.setOnClickListener(null);
        getCheckCodeClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
