/*
 * Shows one user's posts in a paged list with pull-to-refresh and load-more, and deletes a chosen
 * set of posts one after another. loadNet fetches a page, decrypts the response data and hands the
 * parsed items to the adapter, while the adapter's position callback can trigger the next page
 * near the end of the list. EventBus messages toggle the adapter's delete marks, select or clear
 * all, or start the delete loop, which runs on worker threads, waits for each delete reply before
 * sending the next, reports progress through mHandler and reloads page one when done.
 */
package com.jaldera.womanhelper.ui.me.userPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.MePageDTRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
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

public class UserPageDTFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;


    private MePageDTRecycleListAdapter adapter;

    private AppContext appContext;
    private View view;
    /**
     * Page number last requested: starts at 1, is reset to 1 by any call that is not a load-more,
     * and is raised by each load-more.
     */
    private int curPage = 1;
    private int position;
    private String userid;
    /**
     * Backing list handed to the adapter; its size decides when load-more triggers and whether an
     * empty reply shows the no-data view or a toast.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * Selection list handed to the adapter; deleteImage turns the entry at index flag into a
     * string for the delete URL.
     */
    private ArrayList selectList = new ArrayList<>();
    /**
     * Holds the HUD currently shown so mHandler can dismiss it before showing the next one.
     */
    KProgressHUD hud;
    /**
     * Index into selectList of the next post to delete. The delete callbacks advance it, the
     * worker thread reads it, and it is reset to 0 after the last post; loadNet's parameter of the
     * same name shadows it inside that method.
     */
    private int flag;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, layout manager and progress HUD; the cast assumes the host context
        // is an Activity.
        mActivity = (Activity) context;
    }

    /**
     * initView reads these arguments back, so the fragment must be built through here, or given
     * the same keys, before its view is created.
     */
    public static Fragment newInstance(int position, String userid) {

        UserPageDTFrag fragment = new UserPageDTFrag();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("userid", userid);

        fragment.setArguments(args);
        return fragment;
    }

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Load-more fires only when more than 15 items exist and the item at size - 2 is
            // bound; with 20 items, binding position 18 starts it, while a list of 15 or fewer
            // never does.
            if (tempList.size() > 15) {
                if (position > 2) {
                    if (position == tempList.size() - 2) {
                        mSwipeRefreshLayout.setLoadingMore(true);
                    }
                }
            }
        }
    };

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

        // initView must run first, because it binds the views and reads userid, and initData's
        // first request needs both.
        initView(inflater, container);
        initData();

        return view;
    }


    /*init*/
    public void initView(LayoutInflater inflater, ViewGroup container) {
        position = getArguments().getInt("position");
        userid = getArguments().getString("userid");
        // Inflated without attaching; onCreateView returns it for the fragment manager to attach.
        view = inflater.inflate(R.layout.common_recycle_list_view, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    public void initData() {

        adapter = new MePageDTRecycleListAdapter(mActivity, appContext, R.layout.me_page_dt_list_item, tempList, adapterInter, selectList);

        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The first load runs as a refresh, so curPage becomes 1.
        loadNet(0);


    }

    public void loadNet(final int flag) {

        // A flag of 1 means load-more and moves to the next page; any other value restarts from
        // page 1. Example: after pages 1 and 2, a refresh asks for page 1 again, 20 items per
        // page.
        if (flag == 1) {
            curPage++;
        } else {
            curPage = 1;
        }

        String url = URLManager.getInstance().getURLUserPageDt(userid, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Both indicators stop on any reply, whatever its code.
                closeRefresh();
                EncryptionMain mainItem = appContext.gson.fromJson(result, EncryptionMain.class);
                if (mainItem.getCode() == 0) {

                    // Hides the no-data view only if the stub was already inflated, so a
                    // successful load never inflates it.
                    if (noDataLinearVisibility()) {
                        getNoDataLinear().setVisibility(View.GONE);
                    }

                    // The data field arrives encrypted and is decrypted before being parsed as a
                    // JSON array of items.
                    String strs = DESUtil.decryptText(mainItem.getData());

                    ArrayList<HomeCommunityItem> list = appContext.gson.fromJson(strs, new TypeToken<ArrayList<HomeCommunityItem>>() {
                    }.getType());

                    adapter.reloadListView(flag, list);
                } else {
                    // A non-zero code with items already shown is treated as the end of the list
                    // and only toasts; with nothing shown it reveals the no-data view.
                    if (tempList.size() != 0) {
                        JUtils.Toast("已经到底啦");
                    } else {
                        getNoDataLinear().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                closeRefresh();
                if (flag == 1) {
                    // Undoes the page step of a failed load-more, so the next attempt asks for the
                    // same page.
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

        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }


    /**
     * Clears both indicators because the same reply handlers end refreshes and load-mores alike.
     */
    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }


    /**
     * True once the ViewStub has been inflated, since only then does noDataLinear exist in the
     * view tree.
     */
    public boolean noDataLinearVisibility() {
        return view.findViewById(R.id.noDataLinear) != null ? true : false;
    }


    public LinearLayout getNoDataLinear() {
        // A ViewStub can be inflated only once, so it is inflated on first need and later calls
        // just look up the layout it produced.
        if (view.findViewById(R.id.noDataLinear) == null)
            viewStub.inflate();
        return (LinearLayout) view.findViewById(R.id.noDataLinear);
    }

    /*image loop*/
    public void deleteImageLoop() {
        // Each step runs on a new thread and ends by starting the next, so the caller returns at
        // once. Example with 3 selected posts: the HUD shows 1, 2 and 3 in turn, then the
        // completion HUD, then page 1 reloads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Inside the Runnable, this is the Runnable itself; the delete callback locks and
                // notifies the same object, which is what releases the wait below.
                synchronized (this) {
                    if (flag < selectList.size()) {
                        Message msg = new Message();
                        msg.what = 0;
                        // The label uses a 1-based count, so flag 0 displays 1.
                        msg.arg1 = flag + 1;
                        mHandler.sendMessage(msg);

                        deleteImage(this);

                        // waits until the delete callback notifies this runnable
                        try {
                            // wait releases the lock, which lets the reply callback enter its
                            // synchronized block, bump flag and notify.
                            wait();
                        } catch (Exception e) {
                        }
                        deleteImageLoop();
                    } else {
                        // Reset so the next delete run starts again from the first selected entry.
                        flag = 0;
                        mHandler.sendEmptyMessage(1);
                        loadNet(0);
                    }
                }

            }
        }).start();

    }


    public void deleteImage(final Runnable runnable) {
        // Deletes the entry at the current flag index; flag moves only in the reply callbacks.
        synUpLoadImage(selectList.get(flag).toString(), runnable);
    }

    public synchronized void synUpLoadImage(String imageurl, final Runnable runnable) {
        String strurl = URLManager.getInstance().getURLDeleteTopic(imageurl, AppContext.TOKEN);
        VolleyUtils.getInstance().okDeleteRequestMethod(strurl, "", new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Success and failure both advance and notify, so a failed delete skips that post
                // instead of stalling the loop.
                synchronized (runnable) {
                    flag++;
                    runnable.notify();
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                synchronized (runnable) {
                    flag++;
                    runnable.notify();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Any HUD still showing is closed first, so only one is on screen at a time.
            if (hud != null) {
                hud.dismiss();
            }
            switch (msg.what) {
                case 0:
                    hud = KProgressHUD.create(mActivity)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("删除第" + msg.arg1 + "个帖子")
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();

                    break;
                case 1:
                    hud = KProgressHUD.create(mActivity)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("删除完成")
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();
                    // The completion HUD closes itself after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                        }
                    }, 1000);

                    break;

                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        // Delivered on the main thread. Types 12 and 11 show and hide the delete marks, 14 and 15
        // select and clear all, and 16 starts deleting the selection; other types are ignored.
        if (message.getType() == 12) {
            adapter.showDeleteImage(true);
        } else if (message.getType() == 11) {
            adapter.showDeleteImage(false);
        } else if (message.getType() == 14) {
            adapter.selectAll();
        } else if (message.getType() == 15) {
            adapter.selectAllNo();
        } else if (message.getType() == 16) {
            deleteImageLoop();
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
