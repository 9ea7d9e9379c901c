/*
 * Shows a page titled 消息通知 with a back button and a hidden right button, and reports when the page
 * starts and ends to AnalyticsTracker under "message_my".
 */
package com.jaldera.womanhelper.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.msgLinear)
    LinearLayout msgLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_msg);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("消息通知");
        // INVISIBLE hides the right button but keeps its space, so the title bar layout does not
        // shift.
        barRight.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    public void loadNetMsgCount() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNetMsgCount();
        // pageStart here is paired with pageEnd in onPause, so each visit of the page is reported
        // as one start and one end.
        AnalyticsTracker.pageStart("message_my");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_my");
        AnalyticsTracker.pause(this);
    }
}
