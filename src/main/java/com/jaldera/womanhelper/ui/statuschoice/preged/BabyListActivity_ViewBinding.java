/*
 * Binds BabyListActivity's back bar to its back method through a debouncing click listener,
 * keeping the view so unbind can remove that listener. No activity fields are set here, and unbind
 * throws if called twice.
 */
package com.jaldera.womanhelper.ui.statuschoice.preged;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyListActivity_ViewBinding implements Unbinder {
  private BabyListActivity target;

  private View view7f09010e;

  public BabyListActivity_ViewBinding(BabyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyListActivity_ViewBinding(final BabyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no barBack, naming method 'back' in the message.
    view = Utils.findRequiredView(source, R.id.barBack, "method 'back'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BabyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
