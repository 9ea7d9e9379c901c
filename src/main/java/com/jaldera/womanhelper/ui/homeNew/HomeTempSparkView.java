/*
 * Draws a small line chart of body temperature values, one point per array slot, spaced evenly
 * across the view's width. bindValues replaces the data and requests a redraw, and onDraw scales
 * the valid values vertically between their own padded minimum and maximum. NaN entries break the
 * line into separate runs. An empty array, or one with no valid value, shows a flat grey midline
 * instead.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页基础体温折线（仅绘制）。
 */
public class HomeTempSparkView extends View {

    private static final int COLOR_LINE = 0xFFFB6D9D;
    private static final int COLOR_DOT = 0xFFFB6D9D;
    private static final int COLOR_EMPTY = 0xFFE8E8E8;

    /**
     * Never null: bindValues replaces null with an empty array. The array is kept as passed in,
     * not copied.
     */
    private float[] values = new float[0];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HomeTempSparkView(Context context) {
        super(context);
        init();
    }

    public HomeTempSparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(3f);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(COLOR_DOT);

        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setColor(COLOR_EMPTY);
        emptyPaint.setStrokeWidth(2f);
    }

    /** 体温值，无效为 NaN */
    public void bindValues(float[] newValues) {
        this.values = newValues == null ? new float[0] : newValues;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Skips drawing before layout has given the view a size, which also avoids dividing by a
        // zero width.
        if (w <= 0 || h <= 0) return;

        if (values.length == 0) {
            float y = h / 2f;
            canvas.drawLine(0, y, w, y, emptyPaint);
            return;
        }

        // Scans only the non-NaN entries to find the vertical scale and to count how many points
        // exist.
        float minV = Float.MAX_VALUE;
        float maxV = Float.MIN_VALUE;
        int cntValid = 0;
        for (float v : values) {
            if (!Float.isNaN(v)) {
                minV = Math.min(minV, v);
                maxV = Math.max(maxV, v);
                cntValid++;
            }
        }
        if (cntValid == 0) {
            float y = h / 2f;
            canvas.drawLine(0, y, w, y, emptyPaint);
            return;
        }

        float range = maxV - minV;
        // A nearly flat series gets a fixed 0.2 margin on each side, so it does not fill the
        // height. All values equal to 36.5 become the range 36.3 to 36.7, and the line draws at
        // mid-height.
        if (range < 0.05f) {
            minV -= 0.2f;
            maxV += 0.2f;
        } else {
            // Otherwise the padding is 15% of the range. For values 36.5 and 36.7 the range is 0.2
            // and the pad is 0.03, which gives a scale from 36.47 to 36.73.
            float pad = range * 0.15f;
            minV -= pad;
            maxV += pad;
        }

        // NaN slots still take up horizontal space. With three values and a width of 200, the
        // points sit at x = 0, 100 and 200. A single value gets a step of w, but it is still drawn
        // at x = 0.
        float stepX = values.length > 1 ? w / (values.length - 1) : w;
        path.reset();
        boolean started = false;
        for (int i = 0; i < values.length; i++) {
            if (Float.isNaN(values[i])) {
                // Resetting started makes the next valid point call moveTo, so there is no segment
                // across a gap. In {36.5, NaN, 36.7} the two points are drawn as dots only.
                started = false;
                continue;
            }
            float x = i * stepX;
            // Maps the value into the band from 4 to h-4, with larger values higher, so a dot of
            // radius 3.5 is not clipped. With h = 48 and the scale 36.47 to 36.73, the value 36.5
            // lands at y ≈ 39.4.
            float ny = h - ((values[i] - minV) / (maxV - minV)) * (h - 8f) - 4f;
            if (!started) {
                path.moveTo(x, ny);
                started = true;
            } else {
                path.lineTo(x, ny);
            }
            canvas.drawCircle(x, ny, 3.5f, dotPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
