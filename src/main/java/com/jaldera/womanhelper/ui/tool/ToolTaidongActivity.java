/*
 * Counts fetal movements. Tapping the start text begins a one-hour countdown, and taps on the baby
 * image are counted and shown while counting runs. A dial arrow turns with elapsed time, one full
 * turn per hour. Leaving while counting shows a confirmation dialog; confirming stops the
 * countdown and saves the start time and tap count to the database, then closes after a one-second
 * delay. The close image and the back key ask at once, and an EventBus event of type 228 asks
 * after 500 ms. The history and help images open their own screens.
 */
package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 胎动计数.
 */
public class ToolTaidongActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.hintImage)
    ImageView hintImage;
    @BindView(R.id.babyImage)
    ImageView babyImage;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;
    @BindView(R.id.startText)
    TextView startText;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.countLinear)
    LinearLayout countLinear;
    @BindView(R.id.historyImage)
    ImageView historyImage;
    @BindView(R.id.helpImage)
    ImageView helpImage;


    /**
     * Set to true when counting starts. It gates both tap counting and the exit confirmation.
     */
    private boolean isRunIng = false;
    /**
     * Captured when counting starts and saved together with clickCount on a confirmed exit.
     */
    private String startTime = "";
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_taidong);
        ButterKnife.bind(this);
        // Registered without an isRegistered check, unlike the detail screen. onDestroy
        // unregisters under a check.
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData() {
        barTitle.setText("宝宝胎动");
    }

    @OnClick({R.id.closeImage, R.id.shareImage, R.id.babyImage, R.id.startText, R.id.historyImage, R.id.helpImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage:
                closeActivity();
                break;
            case R.id.shareImage:
                // Share data is reset and setHiddenJubao is called on every share tap, before the
                // popup is shown.
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().setHiddenJubao();
                Share.getInstance().getPopupWindow(shareImage);
                break;
            case R.id.babyImage:
                // Taps before start are ignored, so the count starts at 0 when timing begins.
                if (isRunIng) {
                    clickCount = clickCount + 1;
                    countText.setText(clickCount + "");
                }
                break;
            case R.id.startText:
                isRunIng = true;
                // Hiding the start text removes the only way to start again, so a running count
                // cannot be reset by a second tap.
                startText.setVisibility(View.GONE);
                countLinear.setVisibility(View.VISIBLE);
                hintImage.setVisibility(View.VISIBLE);
                startTime = StringUtils.getCurrentTimeType(0);

                // The hint fades out 500 ms after start over 1000 ms. setFillAfter keeps the faded
                // end state instead of snapping back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation alphaInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bg_alpha_out);
                        alphaInAnimation.setDuration(1000);
                        alphaInAnimation.setFillAfter(true);
                        hintImage.startAnimation(alphaInAnimation);
                    }
                }, 500);

                // 3600000 ms is one hour.
                countdownView.start(3600000);
                // The pivot is set to the arrow's centre, using its measured size at tap time, so
                // setRotation spins it in place.
                arrowImage.setPivotX(arrowImage.getWidth() / 2);
                arrowImage.setPivotY(arrowImage.getHeight() / 2);

                countdownView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
                    @Override
                    public void onInterval(CountdownView cv, long remainTime) {
                        // Elapsed milliseconds times 0.0001 gives degrees, so a full hour is 360
                        // degrees. For example, remainTime 2700000 means 900000 ms elapsed, which
                        // gives 90.0001 degrees.
                        arrowImage.setRotation((3600000 - remainTime) * 0.0001f + 0.0001f);
                    }
                });

                break;
            case R.id.historyImage:
                startActivity(ToolTaidongHistoryActivity.class, null);
                break;
            case R.id.helpImage:
                startActivity(ToolTaidongHelpActivity.class, null);

                break;
        }
    }

    public void closeActivity() {
        // When not counting there is nothing to save, so the screen closes at once.
        if (isRunIng) {
            new ZyDialog(ToolTaidongActivity.this, "正在计数，确定要退出吗?", "", "退出", "继续", new ZyDialog.OnClickListener() {
                @Override
                public void onYesClick() {
                    // Stopping first ends the interval callbacks before the save.
                    if (countdownView != null) {
                        countdownView.stop();
                    }
                    mSVProgressHUD.showWithStatus("正在保存数据");
                    // The record is written before the 1000 ms delay, so the progress message
                    // stays up at least that long before close().
                    DbUtil.getInstance().tdHistoryRecordInsert(startTime, clickCount);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismiss();
                            close();
                        }
                    }, 1000);
                }

                @Override
                public void onNoClick() {

                }
            }).showDialog();
        } else {
            close();
        }

    }

    /**
     * Follows closeActivity's save-and-close flow, but the dialog is shown 500 ms after the call.
     */
    public void otherCloseActivity() {
        if (isRunIng) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ZyDialog(ToolTaidongActivity.this, "正在计数，确定要退出吗?", "", "退出", "继续", new ZyDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            if (countdownView != null) {
                                countdownView.stop();
                            }
                            mSVProgressHUD.showWithStatus("正在保存数据");
                            DbUtil.getInstance().tdHistoryRecordInsert(startTime, clickCount);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismiss();
                                    close();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).showDialog();
                }
            }, 500);
        } else {
            close();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key uses the same confirmation as the close image.
            closeActivity();
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Only type 228 is handled here; it leads to the delayed confirmation.
            case 228:
                otherCloseActivity();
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
        AnalyticsTracker.pageStart("tool_taidong");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_taidong");
        AnalyticsTracker.pause(this);
    }
}
