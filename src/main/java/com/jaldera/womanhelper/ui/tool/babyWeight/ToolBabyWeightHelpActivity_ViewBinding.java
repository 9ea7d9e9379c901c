package com.jaldera.womanhelper.ui.tool.babyWeight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds ToolBabyWeightHelpActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class ToolBabyWeightHelpActivity_ViewBinding implements Unbinder {
  private ToolBabyWeightHelpActivity target;

  private View barBackView;

  public ToolBabyWeightHelpActivity_ViewBinding(ToolBabyWeightHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBabyWeightHelpActivity_ViewBinding(final ToolBabyWeightHelpActivity target, View source) {
    this.target = target;

    View view;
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
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolBabyWeightHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.descText = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
