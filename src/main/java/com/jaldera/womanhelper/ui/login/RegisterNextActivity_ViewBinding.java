/*
 * Binds RegisterNextActivity's annotated fields to its layout and sends clicks on barBack and
 * registerButton to back and registerButton. Every lookup is required, so the layout must already
 * be set. unbind clears the fields and listeners and throws if called twice.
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

public class RegisterNextActivity_ViewBinding implements Unbinder {
  private RegisterNextActivity target;

  /**
   * Holds the two clickable views so unbind can detach their listeners.
   */
  private View view2131296526;

  private View view2131298755;

  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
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
    // Found once as a plain View, then cast, so the same reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'registerButton'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", TextView.class);
    view2131298755 = view;
    // Taps are forwarded to registerButton, which validates the passwords before any request is
    // sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerButton();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNextActivity target = this.target;
    // A null target marks bindings that have already been cleared.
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

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
  }
}
