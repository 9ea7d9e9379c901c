/*
 * Connects HomeRecordItemSettingsActivity's view fields and click handlers to the views in a
 * layout using ButterKnife. The constructor looks up each view by id inside the source view and
 * assigns it to the activity's field. The back bar and the two usage-mode labels also get click
 * listeners that call onBack, onModePeriod and onModeTrying on the activity. unbind must run
 * exactly once: it clears those fields and detaches the listeners.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class HomeRecordItemSettingsActivity_ViewBinding implements Unbinder {
  private HomeRecordItemSettingsActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View barBackView;

  private View usageModePeriodView;

  private View usageModeTryingView;

  /**
   * Uses the window's decor view as the search root, so this is only valid once the activity's
   * content view has been set.
   */
  public HomeRecordItemSettingsActivity_ViewBinding(HomeRecordItemSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecordItemSettingsActivity_ViewBinding(final HomeRecordItemSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names both the field
    // and the handler in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.homeRecordItemList = Utils.findRequiredViewAsType(source, R.id.homeRecordItemList, "field 'homeRecordItemList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homeUsageModePeriod, "field 'homeUsageModePeriod' and method 'onModePeriod'");
    target.homeUsageModePeriod = Utils.castView(view, R.id.homeUsageModePeriod, "field 'homeUsageModePeriod'", TextView.class);
    usageModePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModePeriod();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeUsageModeTrying, "field 'homeUsageModeTrying' and method 'onModeTrying'");
    target.homeUsageModeTrying = Utils.castView(view, R.id.homeUsageModeTrying, "field 'homeUsageModeTrying'", TextView.class);
    usageModeTryingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeTrying();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecordItemSettingsActivity target = this.target;
    // A second unbind call lands here, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.homeRecordItemList = null;
    target.homeUsageModePeriod = null;
    target.homeUsageModeTrying = null;

    // Detaching the listeners ensures the anonymous classes, which capture target, no longer keep
    // the activity reachable from its views.
    barBackView.setOnClickListener(null);
    barBackView = null;
    usageModePeriodView.setOnClickListener(null);
    usageModePeriodView = null;
    usageModeTryingView.setOnClickListener(null);
    usageModeTryingView = null;
  }
}
