/*
 * Shows a static explanation screen. onCreate sets the layout and binds the views, then inflates
 * desc_content and hands it to the OverScrollView as its content. The back bar closes the screen,
 * and onResume and onPause report the page and its duration to MobclickAgent in matching start and
 * end pairs.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zy.overscrollview.view.OverScrollView;

public class DescActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.desc_activity);
        // Binding has to come after setContentView, because the views are looked up in that
        // layout; initData needs overScrollView to be bound already.
        ButterKnife.bind(DescActivity.this);

        initData();
    }

    public void initData() {
        View view = View.inflate(DescActivity.this, R.layout.desc_content, null);
        overScrollView.setParamData(DescActivity.this, view, false, false, false, false, null);
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("名词解释页面"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart, so the page visit opened in onResume is closed
        // here.
        MobclickAgent.onPageEnd("名词解释页面");
        MobclickAgent.onPause(this);
    }
}
