/*
 * Binds the wiki fragment's list, refresh layout and ViewStub by id and clears them on unbind.
 * Here the id swipe_target is cast to ListView, while the topic binding casts the same id to
 * RecyclerView, so each relies on its own layout file. A second unbind throws.
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class MyCollectViewWikiFrag_ViewBinding implements Unbinder {
  private MyCollectViewWikiFrag target;

  public MyCollectViewWikiFrag_ViewBinding(MyCollectViewWikiFrag target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MyCollectViewWikiFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.viewStub = null;
  }
}
