/*
 * Shows a message center with three category badges and a scrolling list of per-merchant rows, all
 * filled from one server call. onCreate binds views, registers for bus events and builds the
 * scroll container; loadNet later fills that container. loadNet runs on every onResume, on bus
 * events of type 440 and after a successful delete. Each load decrypts the response, updates the
 * badges, then clears and rebuilds the merchant rows. Tapping a row reports it to the server and
 * opens the chat screen; the swipe delete button sends a delete request for that merchant and
 * reloads.
 */
package com.jaldera.womanhelper.ui.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.message.Data;
import com.jaldera.womanhelper.bean.message.ListMerchantMsg;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.me.msg.MsgActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zy.overscrollview.view.OverScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.logisticImage)
    ImageView logisticImage;
    @BindView(R.id.logisticText)
    TextView logisticText;
    @BindView(R.id.logisticCountText)
    TextView logisticCountText;
    @BindView(R.id.preferentialImage)
    ImageView preferentialImage;
    @BindView(R.id.preferential)
    TextView preferential;
    @BindView(R.id.preferentialCountText)
    TextView preferentialCountText;
    @BindView(R.id.noticeImage)
    ImageView noticeImage;
    @BindView(R.id.noticText)
    TextView noticText;
    @BindView(R.id.noticCountText)
    TextView noticCountText;
    @BindView(R.id.meMsgImage)
    ImageView meMsgImage;
    @BindView(R.id.meMsgText)
    TextView meMsgText;
    @BindView(R.id.meMsgCountText)
    TextView meMsgCountText;
    @BindView(R.id.customerChatLinear)
    LinearLayout customerChatLinear;

    /**
     * Built in initData rather than bound, so loadNet depends on onCreate having run first; it
     * holds one inflated row per merchant.
     */
    LinearLayout scrollLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        // Binding must come before initData, which writes to barTitle and customerChatLinear; the
        // isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public void initData() {
        barTitle.setText("消息");
        // The list container is made in code and wrapped in an OverScrollView that fills
        // customerChatLinear; the 8dp top padding spaces the first row.
        scrollLinear = new LinearLayout(this);
        scrollLinear.setOrientation(LinearLayout.VERTICAL);

        scrollLinear.setPadding(0, JUtils.dip2px(8), 0, 0);
        OverScrollView overScrollView = new OverScrollView(this, scrollLinear);
        overScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        customerChatLinear.addView(overScrollView);


    }

    /**
     * Fetches the totals and merchant list for the current token. The response is used only when
     * its code is 0: its data field is DES-decrypted and parsed as Data. Any other code leaves the
     * badges and rows as they were, and network errors are shown through the progress HUD.
     */
    public void loadNet() {
        String url = URLManager.getInstance().getURLMsgTotal(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {

                EncryptionMain encryptionMain = appContext.gson.fromJson(stringData, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    String data = DESUtil.decryptText(encryptionMain.getData());
                    Data dataResponse = appContext.gson.fromJson(data, Data.class);

                    // All three category badges follow one rule: a count of 0 hides the badge as
                    // GONE, and any other count sets the text from StringUtils.getMaxInt and shows
                    // it. meMsgCountText is not updated here.
                    if (dataResponse.getLogisticmsgNoticeCount() == 0) {
                        logisticCountText.setVisibility(View.GONE);
                    } else {
                        logisticCountText.setText(StringUtils.getMaxInt(dataResponse.getLogisticmsgNoticeCount()));
                        logisticCountText.setVisibility(View.VISIBLE);
                    }

                    if (dataResponse.getDiscountmsgNoticeCount() == 0) {
                        preferentialCountText.setVisibility(View.GONE);
                    } else {
                        preferentialCountText.setText(StringUtils.getMaxInt(dataResponse.getDiscountmsgNoticeCount()));
                        preferentialCountText.setVisibility(View.VISIBLE);
                    }

                    if (dataResponse.getSystemmsgNoticeCount() == 0) {
                        noticCountText.setVisibility(View.GONE);
                    } else {
                        noticCountText.setText(StringUtils.getMaxInt(dataResponse.getSystemmsgNoticeCount()));
                        noticCountText.setVisibility(View.VISIBLE);
                    }

                    // Clearing first keeps repeated loads (each resume, each 440 event, each
                    // delete) from stacking duplicate rows; a null merchant list leaves the
                    // container empty.
                    scrollLinear.removeAllViews();

                    if (dataResponse.getListMerchantMsg() != null) {
                        for (ListMerchantMsg listMerchantMsg : dataResponse.getListMerchantMsg()) {
                            View view = View.inflate(MessageActivity.this, R.layout.msg_store_consult_item, null);
                            scrollLinear.addView(view);

                            SwipeMenuLayout swipeMenuLayout = view.findViewById(R.id.swipeMenuLayout);
                            LinearLayout rootLinear = view.findViewById(R.id.rootLinear);
                            ImageView imageView = view.findViewById(R.id.image);
                            TextView noticeCountText = view.findViewById(R.id.noticeCountText);
                            TextView nameText = view.findViewById(R.id.nameText);
                            TextView descText = view.findViewById(R.id.descText);
                            TextView timeText = view.findViewById(R.id.timeText);
                            Button deleteButton = view.findViewById(R.id.deleteButton);

                            swipeMenuLayout.setSwipeEnable(true);

                            ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(listMerchantMsg.getFlogo()), imageView);
                            nameText.setText(listMerchantMsg.getFnickname());
                            descText.setText(listMerchantMsg.getContents());
                            timeText.setText(listMerchantMsg.getTime());

                            // Only a non-zero count touches the row badge; with 0 it keeps
                            // whatever visibility the row layout gives it.
                            if (listMerchantMsg.getMsgcount() != 0) {
                                noticeCountText.setVisibility(View.VISIBLE);
                                noticeCountText.setText(StringUtils.getMaxInt(listMerchantMsg.getMsgcount()));
                            }

                            rootLinear.setTag(listMerchantMsg);
                            rootLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The badge is hidden locally at once without waiting for the
                                    // server; the next loadNet rebuilds the row from the server's
                                    // count.
                                    v.findViewById(R.id.noticeCountText).setVisibility(View.INVISIBLE);

                                    ListMerchantMsg listMerchantMsg = (ListMerchantMsg) v.getTag();

                                    // Ids become strings by appending "". The chat screen starts
                                    // right after the request is sent, without waiting for its
                                    // reply.
                                    storeMsgChange(listMerchantMsg.getFmerchantid() + "", listMerchantMsg.getId() + "");

                                    startActivity(MessageStoreCustomerActivity.class, null, listMerchantMsg.getId() + "", listMerchantMsg.getFmerchantid() + "", listMerchantMsg.getFnickname(), listMerchantMsg.getMerchantmsguser_id() + "");
                                }
                            });

                            deleteButton.setTag(listMerchantMsg.getFmerchantid());
                            deleteButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Relies on the delete button's direct parent being the
                                    // SwipeMenuLayout; the menu is closed before the request so
                                    // the row is not left open while the list reloads.
                                    SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout)v.getParent();
                                    swipeMenuLayout.quickClose();

                                    storeDeleteMsg(v.getTag().toString());
                                }
                            });
                        }

                    }

                }

            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Calls the store-update URL for the given merchant and message ids through putContent with a
     * null body. The reply is only logged and errors are ignored, so the locally hidden badge is
     * the only visible result.
     */
    public void storeMsgChange(String merchantID, String msgID) {
        String url = URLManager.getInstance().getURLMsgStoreUpdate(appContext.getToken(), merchantID, msgID);

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                Log.i("234234", " " + stringData);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Calls the store-delete URL for one merchant id with a progress HUD shown. The reply is
     * parsed as StatusMain: code 0 shows its msg as success and calls loadNet to rebuild the list,
     * and any other code shows msg as an error and leaves the rows unchanged.
     */
    public void storeDeleteMsg(String merchantID) {
        mSVProgressHUD.showWithStatus("删除中");
        String url = URLManager.getInstance().getURLMsgStoreDelete(appContext.getToken(), merchantID);

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                StatusMain statusMain = appContext.gson.fromJson(stringData, StatusMain.class);
                if (statusMain.getCode() == 0){
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    loadNet();
                }else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Back starts MainActivity through appContext only when hasMainActivity is false, then
     * finishes this screen. The category images open MessageListActivity with "2", "1" or "3", and
     * meMsgImage opens MsgActivity with no extra values.
     */
    @OnClick({R.id.barBack, R.id.logisticImage, R.id.preferentialImage, R.id.noticeImage, R.id.meMsgImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                if (!appContext.hasMainActivity) {
                    appContext.startActivity(MainActivity.class, this);
                }
                finish();
                break;
            case R.id.meMsgImage:
                startActivity(MsgActivity.class, null);
                break;
            case R.id.logisticImage:
                startActivity(MessageListActivity.class, null, "2");
                break;
            case R.id.preferentialImage:
                startActivity(MessageListActivity.class, null, "1");
                break;
            case R.id.noticeImage:
                startActivity(MessageListActivity.class, null, "3");

                break;
        }
    }

    /**
     * Delivered on the main thread because loadNet's callbacks update views; only type 440
     * triggers a reload, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 440:
                loadNet();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate so the bus stops holding and calling this destroyed
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume refreshes counts and rows after returning from the list, chat
        // or message screens; the analytics start and resume calls pair with the end and pause
        // calls in onPause under the same page name.
        loadNet();

        AnalyticsTracker.pageStart("message_center");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsTracker.pageEnd("message_center");
        AnalyticsTracker.pause(this);
    }


}
