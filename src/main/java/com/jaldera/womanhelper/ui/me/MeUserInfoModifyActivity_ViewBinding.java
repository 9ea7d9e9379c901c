/*
 * Connects MeUserInfoModifyActivity's annotated fields to views in its layout, and makes taps on
 * barBack and submitButton call back() and submitButton(). The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls every field and removes both listeners, and
 * it may run only once.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MeUserInfoModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MeUserInfoModifyActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View barBackView;

  private View submitButtonView;

  public MeUserInfoModifyActivity_ViewBinding(MeUserInfoModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeUserInfoModifyActivity_ViewBinding(final MeUserInfoModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on submit starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.newEdit = Utils.findRequiredViewAsType(source, R.id.newEdit, "field 'newEdit'", EditText.class);
    target.newEditClearImage = Utils.findRequiredViewAsType(source, R.id.newEditClearImage, "field 'newEditClearImage'", ImageView.class);
    target.oldEdit = Utils.findRequiredViewAsType(source, R.id.oldEdit, "field 'oldEdit'", EditText.class);
    target.oldEditClearImage = Utils.findRequiredViewAsType(source, R.id.oldEditClearImage, "field 'oldEditClearImage'", ImageView.class);
    target.okEdit = Utils.findRequiredViewAsType(source, R.id.okEdit, "field 'okEdit'", EditText.class);
    target.okEditClearImage = Utils.findRequiredViewAsType(source, R.id.okEditClearImage, "field 'okEditClearImage'", ImageView.class);
    // submitButton is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButton'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    MeUserInfoModifyActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.newEdit = null;
    target.newEditClearImage = null;
    target.oldEdit = null;
    target.oldEditClearImage = null;
    target.okEdit = null;
    target.okEditClearImage = null;
    target.submitButton = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
