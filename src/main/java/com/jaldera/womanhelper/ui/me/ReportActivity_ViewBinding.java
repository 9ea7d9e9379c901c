/*
 * Binds a ReportActivity to its layout. The constructor looks up the back button, right bar
 * button, title text and web view by id and stores them in the activity's fields. It also routes
 * clicks on the two buttons to the activity's back() and barRight(). unbind() undoes all of this
 * once. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(), which nulls it first, so a second unbind() throws
   * instead of clearing twice.
   */
  private ReportActivity target;

  /**
   * Kept only so unbind() can detach the click listener after the activity's own field is cleared.
   */
  private View barBackView;

  private View barRightView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.barBack, "field 'back'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'barRight'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barRight();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views so any later unbind() fails at the check above.
    this.target = null;

    target.back = null;
    target.barRight = null;
    target.barTitle = null;
    target.webview = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
  }
}
