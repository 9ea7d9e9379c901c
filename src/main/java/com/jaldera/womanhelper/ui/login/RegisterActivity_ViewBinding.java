/*
 * Binds RegisterActivity's annotated fields to the views in its layout and routes clicks on
 * barBack, getCheckCodeText and nextText to the methods of the same names. The constructor must
 * run after the layout is set, because every lookup is required. unbind reverses all of it and may
 * be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private RegisterActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296526;

  private View view2131297076;

  private View view2131298443;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, lookups start from the window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout missing any of
    // these views breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // A DebouncingOnClickListener keeps rapid repeat taps from each calling back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These views get no click handler and are only looked up and cast to the field's type.
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.checkCodeEdit = Utils.findRequiredViewAsType(source, R.id.checkCodeEdit, "field 'checkCodeEdit'", EditText.class);
    target.phoneEditClear = Utils.findRequiredViewAsType(source, R.id.phoneEditClear, "field 'phoneEditClear'", ImageView.class);
    target.checkCodeEditClear = Utils.findRequiredViewAsType(source, R.id.checkCodeEditClear, "field 'checkCodeEditClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.getCheckCodeText, "field 'getCheckCodeText' and method 'getCheckCodeText'");
    target.getCheckCodeText = Utils.castView(view, R.id.getCheckCodeText, "field 'getCheckCodeText'", TextView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckCodeText();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextText, "field 'nextText' and method 'nextText'");
    target.nextText = Utils.castView(view, R.id.nextText, "field 'nextText'", TextView.class);
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextText();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching stale views.
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.phoneEdit = null;
    target.checkCodeEdit = null;
    target.phoneEditClear = null;
    target.checkCodeEditClear = null;
    target.getCheckCodeText = null;
    target.nextText = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
  }
}
