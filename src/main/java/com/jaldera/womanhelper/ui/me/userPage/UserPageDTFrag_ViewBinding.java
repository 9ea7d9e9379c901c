/*
 * Assigns the fragment's list, refresh layout and no-data stub from the inflated view by id, and
 * nulls them again on unbind. A missing view, or one of the wrong type, makes the required lookup
 * fail at bind time. unbind drops its target reference first, so a second call throws.
 */
package com.jaldera.womanhelper.ui.me.userPage;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class UserPageDTFrag_ViewBinding implements Unbinder {
  private UserPageDTFrag target;

  public UserPageDTFrag_ViewBinding(UserPageDTFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    UserPageDTFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewStub = null;
  }
}
