/*
 * Assigns the views of HomeStoolDetailActivity's layout to the activity's fields, using
 * ButterKnife lookups by id. The fields cover the title bar, the month and year tabs with previous
 * and next buttons, a month calendar host, a year calendar grid, empty and hint texts, the
 * statistics texts and row, and a history list. No click listeners are set here, so all event
 * handling has to be wired by the activity itself. The constructor must run after the layout
 * exists, and unbind, called once, nulls every field it assigned.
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

public class HomeStoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  private HomeStoolDetailActivity target;

  /**
   * Searches the window's decor view, so call this only after setContentView, or every required
   * lookup fails.
   */
  public HomeStoolDetailActivity_ViewBinding(HomeStoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Pass a different root here when the views live somewhere other than the activity's window.
   * Every id below must exist under source.
   */
  public HomeStoolDetailActivity_ViewBinding(HomeStoolDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class. A missing id or a wrong
    // widget type in the layout fails immediately, with the quoted field name in the message.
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
    // The month view is a LinearLayout host and the year view is a GridLayout, so both calendar
    // containers are bound at the same time, whichever tab is showing.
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
    target.homeStoolStatsRow = Utils.findRequiredViewAsType(source, R.id.homeStoolStatsRow, "field 'homeStoolStatsRow'", LinearLayout.class);
    // historyRecycler is only looked up here; setting its adapter and layout manager is left to
    // the activity.
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeStoolDetailActivity target = this.target;
    // Guards against a second call: target is nulled just below, so the repeat throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A view added to the constructor
    // needs a matching line in this list, or the activity keeps a reference to it.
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
    target.homeStoolStatsRow = null;
    target.historyRecycler = null;
  }
}
