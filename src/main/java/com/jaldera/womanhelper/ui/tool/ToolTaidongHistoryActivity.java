/*
 * Lists history rows in a scrolling column, each showing a time and a count, loaded page by page
 * from DbUtil when the swipe layout asks for a refresh or for more rows. onRefresh reloads the
 * first page and clears the old rows; onLoadMore advances curPage and appends. The share, close
 * and back buttons work as on the help screen, and analytics page timing wraps onResume and
 * onPause.
 */
package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class ToolTaidongHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.barTitle)
  TextView barTitle;
  @BindView(R.id.barBack)
  LinearLayout barBack;
  @BindView(R.id.scrollLinear)
  LinearLayout scrollLinear;
  @BindView(R.id.swipe_target)
  ScrollView swipeTarget;
  @BindView(R.id.swiperefreshlayout)
  SwipeRefreshLayout swiperefreshlayout;
  @BindView(R.id.viewStub)
  ViewStub viewStub;
  @BindView(R.id.shareImage)
  ImageView shareImage;
  @BindView(R.id.closeImage)
  ImageView closeImage;
  /**
   * Page index for load-more, each page 20 rows. A refresh resets it to 0, and each load-more
   * increments it before querying, so it always holds the index of the last page added.
   */
  private int curPage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tool_taidong_history);
    ButterKnife.bind(this);

    initData();
  }

  public void initData() {
    barBack.setVisibility(View.VISIBLE);
    barTitle.setText("胎动记录");

    swiperefreshlayout.setSwipeStyle(3);
    swiperefreshlayout.setOnRefreshListener(this);
    swiperefreshlayout.setOnLoadMoreListener(this);
    // Leaves the indicator showing; rows appear only once showHistory runs from onRefresh or
    // onLoadMore.
    swiperefreshlayout.setRefreshing(true);
  }

  /**
   * mode 0 reloads from the start; any other value appends the next page.
   */
  public void showHistory(int mode) {
    // Stops both the refresh and load-more indicators before querying, so they clear even when the
    // query returns no rows.
    closeRefresh();
    int k;

    if (mode == 0) {
      k = 0;
      curPage = 0;
    } else {
      // For example, after a refresh curPage is 0. The first load-more makes curPage 1 and k 20,
      // so it queries rows 20 to 39; the next makes k 40, with rows 40 to 59.
      k = 20 * (++curPage);
    }

    DbUtil dbUtil = DbUtil.getInstance();
    // Offset k and a page of 20 rows are passed as decimal strings, newest first.
    ArrayList<Map<String, String>> datas = dbUtil.tdHistoryRecordSelect("" + k, "" + 20);

    if (mode == 0) {
      // Only a refresh clears rows. Load-more appends below the existing ones, and an empty result
      // leaves the list unchanged.
      scrollLinear.removeAllViews();
    }

    for (Map<String, String> data : datas) {
      // Each row is inflated with no parent and then added. Its two TextViews are looked up inside
      // that row, not in the activity.
      View up = View.inflate(this, R.layout.tool_taidong_history_item, null);
      scrollLinear.addView(up);

      TextView timeText = (TextView) up.findViewById(R.id.timeText);
      TextView countText = (TextView) up.findViewById(R.id.countText);

      timeText.setText(data.get("time"));
      countText.setText("胎动次数: " + data.get("count"));
    }
  }

  @OnClick(R.id.barBack)
  public void onViewClicked() {
  }

  /**
   * barBack appears here and in the no-argument handler above. The binding calls this overload
   * first, so finish() runs before the empty handler.
   */
  @OnClick({R.id.barBack, R.id.shareImage, R.id.closeImage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.barBack:
        finish();
        break;
      case R.id.shareImage:
        Share.getInstance().setDefaultData(this, appContext);
        Share.getInstance().setHiddenJubao();
        Share.getInstance().getPopupWindow(shareImage);
        break;
      case R.id.closeImage:
        EventBus.getDefault().post(new MessageEvent<>(228));
        close();
        break;
    }
  }

  @Override
  public void onRefresh() {
    showHistory(0);
  }

  @Override
  public void onLoadMore() {
    showHistory(1);
  }

  /**
   * Guards against swiperefreshlayout being null, as it is before binding or after the binding
   * clears it.
   */
  public void closeRefresh() {
    if (swiperefreshlayout != null) {
      swiperefreshlayout.setRefreshing(false);
      swiperefreshlayout.setLoadingMore(false);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      close();
    }

    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Uses the same page name in onPause so the start and end calls pair up.
    AnalyticsTracker.pageStart("tool_taidong_history");
    AnalyticsTracker.resume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsTracker.pageEnd("tool_taidong_history");
    AnalyticsTracker.pause(this);
  }
}
