/*
 * Attaches the activity's annotated view fields and click handlers to the inflated layout, and
 * detaches them again. Construction looks up each required view by id and casts it to its field's
 * type. The back bar and the "read all" text are routed through a debouncing listener to
 * onViewClicked. unbind nulls every field and clears both listeners, and it may be called only
 * once.
 */
package com.jaldera.womanhelper.ui.message;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * These references are kept only so unbind can remove the two click listeners after the
   * activity's fields are nulled.
   */
  private View barBackViewRef;
  private View readAllTextViewRef;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The activity's window decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is absent, and the description names the field
    // and method for the error text.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackViewRef = view;
    // The debouncing wrapper drops rapid repeated taps, so a double tap on "read all" does not
    // send two mark-all requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.readAllText, "field 'readAllText' and method 'onViewClicked'");
    target.readAllText = Utils.castView(view, R.id.readAllText, "field 'readAllText'", TextView.class);
    readAllTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind finds target already null and throws, which makes repeated unbinding an
    // error instead of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.readAllText = null;
    target.swipeTarget = null;
    target.swiperefreshlayout = null;
    target.scrollLinear = null;
    target.viewStub = null;

    // Listeners are removed so the detached views stop holding references back to the activity.
    barBackViewRef.setOnClickListener(null);
    barBackViewRef = null;
    readAllTextViewRef.setOnClickListener(null);
    readAllTextViewRef = null;
  }
}
