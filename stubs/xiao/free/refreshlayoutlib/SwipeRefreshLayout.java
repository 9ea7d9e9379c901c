// Replacement for library xiao.free.refreshlayoutlib (not served), written from the app's calls.
package xiao.free.refreshlayoutlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * Wraps one scrolling child (the layout's only child). Pulling down past the trigger distance while
 * the child is at its top starts a refresh; pulling up while the child is at its bottom (and load
 * more is enabled) starts a load-more. setRefreshing(true) / setLoadingMore(true) start them from
 * code too; the listener is called right after (posted), and false puts the child back.
 * A spinner is shown above (refresh) or below (load more) the child.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public static final int STYLE_CLASSIC = 0;  // header and child move together
    public static final int STYLE_ABOVE = 1;    // the header slides over a still child
    public static final int STYLE_BLEW = 2;     // the header stays at the edge, the child moves off it
    public static final int STYLE_SCALE = 3;    // the child moves, the header stays centred in the gap

    private static final float DRAG_RATE = 0.5f;

    private View mTarget;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mTrigger;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;
    private int mStyle = STYLE_CLASSIC;
    private int mOffset;          // > 0 pulled down, < 0 pulled up
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTarget = getChildAt(0);
        addView(mHeader, new LayoutParams(mTrigger, mTrigger));
        addView(mFooter, new LayoutParams(mTrigger, mTrigger));
        applyOffset(mOffset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth(), h = getHeight(), x = (w - mTrigger) / 2;
        // Header just above the top edge, footer just below the bottom edge; translation shows them.
        mHeader.layout(x, -mTrigger, x + mTrigger, 0);
        mFooter.layout(x, h, x + mTrigger, h + mTrigger);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setSwipeStyle(int style) {
        mStyle = style;
        applyOffset(mOffset);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshing || mLoadingMore) return;
            mRefreshing = true;
            animateTo(mTrigger);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshing && mRefreshListener != null) mRefreshListener.onRefresh();
                }
            });
        } else {
            mRefreshing = false;
            if (!mLoadingMore) animateTo(0);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mRefreshing || mLoadingMore || !mLoadMoreEnabled) return;
            mLoadingMore = true;
            animateTo(-mTrigger);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingMore && mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
                }
            });
        } else {
            mLoadingMore = false;
            if (!mRefreshing) animateTo(0);
        }
    }

    private boolean canPullDown() {
        return !mTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mLoadMoreEnabled && !mTarget.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction the child allows. */
    private boolean checkStartDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mPullDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTarget == null || mRefreshing || mLoadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) checkStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTarget == null || mRefreshing || mLoadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkStartDrag(ev.getY())) return true;
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                offset = mPullDown ? Math.max(0, Math.min(offset, mTrigger * 3)) : Math.min(0, Math.max(offset, -mTrigger * 3));
                cancelAnimator();
                applyOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return true;
                mDragging = false;
                if (mOffset >= mTrigger) {
                    setRefreshing(true);
                } else if (mOffset <= -mTrigger) {
                    setLoadingMore(true);
                } else {
                    animateTo(0);
                }
                return true;
        }
        return true;
    }

    private void cancelAnimator() {
        if (mAnimator != null) mAnimator.cancel();
    }

    private void animateTo(int target) {
        cancelAnimator();
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void applyOffset(int offset) {
        mOffset = offset;
        if (mTarget != null) mTarget.setTranslationY(mStyle == STYLE_ABOVE ? 0 : offset);
        int down = Math.max(offset, 0), up = Math.max(-offset, 0);
        switch (mStyle) {
            case STYLE_BLEW:
                mHeader.setTranslationY(down > 0 ? mTrigger : 0);
                mFooter.setTranslationY(up > 0 ? -mTrigger : 0);
                break;
            case STYLE_SCALE:
                mHeader.setTranslationY((down + mTrigger) / 2f);
                mFooter.setTranslationY(-(up + mTrigger) / 2f);
                break;
            default:
                mHeader.setTranslationY(down);
                mFooter.setTranslationY(-up);
        }
        mHeader.setVisibility(down > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(up > 0 ? VISIBLE : INVISIBLE);
    }
}
