/*
 * Connects BabyWeightFrag to its inflated layout. The constructor finds each required view by id,
 * casts it and writes it into the fragment's fields, then wires the details and add buttons to
 * onViewClicked. unbind later clears those fields and detaches both listeners.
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

public class BabyWeightFrag_ViewBinding implements Unbinder {
  private BabyWeightFrag target;

  private View view2131296372;

  private View view2131296875;

  @UiThread
  public BabyWeightFrag_ViewBinding(final BabyWeightFrag target, View source) {
    this.target = target;

    // view is reused for both clickable lookups. After each lookup it is copied into its own field
    // so unbind can later detach that listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recordChartView = Utils.findRequiredViewAsType(source, R.id.recordChartView, "field 'recordChartView'", RecordChartView.class);
    target.timeAgeText = Utils.findRequiredViewAsType(source, R.id.timeAgeText, "field 'timeAgeText'", TextView.class);
    target.editDataText = Utils.findRequiredViewAsType(source, R.id.editDataText, "field 'editDataText'", TextView.class);
    target.minMaxText = Utils.findRequiredViewAsType(source, R.id.minMaxText, "field 'minMaxText'", TextView.class);
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dataDetailText, "field 'dataDetailText' and method 'onViewClicked'");
    target.dataDetailText = Utils.castView(view, R.id.dataDetailText, "field 'dataDetailText'", TextView.class);
    view2131296875 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a fast double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    // addDataText has no field in the fragment, so only its listener and the stored reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.addDataText, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyWeightFrag target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.recordChartView = null;
    target.timeAgeText = null;
    target.editDataText = null;
    target.minMaxText = null;
    target.dataDetailText = null;
    target.scrollLinear = null;

    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
