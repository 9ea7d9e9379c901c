package com.jaldera.womanhelper.ui.tool.babyWeight;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Locale;

/**
 * 胎儿体重计算结果：key0 按输入算出的体重，key1、key2 为该孕周各项上限、下限算出的体重（克）
 */
public class ToolBabyWeightCalResultActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.weightText)
    TextView weightText;
    @BindView(R.id.rangeText)
    TextView rangeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_baby_weight_cal_result);
        ButterKnife.bind(this);
        barTitle.setText("计算结果");
        float weight = StringUtils.getFloatFromString(getIntent().getStringExtra("key0"));
        float high = StringUtils.getFloatFromString(getIntent().getStringExtra("key1"));
        float low = StringUtils.getFloatFromString(getIntent().getStringExtra("key2"));
        weightText.setText(String.format(Locale.CHINA, "胎儿体重约%.0f克", weight));
        rangeText.setText(String.format(Locale.CHINA, "本孕周参考范围：%.0f克～%.0f克", low, high));
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_baby_weight_result");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_baby_weight_result");
        AnalyticsTracker.pause(this);
    }
}
