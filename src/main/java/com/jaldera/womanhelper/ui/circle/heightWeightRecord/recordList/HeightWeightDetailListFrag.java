/*
 * Lists the height and weight records of one baby, whose id and identity come from the fragment
 * arguments, with pull-to-refresh and paging. onCreateView binds the views, registers for
 * EventBus, builds the adapter and starts an automatic refresh, and loadNet then requests 20
 * records per page. Event type 520 reloads page 1. Type 521 carries a record id: after the user
 * confirms in a ZyDialog, loadNetDeleteBabyRecord sends the delete and reloads page 1 on success.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord.recordList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.HeightWeightRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circle.heightWeightRecord.HwListData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**@des    身高体重记录 列表*/
public class HeightWeightDetailListFrag extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private HeightWeightRecycleListAdapter adapter;
    private ArrayList tempList = new ArrayList();
    private AppContext appContext;
    private int curPage = 1;
    /**
     * Set in onAttach, and the cast requires the host to be an Activity; it serves as the context
     * for the adapter, the layout manager and the dialog.
     */
    protected Activity mActivity;
    /**
     * Read from "key0" in initData and reused by every page request and deletion.
     */
    private String babyId;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be an AppContext, which supplies the token and the Gson instance.
        appContext = (AppContext) getActivity().getApplication();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recycle_list_view2, container, false);
        ButterKnife.bind(HeightWeightDetailListFrag.this, view);
        // Registration runs each time the view is created, but unregistration happens only in
        // onDestroy, so the check prevents a second register when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(HeightWeightDetailListFrag.this)) {
            EventBus.getDefault().register(HeightWeightDetailListFrag.this);
        }
        initData();
        initEvent();
        return view;
    }
    public void initData() {
        // Arguments holding "key0" and "key1" must be set before the view is created, or
        // getArguments returns nothing to read.
        babyId = getArguments().getString("key0");
        String babyIdentity = getArguments().getString("key1");
        adapter = new HeightWeightRecycleListAdapter(mActivity, appContext, tempList, adapterInter, babyIdentity);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNet(0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNet(1);
            }
        });
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Requests the next page when a position past 2 is two before the end of tempList, for
            // example position 18 of 20.
            if (position > 2) {
                if (position == tempList.size() -2) {
                    loadNet(1);
                }
            }
        }
    };

    /**
     * Type 0 resets to page 1, and any other value advances curPage; the type is captured by the
     * callback below to pick the success and error handling.
     */
    public void loadNet(int type) {
        if (type == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String url = URLManager.getInstance().getURLDiaryBabyHeightWeightDetail(appContext.getToken(), babyId, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                closeRefresh();
                EncryptionMain main = appContext.gson.fromJson(s, EncryptionMain.class);
                if (main.getCode() == 0) {
                    String enData = DESUtil.decryptText(main.getData());
                    ArrayList<HwListData> tempList = appContext.gson.fromJson(enData, new TypeToken<ArrayList<HwListData>>(){}.getType());
                    adapter.reloadListView(type, tempList);

                } else {
                    // For load-more a non-zero code means no more pages and shows a toast; for a
                    // refresh an empty list is passed so the old rows are cleared.
                    if (type == 1) {
                        //空数据提示
                        JUtils.Toast("已经到底啦");
                    } else {
                        ArrayList<HwListData> tempList = new ArrayList<>();
                        adapter.reloadListView(type, tempList);
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
                // Only a failed load-more undoes its increment. Example: curPage goes 2 to 3, the
                // request fails, and curPage returns to 2.
                if (type == 1) {
                    curPage--;
                }
            }
        });

    }

    public void closeRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * If the response cannot be parsed, a network toast appears; otherwise the server message is
     * shown, and code 0 reloads page 1 to drop the deleted row. The error callback shows nothing.
     */
    public void loadNetDeleteBabyRecord(String recordId) {
        URLManager.getInstance().loadNetDeleteBabyRecord(appContext.getToken(), babyId, recordId, new ModelBackInter() {
            @Override
            public void success(String successDta) {
                StatusMain statusMain = (StatusMain) appContext.fromJson(successDta, StatusMain.class);
                if (statusMain == null) {
                    JUtils.Toast("网络异常");
                } else {
                    JUtils.Toast(statusMain.getMsg());
                    if (statusMain.getCode() == 0) {
                        loadNet(0);
                    }
                }
            }

            @Override
            public void error(String msg) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {
        switch (msg.getType()) {
            case 520:
                loadNet(0);
                break;
            case 521:
                // The event data's string form is used as the record id; it is final so the
                // dialog's listener can capture it.
                final String recordId = msg.getData().toString();
                ZyDialog dialog = new ZyDialog(mActivity, "确定删除", "", "确定", "取消", new ZyDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        loadNetDeleteBabyRecord(recordId);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                dialog.showDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, matching the registration in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(HeightWeightDetailListFrag.this)) {
            EventBus.getDefault().unregister(HeightWeightDetailListFrag.this);
        }
    }
}
