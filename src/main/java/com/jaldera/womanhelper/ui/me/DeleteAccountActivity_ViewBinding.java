/*
 * Binds DeleteAccountActivity's views: the constructor finds barBack and barTitle under the
 * window's decor view, or under a given root, and stores them in the activity's fields. It also
 * routes barBack clicks through a debouncing listener to back(). unbind() reverses this.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field has been
   * cleared.
   */
  private View barBackView;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no barBack, so a missing id fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
