/*
 * Connects DescActivity's annotated fields to views found under a source view, and sends barBack
 * clicks to target.back() through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the source. unbind clears every reference it set; calling it a second
 * time throws.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class DescActivity_ViewBinding implements Unbinder {
  private DescActivity target;

  private View barBackView;

  public DescActivity_ViewBinding(DescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DescActivity_ViewBinding(final DescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // Kept here so unbind can still remove the click listener after it has nulled the field on
    // target.
    barBackView = view;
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
    DescActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRel = null;
    target.overScrollView = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
