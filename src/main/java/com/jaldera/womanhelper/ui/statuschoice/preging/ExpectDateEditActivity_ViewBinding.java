/*
 * Connects ExpectDateEditActivity's fields to the views of its layout and sends taps on six of
 * them to its onViewClicked. The constructor finds each view by id under the given root and stores
 * it in the activity. For each clickable view it also attaches a debouncing listener and keeps the
 * view so unbind can later detach it. unbind reverses both steps and throws if called a second
 * time.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ExpectDateEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ExpectDateEditActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each also has a matching field
   * on the activity.
   */
  private View barBackClick;
  private View timeViewClick;
  private View relativeMotherTextClick;
  private View relativeFatherTextClick;
  private View relativeOtherTextClick;
  private View submitViewClick;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView or the
   * required lookups fail.
   */
  public ExpectDateEditActivity_ViewBinding(ExpectDateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpectDateEditActivity_ViewBinding(final ExpectDateEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. The quoted text only appears in those error messages.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled.
    // Every clickable view forwards itself so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener; they are only stored on the activity and need no cleanup
    // beyond nulling the field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timeView, "field 'timeView' and method 'onViewClicked'");
    target.timeView = Utils.castView(view, R.id.timeView, "field 'timeView'", LinearLayout.class);
    timeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
    target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
    relativeMotherTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeFatherText, "field 'relativeFatherText' and method 'onViewClicked'");
    target.relativeFatherText = Utils.castView(view, R.id.relativeFatherText, "field 'relativeFatherText'", TextView.class);
    relativeFatherTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOtherText, "field 'relativeOtherText' and method 'onViewClicked'");
    target.relativeOtherText = Utils.castView(view, R.id.relativeOtherText, "field 'relativeOtherText'", TextView.class);
    relativeOtherTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'onViewClicked'");
    target.submitView = Utils.castView(view, R.id.submitView, "field 'submitView'", TextView.class);
    submitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpectDateEditActivity target = this.target;
    // A second call would otherwise reach the listener fields already set to null, so it throws
    // here with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.nameEdit = null;
    target.timeView = null;
    target.relativeMotherText = null;
    target.relativeFatherText = null;
    target.relativeOtherText = null;
    target.submitView = null;
    target.timeText = null;

    barBackClick.setOnClickListener(null);
    barBackClick = null;
    timeViewClick.setOnClickListener(null);
    timeViewClick = null;
    relativeMotherTextClick.setOnClickListener(null);
    relativeMotherTextClick = null;
    relativeFatherTextClick.setOnClickListener(null);
    relativeFatherTextClick = null;
    relativeOtherTextClick.setOnClickListener(null);
    relativeOtherTextClick = null;
    submitViewClick.setOnClickListener(null);
    submitViewClick = null;
  }
}
