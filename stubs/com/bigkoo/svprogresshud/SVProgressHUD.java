// Replacement for library com.bigkoo:svprogresshud (not served), written from the app's calls.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A status HUD shown as a dialog: a dark rounded box with a spinner (showWithStatus, stays until
 * dismiss) or an info / success / error mark (hidden again by itself after 1.5 s), and the status
 * text under it.
 */
public class SVProgressHUD {
    private static final long AUTO_DISMISS_MS = 1500;

    private final Context mContext;
    private final Dialog mDialog;
    private final ProgressBar mSpinner;
    private final TextView mMark;
    private final TextView mStatus;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        mContext = context;
        int pad = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(100));
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        mSpinner = new ProgressBar(context);
        box.addView(mSpinner, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mMark = new TextView(context);
        mMark.setTextColor(Color.WHITE);
        mMark.setTextSize(30);
        mMark.setGravity(Gravity.CENTER);
        box.addView(mMark);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setTextSize(14);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setPadding(0, dp(8), 0, 0);
        box.addView(mStatus);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setDimAmount(0f);
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Spinner and status; stays until dismiss(). */
    public void showWithStatus(String status) {
        show(null, status, false);
    }

    public void showInfoWithStatus(String status) {
        show("i", status, true);
    }

    public void showSuccessWithStatus(String status) {
        show("\u2713", status, true);
    }

    public void showErrorWithStatus(String status) {
        show("\u2715", status, true);
    }

    private void show(String mark, String status, boolean autoDismiss) {
        mHandler.removeCallbacks(mDismiss);
        mSpinner.setVisibility(mark == null ? View.VISIBLE : View.GONE);
        mMark.setVisibility(mark == null ? View.GONE : View.VISIBLE);
        mMark.setText(mark);
        mStatus.setText(status);
        mStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
        // A status shown with a mark can be closed with back; one with the spinner waits for work.
        mDialog.setCancelable(autoDismiss);
        if (!mDialog.isShowing()) mDialog.show();
        if (autoDismiss) mHandler.postDelayed(mDismiss, AUTO_DISMISS_MS);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        mDialog.dismiss();
    }
}
