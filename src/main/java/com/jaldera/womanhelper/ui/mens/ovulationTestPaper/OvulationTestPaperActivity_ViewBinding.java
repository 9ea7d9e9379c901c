/*
 * Wires OvulationTestPaperActivity's annotated views and its click handler. The constructor looks
 * up each required view in the source view, casts it into the activity's field and, for the four
 * clickable ones, installs a debouncing listener that forwards to onViewClicked. Each clickable
 * view is also kept in a field so unbind can detach its listener. unbind clears the activity's
 * fields and the listeners and may run only once.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class OvulationTestPaperActivity_ViewBinding implements Unbinder {
  private OvulationTestPaperActivity target;

  private View view2131296526;

  private View view2131296541;

  private View view2131296537;

  private View view2131299119;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content view.
   */
  public OvulationTestPaperActivity_ViewBinding(OvulationTestPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvulationTestPaperActivity_ViewBinding(final OvulationTestPaperActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing; the
    // view is stored so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // The debouncing listener passes each accepted click to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barTitle, "field 'barTitle' and method 'onViewClicked'");
    target.barTitle = Utils.castView(view, R.id.barTitle, "field 'barTitle'", TextView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // overScrollView has no click binding, so no reference to it is kept for unbind.
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
    view = Utils.findRequiredView(source, R.id.submitRel, "field 'submitRel' and method 'onViewClicked'");
    target.submitRel = Utils.castView(view, R.id.submitRel, "field 'submitRel'", RelativeLayout.class);
    view2131299119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OvulationTestPaperActivity target = this.target;
    // target is cleared first, so a repeated unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.overScrollView = null;
    target.submitRel = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131299119.setOnClickListener(null);
    view2131299119 = null;
  }
}
