/*
 * Shows the period-records screen: average cycle and length, analysis cards, the 120-day insight,
 * per-month charts and an editable list of period records. All of these are rebuilt from DbUtil
 * through one refresh sequence: header, analysis cards, list plus charts, then insight. That
 * sequence runs on resume, after a delete, and whenever EventBus delivers message type 50, 51 or
 * 80. A bottom bar revealed by the edit toggle drives select-all and batch delete through the
 * adapter's selection state. EventBus registration lasts from onCreate to onDestroy, so refreshes
 * can also arrive while the screen is paused.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MensDataRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.zy.recordchart.RecordChartView2;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MensDataNewActivity extends BaseActivity {

    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mensCircleText)
    TextView mensCircleText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.mensYearPeriodCountText)
    TextView mensYearPeriodCountText;
    @BindView(R.id.mensAnalysisCycleText)
    TextView mensAnalysisCycleText;
    @BindView(R.id.mensAnalysisRegularityText)
    TextView mensAnalysisRegularityText;
    @BindView(R.id.mensAnalysisSymptomText)
    TextView mensAnalysisSymptomText;
    @BindView(R.id.mensAnalysisBodyText)
    TextView mensAnalysisBodyText;
    @BindView(R.id.mensAnalysisTipText)
    TextView mensAnalysisTipText;
    @BindView(R.id.mensInsightBodyText)
    TextView mensInsightBodyText;
    @BindView(R.id.mensInsightDisclaimerText)
    TextView mensInsightDisclaimerText;
    @BindView(R.id.mensDataYearCycleHost)
    LinearLayout mensDataYearCycleHost;
    @BindView(R.id.mensDataYearChartEmpty)
    TextView mensDataYearChartEmpty;
    @BindView(R.id.mensDataFlowChart)
    RecordChartView2 mensDataFlowChart;
    @BindView(R.id.mensDataFlowChartEmpty)
    TextView mensDataFlowChartEmpty;
    @BindView(R.id.mensDataPainChart)
    RecordChartView2 mensDataPainChart;
    @BindView(R.id.mensDataPainChartEmpty)
    TextView mensDataPainChartEmpty;
    @BindView(R.id.mensDataColorChart)
    RecordChartView2 mensDataColorChart;
    @BindView(R.id.mensDataColorChartEmpty)
    TextView mensDataColorChartEmpty;
    @BindView(R.id.mensDataTempChart)
    RecordChartView2 mensDataTempChart;
    @BindView(R.id.mensDataTempChartEmpty)
    TextView mensDataTempChartEmpty;
    @BindView(R.id.mensDataWeightChart)
    RecordChartView2 mensDataWeightChart;
    @BindView(R.id.mensDataWeightChartEmpty)
    TextView mensDataWeightChartEmpty;
    @BindView(R.id.mensDataCycleTrendChart)
    RecordChartView2 mensDataCycleTrendChart;
    @BindView(R.id.mensDataCycleTrendEmpty)
    TextView mensDataCycleTrendEmpty;
    @BindView(R.id.mensDataCycleTrendHint)
    TextView mensDataCycleTrendHint;
    @BindView(R.id.mensDataExportBtn)
    TextView mensDataExportBtn;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barBottomText)
    TextView barBottomText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.barBottomLinear)
    LinearLayout barBottomLinear;
    @BindView(R.id.selectImage)
    ImageView selectImage;
    @BindView(R.id.avgLinear)
    LinearLayout avgLinear;

    /**
     * Raw, initially empty list handed to the adapter at construction; later data arrives through
     * reloadListView, not through this field.
     */
    private ArrayList tempList = new ArrayList();
    private MensDataRecycleListAdapter adapter;

    /**
     * No-op callback shared by every chart; chart selections have no effect on this screen.
     */
    private final RecordChartCallback mensChartCallback = new RecordChartCallback() {
        @Override
        public void data(String s, String s1, String s2, String s3) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mens_data_new_activity);
        ButterKnife.bind(this);
        barTitle.setText(R.string.mens_data_page_title);

        // The isRegistered guard prevents a duplicate-registration error if onCreate's path is
        // re-entered for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    /**
     * The adapter must exist before initList runs, because initList calls adapter.reloadListView;
     * keep this ordering when moving code.
     */
    public void initData() {
        refreshAvgHeader();
        refreshAnalysisCards();
        refreshInsight();

        adapter = new MensDataRecycleListAdapter(this, appContext, R.layout.mens_data_item, tempList, null);
        adapter.openLoadAnimation();

        recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is off and the manager refuses vertical scrolling, so the list lays out
        // all rows and the page's outer container does the scrolling.
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Falsify header and footer give overscroll feedback only; no refresh or load-more
        // listener is set here.
        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));
        initList();
    }

    private void refreshAvgHeader() {
        // Only the first row is read; when the query returns no rows the two average texts keep
        // whatever they showed before.
        ArrayList temp = DbUtil.getInstance().mensAvgDay();
        if (temp.size() != 0) {
            mensCircleText.setText(((Map) temp.get(0)).get("avgCircle") + "");
            mensDaysText.setText(((Map) temp.get(0)).get("avgDay") + "");
        }
        int y = Calendar.getInstance().get(Calendar.YEAR);
        mensYearPeriodCountText.setText(MensDataAnalyticsHelper.formatYearRecordCount(y));
    }

    private void refreshAnalysisCards() {
        int y = Calendar.getInstance().get(Calendar.YEAR);
        mensAnalysisCycleText.setText(MensDataAnalyticsHelper.buildCycleAnalysis(this, y));
        mensAnalysisRegularityText.setText(MensDataAnalyticsHelper.buildRegularityAnalysis(this, y));
        mensAnalysisSymptomText.setText(MensDataAnalyticsHelper.buildSymptomAnalysis(this, y));
        mensAnalysisBodyText.setText(MensDataAnalyticsHelper.buildBodyMetricAnalysis(this, y));
        mensAnalysisTipText.setText(MensDataAnalyticsHelper.buildRecordHabitTip(this));
    }

    private void refreshInsight() {
        String body = MensDataInsightHelper.buildInsight(this);
        mensInsightBodyText.setText(body);
        // The disclaimer is hidden only when the body equals the empty-state text formatted the
        // same way, so this format call must stay in sync with the helper's empty return.
        String emptyMsg = getString(R.string.mens_data_insight_empty, MensDataInsightHelper.INSIGHT_WINDOW_DAYS);
        mensInsightDisclaimerText.setVisibility(body.equals(emptyMsg) ? View.GONE : View.VISIBLE);
    }

    private void refreshCharts() {
        int y = Calendar.getInstance().get(Calendar.YEAR);
        MensDataChartsBinder.bindYearCycleBars(this, mensDataYearCycleHost, y, mensDataYearChartEmpty);
        MensDataChartsBinder.bindFlowByMonth(this, mensDataFlowChart, mensDataFlowChartEmpty, y, mensChartCallback);
        MensDataChartsBinder.bindPainByMonth(this, mensDataPainChart, mensDataPainChartEmpty, y, mensChartCallback);
        MensDataChartsBinder.bindColorByMonth(this, mensDataColorChart, mensDataColorChartEmpty, y, mensChartCallback);
        MensDataChartsBinder.bindTempByMonth(this, mensDataTempChart, mensDataTempChartEmpty, y, mensChartCallback);
        MensDataChartsBinder.bindWeightByMonth(this, mensDataWeightChart, mensDataWeightChartEmpty, y, mensChartCallback);
        MensDataChartsBinder.bindLast6CycleTrend(this, mensDataCycleTrendChart, mensDataCycleTrendEmpty, mensDataCycleTrendHint, mensChartCallback);
        // requestLayout is posted to run after the current bindings finish, so the non-scrolling
        // list is measured again once the chart views have been filled.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.requestLayout();
            }
        });
    }

    public void initList() {
        ArrayList<HomeFragData> dataList = new ArrayList<HomeFragData>();
        // The direct casts require id, mensCircle and mensDays to be stored as Integer and the two
        // time fields as String; any other type throws ClassCastException here.
        ArrayList<Map<String, Object>> temp = DbUtil.getInstance().mensSelectAllData();
        for (Map<String, Object> map : temp) {
            HomeFragData homeFragData = new HomeFragData();
            homeFragData.setId((Integer) map.get("id"));
            homeFragData.setMensTime((String) map.get("mensTime"));
            homeFragData.setMensCircle((Integer) map.get("mensCircle"));
            homeFragData.setMensDays((Integer) map.get("mensDays"));
            homeFragData.setMensEndTime((String) map.get("mensEndTime"));
            dataList.add(homeFragData);
        }
        adapter.reloadListView(dataList);
        // Charts are rebuilt on every list reload, so any caller of initList also refreshes all
        // seven chart bindings.
        refreshCharts();
    }

    @OnClick({R.id.barBack, R.id.barRight, R.id.deleteText, R.id.selectImage, R.id.selectText, R.id.mensDataExportBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                // Toggles edit mode and shows or hides the bottom delete/select bar together,
                // keeping the button label consistent with adapter.isShowEdit.
                if (adapter.isShowEdit) {
                    adapter.changeEdit(false);
                    barRightText.setText("编辑");
                    barBottomText.setVisibility(View.GONE);
                    barBottomLinear.setVisibility(View.GONE);
                } else {
                    adapter.changeEdit(true);
                    barRightText.setText("关闭");
                    barBottomText.setVisibility(View.VISIBLE);
                    barBottomLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.deleteText:
                int total = adapter.getData() != null ? adapter.getData().size() : 0;
                int selected = adapter.getSelectedCount();
                if (selected <= 0) {
                    return;
                }
                // At least one record must remain. Example: total 3 with 3 selected gives 0 < 1,
                // so the delete is refused with a toast; 2 selected leaves 1 and proceeds.
                if (total - selected < 1) {
                    JUtils.Toast(getString(R.string.mens_data_keep_one_record_hint));
                    return;
                }
                ArrayList<Integer> dList = adapter.getDeleteList();
                if (dList == null || dList.isEmpty()) {
                    return;
                }
                // Local rows are deleted first, then the upload is triggered, so the uploaded data
                // already reflects the deletion.
                DbUtil.getInstance().mensDelete(dList);
                appContext.uploadMensData();
                // After 500 ms, message 80 is broadcast; this activity is also subscribed, so it
                // refreshes again then, in addition to the immediate refresh below.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent<>(80));
                    }
                };
                handler.postDelayed(runnable, 500);
                // Immediate refresh in the standard order so the screen reflects the deletion
                // without waiting for the delayed broadcast.
                refreshAvgHeader();
                refreshAnalysisCards();
                initList();
                refreshInsight();
                AnalyticsTracker.event(this, "mens_record_delete", "entry=bottom_delete");
                break;
            case R.id.mensDataExportBtn:
                MensDataExportHelper.shareSummaryPng(this);
                break;
            case R.id.selectImage:
            case R.id.selectText:
                // The icon follows the new value of adapter.isSelectAll; the adapter can also
                // report changes back through message type 70.
                if (adapter.isSelectAll) {
                    adapter.setSelectAll(false);
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_n);
                } else {
                    adapter.setSelectAll(true);
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_y);
                }
                AnalyticsTracker.event(this, "mens_data_batch_select", "entry=bottom_select_all");
                break;
        }
    }

    /**
     * Delivered on the main thread, so the view updates below are safe to run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        switch (message.getType()) {
            case 50:
            case 51:
            case 80:
                refreshAvgHeader();
                refreshAnalysisCards();
                initList();
                refreshInsight();
                break;
            case 70:
                // Type 70 carries a Boolean payload; a null or non-Boolean payload throws during
                // unboxing or casting.
                boolean isSelectAll = (Boolean) message.getData();
                if (isSelectAll) {
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_y);
                } else {
                    selectImage.setImageResource(R.drawable.mens_data_detail_select_n);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches registration in onCreate, so no events reach this activity
        // after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first show as well, so the full refresh also happens when
        // returning from other screens that changed records.
        refreshAvgHeader();
        refreshAnalysisCards();
        initList();
        refreshInsight();
        AnalyticsTracker.pageStart("mens_data_new");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("mens_data_new");
        AnalyticsTracker.pause(this);
    }

    /** 禁用内层纵向滚动，避免嵌套滑动冲突。 */
    private static final class NoScrollLinearLayoutManager extends LinearLayoutManager {
        NoScrollLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
