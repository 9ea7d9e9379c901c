/*
 * Binds the period page's views into a MensView. The constructor looks up each view by id in the
 * source, casts it, and stores it in the matching field of the target. For eight views it also
 * registers a debounced click listener that forwards to target.onViewClicked, and it keeps those
 * eight views here so unbind can remove their listeners later. unbind may run only once after
 * construction; it clears the target's view fields and the listeners, then drops every stored
 * reference.
 */
package com.jaldera.womanhelper.ui.mens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.dortevo.zyswitch.ZySwitch;

/**
 * 经期页 · ButterKnife 视图绑定。
 */
public class MensView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object; unbind sets it to null, which also marks the bindings as cleared.
   */
  private MensView target;

  /**
   * This field and the View fields below hold the clickable views so unbind can detach their
   * listeners.
   */
  private View todayTipLinearView;

  private View addTempLinearView;

  private View tempTextView;

  private View addWeightLinearView;

  private View weightTextView;

  private View loveRootLinearView;

  private View addMoreRecordLinearView;

  /**
   * The description row has a click handler but no target field, so this field is the only
   * reference kept to it.
   */
  private View descLinearView;

  /**
   * Searches the target itself as the root, so every bound id must sit inside the MensView's own
   * hierarchy.
   */
  public MensView_ViewBinding(MensView target) {
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id makes ButterKnife throw with the quoted description,
   * and castView throws if the view is not of the given class. Every listener calls the same
   * target.onViewClicked, which must tell the views apart by the clicked view passed in.
   */
  public MensView_ViewBinding(final MensView target, View source) {
    this.target = target;

    target.fromMensDayText = Utils.findRequiredViewAsType(source, R.id.fromMensDayText, "field 'fromMensDayText'", TextView.class);
    View view;
    // Clickable views are first found as plain Views, so one reference can be cast into the target
    // field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.todayTipLinear, "field 'todayTipLinear' and method 'onViewClicked'");
    target.todayTipLinear = Utils.castView(view, R.id.todayTipLinear, "field 'todayTipLinear'", LinearLayout.class);
    todayTipLinearView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mensStartTimeText = Utils.findRequiredViewAsType(source, R.id.mensStartTimeText, "field 'mensStartTimeText'", TextView.class);
    target.mensSwitchText = Utils.findRequiredViewAsType(source, R.id.mensSwitchText, "field 'mensSwitchText'", TextView.class);
    target.mensSwitch = Utils.findRequiredViewAsType(source, R.id.mensSwitch, "field 'mensSwitch'", ZySwitch.class);
    target.mensFlowLinear = Utils.findRequiredViewAsType(source, R.id.mensFlowLinear, "field 'mensFlowLinear'", LinearLayout.class);
    target.mensPainLinear = Utils.findRequiredViewAsType(source, R.id.mensPainLinear, "field 'mensPainLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addTempLinear, "field 'addTempLinear' and method 'onViewClicked'");
    target.addTempLinear = Utils.castView(view, R.id.addTempLinear, "field 'addTempLinear'", LinearLayout.class);
    addTempLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tempText is both a stored field and a click target, so it is found and listened to in the
    // same way as the rows above.
    view = Utils.findRequiredView(source, R.id.tempText, "field 'tempText' and method 'onViewClicked'");
    target.tempText = Utils.castView(view, R.id.tempText, "field 'tempText'", TextView.class);
    tempTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWeightLinear, "field 'addWeightLinear' and method 'onViewClicked'");
    target.addWeightLinear = Utils.castView(view, R.id.addWeightLinear, "field 'addWeightLinear'", LinearLayout.class);
    addWeightLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightText, "field 'weightText' and method 'onViewClicked'");
    target.weightText = Utils.castView(view, R.id.weightText, "field 'weightText'", TextView.class);
    weightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smileLinear = Utils.findRequiredViewAsType(source, R.id.smileLinear, "field 'smileLinear'", LinearLayout.class);
    target.loveLinear = Utils.findRequiredViewAsType(source, R.id.loveLinear, "field 'loveLinear'", LinearLayout.class);
    target.addLoveImage = Utils.findRequiredViewAsType(source, R.id.addLoveImage, "field 'addLoveImage'", ImageView.class);
    target.loveNoImage = Utils.findRequiredViewAsType(source, R.id.loveNoImage, "field 'loveNoImage'", ImageView.class);
    target.loveCondomImage = Utils.findRequiredViewAsType(source, R.id.loveCondomImage, "field 'loveCondomImage'", ImageView.class);
    target.loveMedicineImage = Utils.findRequiredViewAsType(source, R.id.loveMedicineImage, "field 'loveMedicineImage'", ImageView.class);
    target.loveOutImage = Utils.findRequiredViewAsType(source, R.id.loveOutImage, "field 'loveOutImage'", ImageView.class);
    target.loveZiWeiImage = Utils.findRequiredViewAsType(source, R.id.loveZiWeiImage, "field 'loveZiWeiImage'", ImageView.class);
    target.pregedSwitch = Utils.findRequiredViewAsType(source, R.id.pregedSwitch, "field 'pregedSwitch'", ZySwitch.class);
    target.mensTipText = Utils.findRequiredViewAsType(source, R.id.mensTipText, "field 'mensTipText'", TextView.class);
    target.mensFlowRootLinear = Utils.findRequiredViewAsType(source, R.id.mensFlowRootLinear, "field 'mensFlowRootLinear'", LinearLayout.class);
    target.mensPainRootLinear = Utils.findRequiredViewAsType(source, R.id.mensPainRootLinear, "field 'mensPainRootLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loveRootLinear, "field 'loveRootLinear' and method 'onViewClicked'");
    // The view with the loveRootLinear id must be a RelativeLayout in the layout, or castView
    // throws.
    target.loveRootLinear = Utils.castView(view, R.id.loveRootLinear, "field 'loveRootLinear'", RelativeLayout.class);
    loveRootLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The calendarLayout and calendarView ids feed fields named mCalendarLayout and mCalendarView,
    // so ids and field names differ here.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tempRootRel = Utils.findRequiredViewAsType(source, R.id.tempRootRel, "field 'tempRootRel'", RelativeLayout.class);
    target.weightRootRel = Utils.findRequiredViewAsType(source, R.id.weightRootRel, "field 'weightRootRel'", RelativeLayout.class);
    target.smileRootLinear = Utils.findRequiredViewAsType(source, R.id.smileRootLinear, "field 'smileRootLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addMoreRecordLinear, "field 'addMoreRecordLinear' and method 'onViewClicked'");
    target.addMoreRecordLinear = Utils.castView(view, R.id.addMoreRecordLinear, "field 'addMoreRecordLinear'", LinearLayout.class);
    addMoreRecordLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click listener is wired for descLinear; the description names no field because the
    // target has none for it.
    view = Utils.findRequiredView(source, R.id.descLinear, "method 'onViewClicked'");
    descLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of unbind can still
    // null its view fields.
    MensView target = this.target;
    // A second call finds target null and throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the target from holding views after unbind; any later use of them
    // in MensView sees null.
    target.fromMensDayText = null;
    target.todayTipLinear = null;
    target.mensStartTimeText = null;
    target.mensSwitchText = null;
    target.mensSwitch = null;
    target.mensFlowLinear = null;
    target.mensPainLinear = null;
    target.addTempLinear = null;
    target.tempText = null;
    target.addWeightLinear = null;
    target.weightText = null;
    target.smileLinear = null;
    target.loveLinear = null;
    target.addLoveImage = null;
    target.loveNoImage = null;
    target.loveCondomImage = null;
    target.loveMedicineImage = null;
    target.loveOutImage = null;
    target.loveZiWeiImage = null;
    target.pregedSwitch = null;
    target.mensTipText = null;
    target.mensFlowRootLinear = null;
    target.mensPainRootLinear = null;
    target.loveRootLinear = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.tempRootRel = null;
    target.weightRootRel = null;
    target.smileRootLinear = null;
    target.addMoreRecordLinear = null;

    // Each listener is an anonymous class that captures the target, so it is detached before the
    // stored view reference is dropped. descLinear's listener is removed here too, even though it
    // has no target field.
    todayTipLinearView.setOnClickListener(null);
    todayTipLinearView = null;
    addTempLinearView.setOnClickListener(null);
    addTempLinearView = null;
    tempTextView.setOnClickListener(null);
    tempTextView = null;
    addWeightLinearView.setOnClickListener(null);
    addWeightLinearView = null;
    weightTextView.setOnClickListener(null);
    weightTextView = null;
    loveRootLinearView.setOnClickListener(null);
    loveRootLinearView = null;
    addMoreRecordLinearView.setOnClickListener(null);
    addMoreRecordLinearView = null;
    descLinearView.setOnClickListener(null);
    descLinearView = null;
  }
}
