/*
 * Shows the static help screen for the contraction tool. Its own work is limited to a transparent,
 * edge-to-edge status bar, a title, a back button and analytics page and entry events.
 */
package com.jaldera.womanhelper.ui.tool.contraction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.TextViewMiddleBold;

/**
 * 记宫缩帮助说明
 */
public class ToolContrationHelpActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextViewMiddleBold barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barRel)
    RelativeLayout barRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_contration_help);
        // The status bar is made transparent with dark icons, and the layout is drawn under it.
        appContext.setStatusBarColor(this, Color.TRANSPARENT, true);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
    }

    public void initData(){
        // Because content now starts under the status bar, the title bar is pushed down by the
        // status bar height so it stays visible.
        barRel.setPadding(0 , JUtils.getStatusBarHeight() , 0 , 0 );
        barTitle.setText("帮助说明");

        AnalyticsTracker.event(getApplicationContext(), "tool_contraction_click","entry=help");
    }


    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_contraction_help");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_contraction_help");
        AnalyticsTracker.pause(this);
    }
}
