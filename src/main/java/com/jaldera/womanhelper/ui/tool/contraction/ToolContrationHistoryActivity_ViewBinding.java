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

/**
 * Connects the views and click listeners declared by the annotations in
 * ToolContrationHistoryActivity; unbind undoes exactly what the constructor set up.
 */
public class ToolContrationHistoryActivity_ViewBinding implements Unbinder {
  private ToolContrationHistoryActivity target;

  private View viewBarBack;

  public ToolContrationHistoryActivity_ViewBinding(ToolContrationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolContrationHistoryActivity_ViewBinding(final ToolContrationHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    viewBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextViewMiddleBold.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolContrationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.barRel = null;
    target.scrollLinear = null;

    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
  }
}
