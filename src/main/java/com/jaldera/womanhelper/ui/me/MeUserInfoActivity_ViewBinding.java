/*
 * Binds MeUserInfoActivity's views under a root view: the back bar calls back(), the exit and
 * zhuxiao rows call onViewClicked, and the other fields are plain lookups. unbind clears those
 * fields and removes the three listeners, and it throws if it is called twice.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MeUserInfoActivity_ViewBinding implements Unbinder {
  private MeUserInfoActivity target;

  private View barBackView;
  private View exitTextView;
  private View zhuxiaoTextView;

  public MeUserInfoActivity_ViewBinding(MeUserInfoActivity target) {
    // Searches from the window's decor view, which holds the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MeUserInfoActivity_ViewBinding(final MeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The activity field here is named back and holds the barBack view, whose clicks call the
    // back() method.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.barBack, "field 'back'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // userUiLinear is only looked up; no listener is attached to it.
    target.userUiLinear = Utils.findRequiredViewAsType(source, R.id.userUiLinear, "field 'userUiLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exitText, "field 'exitText' and method 'onViewClicked'");
    target.exitText = Utils.castView(view, R.id.exitText, "field 'exitText'", TextView.class);
    exitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiaoText, "field 'zhuxiaoText' and method 'onViewClicked'");
    target.zhuxiaoText = Utils.castView(view, R.id.zhuxiaoText, "field 'zhuxiaoText'", TextView.class);
    zhuxiaoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeUserInfoActivity target = this.target;
    // target works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barRight = null;
    target.barTitle = null;
    target.userUiLinear = null;
    target.exitText = null;
    target.zhuxiaoText = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    exitTextView.setOnClickListener(null);
    exitTextView = null;
    zhuxiaoTextView.setOnClickListener(null);
    zhuxiaoTextView = null;
  }
}
