/*
 * Connects the fragment's three @BindView fields to views found in a given root view, and unbind
 * releases them. Each lookup throws if the id is missing or the view has the wrong type. A second
 * call to unbind throws IllegalStateException because target has already been cleared.
 */
package com.jaldera.womanhelper.ui.otherPersonPage;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class OtherPersonPageAchievementFrag_ViewBinding implements Unbinder {
  private OtherPersonPageAchievementFrag target;

  public OtherPersonPageAchievementFrag_ViewBinding(OtherPersonPageAchievementFrag target,
      View source) {
    this.target = target;

    // The description string appears in the exception message if the view is not found or cannot
    // be cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    OtherPersonPageAchievementFrag target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.viewStub = null;
  }
}
