/*
 * Binds a ChatActivity to its chat layout. It finds the two bar buttons, title, message list,
 * input box and send button by id, then assigns them to the activity's fields. Clicks on the back,
 * right and send buttons are routed to back(), barRight() and submitText(). unbind() clears the
 * fields and those three listeners once. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run.
 */
package com.jaldera.womanhelper.ui.me.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which nulls it first so a repeated call throws rather than clearing
   * twice.
   */
  private ChatActivity target;

  /**
   * This view and the two below are kept only so unbind() can remove their click listeners.
   */
  private View barBackView;

  private View barRightView;

  private View submitTextView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'barRight'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barRight();
      }
    });
    // The title, list and input box get no listener here; ChatActivity wires the input box itself.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'msgListView'", ListView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'submitText'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitText();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so any later unbind() hits the check above.
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.msgListView = null;
    target.edit = null;
    target.submitText = null;

    // Listeners are removed so the views stop calling back into a released activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
