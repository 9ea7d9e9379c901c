/*
 * Binds seven of BabyHeightFrag's view fields from the fragment's inflated view and sends clicks
 * on dataDetailText and addDataText to its onViewClicked. addDataText gets a listener but no
 * field, so the stored view reference is the only way unbind can reach that view to remove the
 * listener. unbind clears the fields and both listeners, and it throws IllegalStateException if
 * called a second time.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.recordchart.RecordChartView;

public class BabyHeightFrag_ViewBinding implements Unbinder {
  private BabyHeightFrag target;

  /**
   * These two fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view7f09026b;

  private View view7f090074;

  @UiThread
  public BabyHeightFrag_ViewBinding(final BabyHeightFrag target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recordChartView = Utils.findRequiredViewAsType(source, R.id.recordChartView, "field 'recordChartView'", RecordChartView.class);
    target.timeAgeText = Utils.findRequiredViewAsType(source, R.id.timeAgeText, "field 'timeAgeText'", TextView.class);
    target.editDataText = Utils.findRequiredViewAsType(source, R.id.editDataText, "field 'editDataText'", TextView.class);
    target.minMaxText = Utils.findRequiredViewAsType(source, R.id.minMaxText, "field 'minMaxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dataDetailText, "field 'dataDetailText' and method 'onViewClicked'");
    target.dataDetailText = Utils.castView(view, R.id.dataDetailText, "field 'dataDetailText'", TextView.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    // The error text names only the method because the fragment has no field for this view; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.addDataText, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyHeightFrag target = this.target;
    // The field is nulled before any cleanup, so a repeated call fails here instead of working on
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.recordChartView = null;
    target.timeAgeText = null;
    target.editDataText = null;
    target.minMaxText = null;
    target.dataDetailText = null;
    target.scrollLinear = null;

    // Removing both listeners stops either view from holding a reference to the fragment after
    // unbinding.
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
