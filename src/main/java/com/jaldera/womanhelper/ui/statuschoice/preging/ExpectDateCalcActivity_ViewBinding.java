/*
 * Connects the views of ExpectDateCalcActivity's layout to its fields and click methods, and
 * undoes that on unbind. The constructor looks up each view by id, casts it where a field needs
 * it, and sets a debouncing click listener that calls the matching activity method. Views that
 * only carry a click are kept in this object's fields so unbind can remove their listeners later.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ExpectDateCalcActivity_ViewBinding implements Unbinder {
  private ExpectDateCalcActivity target;

  /**
   * Kept only so that unbind can clear the listeners set on these views.
   */
  private View relativeMotherTextView;
  private View relativeFatherTextView;
  private View goBabyTextView;
  private View goPrePregTextView;
  private View barBackView;
  private View selectTimeContainer;
  private View mensCycleContainer;
  private View submitContainer;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public ExpectDateCalcActivity_ViewBinding(ExpectDateCalcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so any id missing from the layout fails during construction rather
   * than at a later click.
   */
  public ExpectDateCalcActivity_ViewBinding(final ExpectDateCalcActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.selectTimeText = Utils.findRequiredViewAsType(source, R.id.selectTimeText, "field 'selectTimeText'", TextView.class);
    target.mensCycleText = Utils.findRequiredViewAsType(source, R.id.mensCycleText, "field 'mensCycleText'", TextView.class);
    // The four option and link labels all forward to the single onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
    target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
    relativeMotherTextView = view;
    // Debouncing drops a click that arrives too soon after the previous one, so one tap cannot
    // open two pickers or two dialogs.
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
    view = Utils.findRequiredView(source, R.id.goBabyText, "field 'goBabyText' and method 'onViewClicked'");
    target.goBabyText = Utils.castView(view, R.id.goBabyText, "field 'goBabyText'", TextView.class);
    goBabyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPrePregText, "field 'goPrePregText' and method 'onViewClicked'");
    target.goPrePregText = Utils.castView(view, R.id.goPrePregText, "field 'goPrePregText'", TextView.class);
    goPrePregTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, date, cycle and submit need no field on the activity, so only the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.barBack, "method 'barBack'");
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTimeView, "method 'selectTimeView'");
    selectTimeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTimeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mensCycleView, "method 'mensCycleView'");
    mensCycleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mensCycleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitView, "method 'submitView'");
    submitContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitView();
      }
    });
  }

  @Override
  public void unbind() {
    ExpectDateCalcActivity target = this.target;
    // Can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding detached views.
    target.barTitle = null;
    target.selectTimeText = null;
    target.mensCycleText = null;
    target.relativeMotherText = null;
    target.relativeFatherText = null;
    target.relativeLinear = null;
    target.goBabyText = null;
    target.goPrePregText = null;

    // Removing each listener breaks the link from the view back to the activity.
    relativeMotherTextView.setOnClickListener(null);
    relativeMotherTextView = null;
    relativeFatherTextView.setOnClickListener(null);
    relativeFatherTextView = null;
    goBabyTextView.setOnClickListener(null);
    goBabyTextView = null;
    goPrePregTextView.setOnClickListener(null);
    goPrePregTextView = null;
    barBackView.setOnClickListener(null);
    barBackView = null;
    selectTimeContainer.setOnClickListener(null);
    selectTimeContainer = null;
    mensCycleContainer.setOnClickListener(null);
    mensCycleContainer = null;
    submitContainer.setOnClickListener(null);
    submitContainer = null;
  }
}
