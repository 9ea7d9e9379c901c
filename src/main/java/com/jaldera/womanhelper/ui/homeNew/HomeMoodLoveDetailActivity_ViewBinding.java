/*
 * Fills HomeMoodLoveDetailActivity's view fields by resource id and sets them back to null on
 * unbind. The views cover the title bar, the month and year period controls, a month calendar
 * host, a year calendar grid, the empty and hint texts, the statistics texts and the history list.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root it is given. Binding must follow setContentView, and unbind may be called only
 * once.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class HomeMoodLoveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private HomeMoodLoveDetailActivity target;

  public HomeMoodLoveDetailActivity_ViewBinding(HomeMoodLoveDetailActivity target) {
    // The decor view covers the whole window, so this works only after the layout has been
    // inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoodLoveDetailActivity_ViewBinding(HomeMoodLoveDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class, and names the
    // field in the message. Once construction succeeds, none of these fields holds a null or
    // wrongly typed view.
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.cardExtremesTitle = Utils.findRequiredViewAsType(source, R.id.cardExtremesTitle, "field 'cardExtremesTitle'", TextView.class);
    target.cardSummaryTitle = Utils.findRequiredViewAsType(source, R.id.cardSummaryTitle, "field 'cardSummaryTitle'", TextView.class);
    target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tabMonth, "field 'tabMonth'", TextView.class);
    target.tabYear = Utils.findRequiredViewAsType(source, R.id.tabYear, "field 'tabYear'", TextView.class);
    target.btnPeriodPrev = Utils.findRequiredViewAsType(source, R.id.btnPeriodPrev, "field 'btnPeriodPrev'", TextView.class);
    target.btnPeriodNext = Utils.findRequiredViewAsType(source, R.id.btnPeriodNext, "field 'btnPeriodNext'", TextView.class);
    target.periodLabel = Utils.findRequiredViewAsType(source, R.id.periodLabel, "field 'periodLabel'", TextView.class);
    // The month host must stay a LinearLayout and the year view a GridLayout. Changing either to
    // another type in the layout breaks this class-checked lookup.
    target.monthCalendarHost = Utils.findRequiredViewAsType(source, R.id.monthCalendarHost, "field 'monthCalendarHost'", LinearLayout.class);
    target.yearCalendarGrid = Utils.findRequiredViewAsType(source, R.id.yearCalendarGrid, "field 'yearCalendarGrid'", GridLayout.class);
    target.calendarEmptyText = Utils.findRequiredViewAsType(source, R.id.calendarEmptyText, "field 'calendarEmptyText'", TextView.class);
    target.calendarHintText = Utils.findRequiredViewAsType(source, R.id.calendarHintText, "field 'calendarHintText'", TextView.class);
    target.statMaxText = Utils.findRequiredViewAsType(source, R.id.statMaxText, "field 'statMaxText'", TextView.class);
    target.statMinText = Utils.findRequiredViewAsType(source, R.id.statMinText, "field 'statMinText'", TextView.class);
    target.statAvgText = Utils.findRequiredViewAsType(source, R.id.statAvgText, "field 'statAvgText'", TextView.class);
    target.statDaysText = Utils.findRequiredViewAsType(source, R.id.statDaysText, "field 'statDaysText'", TextView.class);
    target.statPeriodHintText = Utils.findRequiredViewAsType(source, R.id.statPeriodHintText, "field 'statPeriodHintText'", TextView.class);
    target.statExtraText = Utils.findRequiredViewAsType(source, R.id.statExtraText, "field 'statExtraText'", TextView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMoodLoveDetailActivity target = this.target;
    // Guards against a double unbind by failing loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which marks this binder as spent.
    this.target = null;

    // Nulls exactly the fields set in the constructor. A field added there needs a matching line
    // here, or the activity keeps holding that view after unbind.
    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.cardExtremesTitle = null;
    target.cardSummaryTitle = null;
    target.tabMonth = null;
    target.tabYear = null;
    target.btnPeriodPrev = null;
    target.btnPeriodNext = null;
    target.periodLabel = null;
    target.monthCalendarHost = null;
    target.yearCalendarGrid = null;
    target.calendarEmptyText = null;
    target.calendarHintText = null;
    target.statMaxText = null;
    target.statMinText = null;
    target.statAvgText = null;
    target.statDaysText = null;
    target.statPeriodHintText = null;
    target.statExtraText = null;
    target.historyRecycler = null;
  }
}
