/*
 * Attaches ToolContrationHelpActivity's annotated views and its back handler. The constructor
 * looks up each required view in the source, and gives barBack a debouncing listener that calls
 * back(). unbind then nulls the activity's fields and removes that listener, and it can run only
 * once.
 */
package com.jaldera.womanhelper.ui.tool.contraction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.TextViewMiddleBold;

public class ToolContrationHelpActivity_ViewBinding implements Unbinder {
  private ToolContrationHelpActivity target;

  /**
   * Kept so unbind can remove the click listener it set on barBack.
   */
  private View view2131296526;

  public ToolContrationHelpActivity_ViewBinding(ToolContrationHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolContrationHelpActivity_ViewBinding(final ToolContrationHelpActivity target,
      View source) {
    this.target = target;

    View view;
    // barBack is both a field and a click target, so it is found once, cast, and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextViewMiddleBold.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ToolContrationHelpActivity target = this.target;
    // target doubles as the bound flag; null here means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.barRel = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
