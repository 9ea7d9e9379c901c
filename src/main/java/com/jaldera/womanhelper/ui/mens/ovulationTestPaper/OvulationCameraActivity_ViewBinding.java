/*
 * Connects OvulationCameraActivity's title bar, camera surface, crop frame, help text, shutter
 * image and hint to its fields. It routes clicks on the back bar, the help text and the shutter
 * image to the activity's onViewClicked. The constructor resolves every id under a root view and
 * throws on a missing or mistyped view, so layout ids and field types must match. unbind clears
 * all fields and removes the three listeners, and it may run only once.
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
import com.jaldera.womanhelper.common.TextViewMiddleBold;

public class OvulationCameraActivity_ViewBinding implements Unbinder {
  private OvulationCameraActivity target;

  /**
   * Holds the barBack view so unbind can detach its listener; the next two fields do the same for
   * helpText and cameraImage.
   */
  private View view2131296526;

  private View view2131297166;

  private View view2131296631;

  public OvulationCameraActivity_ViewBinding(OvulationCameraActivity target) {
    // Needs the content view to be in place, because it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OvulationCameraActivity_ViewBinding(final OvulationCameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the onViewClicked method in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    // barTitle must be a TextViewMiddleBold in the layout; a plain TextView would fail the type
    // check here.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextViewMiddleBold.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    // surfaceView and middleRel are bound here because the activity reads their position and size
    // when it crops a captured picture.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", CameraSurfaceView.class);
    target.selectLeftView = Utils.findRequiredViewAsType(source, R.id.selectLeftView, "field 'selectLeftView'", ImageView.class);
    target.middleRel = Utils.findRequiredViewAsType(source, R.id.middleRel, "field 'middleRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.helpText, "field 'helpText' and method 'onViewClicked'");
    target.helpText = Utils.castView(view, R.id.helpText, "field 'helpText'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraImage, "field 'cameraImage' and method 'onViewClicked'");
    target.cameraImage = Utils.castView(view, R.id.cameraImage, "field 'cameraImage'", ImageView.class);
    view2131296631 = view;
    // Debouncing filters rapid repeated taps on the shutter image, so a double tap does not
    // trigger two captures back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
    OvulationCameraActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.statusText = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.surfaceView = null;
    target.selectLeftView = null;
    target.middleRel = null;
    target.helpText = null;
    target.cameraImage = null;
    target.hintText = null;

    // Clearing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
