package com.jaldera.womanhelper.ui.tool;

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
 * 宝宝身高、血型预测的结果页：key0 标题，key1 爸爸一行，key2 妈妈一行，key3 预测结果
 */
public class ToolResultActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.fatherText)
    TextView fatherText;
    @BindView(R.id.motherText)
    TextView motherText;
    @BindView(R.id.resultText)
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_result);
        ButterKnife.bind(this);
        barTitle.setText(getIntent().getStringExtra("key0"));
        fatherText.setText(getIntent().getStringExtra("key1"));
        motherText.setText(getIntent().getStringExtra("key2"));
        resultText.setText(getIntent().getStringExtra("key3"));
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_result");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_result");
        AnalyticsTracker.pause(this);
    }
}
