/*
 * Connects BabyNamingGenerateFragment to its inflated view. The constructor looks up each required
 * id and assigns it to the matching fragment field. It also routes btnGenerate clicks through a
 * debouncing listener to onGenerate. unbind reverses this by nulling every field and detaching
 * that listener, and it may run only once.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyNamingGenerateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private BabyNamingGenerateFragment target;

  /**
   * Keeps the btnGenerate view so unbind can remove its click listener after the field is cleared.
   */
  private View view7f090153;

  @UiThread
  public BabyNamingGenerateFragment_ViewBinding(final BabyNamingGenerateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.editSurnameGen = Utils.findRequiredViewAsType(source, R.id.editSurnameGen, "field 'editSurnameGen'", EditText.class);
    target.textBirthDateGen = Utils.findRequiredViewAsType(source, R.id.textBirthDateGen, "field 'textBirthDateGen'", TextView.class);
    target.textBirthTimeGen = Utils.findRequiredViewAsType(source, R.id.textBirthTimeGen, "field 'textBirthTimeGen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGenerate, "field 'btnGenerate' and method 'onGenerate'");
    target.btnGenerate = Utils.castView(view, R.id.btnGenerate, "field 'btnGenerate'", TextView.class);
    view7f090153 = view;
    // DebouncingOnClickListener ignores taps that arrive in rapid succession, so one tap normally
    // starts a single generation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerate();
      }
    });
    target.resultSectionGen = Utils.findRequiredViewAsType(source, R.id.resultSectionGen, "field 'resultSectionGen'", LinearLayout.class);
    target.generateResultText = Utils.findRequiredViewAsType(source, R.id.generateResultText, "field 'generateResultText'", TextView.class);
    target.historyGenList = Utils.findRequiredViewAsType(source, R.id.historyGenList, "field 'historyGenList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyNamingGenerateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioMale = null;
    target.editSurnameGen = null;
    target.textBirthDateGen = null;
    target.textBirthTimeGen = null;
    target.btnGenerate = null;
    target.resultSectionGen = null;
    target.generateResultText = null;
    target.historyGenList = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the click
    // callback.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
