/*
 * Shows a static explanation screen. onCreate sets a white status bar with dark icons, binds the
 * annotated views, and inflates a content layout into the OverScrollView; the back bar closes the
 * screen. onResume and onPause report page visibility and time to the Umeng analytics agent in
 * matching pairs.
 */
package com.jaldera.womanhelper.ui.mens;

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

public class MensDescActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mens_desc_activity);
        appContext.setStatusBarColor(this, this.getResources().getColor(R.color.white), false);
        //Activity 的根布局
        View decorView = this.getWindow().getDecorView();
        //设置状态栏为浅色下字体颜色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Binding has to follow setContentView, since views are looked up in the inflated layout.
        // It must also come before initData, which uses overScrollView.
        ButterKnife.bind(this);
        initData();
    }


    public void initData() {
        // Inflated with no parent and handed to OverScrollView as its scrolled content.
        View contentView = View.inflate(this, R.layout.mens_desc_content, null);
        overScrollView.setParamData(this, contentView, false, false, false, false, null);
    }

    @OnClick({R.id.barBack})
    public void back() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause so both calls count
        // toward the same page.
        MobclickAgent.onPageStart("名词解释页面");  //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("名词解释页面");
        MobclickAgent.onPause(this);
    }
}
