package com.jaldera.womanhelper.ui.discovery;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;

/**
 * 首页工具「更多」：整页显示发现页（工具、课程），内容与底部「发现」标签相同
 */
public class DiscoveryActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.contentLinear)
    LinearLayout contentLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discovery_activity);
        ButterKnife.bind(this);
        barTitle.setText("发现");
        contentLinear.addView(new DiscoveryView(this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("discovery_more");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("discovery_more");
        AnalyticsTracker.pause(this);
    }
}
