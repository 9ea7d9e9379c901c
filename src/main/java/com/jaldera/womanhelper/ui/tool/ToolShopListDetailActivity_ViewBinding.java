/*
 * Binds ToolShopListDetailActivity's bar, image, text and ad-container fields to layout views.
 * Clicks on the bar back view go to barBack(), and clicks on the share and close images go to
 * onViewClicked, which switches on the view id. unbind nulls each field and removes the three
 * listeners, and it works only once.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ToolShopListDetailActivity_ViewBinding implements Unbinder {
    private ToolShopListDetailActivity target;

    /**
     * These references exist only so unbind can detach the listeners after the target's fields
     * have been cleared.
     */
    private View barBackView;
    private View shareImageView;
    private View closeImageView;

    public ToolShopListDetailActivity_ViewBinding(ToolShopListDetailActivity target) {
        // The decor view is the search root, so setContentView must have run first, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public ToolShopListDetailActivity_ViewBinding(final ToolShopListDetailActivity target, View source) {
        this.target = target;

        // barBack serves as both a field and a click target. Its listener calls barBack() rather
        // than onViewClicked, so the switch there never sees this id.
        View view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'barBack'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.barBack();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
        target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
        shareImageView = view;
        // A debounced listener, so a quick double tap on share opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
        target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // descText and adLinear are plain fields and get no listeners.
        target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
        target.adLinear = Utils.findRequiredViewAsType(source, R.id.adLinear, "field 'adLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ToolShopListDetailActivity target = this.target;
        // target is nulled first, so calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.barRight = null;
        target.shareImage = null;
        target.closeImage = null;
        target.descText = null;
        target.adLinear = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        barBackView.setOnClickListener(null);
        barBackView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;

    }
}
