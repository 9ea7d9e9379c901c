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

/**
 * 胎儿体重计算器的帮助说明
 */
public class ToolBabyWeightHelpActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.descText)
    TextView descText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_baby_weight_help);
        ButterKnife.bind(this);
        barTitle.setText("帮助");
        descText.setText("1. 选择做B超时的孕周（13-40周）。\n"
                + "2. 按B超单填写双顶径（BPD）、腹围（AC）、股骨长（FL），单位厘米；数值需在该孕周的参考范围内。\n"
                + "3. 胎儿体重（克）= 1.07 × 双顶径³ + 0.3 × 腹围² × 股骨长。\n"
                + "计算结果只供参考，实际以医生诊断为准。");
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_baby_weight_help");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_baby_weight_help");
        AnalyticsTracker.pause(this);
    }
}
