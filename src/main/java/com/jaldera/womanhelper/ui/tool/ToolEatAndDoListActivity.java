/*
 * Shows a list of eat-or-do tool entries in a pull-to-refresh RecyclerView, either as a fixed list
 * fetched by id or as a paged keyword search. Intent extras key0 to key3 supply the title, a mode
 * flag, a type and an id. onRefresh and onLoadMore drive loadNet, whose Volley callback stops the
 * spinners and passes the response to show, which decrypts it into the adapter or falls back to
 * showNoDataHint. Submitting the search box relaunches this same activity with the query, and the
 * close button posts event 228 so that each registered instance calls close().
 */
package com.jaldera.womanhelper.ui.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.ToolEatAndDoRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.tool.ToolEatListData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class ToolEatAndDoListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.closeImage)
    ImageView closeImage;

    private ToolEatAndDoRecycleListAdapter adapter;
    /**
     * The same list object is given to the adapter, so showNoDataHint empties the shown rows by
     * clearing this list and notifying the adapter.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * This is the 1-based page of the search request. loadNet moves it before each request, and
     * errorMsg rolls back a failed load-more.
     */
    private int curPage = 1;
    /**
     * A flag of "0" selects the fixed list fetched by id, with load-more turned off; any other
     * flag selects the paged search. The id is used only in the "0" mode.
     */
    private String flag ,id;
    /**
     * A type of "1" keeps the layout's default search hint, and other values switch the hint. The
     * value is also passed to the adapter, the search URL and every relaunched search.
     */
    private String type;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_eat_do_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that close event 228 reaches this
        // instance.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initData();
        initEvent();
    }

    public void initData() {
        barBack.setVisibility(View.VISIBLE);
        // The title doubles as the search keyword, because loadNet reads barTitle's text when it
        // builds the search URL.
        barTitle.setText(getIntent().getStringExtra("key0"));
        flag = getIntent().getStringExtra("key1");
        type = getIntent().getStringExtra("key2");
        id = getIntent().getStringExtra("key3");
        if (!("1").equals(type)) {
            searchEdit.setHint("请输入做的关键词");
        }
        adapter = new ToolEatAndDoRecycleListAdapter(this, appContext, R.layout.tool_eat_do_list_item, tempList, null, type);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, JUtils.dip2px(10), 0, 0);
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // A fixed list comes back in one request with no page number, so paging is disabled.
        if (("0").equals(flag)) {
            swiperefreshlayout.setLoadMoreEnabled(false);
        }
        swiperefreshlayout.setRefreshing(true);
    }

    public void initEvent() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and an Enter key event. The event is null for
                // plain IME actions, which is why it is null-checked before reading the key code.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty query is consumed by returning true, so nothing is launched and the
                    // keyboard stays open.
                    if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                        return true;
                    } else {
                        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                        // Opens a fresh result list for the typed text with mode "1" and the
                        // current type. This is the same path the submit button takes.
                        startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * A next of 0 reloads from page 1, and any other value fetches the following page. For
     * example, on page 2 a load-more sets curPage to 3 before the request; if that request fails,
     * errorMsg sets it back to 2, so the next attempt asks for page 3 again.
     */
    public void loadNet(final int next) {
        if (next == 0) {
            curPage = 1;
        } else {
            curPage += 1;
        }
        String url;
        if (("0").equals(flag)) {
            url = URLManager.getInstance().getURLToolEatAndDoList(id);
        } else {
            // The page size is fixed at 20 and is sent as a string.
            url = URLManager.getInstance().getURLToolEatAndDoListSearch(barTitle.getText().toString(), type, curPage, "20");
        }
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                // Both spinners are stopped before parsing, so they clear even when the response
                // turns out to hold no data.
                closeRefresh();
                show(data, next);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                if (next != 0) curPage -= 1;
            }
        });
    }

    /**
     * A response with a nonzero code counts as no data. With code 0, the data field is decrypted
     * by DESUtil.decryptText and parsed as a JSON array of ToolEatListData, which is handed to
     * reloadListView with 0 whatever next was.
     */
    public void show(String savedData, int next) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(savedData, EncryptionMain.class);
        if (encryptionMain.getCode() != 0) {
            showNoDataHint(next);
            return;
        }
        String decryData = DESUtil.decryptText(encryptionMain.getData());
        ArrayList list = appContext.gson.fromJson(decryData, new TypeToken<ArrayList<ToolEatListData>>() {
        }.getType());
        adapter.reloadListView(0, list);
    }

    /**
     * On a first-page load, or whenever no rows are held, the list is emptied and an empty view is
     * built in code (an image above a pink hint text) and set on the adapter. A failed load-more
     * with rows already shown only toasts the no-data string and keeps those rows.
     */
    public void showNoDataHint(int next) {
        if (next == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);


            ImageView iv = new ImageView(this);
            iv.setAdjustViewBounds(true);
            iv.setLayoutParams(new LinearLayout.LayoutParams(JUtils.dip2px(100), ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setImageDrawable(getResources().getDrawable(R.drawable.no_data_msg));
            linearLayout.addView(iv);

            TextView textView = new TextView(this);
            textView.setText("没有搜索到数据哦～");
            textView.setPadding(0, JUtils.dip2px(10), 0, 0);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.text_pink));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(textView);
            adapter.setEmptyView(linearLayout);
        } else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }
    }

    public void closeRefresh() {
        // The null check guards against the bound view having been cleared by the time a request
        // callback arrives.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        barTitle.setText(intent.getStringExtra("key0"));
        flag = intent.getStringExtra("key1");
        type = intent.getStringExtra("key2");
        swiperefreshlayout.setRefreshing(true);
    }

    @OnClick({R.id.barBack, R.id.shareImage, R.id.closeImage, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.shareImage:
                Share.getInstance().setDefaultData(this, appContext);
                // closeImage serves as the anchor view for the share popup.
                Share.getInstance().getPopupWindow(closeImage);
                break;
            case R.id.closeImage:
                // The event is posted rather than handled here, so every registered MessageEvent
                // subscriber receives type 228, including other open instances of this screen.
                EventBus.getDefault().post(new MessageEvent(228));
                break;
            case R.id.submitText:
                if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                    return;
                } else {
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        switch (message.getType()) {
            case 228:
                close();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while still registered, matching the register call in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired under the same name in onResume and onPause, so each
        // visible stretch of this screen is tracked.
        AnalyticsTracker.pageStart("tool_eat_do_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_eat_do_list");
        AnalyticsTracker.pause(this);
    }
}
