/*
 * Shows a paged, pull-to-refresh list of courses for one category, taking its title and category
 * id from the launching intent. Refresh and load-more gestures and an EventBus message of type 350
 * all call loadNet. loadNet moves the shared curPage counter and requests a page of 20 items. On
 * success it decrypts the payload, parses it into CourseItemData and hands it to the adapter. On
 * failure or a non-zero code it rolls curPage back and calls showNoDataHint, which either installs
 * an empty-state view or shows a toast. Views must be bound before initData runs, and the bus
 * registration made in onCreate is removed in onDestroy.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewStub;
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
import com.jaldera.womanhelper.adapter.CourseRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.CourseItemData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * 课程分类列表
 */

public class CourseCateListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private CourseRecycleListAdapter adapter;
    /**
     * Raw list handed to the adapter constructor; showNoDataHint reads its size and clears it.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Page last requested: reset to 1 on refresh, advanced on load-more, and stepped back when
     * that request fails, so a failed page is asked for again next time.
     */
    private int curPage = 1;
    /**
     * Category id from the "key1" extra, sent with every list request.
     */
    private String cateId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_list_activity);
        // Binding must come before initData, which dereferences the bound views; registering
        // afterwards lets Event receive bus messages until onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData() {
        barTitle.setText(getIntent().getStringExtra("key0"));
        cateId = getIntent().getStringExtra("key1");
        // The adapter is given the same tempList instance held in this activity, with
        // course_list_title_item as the row layout.
        adapter = new CourseRecycleListAdapter(CourseCateListActivity.this, appContext, R.layout.course_list_title_item, tempList, null);
        adapter.openLoadAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(CourseCateListActivity.this));
        recyclerView.setAdapter(adapter);

        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // Shows the refresh spinner straight away; no request is made here, since loadNet is
        // called only from the listener callbacks and Event.
        swiperefreshlayout.setRefreshing(true);
    }

    //加载网络请求
    public void loadNet(final int flag) {
        // flag 0 means a fresh load from page 1, and any other value means the next page; for
        // example, after two load-mores curPage is 3, and a refresh brings it back to 1.
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }

        // Asks for 20 items of page curPage in category cateId, authenticated with the current
        // token.
        final String url = URLManager.getInstance().getURLCourseList(appContext.getToken(), cateId, -1, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Spinners are stopped before parsing, so they end whatever the response says.
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                int code = encryptionMain.getCode();
                // A non-zero code is handled like a failure: a load-more's increment is undone (3
                // back to 2) and the empty-state logic runs.
                if (code != 0) {
                    if (flag != 0) {
                        curPage--;
                    }
                    showNoDataHint(flag);
                    return;
                }
                // The data field is DES-encrypted text that decrypts to a JSON array; the
                // anonymous TypeToken subclass keeps the generic element type for Gson.
                String data = DESUtil.decryptText(encryptionMain.getData());
                TypeToken typeToken = new TypeToken<ArrayList<CourseItemData>>() {
                };
                ArrayList arrayList = appContext.gson.fromJson(data, typeToken.getType());
                // flag is forwarded with the parsed list, so the adapter gets the same
                // refresh-or-append signal loadNet used.
                adapter.reloadListView(flag, arrayList);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                // Same rollback as a non-zero code: stop the spinners, undo a load-more's page
                // step, then show the empty-state hint.
                closeRefresh();
                if (flag != 0) {
                    curPage--;
                }
                showNoDataHint(flag);
            }
        });
    }

    //显示缺省提示
    public void showNoDataHint(int flag) {
        // A refresh, or any call while the list is empty, replaces the content with the
        // empty-state view; a failed load-more over existing rows only shows a toast and keeps
        // them.
        if (flag == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-size centred column with
            // a 100dp-wide image and a 13sp pink caption 10dp below it.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView view1 = new ImageView(this);
            view1.setAdjustViewBounds(true);
            view1.setLayoutParams(new LinearLayout.LayoutParams(JUtils.dip2px(100), -2));
            view1.setImageDrawable(getResources().getDrawable(R.drawable.no_data_msg));
            linearLayout.addView(view1);

            TextView textView = new TextView(this);
            textView.setText(R.string.no_data_str_course);
            textView.setPadding(0, JUtils.dip2px(10), 0, 0);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.text_pink));
            textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            linearLayout.addView(textView);

            adapter.setEmptyView(linearLayout);
        } else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }
    }

    @OnClick({R.id.barBack})
    public void onViewClicked() {
        finish();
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
        // The null check covers callbacks that arrive after the bound view field has been cleared
        // by unbind.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only type 350 triggers a full reload from page 1; every other type is ignored.
        switch (event.getType()) {
            case 350:
                loadNet(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that is not on the
        // bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * activity恢复时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // pageStart here and pageEnd in onPause use the same page name, so each visible period is
        // recorded as one page view.
        AnalyticsTracker.pageStart("course_category_list");
        AnalyticsTracker.resume(this);
    }

    /**
     * activity暂停时
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("course_category_list");
        AnalyticsTracker.pause(this);
    }

}
