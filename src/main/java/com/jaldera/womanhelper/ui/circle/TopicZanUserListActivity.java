/*
 * Shows a paged list of ZanUser entries for a topic and lets the user follow or unfollow entries.
 * onCreate binds the layout, registers on EventBus, builds the adapter over tempList and starts an
 * automatic refresh, which calls loadNet(0). Pull-to-load-more and the adapter's position callback
 * call loadNet(1). loadNet picks one of two endpoints by whether the "key1" extra is empty,
 * decrypts the response data and passes the parsed page to the adapter. MessageEvent type 418 on
 * the bus starts follow or unfollow requests, whose results appear in the progress HUD.
 */
package com.jaldera.womanhelper.ui.circle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.TopicZanUserRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circle.zanUser.ZanUser;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicZanUserListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Handed to the adapter at construction. adapterInter reads its size to decide when to fetch
     * the next page.
     */
    private ArrayList tempList = new ArrayList();
    /**
     * The page number, starting at 1, shared by every load. A refresh resets it to 1, and a
     * load-more increments it before the request and decrements it again if that request errors or
     * returns a non-zero code.
     */
    private int curPage = 1;
    private TopicZanUserRecycleListAdapter adapter;
    private String topicId;
    private String fromType;
    /**
     * The adapter calls this with a row position. When the position is the second-to-last index of
     * tempList and greater than 2, it requests the next page. Example: with 20 items, position 18
     * triggers loadNet(1); with 4 items, position 2 fails the > 2 test and nothing loads.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            if (position > 2 && position == (tempList.size() - 2)) {
                loadNet(1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_topic_zan_user_list);
        ButterKnife.bind(this);
        // Checks registration first because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run before initEvent: the refresh started there calls loadNet, which needs
        // topicId, fromType and adapter.
        initData();
        initEvent();
    }

    public void initData() {
        barTitle.setText("点赞");
        topicId = getIntent().getStringExtra("key0");
        // An empty key1 selects the topic endpoint in loadNet; any other value selects the
        // special-user endpoint.
        fromType = getIntent().getStringExtra("key1");
        adapter = new TopicZanUserRecycleListAdapter(this, appContext, tempList,
                adapterInter);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNet(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNet(1);
            }
        });
        // Starts a refresh programmatically (no delay, 200 ms animation, drag rate 0.1). This
        // fires onRefresh, so the first page loads without a pull.
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }

    /**
     * loadType 0 means refresh from page 1; 1 means fetch the following page.
     */
    public void loadNet(final int loadType) {
        if (loadType == 0) {
            curPage = 1;
        } else {
            // Incremented before the URL is built, so the request carries the new page number.
            curPage++;
        }
        boolean voidComments = StringUtils.isEmpty(fromType);
        if (voidComments) {
            // Requests page curPage of topicId with a page size of "20".
            String url = URLManager.getInstance().getURLTopicZanUserList(appContext.getToken(), topicId, curPage, "20");
            VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
                @Override
                public void getBimtapData(Bitmap mBitmap) {
                }

                @Override
                public void getStringData(String json) {
                    // The indicators close before parsing, so they stop even when the parse below
                    // returns early.
                    closeRefresh();
                    EncryptionMain main = appContext.fromJson(json, EncryptionMain.class);
                    // A response that fails to parse returns here without changing curPage or the
                    // list.
                    if (main == null) return;
                    int status = main.getCode();
                    if (status == 0) {
                        // The payload's data field is decrypted with DESUtil and then parsed as a
                        // list of ZanUser.
                        String text = DESUtil.decryptText(main.getData());
                        ArrayList<ZanUser> data = appContext.gson.fromJson(text, new TypeToken<ArrayList<ZanUser>>() {
                        }.getType());
                        if (data != null) {
                            // loadType is passed through with the page. A null parse result leaves
                            // the adapter untouched.
                            adapter.reloadListView(loadType, data);
                        }
                    } else if (loadType == 1) {
                        // Undoes the increment of a failed load-more so the next attempt asks for
                        // the same page. Example: curPage goes from 3 to 4 before the request, and
                        // a non-zero code brings it back to 3.
                        curPage--;
                    }
                }

                @Override
                public void errorMsg(String error) {
                    closeRefresh();
                    if (loadType == 1) {
                        curPage--;
                    }
                }
            });
        } else {
            // Same flow as the branch above, but against the special-user list endpoint for the
            // same id and page.
            String url = URLManager.getInstance().getURLSpecialUserList(appContext.getToken(), topicId, curPage, "20");
            VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
                @Override
                public void getBimtapData(Bitmap mBitmap) {
                }

                @Override
                public void getStringData(String json) {
                    closeRefresh();
                    EncryptionMain main = appContext.fromJson(json, EncryptionMain.class);
                    if (main == null) return;
                    int status = main.getCode();
                    if (status == 0) {
                        String text = DESUtil.decryptText(main.getData());
                        ArrayList<ZanUser> data = appContext.gson.fromJson(text, new TypeToken<ArrayList<ZanUser>>() {
                        }.getType());
                        if (data != null) {
                            adapter.reloadListView(loadType, data);
                        }
                    } else if (loadType == 1) {
                        curPage--;
                    }
                }

                @Override
                public void errorMsg(String error) {
                    closeRefresh();
                    if (loadType == 1) {
                        curPage--;
                    }
                }
            });
        }
    }

    public void loadNetAttentionUser(String bindId) {
        // Uses the static AppContext.TOKEN rather than appContext.getToken(), plus the device MID
        // and a register sign. It sends a POST with no body.
        String url = URLManager.getInstance().getURLAttentionUser(AppContext.TOKEN, bindId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getRegisterSign());
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap mBitmap) {
            }

            @Override
            public void getStringData(String json) {
                StatusMain main = appContext.fromJson(json, StatusMain.class);
                if (main == null) return;
                int status = main.getCode();
                // Code 0 shows the server's message as success, and any other code shows it as an
                // error.
                if (status == 0) {
                    mSVProgressHUD.showSuccessWithStatus(main.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(main.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                // Transport failures show the error text as an info message.
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    public void loadNetAttentionCancel(String bindId) {
        String url = URLManager.getInstance().getURLAttentionUserCancel(AppContext.TOKEN, bindId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getRegisterSign());
        // Unfollowing uses the same parameters as following but sends a PUT.
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap mBitmap) {
            }

            @Override
            public void getStringData(String json) {
                StatusMain main = appContext.fromJson(json, StatusMain.class);
                if (main == null) return;
                int status = main.getCode();
                if (status == 0) {
                    mSVProgressHUD.showSuccessWithStatus(main.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(main.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    public void closeRefresh() {
        // Calls both finish methods so whichever of refresh or load-more is running is ended.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 418:
                // For type 418, data holds an int: 1 follows and any other value unfollows. The
                // flag supplies the bindId sent to the server.
                int type = (int) event.getData();
                if (type == 1) {
                    loadNetAttentionUser(event.getFlag());
                } else {
                    loadNetAttentionCancel(event.getFlag());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no bus events reach the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name goes to onPageEnd in onPause, so each start is paired with an end.
        MobclickAgent.onPageStart("点赞用户列表页面");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("点赞用户列表页面");
        MobclickAgent.onPause(this);
    }
}
