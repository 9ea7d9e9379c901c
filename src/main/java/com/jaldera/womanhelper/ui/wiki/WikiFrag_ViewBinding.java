/*
 * Connects WikiFrag's three @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class WikiFrag_ViewBinding implements Unbinder {
  private WikiFrag target;

  public WikiFrag_ViewBinding(WikiFrag target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted text names
    // the field in the error raised when it does not.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WikiFrag target = this.target;
    // unbind works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
