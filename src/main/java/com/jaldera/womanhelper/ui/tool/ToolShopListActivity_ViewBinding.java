/*
 * Binds ToolShopListActivity's bar, image and RecyclerView fields to views in the layout, and
 * sends clicks on the share and close images to onViewClicked. unbind clears those fields and
 * detaches the two listeners, and it can run only once.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ToolShopListActivity_ViewBinding implements Unbinder {
    private ToolShopListActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View shareImageView;
    private View closeImageView;

    public ToolShopListActivity_ViewBinding(ToolShopListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public ToolShopListActivity_ViewBinding(final ToolShopListActivity target, View source) {
        this.target = target;

        // Fails with the given description string if the id is absent from the layout or the view
        // has another type.
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
        target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
        shareImageView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a rapid double tap reaches onViewClicked once.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ToolShopListActivity target = this.target;
        // target is cleared before the fields, so a second call throws instead of touching null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barBack = null;
        target.barTitle = null;
        target.barRight = null;
        target.shareImage = null;
        target.closeImage = null;
        target.recyclerView = null;

        shareImageView.setOnClickListener(null);
        shareImageView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;

    }
}
