/*
 * Connects the views of OvuCameraShowActivity's layout to the activity's fields. Clicks on the
 * back bar, the time text and the submit area all go to the activity's single onViewClicked
 * method. The constructor looks up each view by id under a root view and casts it to the field's
 * type, and unbind undoes all of this. Construct it only after the activity's content view is set,
 * and call unbind only once, because unbind clears the target reference it checks first.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class OvuCameraShowActivity_ViewBinding implements Unbinder {
  private OvuCameraShowActivity target;

  /**
   * Keeps the barBack view after binding so unbind can detach its click listener. The next two
   * fields do the same for timeText and submitRel.
   */
  private View view2131296526;

  private View view2131299251;

  private View view2131299119;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity's view
   * tree once setContentView has run.
   */
  public OvuCameraShowActivity_ViewBinding(OvuCameraShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvuCameraShowActivity_ViewBinding(final OvuCameraShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three clickable views share onViewClicked, so that method has to tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step; a wrong type throws at bind
    // time rather than later.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.timeText, "field 'timeText' and method 'onViewClicked'");
    target.timeText = Utils.castView(view, R.id.timeText, "field 'timeText'", TextView.class);
    view2131299251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.localImage = Utils.findRequiredViewAsType(source, R.id.localImage, "field 'localImage'", ImageView.class);
    target.tText = Utils.findRequiredViewAsType(source, R.id.tText, "field 'tText'", TextView.class);
    target.cText = Utils.findRequiredViewAsType(source, R.id.cText, "field 'cText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.checkText, "field 'checkText'", TextView.class);
    target.colorLinear = Utils.findRequiredViewAsType(source, R.id.colorLinear, "field 'colorLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submitRel, "field 'submitRel' and method 'onViewClicked'");
    target.submitRel = Utils.castView(view, R.id.submitRel, "field 'submitRel'", RelativeLayout.class);
    view2131299119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.floatLinear = Utils.findRequiredViewAsType(source, R.id.floatLinear, "field 'floatLinear'", LinearLayout.class);
    target.horMoveLinear = Utils.findRequiredViewAsType(source, R.id.horMoveLinear, "field 'horMoveLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OvuCameraShowActivity target = this.target;
    // A second unbind finds target already null and throws, so call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.timeText = null;
    target.localImage = null;
    target.tText = null;
    target.cText = null;
    target.checkText = null;
    target.colorLinear = null;
    target.submitRel = null;
    target.floatLinear = null;
    target.horMoveLinear = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listener objects.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131299251.setOnClickListener(null);
    view2131299251 = null;
    view2131299119.setOnClickListener(null);
    view2131299119 = null;
  }
}
