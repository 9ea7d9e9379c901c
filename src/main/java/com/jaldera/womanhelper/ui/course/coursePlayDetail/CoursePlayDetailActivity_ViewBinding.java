/*
 * Binds the views of CoursePlayDetailActivity's layout into its fields and sends clicks on the
 * back, share and buy views to the activity's onViewClicked. The constructor looks up each view by
 * id under a source view. It keeps the three clickable views so that unbind can later null every
 * bound field and detach their listeners. Bind once after the layout is set, and unbind once; a
 * second unbind throws.
 */
package com.jaldera.womanhelper.ui.course.coursePlayDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class CoursePlayDetailActivity_ViewBinding implements Unbinder {
  private CoursePlayDetailActivity target;

  /**
   * This field is held only so unbind can remove its listener; the same goes for the two fields
   * below.
   */
  private View barBackClickView;

  private View barShareClickView;

  private View buySubmitLinearClickView;

  public CoursePlayDetailActivity_ViewBinding(CoursePlayDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayDetailActivity_ViewBinding(final CoursePlayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.barLinear = Utils.findRequiredViewAsType(source, R.id.barLinear, "field 'barLinear'", LinearLayout.class);
    // Each clickable view is found and cast in two steps so the same View can be stored for
    // unbind. A missing id or a view of another class throws an IllegalStateException naming the
    // field.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", ImageView.class);
    barBackClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. All
    // three views share onViewClicked, which must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barShare, "field 'barShare' and method 'onViewClicked'");
    target.barShare = Utils.castView(view, R.id.barShare, "field 'barShare'", ImageView.class);
    barShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buySubmitLinear, "field 'buySubmitLinear' and method 'onViewClicked'");
    target.buySubmitLinear = Utils.castView(view, R.id.buySubmitLinear, "field 'buySubmitLinear'", LinearLayout.class);
    buySubmitLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
    target.buySubmitTitleText = Utils.findRequiredViewAsType(source, R.id.buySubmitTitleText, "field 'buySubmitTitleText'", TextView.class);
    target.buySubmitPriceText = Utils.findRequiredViewAsType(source, R.id.buySubmitPriceText, "field 'buySubmitPriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlayDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLinear = null;
    target.barBack = null;
    target.barTitle = null;
    target.barShare = null;
    target.buySubmitLinear = null;
    target.overScrollView = null;
    target.buySubmitTitleText = null;
    target.buySubmitPriceText = null;

    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
    barShareClickView.setOnClickListener(null);
    barShareClickView = null;
    buySubmitLinearClickView.setOnClickListener(null);
    buySubmitLinearClickView = null;
  }
}
