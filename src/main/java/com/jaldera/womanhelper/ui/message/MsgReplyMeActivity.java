/*
 * Lists one category of messages chosen by the "key0" type flag, with the title from "key1".
 * Non-private types load 20 per page from the server; pull-to-refresh resets to page 1 and
 * load-more moves to the next page, rolling back on failure. Type 6 uses a private-user list URL
 * with no page parameter, and load-more is turned off for it. Items are marked read singly,
 * through EventBus events 8 and 70, or all at once by the read-all button. A successful single
 * update posts event 310.
 */
package com.jaldera.womanhelper.ui.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.MeReplyListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.meMsgList.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息-回复我的
 */
public class MsgReplyMeActivity extends BaseActivity {

    private MeReplyListAdapter adapter;
    private ArrayList tempList = new ArrayList();
    /**
     * 1-based page of the last requested page; reset on refresh and advanced before each load-more
     * request.
     */
    private int curPage = 1;
    /**
     * Message category from the intent. 6 selects the private-user list, read endpoint and
     * disabled paging.
     */
    private int typeFlag = 0;

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            if (position > 2 && position == tempList.size() - 5) {
                loadMore();
            }
        }
    };

    /*----------------------------- ## ID ## -----------------------------*/
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /*----------------------------- ## 生命 ## -----------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_msg_reply);
        appContext = (AppContext) this.getApplication();
        ButterKnife.bind(this);
        // Registered before any load so update events are caught. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        initEvent();
    }


    public void initData() {
        // key0 must hold an integer string; a missing or non-numeric extra makes parseInt throw.
        typeFlag = Integer.parseInt(getIntent().getStringExtra("key0"));
        String title = getIntent().getStringExtra("key1");
        barTitle.setText(title);
        if (typeFlag == 6) {
            // Replaces the load-more footer for type 6, matching loadMore, which ignores that
            // type.
            smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));
        }
        adapter = new MeReplyListAdapter(tempList, this, appContext, typeFlag);
        ((ListView) findViewById(R.id.swipe_target)).setAdapter(adapter);
        loadNetReplyMeList(0);
    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNetReplyMeList(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    public void loadMore() {
        // Type 6 has no paging, so load-more does nothing there.
        if (typeFlag != 6) {
            loadNetReplyMeList(1);
        }
    }

    /**
     * flag 0 refreshes from page 1; any other value loads the next page. Example: curPage 2 with
     * flag 1 requests page 3, and a failure sets it back to 2.
     */
    public void loadNetReplyMeList(final int flag) {
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String url = null;
        if (typeFlag != 6) {
            url = URLManager.getInstance().getURLMsgList(AppContext.TOKEN,
                    typeFlag,
                    curPage,
                    "20");
        } else {
            url = URLManager.getInstance().getURLMsgPrivateUserList(AppContext.TOKEN);
        }
        VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                // Runs first so the refresh or load-more spinner stops on every reply, including
                // error codes.
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(
                        json,
                        EncryptionMain.class);
                int httpCode = encryptionMain.getCode();
                if (httpCode != 0) {
                    // Undoes the increment from a load-more so the next attempt retries the same
                    // page.
                    if (flag != 0) {
                        curPage--;
                    }
                    return;
                }
                String data = encryptionMain.getData();
                String decodeData = DESUtil.decryptText(data);
                ArrayList<Datum> list = appContext.gson.fromJson(decodeData, new TypeToken<ArrayList<Datum>>() {
                }.getType());
                // flag is passed through so the adapter can tell a refresh (0) from a next page
                // (1).
                adapter.reloadListView(flag, list);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                if (flag != 0) {
                    curPage--;
                }
            }
        });
    }

    /**
     * Marks one item, identified by data, as read. Type 6 uses the private-message state URL with
     * the token; any other type uses the general change-state URL. Success posts event 310;
     * failures are ignored.
     */
    public void loadNetMsgUpdate(int type, String data) {
        String url = null;
        if (type != 6) {
            url = URLManager.getInstance().getURLMsgChangeState(data,
                    DeviceManager.getInstance().getMID(),
                    URLManager.getInstance().getSign());
        } else {
            url = URLManager.getInstance().getURLMsgPrivateUpdateState(AppContext.TOKEN,
                    data,
                    DeviceManager.getInstance().getMID(),
                    URLManager.getInstance().getSign());
        }
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                int httpCode = statusMain.getCode();
                if (httpCode == 0) {
                    EventBus.getDefault().post(new MessageEvent<>(310));
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {

            }
        });
    }

    /**
     * Marks every message of this typeFlag as read. On success it reloads page 1 and shows the
     * server's message; on failure it shows the server's or network error.
     */
    public void loadNetMsgUpdateAllRead() {
        String url = URLManager.getInstance().getURLMsgReaded(AppContext.TOKEN,
                typeFlag,
                DeviceManager.getInstance().getCilentID(),
                DeviceManager.getInstance().getAppVersionName(),
                DeviceManager.getInstance().getMID(),
                URLManager.getInstance().getSign());
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                int httpCode = statusMain.getCode();
                if (httpCode == 0) {
                    loadNetReplyMeList(0);
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations, whichever started the request. Does nothing
     * if the layout field is null.
     */
    public void closeRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    /*----------------------------- ## Click ## -----------------------------*/
    @OnClick(R.id.readAllText)
    public void readAllText() {
        loadNetMsgUpdateAllRead();
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    /*----------------------------- ## eventBus ## -----------------------------*/
    //EventBus订阅事件：变更消息状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Event 8 updates through the non-private endpoint and event 70 through the private one.
        // The event's data is passed as a string. Other event types, including the 310 this class
        // posts, are ignored.
        switch (event.getType()) {
            case 8:
                loadNetMsgUpdate(1, event.getData().toString());
                break;
            case 70:
                loadNetMsgUpdate(6, event.getData().toString());
                break;
        }
    }

    /*----------------------------- ## 生命 ## -----------------------------*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("message_reply_me");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_reply_me");
        AnalyticsTracker.pause(this);
    }

}
