/*
 * Connects MensDataNewActivity to its layout. The constructor looks up each view by resource id,
 * stores it in the matching activity field, and installs click listeners that all forward to the
 * activity's single onViewClicked(View) handler. unbind() reverses that work. Lookups run in the
 * order written, and the first id that is absent or of the wrong class stops the constructor with
 * an exception naming the field or method that needed it. The binding keeps the activity and the
 * six clickable views as its only state, so that unbind() can null the activity fields and detach
 * every listener it attached.
 */
package com.jaldera.womanhelper.ui.mens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zy.recordchart.RecordChartView2;

public class MensDataNewActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields. The first unbind() call sets it to null,
   * which is how a second call is detected.
   */
  private MensDataNewActivity target;

  /**
   * Each ...ClickView field keeps a view that was given a listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View barBackClickView;

  private View barRightClickView;

  private View exportBtnClickView;

  private View selectImageClickView;

  private View deleteTextClickView;

  private View selectTextClickView;

  /**
   * Uses the window's decor view as the search root. Every bound id must therefore exist in the
   * activity's content once setContentView has run; calling this earlier fails on the first
   * lookup.
   */
  public MensDataNewActivity_ViewBinding(MensDataNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because the anonymous listeners
   * below capture it.
   */
  public MensDataNewActivity_ViewBinding(final MensDataNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when barBack is not under source. The
    // description string is what that message names, here both the field and the click method.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debouncing listener,
    // until a re-enable posted to the view's message queue has run, and then calls doClick. A
    // rapid double tap therefore reaches onViewClicked once. Every clickable view shares this one
    // handler, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the class check for views that only need a
    // field, not a listener.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mensCircleText = Utils.findRequiredViewAsType(source, R.id.mensCircleText, "field 'mensCircleText'", TextView.class);
    target.mensDaysText = Utils.findRequiredViewAsType(source, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
    target.mensYearPeriodCountText = Utils.findRequiredViewAsType(source, R.id.mensYearPeriodCountText, "field 'mensYearPeriodCountText'", TextView.class);
    target.mensAnalysisCycleText = Utils.findRequiredViewAsType(source, R.id.mensAnalysisCycleText, "field 'mensAnalysisCycleText'", TextView.class);
    target.mensAnalysisRegularityText = Utils.findRequiredViewAsType(source, R.id.mensAnalysisRegularityText, "field 'mensAnalysisRegularityText'", TextView.class);
    target.mensAnalysisSymptomText = Utils.findRequiredViewAsType(source, R.id.mensAnalysisSymptomText, "field 'mensAnalysisSymptomText'", TextView.class);
    target.mensAnalysisBodyText = Utils.findRequiredViewAsType(source, R.id.mensAnalysisBodyText, "field 'mensAnalysisBodyText'", TextView.class);
    target.mensAnalysisTipText = Utils.findRequiredViewAsType(source, R.id.mensAnalysisTipText, "field 'mensAnalysisTipText'", TextView.class);
    // Chart views are checked against RecordChartView2. The layout element for each of these ids
    // must be that class or a subclass, or the check throws.
    target.mensDataCycleTrendChart = Utils.findRequiredViewAsType(source, R.id.mensDataCycleTrendChart, "field 'mensDataCycleTrendChart'", RecordChartView2.class);
    target.mensDataCycleTrendEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataCycleTrendEmpty, "field 'mensDataCycleTrendEmpty'", TextView.class);
    target.mensDataCycleTrendHint = Utils.findRequiredViewAsType(source, R.id.mensDataCycleTrendHint, "field 'mensDataCycleTrendHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mensDataExportBtn, "field 'mensDataExportBtn' and method 'onViewClicked'");
    target.mensDataExportBtn = Utils.castView(view, R.id.mensDataExportBtn, "field 'mensDataExportBtn'", TextView.class);
    exportBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avgLinear = Utils.findRequiredViewAsType(source, R.id.avgLinear, "field 'avgLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barBottomLinear = Utils.findRequiredViewAsType(source, R.id.barBottomLinear, "field 'barBottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectImage, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.selectImage, "field 'selectImage'", ImageView.class);
    selectImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteText, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = Utils.castView(view, R.id.deleteText, "field 'deleteText'", TextView.class);
    deleteTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barBottomText = Utils.findRequiredViewAsType(source, R.id.barBottomText, "field 'barBottomText'", TextView.class);
    target.mensInsightBodyText = Utils.findRequiredViewAsType(source, R.id.mensInsightBodyText, "field 'mensInsightBodyText'", TextView.class);
    target.mensInsightDisclaimerText = Utils.findRequiredViewAsType(source, R.id.mensInsightDisclaimerText, "field 'mensInsightDisclaimerText'", TextView.class);
    target.mensDataYearCycleHost = Utils.findRequiredViewAsType(source, R.id.mensDataYearCycleHost, "field 'mensDataYearCycleHost'", LinearLayout.class);
    target.mensDataYearChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataYearChartEmpty, "field 'mensDataYearChartEmpty'", TextView.class);
    target.mensDataFlowChart = Utils.findRequiredViewAsType(source, R.id.mensDataFlowChart, "field 'mensDataFlowChart'", RecordChartView2.class);
    target.mensDataFlowChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataFlowChartEmpty, "field 'mensDataFlowChartEmpty'", TextView.class);
    target.mensDataPainChart = Utils.findRequiredViewAsType(source, R.id.mensDataPainChart, "field 'mensDataPainChart'", RecordChartView2.class);
    target.mensDataPainChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataPainChartEmpty, "field 'mensDataPainChartEmpty'", TextView.class);
    target.mensDataColorChart = Utils.findRequiredViewAsType(source, R.id.mensDataColorChart, "field 'mensDataColorChart'", RecordChartView2.class);
    target.mensDataColorChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataColorChartEmpty, "field 'mensDataColorChartEmpty'", TextView.class);
    target.mensDataTempChart = Utils.findRequiredViewAsType(source, R.id.mensDataTempChart, "field 'mensDataTempChart'", RecordChartView2.class);
    target.mensDataTempChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataTempChartEmpty, "field 'mensDataTempChartEmpty'", TextView.class);
    target.mensDataWeightChart = Utils.findRequiredViewAsType(source, R.id.mensDataWeightChart, "field 'mensDataWeightChart'", RecordChartView2.class);
    target.mensDataWeightChartEmpty = Utils.findRequiredViewAsType(source, R.id.mensDataWeightChartEmpty, "field 'mensDataWeightChartEmpty'", TextView.class);
    // selectText gets a listener but no activity field. Its description names only the method, and
    // unbind() has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.selectText, "method 'onViewClicked'");
    selectTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the rest of the method can still
    // reach the activity's views.
    MensDataNewActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields gets null.
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.mensCircleText = null;
    target.mensDaysText = null;
    target.mensYearPeriodCountText = null;
    target.mensAnalysisCycleText = null;
    target.mensAnalysisRegularityText = null;
    target.mensAnalysisSymptomText = null;
    target.mensAnalysisBodyText = null;
    target.mensAnalysisTipText = null;
    target.mensDataCycleTrendChart = null;
    target.mensDataCycleTrendEmpty = null;
    target.mensDataCycleTrendHint = null;
    target.mensDataExportBtn = null;
    target.avgLinear = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.barRightText = null;
    target.barBottomLinear = null;
    target.selectImage = null;
    target.deleteText = null;
    target.barBottomText = null;
    target.mensInsightBodyText = null;
    target.mensInsightDisclaimerText = null;
    target.mensDataYearCycleHost = null;
    target.mensDataYearChartEmpty = null;
    target.mensDataFlowChart = null;
    target.mensDataFlowChartEmpty = null;
    target.mensDataPainChart = null;
    target.mensDataPainChartEmpty = null;
    target.mensDataColorChart = null;
    target.mensDataColorChartEmpty = null;
    target.mensDataTempChart = null;
    target.mensDataTempChartEmpty = null;
    target.mensDataWeightChart = null;
    target.mensDataWeightChartEmpty = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity. The six click views are non-null here because the constructor either set all of
    // them or threw.
    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
    barRightClickView.setOnClickListener(null);
    barRightClickView = null;
    exportBtnClickView.setOnClickListener(null);
    exportBtnClickView = null;
    selectImageClickView.setOnClickListener(null);
    selectImageClickView = null;
    deleteTextClickView.setOnClickListener(null);
    deleteTextClickView = null;
    selectTextClickView.setOnClickListener(null);
    selectTextClickView = null;
  }
}
