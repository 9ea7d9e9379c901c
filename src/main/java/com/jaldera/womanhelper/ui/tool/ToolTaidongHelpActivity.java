/*
 * Shows a help screen with back, close and share controls, and reports page start and end to
 * AnalyticsTracker while the screen is in the foreground. onCreate binds the views before initData
 * touches them. The close button posts an EventBus message before closing.
 */
package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;

import org.greenrobot.eventbus.EventBus;

public class ToolTaidongHelpActivity extends BaseActivity {

  @BindView(R.id.barTitle)
  TextView barTitle;
  @BindView(R.id.closeImage)
  ImageView closeImage;
  @BindView(R.id.barBack)
  LinearLayout barBack;
  @BindView(R.id.shareImage)
  ImageView shareImage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tool_taidong_help);
    // Must run before initData, which dereferences barBack and barTitle.
    ButterKnife.bind(this);

    initData();
  }

  public void initData() {
    // barBack is made visible here so that its back handler below can be reached.
    barBack.setVisibility(View.VISIBLE);
    barTitle.setText("帮助");
  }

  @OnClick({R.id.barBack, R.id.closeImage, R.id.shareImage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.barBack:
        finish();
        break;
      case R.id.closeImage:
        // Posts event code 228 on the default EventBus before close() runs; subscribers elsewhere
        // receive it first.
        EventBus.getDefault().post(new MessageEvent<>(228));
        close();
        break;
      case R.id.shareImage:
        // The three Share calls run in this order: load the default content, hide one option, then
        // open the popup anchored to shareImage.
        Share.getInstance().setDefaultData(this, appContext);
        Share.getInstance().setHiddenJubao();
        Share.getInstance().getPopupWindow(shareImage);
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      close();
    }

    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // pageStart and pageEnd use the same literal, so the two calls pair up for this page.
    AnalyticsTracker.pageStart("tool_taidong_help");
    AnalyticsTracker.resume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsTracker.pageEnd("tool_taidong_help");
    AnalyticsTracker.pause(this);
  }
}
