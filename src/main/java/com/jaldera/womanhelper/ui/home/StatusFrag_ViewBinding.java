/*
 * Butter Knife view binding for StatusFrag. The constructor finds each of the nine annotated views
 * by id inside the inflated layout and assigns it to the fragment's field; findRequiredViewAsType
 * fails if a view is missing or has another type. unbind clears every field and the stored target,
 * and calling it a second time throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.star.StarView;
import com.jaldera.womanhelper.R;

public class StatusFrag_ViewBinding implements Unbinder {
  private StatusFrag target;

  public StatusFrag_ViewBinding(StatusFrag target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.modifyHintText = Utils.findRequiredViewAsType(source, R.id.modifyHintText, "field 'modifyHintText'", TextView.class);
    target.modifyText = Utils.findRequiredViewAsType(source, R.id.modifyText, "field 'modifyText'", TextView.class);
    target.mensOutText = Utils.findRequiredViewAsType(source, R.id.mensOutText, "field 'mensOutText'", TextView.class);
    target.mensBackText = Utils.findRequiredViewAsType(source, R.id.mensBackText, "field 'mensBackText'", TextView.class);
    target.todayPositionText = Utils.findRequiredViewAsType(source, R.id.todayPositionText, "field 'todayPositionText'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatusFrag target = this.target;
    // The target is cleared on the first unbind, so this check turns a repeated call into an
    // explicit failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.starView = null;
    target.statusText = null;
    target.modifyHintText = null;
    target.modifyText = null;
    target.mensOutText = null;
    target.mensBackText = null;
    target.todayPositionText = null;
    target.rootLinear = null;
  }
}
