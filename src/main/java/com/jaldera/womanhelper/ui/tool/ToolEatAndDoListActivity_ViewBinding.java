/*
 * Wires ToolEatAndDoListActivity's views by id and routes taps to its onViewClicked. The
 * constructor looks up each required view under the given root and stores it in the activity's
 * field. For barBack, shareImage, closeImage and submitText it also attaches a
 * DebouncingOnClickListener and keeps the view in a view7f field. unbind reverses this by nulling
 * the activity's fields and detaching those four listeners.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class ToolEatAndDoListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private ToolEatAndDoListActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f09010e;

  private View view7f090aa4;

  private View view7f0901da;

  private View view7f090b30;

  /**
   * Uses the window's decor view as the root, so binding only finds views after setContentView;
   * onCreate calls ButterKnife.bind right after it.
   */
  public ToolEatAndDoListActivity_ViewBinding(ToolEatAndDoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolEatAndDoListActivity_ViewBinding(final ToolEatAndDoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout that
    // lacks any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // Debouncing ignores clicks that arrive while an earlier click on a bound view is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    view7f090aa4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f090b30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from the swipe_target id, although the field is named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ToolEatAndDoListActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.searchEdit = null;
    target.submitText = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.viewStub = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f090b30.setOnClickListener(null);
    view7f090b30 = null;
  }
}
