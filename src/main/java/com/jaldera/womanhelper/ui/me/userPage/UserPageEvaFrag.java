/*
 * Shows the current user's reviews in a paged list with pull-to-refresh and load-more, and deletes
 * a review when asked over EventBus. loadNet requests a page with the session token, decrypts the
 * data and hands the parsed items to the adapter. A delete the server accepts reloads the list
 * from page 1.
 */
package com.jaldera.womanhelper.ui.me.userPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.UserPageEvaRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.mePageEva.Datum;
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

public class UserPageEvaFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private UserPageEvaRecycleListAdapter adapter;

    private AppContext appContext;
    private View view;
    private int curPage = 1;
    /**
     * Backing list handed to the adapter, which is built once in initView.
     */
    private ArrayList tempList = new ArrayList();

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public static Fragment newInstance(int position) {

        UserPageEvaFrag fragment = new UserPageEvaFrag();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /*lifecycle*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity's Application to be AppContext; its gson instance parses
        // every reply.
        appContext = (AppContext) getActivity().getApplication();
        // 注册事件
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initView(inflater, container);
        initData();

        return view;
    }


    /*init*/
    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.common_recycle_list_view, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        // The adapter is created here, before initData sends its first request, so a reply always
        // has an adapter to fill.
        adapter = new UserPageEvaRecycleListAdapter(mActivity, appContext, R.layout.me_page_eva_item, tempList, null);

        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        loadNet(0);
    }

    public void loadNet(final int flag) {

        // A flag of 1 means load-more and moves to the next page; any other value restarts from
        // page 1.
        if (flag == 1) {
            curPage++;
        } else {
            curPage = 1;
        }

        // Pages are fetched for the session token rather than a given user id, 20 per page.
        String url = URLManager.getInstance().getURLUserPageEva(AppContext.TOKEN, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                closeRefresh();
                EncryptionMain mainItem = appContext.gson.fromJson(result, EncryptionMain.class);
                if (mainItem.getCode() == 0) {

                    String strs = DESUtil.decryptText(mainItem.getData());

                    ArrayList<Datum> list = appContext.gson.fromJson(strs, new TypeToken<ArrayList<Datum>>() {
                    }.getType());

                    adapter.reloadListView(flag, list);
                } else if (flag == 1) {
                    curPage--;
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                closeRefresh();
                if (flag == 1) {
                    curPage--;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });


    }

    @Override
    public void onRefresh() {

        // Goes through initData, so a refresh is always loadNet(0) and asks for page 1.
        initData();
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }


    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }

    /**
     * Sends a delete for one review and toasts the server's message either way. Only code 0
     * triggers a reload from page 1, and a network error just toasts the error text.
     */
    public void delete(String evaId, String memberId) {

        String delete_url = URLManager.getInstance().getURLDeleteEva(evaId, memberId);
        VolleyUtils.getInstance().okDeleteRequestMethod(delete_url, "", new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain status = appContext.gson.fromJson(result, StatusMain.class);

                JUtils.Toast(status.getMsg());
                if (status.getCode() == 0) {
                    loadNet(0);
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                JUtils.Toast(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        // Only type 10 is handled; flag and flag2 are passed on as the review id and member id for
        // delete.
        if (message.getType() == 10) {
            delete(message.getFlag(), message.getFlag2());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
