/*
 * Binds CourseMainActivity's view fields to views found in its layout and routes barBack clicks to
 * onViewClicked. unbind reverses both and drops the target. Every lookup is required, so
 * construction fails if any of these ids is missing from the layout.
 */
package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class CourseMainActivity_ViewBinding implements Unbinder {
  private CourseMainActivity target;

  /**
   * Kept so that unbind can detach the click listener from barBack.
   */
  private View view7f09010e;

  public CourseMainActivity_ViewBinding(CourseMainActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CourseMainActivity_ViewBinding(final CourseMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // The debouncing listener guards against a rapid double tap calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", LinearLayout.class);
    target.cateLinear = Utils.findRequiredViewAsType(source, R.id.cateLinear, "field 'cateLinear'", LinearLayout.class);
    target.listLinear = Utils.findRequiredViewAsType(source, R.id.listLinear, "field 'listLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseMainActivity target = this.target;
    // A second unbind fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.swipeTarget = null;
    target.swiperefreshlayout = null;
    target.scrollLinear = null;
    target.bannerLinear = null;
    target.cateLinear = null;
    target.listLinear = null;

    // Removing the listener stops a late click from reaching an activity whose fields are now
    // null.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
