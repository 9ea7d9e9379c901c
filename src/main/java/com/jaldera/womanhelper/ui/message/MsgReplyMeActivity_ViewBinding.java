/*
 * Looks up the reply screen's views under a root view and stores them in MsgReplyMeActivity's
 * fields. Clicks on barBack and readAllText go to the activity's back() and readAllText() through
 * debounced listeners. The two clickable views are also kept here, so unbind() can detach their
 * listeners and clear every field; calling unbind() a second time throws.
 */
package com.jaldera.womanhelper.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgReplyMeActivity_ViewBinding implements Unbinder {
  private MsgReplyMeActivity target;

  private View barBackView;

  private View readAllTextView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this is built.
   */
  public MsgReplyMeActivity_ViewBinding(MsgReplyMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgReplyMeActivity_ViewBinding(final MsgReplyMeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout; castView also checks that the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // readAllText has no activity field; its view is kept only here so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.readAllText, "method 'readAllText'");
    readAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAllText();
      }
    });
  }

  @Override
  public void unbind() {
    MsgReplyMeActivity target = this.target;
    // Clearing target first makes a repeat call fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.smartRefreshLayout = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    readAllTextView.setOnClickListener(null);
    readAllTextView = null;
  }
}
