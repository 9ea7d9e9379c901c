/*
 * Binds the six view fields of a SelectMensOverdueView to its layout and clears them on unbind.
 * The images are bound only as typed fields, with no click listeners, so unbind has no listeners
 * to remove. A second unbind throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.R;

public class SelectMensOverdueView_ViewBinding implements Unbinder {
    private SelectMensOverdueView target;

    public SelectMensOverdueView_ViewBinding(SelectMensOverdueView target) {
        // The view serves as its own source, because its layout is added as a child of the view
        // itself.
        this(target, target);
    }

    public SelectMensOverdueView_ViewBinding(SelectMensOverdueView target, View source) {
        this.target = target;

        // Each lookup fails fast if the layout lacks the id or holds another type. This means
        // every field declared with @BindView must exist in the overdue layout, even ones the view
        // never uses.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.wheelTitle = Utils.findRequiredViewAsType(source, R.id.wheelTitle, "field 'wheelTitle'", TextView.class);
        target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        // Here the images go straight through findRequiredViewAsType, because no method is bound
        // to them and the raw view need not be kept.
        target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
        target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectMensOverdueView target = this.target;
        // Clearing target before the fields makes any repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.wheelTitle = null;
        target.titleLinear = null;
        target.wheelView = null;
        target.backImage = null;
        target.nextImage = null;

    }
}
