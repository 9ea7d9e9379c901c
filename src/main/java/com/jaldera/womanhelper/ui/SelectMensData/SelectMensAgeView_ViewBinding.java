/*
 * Binds SelectMensAgeView's title, wheel and image fields to views found under a root view, and
 * forwards clicks on backImage and nextImage to onViewClicked with the clicked view. Those two
 * views are kept in view2131296498 and view2131298441 so that unbind can remove their listeners.
 * The one-argument constructor uses the view itself as the root.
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

public class SelectMensAgeView_ViewBinding implements Unbinder {
  private SelectMensAgeView target;

  private View view2131296498;

  private View view2131298441;

  public SelectMensAgeView_ViewBinding(SelectMensAgeView target) {
    // With the view itself as root, lookups search its whole subtree, including the inflated
    // layout.
    this(target, target);
  }

  public SelectMensAgeView_ViewBinding(final SelectMensAgeView target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.wheelTitle = Utils.findRequiredViewAsType(source, R.id.wheelTitle, "field 'wheelTitle'", TextView.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two images apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextImage, "field 'nextImage' and method 'onViewClicked'");
    target.nextImage = Utils.castView(view, R.id.nextImage, "field 'nextImage'", ImageView.class);
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMensAgeView target = this.target;
    // A second unbind finds target null and throws, so listeners are detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wheelTitle = null;
    target.titleLinear = null;
    target.wheelView = null;
    target.backImage = null;
    target.nextImage = null;

    // Detaching both listeners stops taps from reaching the unbound view.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
  }
}
