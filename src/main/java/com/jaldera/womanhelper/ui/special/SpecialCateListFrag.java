/*
 * Shows one category's items as a two-column staggered grid with pull-to-refresh and paged
 * loading. onCreate reads the category id from the "key0" argument, and onCreateView inflates and
 * binds the layout, builds the adapter over tempList and requests page 1. Refresh, load-more and
 * the adapter's row callback all go through loadNet and share curPage and loadingMore. Responses
 * are decrypted, parsed and passed to the adapter with the request mode. An empty first result
 * shows a no-data view inflated from a ViewStub, and a button scrolls back to the top once rows
 * past 5 are bound.
 */
package com.jaldera.womanhelper.ui.special;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.ShopSpecialCateRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.shopSpecialCateList.Datum;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class SpecialCateListFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    private View view;
    protected Activity mActivity;


    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.goToTopImage)
    ImageView goToTopImage;

    private ShopSpecialCateRecycleListAdapter adapter;
    private AppContext appContext;


    /**
     * Raw list handed to the adapter. Its size is read by the preload check and by the end-of-data
     * branch.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Page number of the latest request. It starts at 1, rises on each load-more and drops back
     * when a load-more fails.
     */
    private int curPage = 1;
    /**
     * True while a load-more request is in flight, so repeated triggers do not skip pages.
     */
    private boolean loadingMore = false;
    private int cateId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; this reference is what the adapter
        // receives.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();
        // The creator must set arguments, as getFragment in SpecialCateActivity does; without them
        // this line throws.
        cateId = getArguments().getInt("key0");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the request callback uses the adapter,
        // recyclerView and the refresh layout.
        initView(inflater, container);
        initData();
        return view;
    }

    /**
     * The adapter calls this with row positions to toggle the top button and preload the next
     * page. With 20 items, position 6 shows the button, position 5 hides it, and position 18
     * starts loadNet(1).
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            if (position > 5 && goToTopImage.getVisibility() == View.GONE) {
                goToTopImage.setVisibility(View.VISIBLE);
            }
            if (position <= 5 && goToTopImage.getVisibility() == View.VISIBLE) {
                goToTopImage.setVisibility(View.GONE);
            }
            // The position > 2 test keeps a short list from paging on its first rows; with 4
            // items, position 2 equals size - 2 but does not trigger.
            if (position > 2 && position == tempList.size() - 2) {
                loadNet(1);
            }
        }
    };

    public void initView(LayoutInflater inflater, ViewGroup container) {

        this.view = inflater.inflate(R.layout.shop_special_cate_frag, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        adapter = new ShopSpecialCateRecycleListAdapter(mActivity, appContext, R.layout.shop_special_cate_list_item, tempList, adapterInter);
        adapter.openLoadAnimation();

        recyclerView.setHasFixedSize(true);

        // Two vertical columns whose item heights may differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    public void initData() {
        loadNet(0);
    }

    /**
     * isPull 1 loads the next page; any other value reloads from page 1. After pages 1 and 2,
     * loadNet(1) asks for page 3, while loadNet(0) asks for page 1 again.
     */
    public void loadNet(int isPull) {

        if (isPull == 1) {
            // A second load-more while one is pending returns without touching curPage.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            curPage++;
        } else {
            curPage = 1;
        }

        // Requests 20 items per page for this category, with the user's token.
        String cateUrl = URLManager.getInstance().getURLShopSpecialCateList(cateId, appContext.getToken(), 0, curPage, "20");

        VolleyUtils.getInstance().okGetRequestMethod(cateUrl, new StringCallBack() {
            @Override
            public void getStringData(String result) {

                // Both spinners stop on any response, before the code is checked.
                closeRefresh();
                if (isPull == 1) {
                    loadingMore = false;
                }
                String data = result;
                EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
                int code = encryptionMain.getCode();
                switch (code) {
                    case 0:
                        // The no-data view exists only after the stub is inflated, so it is hidden
                        // only in that case.
                        if (noDataLinearVisibility()) {
                            getNoDataLinear().setVisibility(View.GONE);
                        }
                        break;
                    default:
                        // A non-zero code with items already shown counts as the end of the list
                        // and shows a toast; with no items, the no-data view appears.
                        if (tempList.size() != 0) {
                            JUtils.Toast("已经到底啦");
                        } else {
                            getNoDataLinear().setVisibility(View.VISIBLE);
                        }
                        return;
                }

                String dataDecr = DESUtil.decryptText(encryptionMain.getData());
                ArrayList<com.jaldera.womanhelper.bean.shopSpecialCateList.Datum> list = appContext.gson.fromJson(dataDecr, new TypeToken<ArrayList<com.jaldera.womanhelper.bean.shopSpecialCateList.Datum>>() {
                }.getType());
                // RecyclerView rejects adapter changes while it computes layout, so a result that
                // arrives during a scroll in that state is dropped.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.isComputingLayout()) {
                        return;
                    }
                }
                adapter.reloadListView(isPull, list);
            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
                // The page step is undone, so the next load-more asks for the same page; a failed
                // page 3 leaves curPage at 2.
                if (isPull == 1) {
                    loadingMore = false;
                    curPage--;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Reports whether the no-data view has been inflated, not whether it is visible.
     */
    public boolean noDataLinearVisibility() {
        LinearLayout noDataLinear = view.findViewById(R.id.noDataLinear);
        if (noDataLinear != null) {
            return true;
        } else {
            return false;
        }
    }

    public LinearLayout getNoDataLinear() {
        View noDataLinear = view.findViewById(R.id.noDataLinear);
        if (noDataLinear == null) {
            // A ViewStub can be inflated only once, so the view is looked up first. After
            // inflation it is found by id under the fragment's root.
            viewStub.inflate();
        }
        noDataLinear = view.findViewById(R.id.noDataLinear);
        return (LinearLayout) noDataLinear;
    }

    @OnClick(R.id.goToTopImage)
    public void goToTopImage() {
        // The smooth scroll starts the motion, and the jump 500 ms later leaves the grid exactly
        // at the top if the animation stopped short.
        recyclerView.smoothScrollToPosition(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        },500);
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
        // Skips the calls when the refresh layout field is null.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }
}
