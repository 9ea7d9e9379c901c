/*
 * Binds ToolTaidongHelpActivity's title, share, close and back views and sends clicks on the last
 * three to its onViewClicked(View). Each clickable view is remembered in its own field so that
 * unbind can detach the view's listener. unbind nulls the activity's fields and throws if it runs
 * a second time.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ToolTaidongHelpActivity_ViewBinding implements Unbinder {
  private ToolTaidongHelpActivity target;

  private View view7f090aa4;

  private View view7f0901da;

  private View view7f09010e;

  public ToolTaidongHelpActivity_ViewBinding(ToolTaidongHelpActivity target) {
    // The decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public ToolTaidongHelpActivity_ViewBinding(final ToolTaidongHelpActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // Throws IllegalStateException at bind time if shareImage is missing or is not an ImageView.
    // The message string names the field and handler for that error.
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    view7f090aa4 = view;
    // The listener captures target, which is why unbind must detach it.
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
    // barBack is cast to LinearLayout to match the field type; the activity's switch calls
    // finish() on this id.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolTaidongHelpActivity target = this.target;
    // target becomes null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.barBack = null;

    // Each listener is detached before its field is set to null; swapping the two lines would
    // dereference null.
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
