/*
 * Runs a keyword search through URLManager's special-search URL and shows the results as a
 * two-column staggered grid that can be refreshed and paged. A new search comes from the
 * keyboard's search action or a pull-to-refresh, both calling loadNet(0), which restarts at page
 * 1; further pages come from the swipe layout's load more or from the adapter reporting a bind
 * near the end of tempList, both calling loadNet(1). loadNet shares curPage and loadingMore with
 * its network callback: the page is advanced before the request and stepped back if the request
 * fails or returns a nonzero code. Each response carries an encrypted payload that is decrypted
 * and parsed into Datum items before reaching the adapter.
 */
package com.jaldera.womanhelper.ui.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.shopSpecialCateList.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class SpecialSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    ImageView barBack;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private ShopSpecialCateRecycleListAdapter adapter;
    /**
     * Raw-typed list handed to the adapter's constructor; its size drives the near-end paging
     * check and the choice between empty view and toast.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Page requested last; starts at 1, reset to 1 by every new search and moved by load more.
     */
    private int curPage = 1;
    /**
     * True while a load-more request is in flight, so a second load more is turned away instead of
     * skipping ahead a page.
     */
    private boolean loadingMore = false;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks the bound ids up in the
        // inflated layout; initData and initEvent then rely on those fields and on imm.
        setContentView(R.layout.special_search);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        // Lays the content out behind the status bar and asks for dark status bar icons to suit
        // the white status bar color.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
        initEvent();
    }

    public void initData() {
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // adapterInter lets the adapter report bound positions back for paging; as a field
        // initializer it is already set when initData runs.
        adapter = new ShopSpecialCateRecycleListAdapter(this, appContext, R.layout.shop_special_cate_list_item, tempList, adapterInter);
        adapter.openLoadAnimation();
        recyclerView.setHasFixedSize(true);
        //创建两列的瀑布流LayoutManager
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void initEvent() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query still consumes the action, so nothing is searched and the
                    // keyboard stays open.
                    if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                        return true;
                    }
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                            0);
                    if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                        // Flag 0 starts a fresh search from page 1.
                        loadNet(0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Triggers load more when the adapter binds the second-to-last item: with 20 items, binding
     * position 18 calls loadNet(1). Positions 0 to 2 never trigger it, so a list of four or fewer
     * items cannot page from here.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int _position) {
            //加载更多
            if (_position > 2) {
                if (_position == (tempList.size() - 2)) {
                    loadNet(1);
                }
            }
        }
    };

    public void loadNet(final int flag) {
        // Flag 1 loads the next page; any other value restarts the search at page 1.
        if (flag == 1) {
            // A load more is already running: close the indicator this call's gesture started and
            // drop the call.
            if (loadingMore) {
                closeRefresh();
                return;
            }
            loadingMore = true;
            // The page advances before the request and the failure paths below step it back:
            // curPage 2 becomes 3, and if page 3 fails it returns to 2 so the next load more asks
            // for page 3 again.
            curPage++;
        } else {
            // A fresh search leaves loadingMore alone, so an earlier load more keeps its flag
            // until its own callback resets it.
            curPage = 1;
        }

        // The query text is read when each request is built, so text edited after a search is what
        // the next page is fetched for.
        String url = URLManager.getInstance().getURLSpecialSearch(curPage, "20", searchEdit.getText().toString());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Indicators close on every response, including ones with an error code.
                closeRefresh();
                if (flag == 1) {
                    loadingMore = false;
                }
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                // Nonzero code: undo the page advance of a load more, then show the empty view or
                // the no-data toast.
                if (encryptionMain.getCode() != 0) {
                    if (flag == 1 && curPage > 1) {
                        curPage--;
                    }
                    showNoDataHint(flag);
                    return;
                }
                // The data field is decrypted first and the resulting text parsed as a JSON array
                // of Datum.
                String decrypted_result = DESUtil.decryptText(encryptionMain.getData());
                ArrayList<Datum> list = appContext.gson.fromJson(decrypted_result,
                        new TypeToken<ArrayList<Datum>>() {}.getType()
                );
                // When the list is both scrolling and in the middle of a layout pass, this page is
                // dropped without reaching the adapter, and curPage is not stepped back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && recyclerView.isComputingLayout()) {
                    return;
                }
                // The same flag goes to the adapter together with the parsed page.
                adapter.reloadListView(flag, list);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                if (flag == 1) {
                    loadingMore = false;
                    if (curPage > 1) {
                        curPage--;
                    }
                }
            }
        });

    }

    /**
     * 数据为空提示
     *
     * @param flag
     */
    public void showNoDataHint(int flag) {
        // The empty view is used for a fresh search or when nothing is listed yet; a load more
        // that gets a nonzero code while items are shown only raises a toast.
        if (flag == 0 || tempList.size() == 0) {
            // Clears the list and notifies the adapter so old results do not stay visible under
            // the empty view.
            tempList.clear();
            adapter.notifyDataSetChanged();

            // Builds the empty view in code: a centered 100dp-wide image above a short pink hint
            // line.
            LinearLayout emptyLayout = new LinearLayout(this);
            emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyLayout.setGravity(Gravity.CENTER);
            emptyLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(JUtils.dip2px(100), LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_data_msg));
            emptyLayout.addView(imageView);

            TextView textView = new TextView(this);
            textView.setText("没有搜索到数据哦～");
            textView.setPadding(0, JUtils.dip2px(10), 0, 0);
            textView.setTextSize(13f);
            textView.setTextColor(getResources().getColor(R.color.text_pink));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyLayout.addView(textView);
            adapter.setEmptyView(emptyLayout);
        } else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current query from page 1.
        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        // The swipe layout's load more takes the same guarded path as the adapter's near-end
        // trigger.
        loadNet(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the tracker can pair them.
        AnalyticsTracker.pageStart("special_search");
        AnalyticsTracker.resume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("special_search");
        AnalyticsTracker.pause(this);
    }

    public void closeRefresh() {
        // Stops both the refresh and the load-more indicators; the null check skips this when the
        // layout field is not set.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }
}
