/*
 * Looks up each view that HomeMetricDetailActivity uses by resource id and stores it in the
 * activity's fields, then sets those fields back to null on unbind. The views cover the title bar,
 * month and year period controls, the record chart, the statistics texts and the history list. One
 * constructor searches the activity window's decor view, and the other searches any given root
 * view. Binding must happen after the activity's layout is set, and unbind may run only once.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.recordchart.RecordChartView2;

public class HomeMetricDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private HomeMetricDetailActivity target;

  public HomeMetricDetailActivity_ViewBinding(HomeMetricDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMetricDetailActivity_ViewBinding(HomeMetricDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into the error message. A layout change that drops or
    // retypes any of these ids therefore fails here, at bind time, rather than later inside the
    // activity.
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
    target.recordChartView = Utils.findRequiredViewAsType(source, R.id.recordChartView, "field 'recordChartView'", RecordChartView2.class);
    target.chartEmptyText = Utils.findRequiredViewAsType(source, R.id.chartEmptyText, "field 'chartEmptyText'", TextView.class);
    target.chartHintText = Utils.findRequiredViewAsType(source, R.id.chartHintText, "field 'chartHintText'", TextView.class);
    target.statMaxText = Utils.findRequiredViewAsType(source, R.id.statMaxText, "field 'statMaxText'", TextView.class);
    target.statMinText = Utils.findRequiredViewAsType(source, R.id.statMinText, "field 'statMinText'", TextView.class);
    target.statAvgText = Utils.findRequiredViewAsType(source, R.id.statAvgText, "field 'statAvgText'", TextView.class);
    target.statDaysText = Utils.findRequiredViewAsType(source, R.id.statDaysText, "field 'statDaysText'", TextView.class);
    target.statPeriodHintText = Utils.findRequiredViewAsType(source, R.id.statPeriodHintText, "field 'statPeriodHintText'", TextView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMetricDetailActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer keeps these views reachable after
    // unbind.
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
    target.recordChartView = null;
    target.chartEmptyText = null;
    target.chartHintText = null;
    target.statMaxText = null;
    target.statMinText = null;
    target.statAvgText = null;
    target.statDaysText = null;
    target.statPeriodHintText = null;
    target.historyRecycler = null;
  }
}
