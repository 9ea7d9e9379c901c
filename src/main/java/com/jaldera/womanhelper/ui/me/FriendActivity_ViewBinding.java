/*
 * Binds FriendActivity's views: the constructor finds seven views under the window's decor view or
 * a given root and writes them into the activity's fields. Clicks on barBack, myFansLinear and
 * myAttentionLinear go through debouncing listeners to back(), myFansLinear() and
 * myAttentionLinear(). The three clickable views are also kept here, so unbind() can null the
 * activity's fields and then detach the listeners. After unbind, this object no longer refers to
 * the activity or its views.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  /**
   * These three references exist only so unbind can remove their click listeners after the
   * target's fields are nulled.
   */
  private View barBackView;

  private View myFansLinearView;

  private View myAttentionLinearView;

  public FriendActivity_ViewBinding(FriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without barBack
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Plain field bindings with no listeners. findRequiredViewAsType also checks that each view
    // has the expected class.
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myFansLinear, "field 'myFansLinear' and method 'myFansLinear'");
    target.myFansLinear = Utils.castView(view, R.id.myFansLinear, "field 'myFansLinear'", LinearLayout.class);
    myFansLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFansLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.myAttentionLinear, "field 'myAttentionLinear' and method 'myAttentionLinear'");
    target.myAttentionLinear = Utils.castView(view, R.id.myAttentionLinear, "field 'myAttentionLinear'", LinearLayout.class);
    myAttentionLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAttentionLinear();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.scrollViewLinear = Utils.findRequiredViewAsType(source, R.id.scrollViewLinear, "field 'scrollViewLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // Clearing can happen only once; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.myFansLinear = null;
    target.myAttentionLinear = null;
    target.scrollView = null;
    target.scrollViewLinear = null;

    // Listeners are detached so the views no longer call into the activity after it is unbound.
    barBackView.setOnClickListener(null);
    barBackView = null;
    myFansLinearView.setOnClickListener(null);
    myFansLinearView = null;
    myAttentionLinearView.setOnClickListener(null);
    myAttentionLinearView = null;
  }
}
