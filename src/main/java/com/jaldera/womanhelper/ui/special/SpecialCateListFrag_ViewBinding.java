/*
 * Connects SpecialCateListFrag's recycler view, refresh layout, stub and top button to views under
 * the fragment's inflated root, and routes taps on goToTopImage to the method of the same name. It
 * has only the constructor that takes a source view, matching the fragment's bind call with its
 * own root. unbind clears these fields and the stored button's listener, and throws if it is
 * called twice.
 */
package com.jaldera.womanhelper.ui.special;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class SpecialCateListFrag_ViewBinding implements Unbinder {
  private SpecialCateListFrag target;

  private View view7f090367;

  @UiThread
  public SpecialCateListFrag_ViewBinding(final SpecialCateListFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source, so the fragment layout must contain
    // all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.goToTopImage, "field 'goToTopImage' and method 'goToTopImage'");
    target.goToTopImage = Utils.castView(view, R.id.goToTopImage, "field 'goToTopImage'", ImageView.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTopImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCateListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewStub = null;
    target.goToTopImage = null;

    view7f090367.setOnClickListener(null);
    view7f090367 = null;
  }
}
