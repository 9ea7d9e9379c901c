/*
 * Private message thread with one other user, whose id arrives as the "key0" intent extra.
 * onCreate binds the views first, then initData reads that id and fetches the thread, because
 * every request URL and the report page use it. The list response is DES-encrypted JSON that is
 * decoded, reversed and handed to the adapter. Sending posts the typed text; on success the input
 * is cleared and the whole thread is fetched again rather than appended locally.
 */
package com.jaldera.womanhelper.ui.me.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.ChatListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meChat.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 私信消息
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.msgListView)
    ListView msgListView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submitText)
    TextView submitText;

    private String id;

    /**
     * The adapter is built over this list and later receives fetched messages through
     * reloadListView.
     */
    private ArrayList tempList = new ArrayList();
    private ChatListAdapter adapter;
    private String tuid;
    private int curPage = 1;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        // Supplies the token and the Gson instance that both network callbacks use.
        appContext = (AppContext) getApplication();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must come before initEvent and initData, which touch the bound views.
        ButterKnife.bind(this);
        initEvent();
        initData();
    }

    public void initEvent() {
        // The input box gets its click handler by hand rather than through @OnClick.
        edit.setOnClickListener(onClick);
    }

    public void initData() {
        barTitle.setText("消息");
        adapter = new ChatListAdapter(tempList, this, appContext);
        msgListView.setDividerHeight(0);
        msgListView.setAdapter(adapter);
        // Read before loadNetMsgList, which places tuid in the request URL.
        tuid = getIntent().getStringExtra("key0");
        loadNetMsgList();
    }

    @OnClick(R.id.barRight)
    public void barRight() {
        Log.d("点击右按钮", "barRight:输出测试-------");
        // Opens the report page titled "举报" with a report URL built for tuid and an empty second
        // argument.
        startActivity(ReportActivity.class, null, "举报", URLManager.getInstance().getURLReport(tuid, ""));
    }

    /**
     * 点击edittext 自动滚动到最低端
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit:  //edittext 自动滚动到最低端
                    EditText editText = (EditText) v;
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.findFocus();
                    // This toggles the keyboard rather than only showing it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    // The scroll runs 200 ms later instead of at once, after the focus and
                    // keyboard changes above. It targets getCount() - 1, so with 10 rows it
                    // scrolls to row 9.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            msgListView.smoothScrollToPosition(msgListView.getCount() - 1);
                        }
                    }, 200);
                    break;
                default:
                    break;
            }
        }
    };

    public void loadNetMsgList() {
        String url = URLManager.getInstance().getURLMsgPrivateDetailList(appContext.TOKEN,
                tuid, DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName());

        VolleyUtils model = VolleyUtils.getInstance();
        // getInstance can be null. In that case an instance is created from the application
        // context, and if that also fails the request is skipped with a notice.
        if (null == model) {
            model = VolleyUtils.createInstance(getApplicationContext());
        }
        if (null == model) {
            mSVProgressHUD.showInfoWithStatus("初始化异常，请稍后重试");
            return;
        }
        model.okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                // A non-zero code returns silently and leaves the list shown as it was.
                if (encryptionMain.getCode() != 0) {
                    return;
                }

                // The data field holds DES-encrypted text that decrypts to a JSON array of Datum.
                String decodeString = DESUtil.decryptText(encryptionMain.getData());
                ArrayList<Datum> newsList = appContext.gson.fromJson(decodeString, new TypeToken<ArrayList<Datum>>() {
                }.getType());
                // Reverses the server order, so [c, b, a] is shown as a, b, c with the server's
                // first item in the bottom row.
                Collections.reverse(newsList);
                adapter.reloadListView(0, newsList);
                // Jumps to the bottom row without animation after the reload.
                msgListView.setSelection(msgListView.getCount() - 1);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            // Network failures while loading the thread are ignored, unlike in loadNetSubmit.
            @Override
            public void errorMsg(String msg) {

            }
        });

    }

    public void loadNetSubmit() {
        // The message text goes into the URL, and the POST body passed below is null.
        String url = URLManager.getInstance().getURLMsgPrivateSubmit(appContext.TOKEN,
                tuid, edit.getText().toString(), DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());

        VolleyUtils model = VolleyUtils.getInstance();
        if (null == model) {
            model = VolleyUtils.createInstance(getApplicationContext());
        }

        if (null == model) {
            mSVProgressHUD.showInfoWithStatus("初始化异常，请稍后重试");
            return;
        }

        model.postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // On success the input is cleared and the thread is refetched, so the new message
                // appears only if the server returns it.
                if (statusMain.getCode() == 0) {
                    edit.setText("");
                    loadNetMsgList();
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });

    }

    @OnClick(R.id.submitText)
    public void submitText() {
        // Empty input is ignored, but whitespace has non-zero length, so "  " is still sent.
        if (edit.getText().toString().length() != 0) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            loadNetSubmit();  //提交数据
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name so the analytics page span
        // opens and closes.
        MobclickAgent.onPageStart("我的私信消息页"); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的私信消息页");
        MobclickAgent.onPause(this);
    }

}
