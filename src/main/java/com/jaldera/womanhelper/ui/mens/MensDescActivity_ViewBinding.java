/*
 * Binds MensDescActivity's four annotated fields to views under a root and wires barBack's clicks
 * to the activity's back() method. The constructor throws on the first missing or mistyped id.
 * unbind() nulls the fields and removes the one listener, and fails if called twice.
 */
package com.jaldera.womanhelper.ui.mens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class MensDescActivity_ViewBinding implements Unbinder {
  private MensDescActivity target;

  private View barBackClickView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public MensDescActivity_ViewBinding(MensDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MensDescActivity_ViewBinding(final MensDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClickView = view;
    // The debouncing listener ignores repeated taps until its posted re-enable has run, so a burst
    // of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
  }

  @Override
  public void unbind() {
    MensDescActivity target = this.target;
    // target is null only after a previous unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRel = null;
    target.overScrollView = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
  }
}
