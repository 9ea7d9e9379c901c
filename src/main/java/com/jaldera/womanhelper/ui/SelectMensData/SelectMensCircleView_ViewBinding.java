/*
 * Connects the fields of a SelectMensCircleView to the views in its layout and forwards taps on
 * its back and next images to the view's onViewClicked. The two-argument constructor does all the
 * lookups, so binding happens once, when the binding object is created. unbind reverses that work:
 * it clears each view field and removes the click listeners. A second call to unbind throws
 * IllegalStateException.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.R;

/**
 * Holds the target only until unbind, which sets it to null so that a second unbind can be
 * detected.
 */
public class SelectMensCircleView_ViewBinding implements Unbinder {
    private SelectMensCircleView target;
    /**
     * These two fields keep the clickable views so that unbind can remove their listeners after
     * the target's own fields have been cleared.
     */
    private View view7f0900f2;
    private View view7f090889;

    /**
     * The target is its own source, because the view inflates its layout into itself and the ids
     * are searched below it.
     */
    public SelectMensCircleView_ViewBinding(SelectMensCircleView target) {
        this(target, target);
    }

    public SelectMensCircleView_ViewBinding(SelectMensCircleView target, View source) {
        this.target = target;

        // Each lookup throws if the source has no view with that id, or if the view is of another
        // type, so a layout change surfaces here rather than later as a null field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.wheelTitle = Utils.findRequiredViewAsType(source, R.id.wheelTitle, "field 'wheelTitle'", TextView.class);
        target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        View view;
        // Both images are looked up with findRequiredView first, because the raw view is needed to
        // attach the listener as well as to cast into the field.
        view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
        view7f0900f2 = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // being handled, so one press cannot trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextImage, "field 'nextImage' and method 'onViewClicked'");
        target.nextImage = Utils.castView(view, R.id.nextImage, "field 'nextImage'", ImageView.class);
        view7f090889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMensCircleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.wheelTitle = null;
        target.titleLinear = null;
        target.wheelView = null;
        target.backImage = null;
        target.nextImage = null;

        // Removing the listeners drops the anonymous classes' hold on the target, so the view can
        // be collected even if the image views live longer.
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f090889.setOnClickListener(null);
        view7f090889 = null;
    }
}
