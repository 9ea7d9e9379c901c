/*
 * Connects MensTimedReminderActivity's fields and click handlers to its layout in the Butter Knife
 * style. The constructor looks up each required view under the source root and casts it into the
 * matching activity field. It wraps the five clickable views in debouncing listeners that forward
 * to onBack, onAdd, onQuickTonight, onQuickMorning and onQuickNoon. unbind reverses all of this
 * and may run only once per binding.
 */
package com.jaldera.womanhelper.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MensTimedReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private MensTimedReminderActivity target;

  /**
   * The clickable views are kept here as well as in the activity so unbind can detach their
   * listeners after the activity fields are nulled.
   */
  private View barBackView;

  private View addTimedReminderView;

  private View quickTonightView;

  private View quickMorningView;

  private View quickNoonView;

  public MensTimedReminderActivity_ViewBinding(MensTimedReminderActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MensTimedReminderActivity_ViewBinding(final MensTimedReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // A debouncing listener drops a click that comes too soon after another, so a double tap calls
    // onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // Views without handlers use the combined lookup-and-cast call and are not kept for unbind.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.timedReminderList = Utils.findRequiredViewAsType(source, R.id.timedReminderList, "field 'timedReminderList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addTimedReminderBtn, "field 'addTimedReminderBtn' and method 'onAdd'");
    target.addTimedReminderBtn = Utils.castView(view, R.id.addTimedReminderBtn, "field 'addTimedReminderBtn'", TextView.class);
    addTimedReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    target.timedPreviewText = Utils.findRequiredViewAsType(source, R.id.timedPreviewText, "field 'timedPreviewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quickTonightBtn, "field 'quickTonightBtn' and method 'onQuickTonight'");
    target.quickTonightBtn = Utils.castView(view, R.id.quickTonightBtn, "field 'quickTonightBtn'", TextView.class);
    quickTonightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickTonight();
      }
    });
    view = Utils.findRequiredView(source, R.id.quickMorningBtn, "field 'quickMorningBtn' and method 'onQuickMorning'");
    target.quickMorningBtn = Utils.castView(view, R.id.quickMorningBtn, "field 'quickMorningBtn'", TextView.class);
    quickMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickMorning();
      }
    });
    view = Utils.findRequiredView(source, R.id.quickNoonBtn, "field 'quickNoonBtn' and method 'onQuickNoon'");
    target.quickNoonBtn = Utils.castView(view, R.id.quickNoonBtn, "field 'quickNoonBtn'", TextView.class);
    quickNoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickNoon();
      }
    });
  }

  @Override
  public void unbind() {
    MensTimedReminderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.timedReminderList = null;
    target.addTimedReminderBtn = null;
    target.timedPreviewText = null;
    target.quickTonightBtn = null;
    target.quickMorningBtn = null;
    target.quickNoonBtn = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity after unbind.
    barBackView.setOnClickListener(null);
    barBackView = null;
    addTimedReminderView.setOnClickListener(null);
    addTimedReminderView = null;
    quickTonightView.setOnClickListener(null);
    quickTonightView = null;
    quickMorningView.setOnClickListener(null);
    quickMorningView = null;
    quickNoonView.setOnClickListener(null);
    quickNoonView = null;
  }
}
