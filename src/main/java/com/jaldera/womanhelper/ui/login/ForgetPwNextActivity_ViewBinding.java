/*
 * Wires ForgetPwNextActivity to its layout by looking up each view by id under a root view. It
 * assigns the views to the activity's fields and attaches click listeners that call back() and
 * registerButton(). The two clickable views are also kept here so unbind can detach their
 * listeners. unbind clears all of these references, and calling it a second time throws.
 */
package com.jaldera.womanhelper.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ForgetPwNextActivity_ViewBinding implements Unbinder {
  private ForgetPwNextActivity target;

  private View barBackView;

  private View registerButtonView;

  public ForgetPwNextActivity_ViewBinding(ForgetPwNextActivity target) {
    // With no root given, the window's decor view is searched, which needs setContentView to have
    // run already.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwNextActivity_ViewBinding(final ForgetPwNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method for that error.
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
    target.pwEdit = Utils.findRequiredViewAsType(source, R.id.pwEdit, "field 'pwEdit'", EditText.class);
    target.pwEditClearImage = Utils.findRequiredViewAsType(source, R.id.pwEditClearImage, "field 'pwEditClearImage'", ImageView.class);
    target.pwRepeatEdit = Utils.findRequiredViewAsType(source, R.id.pwRepeatEdit, "field 'pwRepeatEdit'", EditText.class);
    target.repeatPwEditClearImage = Utils.findRequiredViewAsType(source, R.id.repeatPwEditClearImage, "field 'repeatPwEditClearImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'registerButton'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", TextView.class);
    registerButtonView = view;
    // The debouncing listener ignores a rapid second tap, which keeps one press from sending the
    // reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerButton();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwNextActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.pwEdit = null;
    target.pwEditClearImage = null;
    target.pwRepeatEdit = null;
    target.repeatPwEditClearImage = null;
    target.registerButton = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    barBackView.setOnClickListener(null);
    barBackView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
