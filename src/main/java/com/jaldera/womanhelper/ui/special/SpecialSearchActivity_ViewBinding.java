/*
 * Binds SpecialSearchActivity's back button, search box, result list and swipe layout by id and
 * sends back-button clicks to the activity's back method; unbind reverses this once. The
 * two-argument constructor does the lookups under a given root view, the one-argument form uses
 * the window's decor view, and barBackView is kept only so unbind can detach its listener.
 */
package com.jaldera.womanhelper.ui.special;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class SpecialSearchActivity_ViewBinding implements Unbinder {
  private SpecialSearchActivity target;

  private View barBackView;

  public SpecialSearchActivity_ViewBinding(SpecialSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSearchActivity_ViewBinding(final SpecialSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", ImageView.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // The RecyclerView is found under the swipe_target id, not an id matching the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialSearchActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.searchEdit = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
