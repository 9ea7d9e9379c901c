/*
 * Shows the signed-in user's purchased courses as a paged, pull-to-refresh list titled 已购课程.
 * Refresh and load-more gestures call loadNet, which moves the curPage counter and requests 20
 * items for the user's token. On success it decrypts the payload and parses it into Datum objects
 * for the adapter. A non-zero response code rolls back a load-more and calls showNoDataHint. A
 * transport error only rolls back the page and stops the spinners, leaving the list and any empty
 * view as they were.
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
import com.jaldera.womanhelper.adapter.CourseBuyedRecycleListAdapter;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.courseListBuyed.Datum;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class CourseCompleteBuyListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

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
    private CourseBuyedRecycleListAdapter adapter;
    /**
     * Raw list handed to the adapter constructor; showNoDataHint checks its size and clears it.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Page last requested: 1 after a refresh, one higher per load-more, and one lower again when
     * that load-more fails.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_complete_buy_list);
        ButterKnife.bind(this);
        // initData dereferences the bound views, so it has to run after ButterKnife.bind.
        initData();
    }

    public void initData() {
        barTitle.setText("已购课程");

        // The adapter gets this same tempList instance and the course_buyed_list_item row layout.
        adapter = new CourseBuyedRecycleListAdapter(this, appContext, R.layout.course_buyed_list_item, tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // Only shows the spinner; the request itself is made by loadNet, which runs from the
        // refresh and load-more callbacks.
        swiperefreshlayout.setRefreshing(true);
    }

    public void loadNet(final int flag) {
        // flag 0 restarts at page 1, and any other flag moves to the next page; for example, a
        // refresh then one load-more asks for page 2.
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        // The request carries only the token, page and page size, with no category filter.
        final String url = URLManager.getInstance().getURLCourseUserBuyMsg(appContext.getToken(), curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Spinners stop before the body is parsed, so they end whatever the outcome.
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                int code = encryptionMain.getCode();
                // A non-zero code undoes a load-more's page step, e.g. 2 back to 1, and shows the
                // empty-state hint.
                if (code != 0) {
                    if (flag != 0) curPage--;
                    showNoDataHint(flag);
                    return;
                }
                // The encrypted data field decrypts to a JSON array, and the TypeToken subclass
                // keeps the ArrayList<Datum> type for Gson.
                String data = DESUtil.decryptText(encryptionMain.getData());
                TypeToken typeToken = new TypeToken<ArrayList<Datum>>() {
                };
                ArrayList arrayList = appContext.gson.fromJson(data, typeToken.getType());
                adapter.reloadListView(flag, arrayList);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                // No hint or toast is shown on a transport error; for example, a failed load-more
                // from page 2 simply returns curPage to 1.
                if (flag != 0) curPage--;
                closeRefresh();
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

    @OnClick(R.id.barBack)
    public void onViewClicked() {
        finish();
    }

    //关闭刷新
    public void closeRefresh() {
        // The null check covers callbacks that arrive after unbind has cleared the field.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    //显示缺省提示
    public void showNoDataHint(int flag) {
        // A refresh, or any call while no rows are loaded, clears the list and installs the
        // empty-state view; otherwise the rows stay and a toast appears.
        if (flag == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-size centred column with a
            // 100dp-wide image above a 13sp pink caption padded 10dp.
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

    /**
     * activity恢复时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end share one name across onResume and onPause, pairing each visible
        // period.
        MobclickAgent.onPageStart("课程已经购买列表页面");
        MobclickAgent.onResume(this);
    }

    /**
     * activity暂停时
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程已经购买列表页面");
        MobclickAgent.onPause(this);
    }
}
