/*
 * Looks up recyclerView, smartRefreshLayout and viewStub in the fragment's inflated view and
 * assigns them to its fields; unbind clears the three fields and may run only once.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord.recordList;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeightWeightDetailListFrag_ViewBinding implements Unbinder {
  private HeightWeightDetailListFrag target;

  @UiThread
  public HeightWeightDetailListFrag_ViewBinding(HeightWeightDetailListFrag target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at bind time, and the error message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightWeightDetailListFrag target = this.target;
    // Calling unbind again throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.viewStub = null;
  }
}
