/*
 * Connects ReplacePhoneCheckPwActivity's annotated fields and click methods to its layout's views.
 * Each id is looked up under the given root and cast to the field's type, and the back bar and
 * next button get listeners that call back() and nextText(). unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ReplacePhoneCheckPwActivity_ViewBinding implements Unbinder {
  private ReplacePhoneCheckPwActivity target;

  private View view2131296526;

  private View view2131298443;

  public ReplacePhoneCheckPwActivity_ViewBinding(ReplacePhoneCheckPwActivity target) {
    // Searching from the decor view covers the whole activity window, so the ids can sit anywhere
    // in the content.
    this(target, target.getWindow().getDecorView());
  }

  public ReplacePhoneCheckPwActivity_ViewBinding(final ReplacePhoneCheckPwActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if barBack is missing, so a broken
    // layout fails at bind time.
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
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.pwEdit = Utils.findRequiredViewAsType(source, R.id.pwEdit, "field 'pwEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextText, "field 'nextText' and method 'nextText'");
    target.nextText = Utils.castView(view, R.id.nextText, "field 'nextText'", TextView.class);
    view2131298443 = view;
    // Debounced, so a burst of taps within the debounce window reaches nextText(), and so the
    // password request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextText();
      }
    });
  }

  @Override
  public void unbind() {
    ReplacePhoneCheckPwActivity target = this.target;
    // A repeated unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.phoneEdit = null;
    target.pwEdit = null;
    target.nextText = null;

    // Removing the listeners breaks the links from the kept views back to the activity through the
    // listener objects.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
  }
}
