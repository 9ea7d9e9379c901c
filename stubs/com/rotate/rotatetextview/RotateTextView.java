// Replacement for library com.rotate.rotatetextview (RotateTextView; not served, probably a local module), written from the app's calls.
package com.rotate.rotatetextview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView drawn turned by a number of degrees (clockwise) about its centre. */
public class RotateTextView extends TextView {
    private int mDegrees;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
