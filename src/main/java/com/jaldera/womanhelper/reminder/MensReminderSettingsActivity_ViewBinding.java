/*
 * Connects MensReminderSettingsActivity to its layout. It finds each required view by id, stores
 * the views in the activity's fields and routes clicks on six views to the activity's @OnClick
 * methods. It keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind clears the activity fields and the listeners, and it works only once.
 */
package com.jaldera.womanhelper.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.dortevo.zyswitch.ZySwitch2;

public class MensReminderSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what makes a second unbind throw.
   */
  private MensReminderSettingsActivity target;

  private View barBackView;

  private View exactAlarmBannerView;

  private View timedReminderEntryView;

  private View advanceLinearView;

  private View timeLinearView;

  private View lateAfterLinearView;

  public MensReminderSettingsActivity_ViewBinding(MensReminderSettingsActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MensReminderSettingsActivity_ViewBinding(final MensReminderSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onBarBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // call finish twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarBack();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast to the field type in one call, for
    // views that take no clicks.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.masterSwitch = Utils.findRequiredViewAsType(source, R.id.masterSwitch, "field 'masterSwitch'", ZySwitch2.class);
    target.upcomingSwitch = Utils.findRequiredViewAsType(source, R.id.upcomingSwitch, "field 'upcomingSwitch'", ZySwitch2.class);
    target.lateSwitch = Utils.findRequiredViewAsType(source, R.id.lateSwitch, "field 'lateSwitch'", ZySwitch2.class);
    target.advanceValueText = Utils.findRequiredViewAsType(source, R.id.advanceValueText, "field 'advanceValueText'", TextView.class);
    target.timeValueText = Utils.findRequiredViewAsType(source, R.id.timeValueText, "field 'timeValueText'", TextView.class);
    target.lateAfterValueText = Utils.findRequiredViewAsType(source, R.id.lateAfterValueText, "field 'lateAfterValueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exactAlarmBanner, "field 'exactAlarmBanner' and method 'onExactAlarmBannerClick'");
    target.exactAlarmBanner = Utils.castView(view, R.id.exactAlarmBanner, "field 'exactAlarmBanner'", LinearLayout.class);
    exactAlarmBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExactAlarmBannerClick();
      }
    });
    // timedReminderEntry has only a click handler and no field, so the only reference kept is the
    // View, for unbind.
    view = Utils.findRequiredView(source, R.id.timedReminderEntry, "method 'onTimedReminderEntryClick'");
    timedReminderEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimedReminderEntryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanceLinear, "method 'onAdvanceClick'");
    advanceLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLinear, "method 'onTimeClick'");
    timeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lateAfterLinear, "method 'onLateAfterClick'");
    lateAfterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLateAfterClick();
      }
    });
  }

  @Override
  public void unbind() {
    MensReminderSettingsActivity target = this.target;
    // Reads the target into a local and then clears the field, so the activity fields can still be
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.masterSwitch = null;
    target.upcomingSwitch = null;
    target.lateSwitch = null;
    target.advanceValueText = null;
    target.timeValueText = null;
    target.lateAfterValueText = null;
    target.exactAlarmBanner = null;

    // Removing each listener breaks the link from the views to the anonymous listeners, which hold
    // the activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    exactAlarmBannerView.setOnClickListener(null);
    exactAlarmBannerView = null;
    timedReminderEntryView.setOnClickListener(null);
    timedReminderEntryView = null;
    advanceLinearView.setOnClickListener(null);
    advanceLinearView = null;
    timeLinearView.setOnClickListener(null);
    timeLinearView = null;
    lateAfterLinearView.setOnClickListener(null);
    lateAfterLinearView = null;
  }
}
