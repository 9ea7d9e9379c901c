/*
 * Turns a caller-supplied view into the single header of a RecyclerView inside a
 * SmartRefreshLayout, which gives it pull-to-refresh, load-more and scroll-offset reporting.
 * Nothing is built until a non-null head view arrives through the View-taking constructors or
 * setParamData. The XML constructors build nothing, so setParamData has to follow them. initView
 * inflates the layout, attaches the header through an adapter with no items, then uses the four
 * flags and the callback to choose Falsify header or footer views and the listener. Methods that
 * act on the built children either check for null or assume initView has run.
 */
package com.zy.overscrollview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zy.overscrollview.R;
import com.zy.overscrollview.adapter.OverScrollEmptyAdapter;
import com.zy.overscrollview.inter.OverScrollCallback;

public class OverScrollView extends LinearLayout {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View headView;
    private OverScrollCallback interCallback;


    private boolean isAutoRefresh;//是否自动刷新
    private boolean isAutoLoadMore;//是否自动加载更多
    private boolean isRefresh;//是否启用刷新
    private boolean isLoadMore;//是否启用加载更多

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds at once with all flags false and no callback, so both ends get Falsify views and no
     * scroll offset is reported.
     */
    public OverScrollView(Context context, View headView) {
        super(context);
        this.headView = headView;
        initView();
    }

    public OverScrollView(Context context, View headView,
                          boolean isAutoRefresh, boolean isAutoLoadMore, boolean isRefresh, boolean isLoadMore,
                          OverScrollCallback interCallback) {
        super(context);
        this.headView = headView;
        this.interCallback = interCallback;
        this.isAutoRefresh = isAutoRefresh;
        this.isAutoLoadMore = isAutoLoadMore;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
        initView();
    }

    /**
     * Stores the settings and builds the view; with a null headView it stores them without
     * building.
     */
    public void setParamData(Context context, View headView,
                             boolean isAutoRefresh, boolean isAutoLoadMore, boolean isRefresh, boolean isLoadMore,
                             OverScrollCallback interCallback) {
        this.headView = headView;
        this.interCallback = interCallback;
        this.isAutoRefresh = isAutoRefresh;
        this.isAutoLoadMore = isAutoLoadMore;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
        initView();
    }

    private void initView() {
        // Without a header no child views are created, and recyclerView and smartRefreshLayout
        // stay null.
        if (headView == null) {
            return;
        }
        addView(View.inflate(getContext(), R.layout.over_scrollview, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // The adapter holds no items, so the header view is the only row in the list.
        OverScrollEmptyAdapter adapter = new OverScrollEmptyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setHeaderView(headView);

        if (isAutoLoadMore) {
            smartRefreshLayout.setEnableAutoLoadMore(true);
        }

        if (isAutoRefresh) {
            // This flag starts a refresh automatically once the layout is shown.
            smartRefreshLayout.autoRefresh(0, 200, 0.1f);
        }


        // A null callback overrides the flags: both ends get Falsify views and no listener is set.
        if (interCallback == null) {
            smartRefreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
            smartRefreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));

        } else if (!isRefresh && !isLoadMore) {
            //(false,false)
            smartRefreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
            smartRefreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));

        } else if (!isRefresh && isLoadMore) {
            //(false,true)
            smartRefreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
            // Every listener branch forwards both refresh and load-more to the callback; the flags
            // only decide which end gets a Falsify view.
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    interCallback.refresh();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    interCallback.loadMore();
                }
            });
        } else if (isRefresh && !isLoadMore) {
            //(true,false)
            smartRefreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));
            // Example: (true,false) keeps the header as configured and puts in a FalsifyFooter.
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    interCallback.refresh();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    interCallback.loadMore();
                }
            });
        } else if (isRefresh && isLoadMore) {
            //(true,true)
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    interCallback.refresh();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    interCallback.loadMore();
                }
            });
        }
        // setOnScrollListener replaces any listener set earlier instead of adding to it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (interCallback != null) {
                    // The offset is in pixels scrolled from the top; with the header as the only
                    // row, it is how far the header has moved, for example 150 after scrolling up
                    // 150 px. It is reported on every scroll step, programmatic scrolls included.
                    interCallback.getPosition(recyclerView.computeVerticalScrollOffset());
                }

            }
        });
    }

    /**
     * Takes effect only after initView has built the list, so call it after the View-taking
     * constructors or setParamData.
     */
    public void setRecyclerViewStaticHeaderFocusBehavior() {
        if (recyclerView == null) {
            return;
        }
        //关闭RecyclerView的焦点获取
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        //关闭全部子代view的焦点获取
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        //不保留布局后焦点
        recyclerView.setPreserveFocusAfterLayout(false);
        //关闭item的变化动画
        recyclerView.setItemAnimator(null);
    }


    /**
     * Animated scroll by dy pixels relative to the current position; this is an overload, not
     * View.scrollTo. The list must be built, because recyclerView is null before initView.
     */
    public void scrollTo(int dy) {
        recyclerView.smoothScrollBy(0, dy);
    }

    /**
     * Same as scrollTo but jumps without animation.
     */
    public void scrollTo2(int dy) {
        recyclerView.scrollBy(0, dy);
    }


    public void closeRefresh() {
        if (smartRefreshLayout != null) {
            // Both finishes are sent whichever one is running, and each is marked successful.
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    public void setBackColor(int color) {
        // Zero is skipped, so fully transparent 0x00000000 cannot be set through this method.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (recyclerView != null) {
            recyclerView.setPadding(left, top, right, bottom);
        }
    }
}
