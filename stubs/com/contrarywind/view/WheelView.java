// Replacement for library com.contrarywind:wheelview 4.x (not served), written from the app's calls.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the selected one sits between two divider lines in the middle, the
 * others above and below fade out. Dragging scrolls it, a fling runs on, a tap on a row brings that
 * row to the middle; it always comes to rest on an item and then tells the listener. Cyclic wheels
 * wrap around from the last item to the first.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private String mLabel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private float mScrollY;   // the middle row shows item round(mScrollY / mItemHeight)
    private float mDownY, mLastY;
    private boolean mMoved;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = mPaint.getTextSize() * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        int current = getCurrentItem();
        mAdapter = adapter;
        setCurrentItem(Math.min(current, Math.max(itemCount() - 1, 0)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setCurrentItem(getCurrentItem());
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    /** Text drawn after the middle item, such as a unit. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Moves to index at once; the listener is not called. */
    public void setCurrentItem(int index) {
        if (mAnimator != null) mAnimator.cancel();
        mScrollY = index * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) return 0;
        int raw = Math.round(mScrollY / mItemHeight);
        return mCyclic ? Math.floorMod(raw, count) : Math.max(0, Math.min(raw, count - 1));
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (100 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, cy - mItemHeight / 2, getWidth(), cy - mItemHeight / 2, mPaint);
        canvas.drawLine(0, cy + mItemHeight / 2, getWidth(), cy + mItemHeight / 2, mPaint);
        int count = itemCount();
        if (count == 0) return;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int center = Math.round(mScrollY / mItemHeight);
        int half = (int) (cy / mItemHeight) + 1;
        for (int i = center - half; i <= center + half; i++) {
            if (!mCyclic && (i < 0 || i >= count)) continue;
            Object item = mAdapter.getItem(mCyclic ? Math.floorMod(i, count) : i);
            float y = cy + i * mItemHeight - mScrollY;
            float distance = Math.abs(y - cy);
            boolean isCenter = distance < mItemHeight / 2;
            String text = item == null ? "" : item.toString();
            if (isCenter && mLabel != null) text += mLabel;
            mPaint.setColor(isCenter ? mTextColorCenter : mTextColorOut);
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (cy + mItemHeight))));
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    private void clampScroll() {
        if (!mCyclic) mScrollY = Math.max(0, Math.min(mScrollY, (itemCount() - 1) * mItemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mDownY = mLastY = y;
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - mDownY) > mTouchSlop) mMoved = true;
                mScrollY -= y - mLastY;
                mLastY = y;
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (mMoved) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    target = Math.round((mScrollY - mVelocityTracker.getYVelocity() * 0.2f) / mItemHeight);
                } else {
                    // A tap: bring the tapped row to the middle.
                    target = Math.round(mScrollY / mItemHeight) + Math.round((y - getHeight() / 2f) / mItemHeight);
                }
                if (!mCyclic) target = Math.max(0, Math.min(target, itemCount() - 1));
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                smoothScrollTo(target);
                break;
        }
        return true;
    }

    private void smoothScrollTo(int rawIndex) {
        if (mAnimator != null) mAnimator.cancel();
        float to = rawIndex * mItemHeight;
        mAnimator = ValueAnimator.ofFloat(mScrollY, to);
        mAnimator.setDuration((long) Math.min(600, 150 + Math.abs(to - mScrollY) / mItemHeight * 40));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && mListener != null) mListener.onItemSelected(getCurrentItem());
            }
        });
        mAnimator.start();
    }
}
