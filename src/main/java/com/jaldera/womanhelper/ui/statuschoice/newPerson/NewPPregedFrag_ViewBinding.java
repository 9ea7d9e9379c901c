/*
 * Binds the new-baby form's views into NewPPregedFrag's fields through ButterKnife and routes
 * clicks on the birthday, sex, mother, father and active submit views to the fragment's
 * onViewClicked. The constructor finds each id in the inflated layout, casts it and stores it, and
 * keeps the clickable views here as well. unbind clears the fragment's fields and then detaches
 * those listeners, and it may run once per binding.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class NewPPregedFrag_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private NewPPregedFrag target;

  /**
   * Held only so unbind can remove the listeners after the fragment's own fields are nulled.
   */
  private View birthdayTextView;
  private View sexTextView;
  private View relativeMotherTextView;
  private View relativeFatherTextView;
  private View submitImage2View;

  public NewPPregedFrag_ViewBinding(final NewPPregedFrag target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.birthdayText, "field 'birthdayText' and method 'onViewClicked'");
    target.birthdayText = Utils.castView(view, R.id.birthdayText, "field 'birthdayText'", TextView.class);
    birthdayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexText, "field 'sexText' and method 'onViewClicked'");
    target.sexText = Utils.castView(view, R.id.sexText, "field 'sexText'", TextView.class);
    sexTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
    target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
    relativeMotherTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeFatherText, "field 'relativeFatherText' and method 'onViewClicked'");
    target.relativeFatherText = Utils.castView(view, R.id.relativeFatherText, "field 'relativeFatherText'", TextView.class);
    relativeFatherTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLinear = Utils.findRequiredViewAsType(source, R.id.relativeLinear, "field 'relativeLinear'", LinearLayout.class);
    // submitImage is bound without a listener, so tapping the inactive image does nothing; only
    // submitImage2 reaches onViewClicked.
    target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submitImage2, "field 'submitImage2' and method 'onViewClicked'");
    target.submitImage2 = Utils.castView(view, R.id.submitImage2, "field 'submitImage2'", ImageView.class);
    submitImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdit must be set here, because the fragment's initEvent adds its text watcher right
    // after binding returns.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    NewPPregedFrag target = this.target;
    // Throws if bindings were already cleared; target is nulled before the fields so the binding
    // is marked released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayText = null;
    target.sexText = null;
    target.relativeMotherText = null;
    target.relativeFatherText = null;
    target.relativeLinear = null;
    target.submitImage = null;
    target.submitImage2 = null;
    target.nameEdit = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    birthdayTextView.setOnClickListener(null);
    birthdayTextView = null;
    sexTextView.setOnClickListener(null);
    sexTextView = null;
    relativeMotherTextView.setOnClickListener(null);
    relativeMotherTextView = null;
    relativeFatherTextView.setOnClickListener(null);
    relativeFatherTextView = null;
    submitImage2View.setOnClickListener(null);
    submitImage2View = null;
  }
}
