/*
 * Wires ForgetPwActivity to its layout by looking up each view by id under a root view. It assigns
 * each view to the activity's package-private fields and attaches click listeners that call
 * back(), getCheckCodeText() and nextText(). The three clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every reference, and calling it again throws.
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

public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  private View barBackView;

  private View getCheckCodeTextView;

  private View nextTextView;

  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are looked up and cast to their declared type in a single step.
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.checkCodeEdit = Utils.findRequiredViewAsType(source, R.id.checkCodeEdit, "field 'checkCodeEdit'", EditText.class);
    target.phoneEditClear = Utils.findRequiredViewAsType(source, R.id.phoneEditClear, "field 'phoneEditClear'", ImageView.class);
    target.checkCodeEditClear = Utils.findRequiredViewAsType(source, R.id.checkCodeEditClear, "field 'checkCodeEditClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.getCheckCodeText, "field 'getCheckCodeText' and method 'getCheckCodeText'");
    target.getCheckCodeText = Utils.castView(view, R.id.getCheckCodeText, "field 'getCheckCodeText'", TextView.class);
    getCheckCodeTextView = view;
    // Debouncing here keeps a double tap from sending two code requests before getDownTime() has
    // taken effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckCodeText();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextText, "field 'nextText' and method 'nextText'");
    target.nextText = Utils.castView(view, R.id.nextText, "field 'nextText'", TextView.class);
    nextTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextText();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners ensures the views no longer hold the activity through the anonymous
    // listener classes.
    barBackView.setOnClickListener(null);
    barBackView = null;
    getCheckCodeTextView.setOnClickListener(null);
    getCheckCodeTextView = null;
    nextTextView.setOnClickListener(null);
    nextTextView = null;
  }
}
