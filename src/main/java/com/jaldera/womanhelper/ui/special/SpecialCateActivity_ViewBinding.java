/*
 * Connects SpecialCateActivity's annotated fields to views found under a root view, and routes
 * clicks on barBack, barRight and createImage to its onViewClicked. The single-argument
 * constructor uses the activity window's decor view as that root. unbind may run only once: it
 * nulls the activity's view fields and removes the three click listeners held in view7f09010e,
 * view7f090119 and view7f090247.
 */
package com.jaldera.womanhelper.ui.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class SpecialCateActivity_ViewBinding implements Unbinder {
  private SpecialCateActivity target;

  /**
   * Only clickable views are kept here, so unbind can remove their listeners; the other bound
   * views need no field.
   */
  private View view7f09010e;

  private View view7f090119;

  private View view7f090247;

  @UiThread
  public SpecialCateActivity_ViewBinding(SpecialCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCateActivity_ViewBinding(final SpecialCateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so every listed view must exist
    // in the layout passed in.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.createImage, "field 'createImage' and method 'onViewClicked'");
    target.createImage = Utils.castView(view, R.id.createImage, "field 'createImage'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.createImage = null;

    // Removing the listeners drops the references they hold to the activity through the anonymous
    // classes.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
