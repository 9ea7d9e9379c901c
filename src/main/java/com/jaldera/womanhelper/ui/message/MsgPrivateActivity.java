/*
 * Shows a one-to-one private chat with the user whose id arrives in the "key0" extra. The chat is
 * backed either by the app server or by the local IM conversation in JMessageClient, chosen once
 * in initData from the isChatJiGuangIm config flag. Server history comes back as an encrypted
 * envelope that is decrypted, parsed into Datum rows and reversed. IM history is rebuilt from the
 * conversation's text messages. Sending goes through the IM client when the flag is set, and is
 * always posted to the server too. Incoming IM text events reach showMessage through svHandler. IM
 * event registration and conversation entry made in initData are undone in onDestroy and finish.
 */
package com.jaldera.womanhelper.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MeMsgPrivateListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meMsgPrivateDetail.Datum;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 私信
 */
public class MsgPrivateActivity extends BaseActivity {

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

    /**
     * Used only by the edit-field click handler to toggle the soft keyboard.
     */
    private InputMethodManager imm;
    private MeMsgPrivateListAdapter adapter;
    /**
     * Handed to the adapter when it is built. Later reloads go through adapter.reloadListView, not
     * through this field.
     */
    private ArrayList tempList = new ArrayList();
    private int curPage = 1;
    /**
     * The peer's id. It serves as the IM user name and as the server's target parameter, and is
     * never re-read after initData.
     */
    private String tuid;
    private String id;
    /**
     * True when the config selects the IM path. It decides whether loadNetSubmit sends an IM
     * message and where the list reloads from after a send.
     */
    private boolean isChatJiGuangIm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_msg_private);
        appContext = (AppContext) this.getApplication();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);
        // Both calls touch bound views, so they must come after ButterKnife.bind.
        initEvent();
        initData();
    }

    public void initEvent() {
        edit.setOnClickListener(onClick);
    }

    public void initData() {
        Log.d("initData", "initData消息");
        barTitle.setText("消息");
        // The adapter must exist before either load path runs, because both end in
        // adapter.reloadListView.
        adapter = new MeMsgPrivateListAdapter(tempList, MsgPrivateActivity.this, appContext);
        msgListView.setDividerHeight(0);
        msgListView.setAdapter(adapter);
        tuid = getIntent().getStringExtra("key0");

        // Without this registration onEvent is never called. It is undone in onDestroy.
        JMessageClient.registerEventReceiver(this);
        Conversation.createSingleConversation(tuid);
        // Paired with JMessageClient.exitConversation in finish.
        JMessageClient.enterSingleConversation(tuid);
        // If the stored config is missing, has no content config, or has a flag other than 0 or 1,
        // neither load runs and the list stays empty.
        Data data = appContext.gson.fromJson(SharedPreUtil.getInstance().getAllConfigJson(), Data.class);
        if (data != null && data.getContentConfig() != null) {
            switch (data.getContentConfig().getIsChatJiGuangIm()) {
                case 0:
                    isChatJiGuangIm = false;
                    loadNetMsgList();
                    break;
                case 1:
                    isChatJiGuangIm = true;
                    showMessage();
                    break;
            }
        }
    }

    /**
     * Builds a GET URL from the token, peer id, client id and app version. The reply's code must
     * be 0; its data field is DES-decrypted and parsed as a list of Datum. The list is reversed
     * before display, and the view then jumps to its last row.
     */
    public void loadNetMsgList() {
        String url = URLManager.getInstance().getURLMsgPrivateDetailList(AppContext.TOKEN,
                tuid,
                DeviceManager.getInstance().getCilentID(),
                DeviceManager.getInstance().getAppVersionName());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(json, EncryptionMain.class);
                int httpCode = encryptionMain.getCode();
                if (httpCode != 0) {
                    mSVProgressHUD.showErrorWithStatus("加载失败");
                    return;
                }
                String data = encryptionMain.getData();
                String decodeData = DESUtil.decryptText(data);
                ArrayList<Datum> list = appContext.gson.fromJson(decodeData, new TypeToken<ArrayList<Datum>>() {
                }.getType());
                Collections.reverse(list);
                // Passes 0, the value MsgReplyMeActivity uses for a first-page refresh.
                adapter.reloadListView(0, list);
                msgListView.setSelection(msgListView.getCount() - 1);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });
    }

    /**
     * Sends the current input text. With the IM flag set it goes out as an IM text message first,
     * then always as a server POST.
     */
    public void loadNetSubmit() {
        //Send中文本消息onSendCompleteCallback
        if (isChatJiGuangIm) {
            Conversation conversation = JMessageClient.getSingleConversation(tuid);
            cn.jpush.im.android.api.model.Message message;
            // With no local conversation yet, the message is built directly for the peer id;
            // otherwise it comes from the conversation.
            if (conversation == null) {
                message = JMessageClient.createSingleTextMessage(tuid, edit.getText().toString());
            } else {
                TextContent textContent = new TextContent(edit.getText().toString());
                message = conversation.createSendMessage(textContent);
            }
            if (message != null) {
                // A response code of 0 means the IM send succeeded. The list is then rebuilt from
                // the conversation so the new message shows.
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            showMessage();
                        }
                    }
                });
                MessageSendingOptions options = new MessageSendingOptions();
                options.setRetainOffline(true);
                options.setShowNotification(true);
                options.isShowNotification();
                JMessageClient.sendMessage(message);
            }
        }
        // This request runs on both paths. On the IM path it only clears the input, since the send
        // callback already refreshes the list.
        String url = URLManager.getInstance().getURLMsgPrivateSubmit(AppContext.TOKEN,
                tuid,
                edit.getText().toString(),
                DeviceManager.getInstance().getMID(),
                URLManager.getInstance().getSign());
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                int httpCode = statusMain.getCode();
                // On success the input is cleared. Only the server path reloads here; otherwise
                // the IM callback above does it.
                if (httpCode == 0) {
                    edit.setText("");
                    if (!isChatJiGuangIm) {
                        loadNetMsgList();
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });
    }

    @OnClick(R.id.barRight)
    public void barRight() {
        Log.d("点击右按钮", "barRight:输出测试-------");
        String _url = URLManager.getInstance().getURLReport(tuid, "");
        String[] arrStr = new String[]{"举报", _url};
        appContext.startActivity(ReportActivity.class, this, arrStr);
    }

    @OnClick(R.id.submitText)
    public void submitText() {
        Log.d("fasonglog", "submitText: fasong-------------------");
        // Empty input is ignored. Any non-empty text, including spaces only, is sent.
        int lenth = edit.getText().toString().length();
        if (lenth != 0) {
            loadNetSubmit();
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        Log.d("fasonglog", "submitText: fasong-------------------");
        finish();
    }

    /*----------------------------- ## btn ## -----------------------------*/
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Focusing the field and toggling the keyboard can shrink the list. The 200 ms delayed
            // scroll brings the last row back into view after that.
            switch (view.getId()) {
                case R.id.edit:
                    Log.d("case R.id.edit", "case R.id.edit:输出测试-------");
                    EditText _edit = (EditText) view;
                    _edit.setFocusable(true);
                    _edit.setFocusableInTouchMode(true);
                    _edit.requestFocus();
                    _edit.findFocus();
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        public void run() {
                            msgListView.smoothScrollToPosition(msgListView.getCount() - 1);
                        }
                    }, 200);
                    break;
            }
        }
    };

    /**
     * Any message posted here runs showMessage on the thread that created the handler, the UI
     * thread. onEvent uses it so the list is rebuilt there.
     */
    private Handler svHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showMessage();
        }
    };

    /*----------------------------- ## 生命 ## -----------------------------*/
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("message_private");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_private");
        AnalyticsTracker.pause(this);
    }

    /**
     * Rebuilds every row from the local IM conversation and skips non-text messages. The logo
     * comes from the sender's "imageUrl" extra, or "" when absent. me is 1 when the sender's user
     * name equals the app token, else 0: a sender named the same as the token gets me=1. Does
     * nothing if no conversation exists.
     */
    public void showMessage() {
        Conversation conversation = JMessageClient.getSingleConversation(tuid);
        if (conversation != null) {
            List<cn.jpush.im.android.api.model.Message> messgeList = conversation.getAllMessage();
            ArrayList<Datum> list = new ArrayList<>();
            for (cn.jpush.im.android.api.model.Message message : messgeList) {
                if (!(message.getContent() instanceof TextContent)) continue;
                Datum datum = new Datum();
                String logo = message.getFromUser().getExtras().get("imageUrl");
                if (logo == null) logo = "";
                datum.setLogo(logo);
                datum.setContent(((TextContent) message.getContent()).getText());
                int me = appContext.getToken().equals(message.getFromUser().getUserName()) ? 1 : 0;
                datum.setMe(me);
                list.add(datum);
            }
            adapter.reloadListView(0, list);
            // The 100 ms delay lets the adapter's new rows be laid out before selecting the last
            // one.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                public void run() {
                    msgListView.setSelection(msgListView.getCount() - 1);
                }
            }, 100);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only redraws from the IM conversation. The new intent's extras are not read, so tuid is
        // unchanged.
        showMessage();
    }

    /**
     * 极光IM
     */
    public void onEvent(MessageEvent event) {
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        // Only text messages change the screen, by reloading through svHandler. The other branches
        // read content but update nothing.
        switch (msg.getContentType()) {
            case text:
                //处理文字消息
                svHandler.sendEmptyMessageDelayed(0, 0);
                break;
            case image:
                //处理图片消息
                ImageContent imageContent = (ImageContent) msg.getContent();
                imageContent.getLocalPath();//图片本地地址
                imageContent.getLocalThumbnailPath();//图片对应缩略图的本地地址
                break;
            case voice:
                //处理语音消息
                VoiceContent voiceContent = (VoiceContent) msg.getContent();
                voiceContent.getLocalPath();//语音文件本地地址
                voiceContent.getDuration();//语音文件时长
                break;
            case custom:
                //处理自定义消息
                CustomContent customContent = (CustomContent) msg.getContent();
                customContent.getNumberValue("custom_num"); //获取自定义的值
                customContent.getBooleanValue("custom_boolean");
                customContent.getStringValue("custom_string");
                break;
            case eventNotification:
                //处理事件提醒消息
                EventNotificationContent eventNotificationContent = (EventNotificationContent) msg.getContent();
                switch (eventNotificationContent.getEventNotificationType()) {
                    case group_member_added:
                        //群成员加群事件
                        break;
                    case group_member_removed:
                        //群成员被踢事件
                        break;
                    case group_member_exit:
                        //群成员退群事件
                        break;
                    case group_info_updated:
                        //群信息变更事件
                        break;
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes the conversation entered in initData.
        JMessageClient.exitConversation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerEventReceiver call in initData.
        JMessageClient.unRegisterEventReceiver(this);
    }

}
