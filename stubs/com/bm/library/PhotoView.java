// Replacement for library com.bm.photoview (PhotoView; not served), written from the app's calls.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that, once enable() is called, shows its image fitted and centred and lets the user
 * pinch to zoom (1x to 4x), drag the zoomed image and double-tap to toggle 2x / fitted. A single
 * tap is a click.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private boolean mEnabled;
    private final Matrix mBase = new Matrix();   // fits the image into the view
    private final Matrix mUser = new Matrix();   // the user's zoom and drag on top
    private final Matrix mDraw = new Matrix();
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), MAX_SCALE));
                float factor = target / mScale;
                mScale = target;
                mUser.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (mScale == 1f) mUser.reset();
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > 1f) {
                    mUser.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mUser.reset();
                if (mScale > 1f) {
                    mScale = 1f;
                } else {
                    mScale = 2f;
                    mUser.setScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** Turns zooming on. */
    public void enable() {
        mEnabled = true;
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();  // a no-op while the ImageView constructor runs (mEnabled is still false)
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        if (!mEnabled || d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) return;
        mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mUser.reset();
        mScale = 1f;
        applyMatrix();
    }

    private void applyMatrix() {
        mDraw.set(mBase);
        mDraw.postConcat(mUser);
        setImageMatrix(mDraw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (mScale > 1f) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
