// Replacement for library com.kaopiz:kprogresshud (not served), written from the app's calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A progress HUD: a dialog with a dark rounded box holding a spinning arc, a label and an optional
 * details label. Configure with the setters, then show(); dismiss() hides it.
 */
public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private final float mDensity;
    private String mLabel;
    private String mDetailsLabel;
    private boolean mCancellable = true;
    private int mAnimationSpeed = 1;
    private float mDimAmount;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // SPIN_INDETERMINATE is the only style: a spinning arc.
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        mDetailsLabel = detailsLabel;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    /** Turns per second of the spinner. */
    public KProgressHUD setAnimationSpeed(int speed) {
        mAnimationSpeed = speed;
        return this;
    }

    /** How much the screen behind is dimmed, 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) mDialog = buildDialog();
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    private Dialog buildDialog() {
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(100));
        box.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);

        SpinView spin = new SpinView(mContext, dp(3));
        box.addView(spin, new LinearLayout.LayoutParams(dp(40), dp(40)));
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000 / Math.max(mAnimationSpeed, 1));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        spin.startAnimation(rotate);

        addLabel(box, mLabel, Color.WHITE, 14);
        addLabel(box, mDetailsLabel, Color.LTGRAY, 12);

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(mCancellable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(mDimAmount);
        return dialog;
    }

    private void addLabel(LinearLayout box, String text, int color, int sp) {
        if (text == null) return;
        TextView label = new TextView(mContext);
        label.setText(text);
        label.setTextColor(color);
        label.setTextSize(sp);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        box.addView(label, lp);
    }

    /** A white three-quarter ring; the rotation animation makes it spin. */
    private static class SpinView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        SpinView(Context context, int stroke) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = mPaint.getStrokeWidth();
            mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(mRect, 0, 270, false, mPaint);
        }
    }
}
