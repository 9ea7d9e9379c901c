/*
 * Binds the fragment's three LinearLayout fields to views found by id in the given root, and sets
 * them back to null on unbind.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class CourseMainNewFrag_ViewBinding implements Unbinder {
  private CourseMainNewFrag target;

  public CourseMainNewFrag_ViewBinding(CourseMainNewFrag target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", LinearLayout.class);
    target.cateLinear = Utils.findRequiredViewAsType(source, R.id.cateLinear, "field 'cateLinear'", LinearLayout.class);
    target.listLinear = Utils.findRequiredViewAsType(source, R.id.listLinear, "field 'listLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseMainNewFrag target = this.target;
    // target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLinear = null;
    target.cateLinear = null;
    target.listLinear = null;
  }
}
