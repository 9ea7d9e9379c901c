/*
 * Wires SelectMensStartTimeView to its layout. The constructor looks up each required view by id
 * and stores it in the view's fields, then attaches click handlers to the back and next images
 * that forward to onViewClicked. unbind reverses all of this and may run only once.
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

public class SelectMensStartTimeView_ViewBinding implements Unbinder {
  private SelectMensStartTimeView target;

  /**
   * Keeps the clickable views so unbind can detach their listeners.
   */
  private View view7f0900f2;

  private View view7f090889;

  /**
   * Uses the target itself as the view tree to search.
   */
  public SelectMensStartTimeView_ViewBinding(SelectMensStartTimeView target) {
    this(target, target);
  }

  public SelectMensStartTimeView_ViewBinding(final SelectMensStartTimeView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, if the id is missing from source or the
    // view has the wrong type. A layout that drops one of these ids therefore fails at
    // construction.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.wheelTitle = Utils.findRequiredViewAsType(source, R.id.wheelTitle, "field 'wheelTitle'", TextView.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    target.wheelView1 = Utils.findRequiredViewAsType(source, R.id.wheelView1, "field 'wheelView1'", WheelView.class);
    target.wheelView2 = Utils.findRequiredViewAsType(source, R.id.wheelView2, "field 'wheelView2'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view7f0900f2 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextImage, "field 'nextImage' and method 'onViewClicked'");
    target.nextImage = Utils.castView(view, R.id.nextImage, "field 'nextImage'", ImageView.class);
    view7f090889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMensStartTimeView target = this.target;
    // target is cleared first, so a second unbind throws instead of running against fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wheelTitle = null;
    target.titleLinear = null;
    target.wheelView = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.backImage = null;
    target.nextImage = null;

    // Detaching the listeners drops their captured reference to the target, so the images no
    // longer reach the view once it is unbound.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090889.setOnClickListener(null);
    view7f090889 = null;
  }
}
