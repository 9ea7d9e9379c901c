/*
 * Draws a ring gauge: a full-circle track, a progress arc that starts at the top and sweeps
 * clockwise in proportion to a 0–100 score, and the score text centred inside. bindScore clamps
 * the value, rebuilds the label and calls invalidate. onDraw works out stroke width, arc bounds
 * and text size from the screen density and the current view size on every draw, so no sizing
 * state is kept between draws.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页健康得分环形仪表盘
 */
public class HomeHealthRingView extends View {

    private static final int COLOR_TRACK = 0xFFF3E1EC;
    private static final int COLOR_PROGRESS = 0xFFFB6D9D;
    private static final float STROKE_DP = 8f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int score = 0;
    /**
     * Shown until bindScore is first called; score is 0 until then, so the progress sweep is 0.
     */
    private String centerText = "—";

    public HomeHealthRingView(Context context) {
        super(context);
        init();
    }

    public HomeHealthRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(COLOR_TRACK);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(COLOR_PROGRESS);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setColor(0xFF3A4A4A);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void bindScore(int score) {
        // Clamps to the range 0..100, so 130 becomes 100 and -5 becomes 0, and the sweep never
        // goes past a full circle.
        this.score = Math.max(0, Math.min(100, score));
        this.centerText = this.score + "%";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float density = getResources().getDisplayMetrics().density;
        float stroke = STROKE_DP * density;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);

        // Insets by half the stroke plus 4 px so the stroked ring is not clipped at the view
        // edges.
        float pad = stroke / 2f + 4f;
        arcRect.set(pad, pad, getWidth() - pad, getHeight() - pad);

        // A score of 75 gives 270 degrees; starting at -90 makes the arc begin at twelve o'clock.
        float sweep = 360f * score / 100f;
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        canvas.drawArc(arcRect, -90f, sweep, false, progressPaint);

        textPaint.setTextSize(getWidth() * 0.22f);
        float x = getWidth() / 2f;
        // Moves the baseline by half of (descent + ascent) so the text is centred vertically
        // around the middle of the view.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(centerText, x, y, textPaint);
    }
}
