/*
 * Wires HeightWeightDetailListActivity's views. It looks up barBack, smartRefreshLayout,
 * recycleView and barTitle in the source view, assigns them to the activity's fields, and routes
 * clicks on barBack and barRight to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord.recordList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeightWeightDetailListActivity_ViewBinding implements Unbinder {
  private HeightWeightDetailListActivity target;

  private View barBackView;

  private View barRightView;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content can be found.
   */
  @UiThread
  public HeightWeightDetailListActivity_ViewBinding(HeightWeightDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightWeightDetailListActivity_ViewBinding(final HeightWeightDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // barRight has no field; only its click is bound, and the view is kept so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.barRight, "method 'onViewClicked'");
    barRightView = view;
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
    HeightWeightDetailListActivity target = this.target;
    // A second unbind throws; target is cleared first so that any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.smartRefreshLayout = null;
    target.recycleView = null;
    target.barTitle = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
  }
}
