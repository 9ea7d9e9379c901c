/*
 * Shows one category's news as a paged list with pull-to-refresh. initData reads the category id
 * from "key0", attaches a NewsRecycleListAdapter over the shared list and loads page 1. loadNet(0)
 * restarts from page 1, loadNet(1) asks for the next page, and each decrypted page goes to
 * adapter.reloadListView along with the same flag. curPage is advanced before the request and
 * rolled back when a load-more fails, so the next attempt asks for the same page again. The
 * adapter reports positions through adapterInter, which starts a load-more near the end of a long
 * list.
 */
package com.jaldera.womanhelper.ui.home.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.NewsRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.homeNewsCateList.NewsListItem;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class NewsFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    protected Activity mActivity;
    private View view;
    /**
     * Raw list shared with the adapter; the same reference is given to the adapter when it is
     * constructed.
     */
    private ArrayList list = new ArrayList();
    private NewsRecycleListAdapter adapter;
    private AppContext appContext;
    private int cateId;
    /**
     * 1-based page number sent with each request.
     */
    private int curPage = 1;

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Load-more starts only when the list holds more than 15 items and the position
            // reaches the second-to-last row; for example, with 20 items it starts at position 18.
            if (list.size() > 15) {
                if (position > 2 && position == list.size() - 2) {
                    mSwipeRefreshLayout.setLoadingMore(true);
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the Context for the adapter and the layout manager.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast gives access to the shared Gson instance that parses responses.
        appContext = ((AppContext) getActivity().getApplication());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first, because initData uses the recyclerView bound there.
        initView(inflater, container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.common_recycle_list_view, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    public void initData() {
        // The category id is supplied by NewsActivity.getFragment.
        cateId = getArguments().getInt("key0");
        adapter = new NewsRecycleListAdapter(mActivity, appContext, list, adapterInter);
        adapter.openLoadAnimation(); //设置动画
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        // The first load is a refresh (flag 0) and fetches page 1.
        loadNet(0);
    }

    public void loadNet(int flag) {
        // Flag 0 refreshes from page 1, and any other value loads the next page; for example,
        // after pages 1 and 2, a load-more requests page 3.
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        // Requests up to 20 items for page curPage of this category.
        String url = URLManager.getInstance().getURLHomeNewsCateList(cateId, 0, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                // The indicators are stopped first so they end whatever the outcome.
                closeRefresh();
                EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
                if (main.getCode() != 0) {
                    // A rejected load-more rolls curPage back so the next attempt repeats that
                    // page; a refresh needs no rollback because it always starts at 1.
                    if (flag != 0) curPage--;
                    return;
                }
                String json = DESUtil.decryptText(main.getData());
                ArrayList<NewsListItem> datas = appContext.gson.fromJson(json,
                        new TypeToken<ArrayList<NewsListItem>>() {
                        }.getType());
                // The flag is passed along unchanged with the page's items.
                adapter.reloadListView(flag, datas);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {}

            @Override
            public void errorMsg(String data) {
                closeRefresh();
                // The same rollback as for a rejected response.
                if (flag != 0) curPage--;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }

    public void closeRefresh() {
        // Both indicators are cleared because the same callback serves both refresh and load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }

    /**
     * Returns true once the no-data view has been inflated from the stub, not whether it is
     * currently shown.
     */
    public boolean noDataLinearVisibility() {
        View noDataLinear = view.findViewById(R.id.noDataLinear);
        return noDataLinear != null;
    }

    public LinearLayout getNoDataLinear() {
        if (view.findViewById(R.id.noDataLinear) == null) {
            // A ViewStub can be inflated only once; afterwards its layout is in the tree and the
            // lookup finds it, so later calls skip inflation.
            viewStub.inflate();
        }
        return (LinearLayout) view.findViewById(R.id.noDataLinear);
    }
}
