/*
 * Connects ExpectDateChoiceTimeActivity's view fields to its layout and sends taps on seven views
 * to its handler methods. The constructor finds each view by id under the given root. For each
 * clickable view it attaches a debouncing listener and keeps the view so unbind can detach it. The
 * four relation and navigation text views share onViewClicked, while barBack, pregTimeSetView and
 * submitView each call their own no-argument method. unbind reverses both steps and may run only
 * once per binder.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ExpectDateChoiceTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExpectDateChoiceTimeActivity target;

  /**
   * Every view that gets a listener is held here so unbind can remove it. The last three have no
   * matching field on the activity and are kept only for that purpose.
   */
  private View relativeMotherTextClick;
  private View relativeFatherTextClick;
  private View goBabyTextClick;
  private View goPrePregTextClick;
  private View barBackClick;
  private View pregTimeSetViewClick;
  private View submitViewClick;

  /**
   * Searches from the window's decor view, so it has to run after the activity's content view is
   * set or the required lookups fail.
   */
  public ExpectDateChoiceTimeActivity_ViewBinding(ExpectDateChoiceTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpectDateChoiceTimeActivity_ViewBinding(final ExpectDateChoiceTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted text is used only in that error message.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.pregTimeSetText = Utils.findRequiredViewAsType(source, R.id.pregTimeSetText, "field 'pregTimeSetText'", TextView.class);
    // The view is looked up once, then cast into the activity field and also wired for clicks, so
    // target and relativeMotherTextClick hold the same instance.
    view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
    target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
    relativeMotherTextClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled.
    // All four text views pass the tapped view into the same onViewClicked method.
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
    target.relativeLinear = Utils.findRequiredViewAsType(source, R.id.relativeLinear, "field 'relativeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goBabyText, "field 'goBabyText' and method 'onViewClicked'");
    target.goBabyText = Utils.castView(view, R.id.goBabyText, "field 'goBabyText'", TextView.class);
    goBabyTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPrePregText, "field 'goPrePregText' and method 'onViewClicked'");
    target.goPrePregText = Utils.castView(view, R.id.goPrePregText, "field 'goPrePregText'", TextView.class);
    goPrePregTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here: the target method takes no argument and the activity has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.barBack, "method 'barBack'");
    barBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pregTimeSetView, "method 'pregTimeSetView'");
    pregTimeSetViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pregTimeSetView();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitView, "method 'submitView'");
    submitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitView();
      }
    });
  }

  @Override
  public void unbind() {
    ExpectDateChoiceTimeActivity target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.pregTimeSetText = null;
    target.relativeMotherText = null;
    target.relativeFatherText = null;
    target.relativeLinear = null;
    target.goBabyText = null;
    target.goPrePregText = null;

    relativeMotherTextClick.setOnClickListener(null);
    relativeMotherTextClick = null;
    relativeFatherTextClick.setOnClickListener(null);
    relativeFatherTextClick = null;
    goBabyTextClick.setOnClickListener(null);
    goBabyTextClick = null;
    goPrePregTextClick.setOnClickListener(null);
    goPrePregTextClick = null;
    barBackClick.setOnClickListener(null);
    barBackClick = null;
    pregTimeSetViewClick.setOnClickListener(null);
    pregTimeSetViewClick = null;
    submitViewClick.setOnClickListener(null);
    submitViewClick = null;
  }
}
