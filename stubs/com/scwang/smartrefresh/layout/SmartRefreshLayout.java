// Replacement for library com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Wraps one content view (the layout's child). Pulling the content down at its top past the header
 * height refreshes; pulling it up at its bottom past the footer height loads more; with auto
 * load-more on, scrolling the content to its bottom loads more by itself. The listeners are told,
 * and finishRefresh / finishLoadMore move the content back. Load-more is on once a listener with
 * onLoadMore is set, unless setEnableLoadMore said otherwise.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0, STATE_DRAGGING = 1, STATE_REFRESHING = 2, STATE_LOADING = 3;
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;  // how far the header can be dragged, in header heights

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private OnRefreshLoadMoreListener mListener;
    private SimpleMultiPurposeListener mMultiListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private int mState = STATE_NONE;
    private int mSpinner;           // content offset: > 0 pulled down, < 0 pulled up
    private float mDownY;
    private boolean mPullDown;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mEnableAutoLoadMore && mEnableLoadMore && mState == STATE_NONE && mContent != null
                    && mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density);
        mFooterHeight = (int) (60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
        if (mHeader == null) setRefreshHeader(new SpinnerView(getContext()));
        if (mFooter == null) setRefreshFooter(new SpinnerView(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth(), h = getHeight();
        // The header sits just above the top edge and the footer just below the bottom; the spinner
        // translation brings them into view.
        if (mHeader != null) mHeader.getView().layout(0, -mHeaderHeight, w, 0);
        if (mFooter != null) mFooter.getView().layout(0, h, w, h + mFooterHeight);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        moveSpinner(mSpinner, false);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        moveSpinner(mSpinner, false);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null || mListener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * After delayed ms, moves the header down to dragRate of its height over duration ms and starts
     * a refresh (the listeners' onRefresh). Returns false when refresh is off or one is running.
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate) {
        if (!mEnableRefresh || mState != STATE_NONE) return false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_NONE) return;
                animateSpinner((int) (mHeaderHeight * dragRate), duration);
                startRefresh();
            }
        }, delayed);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateSpinner(0, 300);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateSpinner(0, 300);
        }
        return this;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        if (mListener != null) mListener.onRefresh(this);
        if (mMultiListener != null) mMultiListener.onRefresh(this);
        if (mListener == null && mMultiListener == null) finishRefresh(true);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateSpinner(-mFooterHeight, 200);
        if (mListener != null) mListener.onLoadMore(this);
        if (mMultiListener != null) mMultiListener.onLoadMore(this);
        if (mListener == null && mMultiListener == null) finishLoadMore(true);
    }

    private boolean checkStartDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)) {
            mPullDown = false;
        } else {
            return false;
        }
        mState = STATE_DRAGGING;
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || (mState != STATE_NONE && mState != STATE_DRAGGING)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_NONE) checkStartDrag(ev.getY());
                break;
        }
        return mState == STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null || (mState != STATE_NONE && mState != STATE_DRAGGING)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_NONE && !checkStartDrag(ev.getY())) return true;
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                offset = mPullDown ? Math.max(0, Math.min(offset, (int) (mHeaderHeight * MAX_DRAG_RATE)))
                        : Math.min(0, Math.max(offset, (int) (-mFooterHeight * MAX_DRAG_RATE)));
                if (mAnimator != null) mAnimator.cancel();
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState != STATE_DRAGGING) return true;
                mState = STATE_NONE;
                if (mSpinner >= mHeaderHeight) {
                    animateSpinner(mHeaderHeight, 200);
                    startRefresh();
                } else if (mSpinner <= -mFooterHeight) {
                    startLoadMore();
                } else {
                    animateSpinner(0, 200);
                }
                return true;
        }
        return true;
    }

    private void animateSpinner(int target, int duration) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        int headerOffset = Math.max(spinner, 0), oldHeaderOffset = Math.max(mSpinner, 0);
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mHeader != null) {
            mHeader.getView().setTranslationY(headerOffset);
            mHeader.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
            mFooter.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
        if (headerOffset != oldHeaderOffset && mMultiListener != null) {
            mMultiListener.onHeaderMoving(mHeader, isDragging, headerOffset * 1f / mHeaderHeight, headerOffset,
                    mHeaderHeight, (int) (mHeaderHeight * (MAX_DRAG_RATE - 1)));
        }
    }

    /** Default header and footer: a spinner, used when none is set in code or in the layout. */
    private static class SpinnerView extends ProgressBar implements RefreshHeader, RefreshFooter {
        SpinnerView(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
