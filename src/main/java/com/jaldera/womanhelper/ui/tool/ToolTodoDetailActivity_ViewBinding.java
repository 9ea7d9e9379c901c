package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds ToolTodoDetailActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class ToolTodoDetailActivity_ViewBinding implements Unbinder {
  private ToolTodoDetailActivity target;

  private View barBackView;

  private View doneTextView;

  public ToolTodoDetailActivity_ViewBinding(ToolTodoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolTodoDetailActivity_ViewBinding(final ToolTodoDetailActivity target, View source) {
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
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.doneText, "field 'doneText' and method 'doneText'");
    target.doneText = Utils.castView(view, R.id.doneText, "field 'doneText'", TextView.class);
    doneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneText();
      }
    });
  }

  @Override
  public void unbind() {
    ToolTodoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.timeText = null;
    target.webView = null;
    target.doneText = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    doneTextView.setOnClickListener(null);
    doneTextView = null;
  }
}
