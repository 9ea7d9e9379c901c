/*
 * Connects SpecialCreateActivity's twelve view fields to views under a root view. Clicks on
 * leftText, rightText and cateLinear go to its onViewClicked, which receives the clicked view to
 * tell them apart. The single-argument constructor uses the activity window's decor view as root.
 * The three clickable views are kept in view7f090746, view7f090a27 and view7f09018b so unbind can
 * remove their listeners; unbind nulls all twelve fields and may run only once.
 */
package com.jaldera.womanhelper.ui.special;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class SpecialCreateActivity_ViewBinding implements Unbinder {
  private SpecialCreateActivity target;

  /**
   * Only views with click handlers are kept here; plain views such as titleEdit need nothing
   * cleared beyond their target field.
   */
  private View view7f090746;

  private View view7f090a27;

  private View view7f09018b;

  @UiThread
  public SpecialCreateActivity_ViewBinding(SpecialCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCreateActivity_ViewBinding(final SpecialCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.leftText, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.leftText, "field 'leftText'", TextView.class);
    view7f090746 = view;
    // The debounced listener ignores taps that follow too closely, so rapid repeats reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view7f090a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.contentCountText = Utils.findRequiredViewAsType(source, R.id.contentCountText, "field 'contentCountText'", TextView.class);
    // cateLinear is clickable, while cateClearLinear and cateText below are bound only as fields.
    view = Utils.findRequiredView(source, R.id.cateLinear, "field 'cateLinear' and method 'onViewClicked'");
    target.cateLinear = Utils.castView(view, R.id.cateLinear, "field 'cateLinear'", LinearLayout.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addImageRel = Utils.findRequiredViewAsType(source, R.id.addImageRel, "field 'addImageRel'", RelativeLayout.class);
    target.cateClearLinear = Utils.findRequiredViewAsType(source, R.id.cateClearLinear, "field 'cateClearLinear'", LinearLayout.class);
    target.cateText = Utils.findRequiredViewAsType(source, R.id.cateText, "field 'cateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCreateActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftText = null;
    target.titleText = null;
    target.rightText = null;
    target.scrollLinear = null;
    target.scrollView = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.contentCountText = null;
    target.cateLinear = null;
    target.addImageRel = null;
    target.cateClearLinear = null;
    target.cateText = null;

    // Listeners are removed so the views no longer refer to the activity through them.
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
