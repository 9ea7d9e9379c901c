/*
 * Shows how many days have passed since the last record and offers a button that opens
 * SelectMensDataActivity to add data. The day count comes in the string extra key0, and the page
 * is reported to AnalyticsTracker on resume and on pause.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;

public class OverdueHintActivity extends BaseActivity {

  @BindView(R.id.hintText)
  TextView hintText;
  @BindView(R.id.addDataText)
  TextView addDataText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_mens_data_overdue);
    ButterKnife.bind(this);
    initData();
  }

  public void initData() {
    // A missing key0 extra yields null, which the string concatenation prints as the text null.
    hintText.setText("距离上次记录已有" + getIntent().getStringExtra("key0") + "天");
  }

  @OnClick(R.id.addDataText)
  public void onViewClicked() {
    startActivity(new Intent(OverdueHintActivity.this, SelectMensDataActivity.class));
    // The handler finishes this page 500 ms after launching the next one, so going back afterwards
    // does not return here.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        OverdueHintActivity.this.finish();
      }
    },500);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsTracker.pageStart("select_mens_overdue_hint");
    AnalyticsTracker.resume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsTracker.pageEnd("select_mens_overdue_hint");
    AnalyticsTracker.pause(this);
  }
}
