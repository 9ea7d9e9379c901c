/*
 * Shows one shopping-list entry, whose title and body text arrive as the intent extras "key0" and
 * "key1". Depending on the stored VIP record, an ad is loaded into adLinear or the container is
 * emptied. While the screen is alive it listens on EventBus, and an event of type 390 with
 * position 2 opens the VIP popup. The bar back button and the back key finish only this activity;
 * the close image asks AppManager to finish all activities first.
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
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.pop.Pop;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 购物清单.
 */
public class ToolShopListDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.descText)
    TextView descText;
    @BindView(R.id.adLinear)
    LinearLayout adLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_shop_list_detail);

        ButterKnife.bind(this);
        // Registering the same subscriber twice makes EventBus throw, hence the check. onDestroy
        // unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public void initData() {
        barBack.setVisibility(View.VISIBLE);
        // A missing extra yields null, which leaves the matching TextView empty.
        String title = getIntent().getStringExtra("key0");
        String content = getIntent().getStringExtra("key1");
        barTitle.setText(title);
        descText.setText(content);
        // The literal comes first, so a null record is handled. Any value other than exactly "1",
        // including null, loads the ad.
        if ("1".equals(SharedPreUtil.getInstance().getVipRecord())) {
            // Views already in the container are removed, so a VIP user sees no ad views.
            if (adLinear.getChildCount() > 0) {
                adLinear.removeAllViews();
            }
        } else {
            // The 2 passed here is the same value that Event checks on the event's position before
            // opening the VIP popup.
            appContext.loadAdMiddleTop(this, adLinear, 2);
        }
        Share.getInstance().setDefaultData(this, appContext);
    }

    @OnClick({R.id.closeImage, R.id.shareImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImage:
                Share.getInstance().getPopupWindow(closeImage);
                break;
            case R.id.closeImage:
                // AppManager finishes all the activities it tracks before close() runs on this
                // one. The bar back path only calls finish().
                AppManager.getAppManager().finishAllActivity();
                close();
                break;
        }
    }


    @OnClick(R.id.barBack)
    public void barBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key takes the same path as the bar back button. False is still returned for
            // every key.
            barBack();
        }
        return false;
    }

    /**
     * MAIN thread mode runs this on the UI thread whatever thread posted the event, so the popup
     * can be built here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 390:
                // Events of type 390 with any other position, and all other types, are ignored.
                if (messageEvent.getPosition() == 2) {
                    Pop.getInstance().getPopAdVip(appContext, this, barBack);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_shop_list_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_shop_list_detail");
        AnalyticsTracker.pause(this);
    }

}
