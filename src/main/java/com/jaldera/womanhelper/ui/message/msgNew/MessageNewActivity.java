/*
 * Builds the message home screen by filling a vertical container inside an OverScrollView with one
 * row per message entry, then one row per chat. Both lists come from server JSON envelopes whose
 * data field is DES-decrypted before it is parsed. Each row carries its data object as a view tag,
 * and its click handler reads that tag back to choose which screen to open and which analytics
 * event to log. Chat rows can be swiped to delete; deleted chat ids are kept as a comma-joined
 * string in SharedPreUtil, and checkChat reads that string to hide them. Header buttons go through
 * onViewClicked, and analytics page timing opens in onResume and closes in onPause.
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.meMsgList.Datum;
import com.jaldera.womanhelper.bean.message.msgNew.MsgNewData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.me.FriendActivity;
import com.jaldera.womanhelper.ui.message.MessageListActivity;
import com.jaldera.womanhelper.ui.me.msg.MsgActivity;
import com.jaldera.womanhelper.ui.message.MsgPrivateActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zy.overscrollview.view.OverScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息首页
 */

public class MessageNewActivity extends BaseActivity {
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;
    @BindView(R.id.noticeSwitchLinear)
    LinearLayout noticeSwitchLinear;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.fansCountText)
    TextView fansCountText;
    @BindView(R.id.zanCountText)
    TextView zanCountText;
    @BindView(R.id.attentionCountText)
    TextView attentionCountText;
    @BindView(R.id.evaCountText)
    TextView evaCountText;
    /**
     * Holds every list row; both show methods append to it, so message rows come first and chat
     * rows follow.
     */
    private LinearLayout contentLinear;
    /**
     * The handler redraws only when both flags are true, and it uses the two stored response
     * strings below.
     */
    private boolean firstComplete;
    private boolean secondComplete;
    private String firstResult;
    private String secondResult;
    /**
     * Created while the activity is constructed, so it uses the main thread's looper and
     * handleMessage may touch views. It clears the container before rebuilding so rows are not
     * duplicated, and it draws messages before chats so message entries stay on top.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (firstComplete && secondComplete) {
                contentLinear.removeAllViews();
                showMsgList(firstResult);
                showChatList(secondResult);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_new);

        // A white status bar is paired with the light-status-bar flag so the system icons are
        // drawn dark and stay visible.
        appContext.setStatusBarColor(this, Color.WHITE, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come before initData, which uses overScrollView.
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        contentLinear = new LinearLayout(this);
        contentLinear.setOrientation(LinearLayout.VERTICAL);
        // The container becomes the scroll view's content here, so rows added to it later appear
        // inside the scrolling area.
        overScrollView.setParamData(this, contentLinear, false, false, false, false, null);
        overScrollView.setPadding(0, JUtils.dip2px(10), 0, 0);
    }

    /**
     * 消息列表
     */
    public void showMsgList(String result) {
        // An empty response leaves the container as it is; a non-zero code likewise adds nothing.
        if (StringUtils.isEmpty(result)) return;
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {//成功
            // The envelope's data field is an encrypted string; after decryption it holds a JSON
            // array of MsgNewData.
            result = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<MsgNewData> listMsg = appContext.gson.fromJson(result, new TypeToken<ArrayList<MsgNewData>>() {
            }.getType());
            for (MsgNewData data : listMsg) {
                View view = View.inflate(this, R.layout.msg_new_item, null);
                contentLinear.addView(view);
                RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.rootView);
                ImageView headImage = (ImageView) view.findViewById(R.id.headImage);
                TextView nameText = (TextView) view.findViewById(R.id.nameText);
                TextView descText = (TextView) view.findViewById(R.id.descText);
                TextView timeText = (TextView) view.findViewById(R.id.timeText);
                TextView hintText = (TextView) view.findViewById(R.id.hintText);
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(data.getIcon()), headImage);
                nameText.setText(data.getName());
                descText.setText(data.getBrief());
                timeText.setText(data.getTime());
                // The count is always written, but the badge shows only when the count is above
                // zero: 0 hides it, and 5 shows "5".
                hintText.setText(data.getNoReadCount() + "");
                if (data.getNoReadCount() > 0) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }
                // Storing the item as the tag lets the listener read the right entry from the
                // clicked view.
                rootView.setTag(data);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MsgNewData values = (MsgNewData) v.getTag();
                        // Id 3000 opens MessageListActivity with argument "3", and id 2000 opens
                        // MsgActivity. Any other id opens MessageNewDetailActivity with the id and
                        // name as strings; for example, id 17 named "Tips" passes {"17","Tips"}.
                        if (values.getId() == 3000) {//系统通知
                            appContext.startActivity(MessageListActivity.class, MessageNewActivity.this, new String[]{"3"});
                            AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=system_notice");
                        } else if(values.getId() == 2000){
                            appContext.startActivity(MsgActivity.class, MessageNewActivity.this);
                            AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=interaction");
                        } else {
                            appContext.startActivity(MessageNewDetailActivity.class, MessageNewActivity.this, new String[]{values.getId() + "", values.getName()});
                            AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=" + values.getName());
                        }
                    }
                });

            }
        }
    }

    /**
     * 聊天列表
     */
    public void showChatList(String result) {
        if (StringUtils.isEmpty(result)) return;
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {//成功
            result = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<Datum> listMsg = appContext.gson.fromJson(result, new TypeToken<ArrayList<Datum>>() {
            }.getType());
            // The stored string has the form "12,40,"; split drops the trailing empty piece and
            // yields ["12","40"].
            String chatDeleteId = SharedPreUtil.getInstance().getChatDeleteId();
            String[] split = chatDeleteId.split(",");
            for (Datum values : listMsg) {
                // checkChat returns true only for a deleted chat with no unread messages, and such
                // chats get no row at all.
                if (checkChat(split, values)) continue;

                View view = View.inflate(this, R.layout.msg_new_item, null);
                contentLinear.addView(view);
                RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.rootView);
                ImageView headImage = (ImageView) view.findViewById(R.id.headImage);
                TextView nameText = (TextView) view.findViewById(R.id.nameText);
                TextView descText = (TextView) view.findViewById(R.id.descText);
                TextView timeText = (TextView) view.findViewById(R.id.timeText);
                TextView hintText = (TextView) view.findViewById(R.id.hintText);

                // Swiping a row reveals the cancel-follow and delete buttons; each button closes
                // the menu first, then acts on its tagged chat.
                SwipeMenuLayout smLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                Button cancelAttentionButton = (Button) view.findViewById(R.id.cancelAttentionButton);
                Button deleteButton = (Button) view.findViewById(R.id.deleteButton);
                smLayout.setSwipeEnable(true);

                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(values.getLogo()), headImage);
                nameText.setText(values.getNickname());
                descText.setText(values.getContent());
                timeText.setText(values.getTime());
                hintText.setText(values.getCount() + "");
                if (values.getCount() > 0) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }
                rootView.setTag(values);


                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Datum values = (Datum) v.getTag();
                        appContext.startActivity(MsgPrivateActivity.class, MessageNewActivity.this, new String[]{values.getFuid() + ""});
                        // Opening a chat also reports it as read through loadNetMsgUpdate; type 6
                        // selects the private-message URL.
                        loadNetMsgUpdate(6, values.getFuid() + "");
                        AnalyticsTracker.event(getApplicationContext(), "msg_new_chat_click", "action=detail");
                    }
                });
                cancelAttentionButton.setTag(values);
                cancelAttentionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smLayout.quickClose();
                        Datum values = (Datum) v.getTag();
                        // The row view is passed along so the handler can act on that exact row in
                        // the container.
                        loadNetCancelAttention(values, view);
                        AnalyticsTracker.event(getApplicationContext(), "msg_new_chat_click", "action=cancel_follow");
                    }
                });
                deleteButton.setTag(values);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smLayout.quickClose();
                        Datum values = (Datum) v.getTag();
                        deleteChat(values, view);
                        AnalyticsTracker.event(getApplicationContext(), "msg_new_chat_click", "action=delete");
                    }
                });
            }
        }
    }

    /**
     * Decides whether a chat stays hidden. For each stored id, a match with count 0 hides the
     * chat. A match that has unread messages instead removes that id from the store, so the chat
     * shows again and stays shown after it is read. Example: with "12,40," stored, chat 40 with
     * count 3 rewrites the store to "12," and returns false; the same chat with count 0 returns
     * true.
     */
    public boolean checkChat(String[] split, Datum values) {
        for (String ids : split) {
            if (ids.equals(values.getId() + "") && values.getCount() == 0)
                return true;
            else {
                if (ids.equals(values.getId() + "")) {
                    String chatDeleteId = SharedPreUtil.getInstance().getChatDeleteId();
                    String[] split1 = chatDeleteId.split(",");
                    // Rebuilds the list from the freshly read stored value, leaving out every copy
                    // of this id and keeping the trailing-comma format.
                    String deleteStr = "";
                    for (String str : split1) {
                        if (str != null && !str.equals(values.getId() + "")) {
                            deleteStr += (str + ",");

                        }
                    }
                    SharedPreUtil.getInstance().setChatDeleteId(deleteStr);
                }
            }
        }
        return false;
    }

    public void loadNetCancelAttention(Datum values, View view) {

    }

    /**
     * Removes the row at once and appends "id," to the stored list; for chat 40, "12," becomes
     * "12,40,". Later renders then skip the chat while it has no unread messages.
     */
    public void deleteChat(Datum values, View view) {
        contentLinear.removeView(view);
        String chatDeleteId = SharedPreUtil.getInstance().getChatDeleteId();
        chatDeleteId += (values.getId() + ",");
        SharedPreUtil.getInstance().setChatDeleteId(chatDeleteId);
    }

    @OnClick({R.id.barBack, R.id.friendText, R.id.chatText, R.id.closeNoticeSwitchImage, R.id.noticeSwitchLinear, R.id.fansText, R.id.zanText, R.id.attentionText, R.id.evaText})
    public void onViewClicked(View view) {
        // The clicked view's id picks the action; each counter badge is hidden locally before its
        // destination screen opens.
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                AnalyticsTracker.event(getApplicationContext(), "msg_new_click", "action=close_page");
                break;
            case R.id.chatText:
                appContext.startActivity(FriendActivity.class, this, 1, new String[]{"friend"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_click", "action=friend_to_chat");
                break;
            case R.id.friendText:
                appContext.startActivity(FriendActivity.class, this, 1, new String[]{"friendAndNoChat"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_click", "action=friend_to_other_detail");
                break;
            case R.id.closeNoticeSwitchImage:
                noticeSwitchLinear.setVisibility(View.GONE);
                AnalyticsTracker.event(getApplicationContext(), "msg_new_click", "action=close_push_reminder");
                break;
            case R.id.fansText://粉丝
                fansCountText.setVisibility(View.GONE);
                // The server-side reset runs alongside opening the fans list; its result does not
                // change this screen.
                loadNetUpdateReadStatus();
                appContext.startActivity(FriendActivity.class, this, new String[]{"fans", "1"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=fans");
                break;
            case R.id.zanText:
                zanCountText.setVisibility(View.GONE);
                // MessageNewZanEvaAttenActivity serves several lists, told apart by the string
                // argument: "2" for zan, "3" for eva and "8" for attention.
                appContext.startActivity(MessageNewZanEvaAttenActivity.class, this, new String[]{"2"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=like");
                break;
            case R.id.evaText:
                evaCountText.setVisibility(View.GONE);
                appContext.startActivity(MessageNewZanEvaAttenActivity.class, this, new String[]{"3"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=comment");
                break;
            case R.id.attentionText:
                attentionCountText.setVisibility(View.GONE);
                appContext.startActivity(MessageNewZanEvaAttenActivity.class, this, new String[]{"8"});
                AnalyticsTracker.event(getApplicationContext(), "msg_new_tab_click", "tab=follow");
                break;
        }
    }

    /**
     * Marks messages from fromUid as read on the server. Type 6 builds the private-message URL
     * with the login token; every other type builds the general change-state URL.
     */
    public void loadNetMsgUpdate(int type, String fromUid) {
        String url = "";
        if (type != 6) {
            url = URLManager.getInstance().getURLMsgChangeState(fromUid, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        } else {
            url = URLManager.getInstance().getURLMsgPrivateUpdateState(AppContext.TOKEN, fromUid, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        }
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // On code 0, posts MessageEvent 310 on the default EventBus so other subscribers
                // can refresh; the screen itself does not redraw here.
                if (statusMain.getCode() == 0) {
                    EventBus.getDefault().post(new MessageEvent<>(310));
                }

            }

            @Override
            public void getBimtapData(Bitmap bimta) {

            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }


    public void loadNetMsgCount() {

    }

    public void loadNetMsgList() {

    }

    public void loadNetChat() {

    }

    /**
     * Passes type 4 to loadNetMsgNoReadList; neither callback updates the screen, since
     * onViewClicked has already hidden the fans badge.
     */
    public void loadNetUpdateReadStatus() {
        //调用粉丝置零接口
        ModelImpl.getInstance().loadNetMsgNoReadList(4, new ModelBackInter() {
            @Override
            public void success(String result) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    public void checkPushStatus() {

    }

    /**
     * Runs the load and push-status steps each time the screen returns to the foreground, then
     * starts page tracking under "message_new".
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNetMsgCount();
        loadNetMsgList();
        loadNetChat();
        checkPushStatus();
        AnalyticsTracker.pageStart("message_new");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given in onResume so the tracker pairs the two calls.
        AnalyticsTracker.pageEnd("message_new");
        AnalyticsTracker.pause(this);
    }
}
