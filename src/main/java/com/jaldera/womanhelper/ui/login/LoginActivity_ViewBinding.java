package com.jaldera.womanhelper.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds LoginActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View barBackView;

  private View loginTextView;

  private View oneClickTextView;

  private View registerTextView;

  private View forgetPwTextView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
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
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.pwEdit = Utils.findRequiredViewAsType(source, R.id.pwEdit, "field 'pwEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'loginText'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginText();
      }
    });
    view = Utils.findRequiredView(source, R.id.oneClickText, "field 'oneClickText' and method 'oneClickText'");
    target.oneClickText = Utils.castView(view, R.id.oneClickText, "field 'oneClickText'", TextView.class);
    oneClickTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneClickText();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerText, "field 'registerText' and method 'registerText'");
    target.registerText = Utils.castView(view, R.id.registerText, "field 'registerText'", TextView.class);
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerText();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwText, "field 'forgetPwText' and method 'forgetPwText'");
    target.forgetPwText = Utils.castView(view, R.id.forgetPwText, "field 'forgetPwText'", TextView.class);
    forgetPwTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwText();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.phoneEdit = null;
    target.pwEdit = null;
    target.loginText = null;
    target.oneClickText = null;
    target.registerText = null;
    target.forgetPwText = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    oneClickTextView.setOnClickListener(null);
    oneClickTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    forgetPwTextView.setOnClickListener(null);
    forgetPwTextView = null;
  }
}
