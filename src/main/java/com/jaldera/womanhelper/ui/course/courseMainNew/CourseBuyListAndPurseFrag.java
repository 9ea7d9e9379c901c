/*
 * Shows the purchased course list in a paged, pull-to-refresh RecyclerView next to a coin balance,
 * and opens the purse and coupon screen on tap. onCreateView inflates and binds the layout, builds
 * the adapter over tempList, then sends the first page request and the balance request; the
 * refresh layout's listener drives later page loads through loadNet. Both requests take the token
 * from AppContext and parse an EncryptionMain envelope with its Gson. Only when the code is 0 is
 * the data field decrypted with DESUtil and parsed. curPage is shared across all page loads and is
 * rolled back when a load-more fails.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CourseBuyedRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.coinRecharge.Data;
import com.jaldera.womanhelper.bean.course.courseListBuyed.Datum;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.ui.me.pruseAndConpon.PurseAndCouponActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 用户已经买的课程列表和宝妈券
 */
public class CourseBuyListAndPurseFrag extends Fragment {


    protected Activity mActivity;


    private View view;

    private AppContext appContext;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Used for the adapter, layout manager, empty view and navigation; the cast fails if the
        // host Context is not an Activity.
        this.mActivity = (Activity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initData and both requests read appContext; the
        // cast requires the application to be an AppContext.
        appContext = (AppContext) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Order matters: initView sets view and the bound fields that initData and initEvent use,
        // and this method returns that same view.
        initView(inflater, container);
        initData();
        initEvent();
        return view;
    }

    @BindView(R.id.moneyText)
    TextView moneyText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.course_buy_list_and_purse, container, false);
        ButterKnife.bind(this,view);
    }

    private CourseBuyedRecycleListAdapter adapter;
    /**
     * Raw list given to the adapter's constructor; showNoDataHint clears it and checks its size to
     * choose between an empty view and a toast.
     */
    private ArrayList tempList = new ArrayList();

    public void initData() {
        adapter = new CourseBuyedRecycleListAdapter(mActivity,appContext,R.layout.course_buyed_list_item,tempList,null);
        adapter.openLoadAnimation();
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleView.setAdapter(adapter);

        // Flag 0 starts from page 1, the same as a pull-to-refresh.
        loadNet(0);

        loadNetMoney();

    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNet(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNet(1);
            }
        });
    }

    /**
     * Number of the last requested page; loadNet updates it before each request so the URL carries
     * it.
     */
    private int curPage = 1;

    /**
     * 下载用户已购买的课程列表
     */
    public void loadNet(int flag) {

        // Flag 0 means refresh and resets to page 1; any other value means load more and asks for
        // the next page. For example, after pages 1 to 3 a load more requests page 4, and if it
        // fails curPage drops back to 3 so the next attempt asks for page 4 again.
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage += 1;
        }

        // Requests 20 items per page.
        String url = URLManager.getInstance().getURLCourseUserBuyMsg(appContext.getToken(), curPage,"20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String msg) {
                // Stops both the refresh and load-more spinners first, whatever the response code.
                closeRefresh();


                EncryptionMain main = appContext.gson.fromJson(msg, EncryptionMain.class);

                // Code 0 marks a successful envelope; only then is the data decrypted into the
                // Datum list and passed to the adapter with the same flag.
                if (main.getCode() == 0) {

                    String descryptData = DESUtil.decryptText(main.getData());

                    ArrayList<Datum> list = appContext.gson.fromJson(descryptData, new TypeToken<ArrayList<Datum>>() {}.getType());

                    adapter.reloadListView(flag, list);
                } else {
                    // On load more, a non-zero code undoes the page increment; on refresh curPage
                    // stays at 1.
                    if (flag != 0) {
                        curPage -= 1;
                    }
                    showNoDataHint(flag);
                }

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                // Network failure gets the same rollback as a non-zero code, but no empty hint is
                // shown.
                if (flag != 0) {
                    curPage -= 1;
                }
                closeRefresh();
            }
        });

    }


    public void closeRefresh() {
        // Guards against the bound field being null when the callback runs.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    public void showNoDataHint(int flag) {
        // After a failed refresh, or when no items are held, the list is emptied and the no-data
        // layout becomes the adapter's empty view; a failed load more over existing items only
        // shows a toast.
        if (flag == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            View empty = View.inflate(mActivity, R.layout.course_buy_list_and_purse_no_data, null);
            adapter.setEmptyView(empty);
        } else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }
    }

    public void loadNetMoney(){
        // Balance request; errorMsg does nothing, so a failure leaves the shown amount as it was.
        String url = URLManager.getInstance().getURLCourseGoodsXn(appContext.getToken(), 0);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String msg) {
                show(msg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {

            }
        });
    }

    // 显示宝妈币
    public void show(String msg){
        EncryptionMain main = appContext.gson.fromJson(msg,EncryptionMain.class);
        // A non-zero code leaves moneyText unchanged.
        if(main.getCode()!=0){
            return;
        }
        String descript = DESUtil.decryptText(main.getData());
        Data data = appContext.gson.fromJson(descript,Data.class);
        // Concatenating with an empty string turns the value into text, so setText gets a
        // CharSequence and not a number.
        moneyText.setText(""+data.getCurrencyIntegral());
    }

    @OnClick({R.id.purseLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purseLinear:
                // Opens PurseAndCouponActivity through AppContext, passing the host activity.
                appContext.startActivity(PurseAndCouponActivity.class,mActivity);
                break;
        }
    }
}
