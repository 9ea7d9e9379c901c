/*
 * Copies the three views ButterKnife binds for ChartFrag from the inflated source into its fields;
 * unbind sets them back to null.
 */
package com.jaldera.womanhelper.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ChartFrag_ViewBinding implements Unbinder {
  private ChartFrag target;

  public ChartFrag_ViewBinding(ChartFrag target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type.
    target.chartLinear = Utils.findRequiredViewAsType(source, R.id.chartLinear, "field 'chartLinear'", LinearLayout.class);
    target.circleText = Utils.findRequiredViewAsType(source, R.id.circleText, "field 'circleText'", TextView.class);
    target.daysText = Utils.findRequiredViewAsType(source, R.id.daysText, "field 'daysText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartFrag target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartLinear = null;
    target.circleText = null;
    target.daysText = null;
  }
}
