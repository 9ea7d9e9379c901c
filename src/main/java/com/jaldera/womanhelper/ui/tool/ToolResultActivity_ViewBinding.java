package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds ToolResultActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class ToolResultActivity_ViewBinding implements Unbinder {
  private ToolResultActivity target;

  private View barBackView;

  public ToolResultActivity_ViewBinding(ToolResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolResultActivity_ViewBinding(final ToolResultActivity target, View source) {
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
    target.fatherText = Utils.findRequiredViewAsType(source, R.id.fatherText, "field 'fatherText'", TextView.class);
    target.motherText = Utils.findRequiredViewAsType(source, R.id.motherText, "field 'motherText'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.fatherText = null;
    target.motherText = null;
    target.resultText = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
