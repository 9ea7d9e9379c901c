/*
 * Shows a help screen made of a title bar and one drawable displayed in a
 * SubsamplingScaleImageView inside an OverScrollView. onCreate sets the layout, styles the status
 * bar with dark icons on white, binds the views and then fills them. Resume and pause report the
 * start and end of the page to analytics under the same page name.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.zy.overscrollview.view.OverScrollView;

public class OvuHelpDescActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_scroll_over_view);
        //设定状态栏的颜色
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        //设定状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initData, which writes to barTitle and overScrollView.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("帮助");
        // The image view is built in code rather than in the layout and is handed to the
        // OverScrollView as its content.
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
        imageView.setImage(ImageSource.resource(R.drawable.ovu_shizhi_help_desc));
        overScrollView.setParamData(this, imageView, false, false, false, false, null);
    }

    /**
     * The back bar only finishes this screen; nothing is returned to the caller.
     */
    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same key so every visit is recorded as a pair.
        AnalyticsTracker.pageStart("ovulation_help_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("ovulation_help_detail");
        AnalyticsTracker.pause(this);
    }
}
