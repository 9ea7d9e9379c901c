/*
 * Wires the status-choice activity's views to its fields through ButterKnife and routes clicks on
 * three status rows and the bar's right button to the activity's onViewClicked. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * activity. Clickable views are also kept in this class's own fields. unbind reverses this: it
 * clears the activity fields, then detaches the listeners through the kept references, and it may
 * run only once per binding.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class NewPChoiceStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private NewPChoiceStatusActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity fields are nulled;
   * barRight has no activity field at all, so barRightView is its sole reference here.
   */
  private View pregpreRelView;
  private View pregingRelView;
  private View pregedRelView;
  private View barRightView;

  public NewPChoiceStatusActivity_ViewBinding(NewPChoiceStatusActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewPChoiceStatusActivity_ViewBinding(final NewPChoiceStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    // findRequiredView throws, with a message naming the field and method, when the id is absent
    // from the source view, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.pregpreRel, "field 'pregpreRel' and method 'onViewClicked'");
    target.pregpreRel = Utils.castView(view, R.id.pregpreRel, "field 'pregpreRel'", RelativeLayout.class);
    pregpreRelView = view;
    // DebouncingOnClickListener suppresses clicks that arrive before its posted re-enable runs, so
    // a fast double tap reaches onViewClicked once. All four clickable views share this one target
    // method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pregingRel, "field 'pregingRel' and method 'onViewClicked'");
    target.pregingRel = Utils.castView(view, R.id.pregingRel, "field 'pregingRel'", RelativeLayout.class);
    pregingRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pregedRel, "field 'pregedRel' and method 'onViewClicked'");
    target.pregedRel = Utils.castView(view, R.id.pregedRel, "field 'pregedRel'", RelativeLayout.class);
    pregedRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineText = Utils.findRequiredViewAsType(source, R.id.lineText, "field 'lineText'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.pregpreNImage = Utils.findRequiredViewAsType(source, R.id.pregpreNImage, "field 'pregpreNImage'", ImageView.class);
    target.pregpreYImage = Utils.findRequiredViewAsType(source, R.id.pregpreYImage, "field 'pregpreYImage'", ImageView.class);
    target.pregingNImage = Utils.findRequiredViewAsType(source, R.id.pregingNImage, "field 'pregingNImage'", ImageView.class);
    target.pregingYImage = Utils.findRequiredViewAsType(source, R.id.pregingYImage, "field 'pregingYImage'", ImageView.class);
    target.pregedNImage = Utils.findRequiredViewAsType(source, R.id.pregedNImage, "field 'pregedNImage'", ImageView.class);
    target.pregedYImage = Utils.findRequiredViewAsType(source, R.id.pregedYImage, "field 'pregedYImage'", ImageView.class);
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.rootRel, "field 'rootRel'", RelativeLayout.class);
    target.pregpreText = Utils.findRequiredViewAsType(source, R.id.pregpreText, "field 'pregpreText'", TextView.class);
    target.pregingText = Utils.findRequiredViewAsType(source, R.id.pregingText, "field 'pregingText'", TextView.class);
    target.pregedText = Utils.findRequiredViewAsType(source, R.id.pregedText, "field 'pregedText'", TextView.class);
    // barRight is looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.barRight, "method 'onViewClicked'");
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPChoiceStatusActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barRel = null;
    target.pregpreRel = null;
    target.pregingRel = null;
    target.pregedRel = null;
    target.lineText = null;
    target.arrowImage = null;
    target.viewPager = null;
    target.space = null;
    target.pregpreNImage = null;
    target.pregpreYImage = null;
    target.pregingNImage = null;
    target.pregingYImage = null;
    target.pregedNImage = null;
    target.pregedYImage = null;
    target.rootRel = null;
    target.pregpreText = null;
    target.pregingText = null;
    target.pregedText = null;

    // Listeners are removed through the stored references because the activity fields were just
    // nulled; removing them drops the anonymous listeners' hold on the activity.
    pregpreRelView.setOnClickListener(null);
    pregpreRelView = null;
    pregingRelView.setOnClickListener(null);
    pregingRelView = null;
    pregedRelView.setOnClickListener(null);
    pregedRelView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
  }
}
