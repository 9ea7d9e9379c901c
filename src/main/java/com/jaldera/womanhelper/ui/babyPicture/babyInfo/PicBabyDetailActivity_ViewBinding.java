/*
 * Connects the fields of PicBabyDetailActivity to views found under a source view, and sends
 * clicks from eleven of those views to the activity's single onViewClicked method. The constructor
 * does every lookup, cast and listener setup in one pass. The view7f0b... fields keep each
 * clickable view so that unbind can later detach its listener. unbind reverses the work: it clears
 * the target, nulls every bound field on the activity and removes each listener. A second call
 * fails fast.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * views should no longer be held.
 */
public class PicBabyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The target stays non-null from construction until the first unbind. unbind uses null to
     * detect that bindings were already cleared.
     */
    private PicBabyDetailActivity target;
    /**
     * Each of these eleven fields holds one view that received a click listener. No other code
     * reads them; they exist so unbind can set that listener back to null.
     */
    private View view7f0b03a5;
    private View view7f0b02b6;
    private View view7f0b02c3;
    private View view7f0b054e;
    private View view7f0b0147;
    private View view7f0b02ff;
    private View view7f0b05c7;
    private View view7f0b05b5;
    private View view7f0b05d9;
    private View view7f0b01ef;
    private View view7f0b05ff;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * content. This only works after the activity has called setContentView.
     */
    public PicBabyDetailActivity_ViewBinding(PicBabyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup order follows the declaration of fields in the layout-facing class, not screen
     * order. A missing id or a wrong type throws IllegalStateException at the first failing view,
     * and the fields after it stay unset.
     */
    public PicBabyDetailActivity_ViewBinding(final PicBabyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the description text if source has no view with this id.
        // The text names both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and reports the field description if
        // the type does not match.
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        view7f0b03a5 = view;
        // Each debounced listener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap calls onViewClicked once. The anonymous class captures
        // target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler. onViewClicked must therefore tell
                // them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that need a field but no click handling.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
        target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
        view7f0b02b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ageText = Utils.findRequiredViewAsType(source, R.id.ageText, "field 'ageText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changeBgText, "field 'changeBgText' and method 'onViewClicked'");
        target.changeBgText = Utils.castView(view, R.id.changeBgText, "field 'changeBgText'", TextView.class);
        view7f0b02c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nickNameEdit, "field 'nickNameEdit'", EditText.class);
        target.nickNameImage = Utils.findRequiredViewAsType(source, R.id.nickNameImage, "field 'nickNameImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sexText, "field 'sexText' and method 'onViewClicked'");
        target.sexText = Utils.castView(view, R.id.sexText, "field 'sexText'", TextView.class);
        view7f0b054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sexImage = Utils.findRequiredViewAsType(source, R.id.sexImage, "field 'sexImage'", ImageView.class);
        target.lunarText = Utils.findRequiredViewAsType(source, R.id.lunarText, "field 'lunarText'", TextView.class);
        target.birthText = Utils.findRequiredViewAsType(source, R.id.birthText, "field 'birthText'", TextView.class);
        target.birthImage = Utils.findRequiredViewAsType(source, R.id.birthImage, "field 'birthImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.birthLinear, "field 'birthLinear' and method 'onViewClicked'");
        target.birthLinear = Utils.castView(view, R.id.birthLinear, "field 'birthLinear'", LinearLayout.class);
        view7f0b0147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The time row uses the same field-plus-listener pattern as the sex and birth rows above
        // it.
        view = Utils.findRequiredView(source, R.id.timeText, "field 'timeText' and method 'onViewClicked'");
        target.timeText = Utils.castView(view, R.id.timeText, "field 'timeText'", TextView.class);
        view7f0b02ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.timeImage = Utils.findRequiredViewAsType(source, R.id.timeImage, "field 'timeImage'", ImageView.class);
        target.heightText = Utils.findRequiredViewAsType(source, R.id.heightText, "field 'heightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.heightLinear, "field 'heightLinear' and method 'onViewClicked'");
        target.heightLinear = Utils.castView(view, R.id.heightLinear, "field 'heightLinear'", LinearLayout.class);
        view7f0b05c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weightText = Utils.findRequiredViewAsType(source, R.id.weightText, "field 'weightText'", TextView.class);
        target.weightImage = Utils.findRequiredViewAsType(source, R.id.weightImage, "field 'weightImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.weightLinear, "field 'weightLinear' and method 'onViewClicked'");
        target.weightLinear = Utils.castView(view, R.id.weightLinear, "field 'weightLinear'", LinearLayout.class);
        view7f0b05b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteText, "field 'deleteText' and method 'onViewClicked'");
        target.deleteText = Utils.castView(view, R.id.deleteText, "field 'deleteText'", TextView.class);
        view7f0b05d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // barRightText and barRight are bound as plain fields with no listener here. Any clicks on
        // them must be wired elsewhere.
        target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.headBgImage, "field 'headBgImage' and method 'onViewClicked'");
        target.headBgImage = Utils.castView(view, R.id.headBgImage, "field 'headBgImage'", ImageView.class);
        view7f0b01ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // updateHeadImageText gets a click handler but no field on the activity. It is looked up
        // only so the listener can be attached and later removed.
        view = Utils.findRequiredView(source, R.id.updateHeadImageText, "method 'onViewClicked'");
        view7f0b05ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the activity's
        // fields are nulled.
        PicBabyDetailActivity target = this.target;
        // This makes a repeated unbind an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 25 bound fields stops the activity from holding views after unbind. Code
        // that touches these fields afterwards gets a NullPointerException.
        target.barBack = null;
        target.barTitle = null;
        target.smartRefreshLayout = null;
        target.headImage = null;
        target.ageText = null;
        target.changeBgText = null;
        target.nickNameEdit = null;
        target.nickNameImage = null;
        target.sexText = null;
        target.sexImage = null;
        target.lunarText = null;
        target.birthText = null;
        target.birthImage = null;
        target.birthLinear = null;
        target.timeText = null;
        target.timeImage = null;
        target.heightText = null;
        target.heightLinear = null;
        target.weightText = null;
        target.weightImage = null;
        target.weightLinear = null;
        target.deleteText = null;
        target.barRightText = null;
        target.barRight = null;
        target.headBgImage = null;

        // Removing each listener drops the view's reference to the anonymous class, and with it
        // the captured activity.
        view7f0b03a5.setOnClickListener(null);
        view7f0b03a5 = null;
        view7f0b02b6.setOnClickListener(null);
        view7f0b02b6 = null;
        view7f0b02c3.setOnClickListener(null);
        view7f0b02c3 = null;
        view7f0b054e.setOnClickListener(null);
        view7f0b054e = null;
        view7f0b0147.setOnClickListener(null);
        view7f0b0147 = null;
        view7f0b02ff.setOnClickListener(null);
        view7f0b02ff = null;
        view7f0b05c7.setOnClickListener(null);
        view7f0b05c7 = null;
        view7f0b05b5.setOnClickListener(null);
        view7f0b05b5 = null;
        view7f0b05d9.setOnClickListener(null);
        view7f0b05d9 = null;
        view7f0b01ef.setOnClickListener(null);
        view7f0b01ef = null;
        // updateHeadImageText is the last view listed. Its listener is cleared here even though no
        // activity field ever pointed to it.
        view7f0b05ff.setOnClickListener(null);
        view7f0b05ff = null;
    }
}
