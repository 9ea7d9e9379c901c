/*
 * Binds DataFrag's four views from the inflated source and routes editText clicks to onViewClicked
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind nulls the
 * fields and detaches that listener.
 */
package com.jaldera.womanhelper.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class DataFrag_ViewBinding implements Unbinder {
  private DataFrag target;

  /**
   * Keeps the editText view so unbind can still detach its click listener after the fragment's
   * field is set to null.
   */
  private View view7f0902ca;

  public DataFrag_ViewBinding(final DataFrag target, View source) {
    this.target = target;

    View view;
    target.averageDay = Utils.findRequiredViewAsType(source, R.id.averageDay, "field 'averageDay'", TextView.class);
    target.averageCircle = Utils.findRequiredViewAsType(source, R.id.averageCircle, "field 'averageCircle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click method, so the view is found once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DataFrag target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageDay = null;
    target.averageCircle = null;
    target.recyclerView = null;
    target.editText = null;

    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
