/*
 * Binds ToolTaidongHistoryActivity's bar, list container, scroll view, swipe layout and view stub,
 * and hooks up clicks on share, close and back. The back view drives both onViewClicked overloads
 * from a single listener. unbind clears every bound field, detaches the three listeners, and
 * throws if repeated.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class ToolTaidongHistoryActivity_ViewBinding implements Unbinder {
  private ToolTaidongHistoryActivity target;

  private View view7f090aa4;

  private View view7f0901da;

  private View view7f09010e;

  public ToolTaidongHistoryActivity_ViewBinding(ToolTaidongHistoryActivity target) {
    // The decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ToolTaidongHistoryActivity_ViewBinding(final ToolTaidongHistoryActivity target, View source) {
    this.target = target;

    View view;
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
    // The message names both handlers because one view feeds two @OnClick methods; a missing
    // barBack fails here with that text.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack', method 'onViewClicked', and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // A view holds only one click listener, so both handlers share this one. They run in order:
    // the View overload first, then the no-argument one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    // This is the xiao.free refresh library's SwipeRefreshLayout; castView throws if the layout
    // declares a different class under this id.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ToolTaidongHistoryActivity target = this.target;
    // Fails on a second call, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.barBack = null;
    target.scrollLinear = null;
    target.swipeTarget = null;
    target.swiperefreshlayout = null;
    target.viewStub = null;

    // Only the three clickable views are kept in fields, so only they need their listeners
    // removed. scrollLinear and the other views are released by nulling the fields on target.
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
