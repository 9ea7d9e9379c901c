/*
 * Binds the title texts, the wheel and the two navigation images of a SelectMensDaysView to its
 * layout, and sends taps on the images to onViewClicked. The constructor does all the binding, and
 * unbind undoes it once: it clears each field and listener. A second unbind throws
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
 * Same structure as the circle page's binding, but typed to SelectMensDaysView, whose
 * onViewClicked posts the paging events.
 */
public class SelectMensDaysView_ViewBinding implements Unbinder {
    private SelectMensDaysView target;
    /**
     * These fields hold the back and next views so their listeners can still be removed in unbind
     * after the target's image fields are nulled.
     */
    private View view7f0900f2;
    private View view7f090889;

    public SelectMensDaysView_ViewBinding(SelectMensDaysView target) {
        // The view is passed as its own source, since setupView adds the inflated layout as a
        // child of the view.
        this(target, target);
    }

    public SelectMensDaysView_ViewBinding(SelectMensDaysView target, View source) {
        this.target = target;

        // A missing id or a mismatched type throws at once, so every field is non-null once this
        // constructor returns.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.wheelTitle = Utils.findRequiredViewAsType(source, R.id.wheelTitle, "field 'wheelTitle'", TextView.class);
        target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
        view7f0900f2 = view;
        // The debouncing listener ignores a tap that follows while a previous one is still being
        // handled, which keeps one press from moving the pager two pages.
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
        SelectMensDaysView target = this.target;
        // The target is cleared before the fields are, so a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.wheelTitle = null;
        target.titleLinear = null;
        target.wheelView = null;
        target.backImage = null;
        target.nextImage = null;

        // Taking the listeners off lets the bound view be released even if the image views are
        // still referenced.
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f090889.setOnClickListener(null);
        view7f090889 = null;
    }
}
