/*
 * Loads and shows a chat between the user and one shop's support staff, and sends the user's text
 * or a product to it. The intent supplies the conversation id, merchant id and, when coming from a
 * product, the product's details. loadNet fetches page curPage of 20 messages, decrypts the
 * payload with DESUtil and fills tempList, which the adapter draws on the left or right by sender.
 * Pulling down raises curPage to fetch older messages, while a successful send resets it to 1.
 * Event 311 sends the product and event 320 claims a coupon. Lifecycle hooks set
 * appContext.customerActivityStatus and clear the conversation's notification.
 */
package com.jaldera.womanhelper.ui.message;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.message.storeCustomer.MsgStoreData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

//店铺客服聊天页面
public class MessageStoreCustomerActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Used only to toggle the soft keyboard when the input box is tapped.
     */
    private InputMethodManager imm;
    private String merchantid;//商家id
    private String merchantmsguser_id;//消息id，也用作通知id
    private String merchantName;//商家名字
    /**
     * id and msgid both hold the key0 value: id goes to the report URL, msgid to the fetch and
     * send URLs.
     */
    private String id;
    private String msgid;
    private String productId;//商品id
    private String imageUrl;//商品图片路径
    private String price;//商品价格
    private String productName;//商品名称
    /**
     * 1-based page index where 1 is the newest page; pulling down raises it and a successful send
     * resets it to 1.
     */
    private int curPage = 1;
    /**
     * The same list object is handed to the adapter, so loadNet changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList tempList = new ArrayList();
    private BaseQuickAdapter<MsgStoreData, BaseViewHolder> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_store_customer);
        // Must follow setContentView and come before initData, which uses the bound barTitle and
        // recyclerView.
        ButterKnife.bind(this);
        // Registration lets Event receive 311 and 320 on the main thread until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        initData();
        initEvent();
    }

    public void initData() {
        // 商品页：会话id、商家id、商家名字、"-1"、商品id、图片、名称、价格；消息页：消息id、商家id、昵称、merchantmsguser_id
        id = msgid = getIntent().getStringExtra("key0");
        merchantid = getIntent().getStringExtra("key1");
        merchantName = getIntent().getStringExtra("key2");
        merchantmsguser_id = getIntent().getStringExtra("key3");
        productId = getIntent().getStringExtra("key4");
        imageUrl = getIntent().getStringExtra("key5");
        productName = getIntent().getStringExtra("key6");
        price = getIntent().getStringExtra("key7");
        barTitle.setText(merchantName);
        adapter = new BaseQuickAdapter<MsgStoreData, BaseViewHolder>(R.layout.chat_item, tempList) {
            @Override
            protected void convert(BaseViewHolder helper, MsgStoreData item) {
                // isuserid 1 是用户自己发的，在右边；商家的在左边
                boolean me = item.getIsuserid() == 1;
                // Own messages use the tlogo URL and merchant messages the flogo URL, decoded
                // before loading.
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(me ? item.getTlogo() : item.getFlogo()),
                        (ImageView) helper.getView(me ? R.id.msgRightImage : R.id.msgLeftImage));
                helper.setText(me ? R.id.msgRightText : R.id.msgLeftText, item.getContents());
                // All four views are set on every bind because rows are recycled; a row that last
                // showed a merchant message would otherwise keep its left side visible.
                helper.getView(R.id.msgLeftImage).setVisibility(me ? View.GONE : View.VISIBLE);
                helper.getView(R.id.msgLeftText).setVisibility(me ? View.GONE : View.VISIBLE);
                helper.getView(R.id.msgRightImage).setVisibility(me ? View.VISIBLE : View.GONE);
                helper.getView(R.id.msgRightText).setVisibility(me ? View.VISIBLE : View.GONE);
            }
        };
        // Laid out from the bottom: position 0, the newest message, sits at the end above the input box.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        recyclerView.setAdapter(adapter);
        // The product card appears only when key4 carried a non-empty product id.
        if (!StringUtils.isEmpty(productId))
            showProductHint();
        // First load, with curPage still 1, so the list is filled and scrolled to the newest
        // message.
        loadNet(0);
    }

    public void initEvent() {
        // 下拉加载更早的一页
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For example, with page 1 shown, a pull asks for page 2; if that page is empty,
                // loadNet steps curPage back to 1 so the next pull asks for page 2 again.
                curPage++;
                loadNet(0);
            }
        });
    }

    @OnClick({R.id.barBack, R.id.barRight, R.id.edit, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                Log.d("点击右按钮", "barRight:输出测试-------");
                URLManager.getInstance().getURLReport(id, "");
                break;
            case R.id.edit:
                EditText editText = (EditText) view;
                // The box is made focusable and focused before the keyboard call; toggleSoftInput
                // flips the keyboard state rather than only showing it.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);

                editText.requestFocus();
                editText.findFocus();
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
                // After a 200 ms delay the list scrolls to position 0, the newest message, so it
                // stays in view as the keyboard comes up.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }, 200);
                break;
            case R.id.submitText:
                // An empty box sends nothing.
                if (!StringUtils.isEmpty(edit.getText().toString()))
                    sendMsg(edit.getText().toString(), "");
                break;
        }
    }

    public void sendMsg(String text, String productId) {
        // When offline, only a toast is shown; no request is made and the typed text stays in the
        // box.
        if (!appContext.isNetworkConnected())
            JUtils.Toast("网络已断开");
        else {
            String url = URLManager.getInstance().getURLMsgStoreSend(
                    appContext.getToken(),
                    merchantid,
                    text,
                    productId,
                    msgid, merchantid);
            // All message data travels in the URL; the body argument is null.
            VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
                @Override
                public void errorMsg(String error_msg) {
                    // On a transport error the text stays in the box so it can be sent again.
                    JUtils.ToastLong(error_msg);
                }

                @Override
                public void getStringData(String json_content) {
                    StatusMain statusMain = appContext.gson.fromJson(json_content, StatusMain.class);
                    // Code 0 means the send succeeded, so the input is cleared and the list reloads
                    // from its newest page; any other code keeps the text and shows the server message.
                    if (statusMain.getCode() == 0) {
                        edit.setText("");
                        // Resetting to page 1 makes loadNet replace the list with the newest page
                        // and scroll to the bottom, which drops any older pages already loaded.
                        curPage = 1;
                        loadNet(0);
                    } else
                        JUtils.ToastLong(statusMain.getMsg());
                }

                @Override
                public void getBimtapData(Bitmap bitmap) {

                }
            });
        }
    }

    //商品发出后收起商品提示；发送由事件311随后的sendMsg完成
    public void sendProduct() {
        findViewById(R.id.productLinear).setVisibility(View.GONE);
    }

    //显示从商品页带来的商品（图片、名称、价格），点发送即发出
    public void showProductHint() {
        // The product views are looked up directly because they have no bound fields.
        findViewById(R.id.productLinear).setVisibility(View.VISIBLE);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(imageUrl), (ImageView) findViewById(R.id.productImage));
        ((TextView) findViewById(R.id.productTitleText)).setText(productName);
        ((TextView) findViewById(R.id.priceText)).setText("¥" + price);
        findViewById(R.id.productSendText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is routed through EventBus; this activity's Event handler receives
                // type 311 and sends the product.
                EventBus.getDefault().post(new MessageEvent(311));
            }
        });
    }

    /**
     * Fetches page curPage, 20 messages, of this conversation.
     */
    public void loadNet(int retry) {
        String url = URLManager.getInstance().getURLMsgStore(
                appContext.getToken(),
                merchantid,
                curPage,
                "20",
                msgid, merchantid);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void errorMsg(String error_msg) {
                // On error only the spinner stops; the list stays as it was.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void getStringData(String json_content) {
                refreshLayout.setRefreshing(false);
                // The response wraps its data encrypted; a non-zero code leaves the list and
                // curPage unchanged.
                EncryptionMain encryptionMain = appContext.gson.fromJson(json_content, EncryptionMain.class);
                if (encryptionMain.getCode() != 0)
                    return;
                // Each page comes newest first; page 1 replaces the list, an older page goes after it
                // (higher on the screen), and an empty older page steps curPage back.
                ArrayList<MsgStoreData> list = appContext.gson.fromJson(DESUtil.decryptText(encryptionMain.getData()),
                        new TypeToken<ArrayList<MsgStoreData>>() {
                        }.getType());
                // For example, if curPage 3 comes back empty, curPage drops to 2 and addAll adds
                // nothing.
                if (curPage == 1)
                    tempList.clear();
                else if (list.size() == 0)
                    curPage--;
                tempList.addAll(list);
                adapter.notifyDataSetChanged();
                // Only a page-1 load jumps to the newest message; loading older pages leaves the
                // scroll position where it is.
                if (curPage == 1)
                    recyclerView.scrollToPosition(0);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    // 311: 发送商品, 320: 领取优惠券
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 311:
                // The card is hidden first, then the product is sent with empty text.
                sendProduct();

                sendMsg("", productId);
                break;
            case 320:
                // The event's data, turned into a string, is used as the coupon id.
                loadNetCouponsReceive(messageEvent.getData().toString());
                break;
        }
    }

    //领取优惠券
    public void loadNetCouponsReceive(String id) {
        // The HUD stays in its loading state until a callback replaces it with an info, success or
        // error status.
        mSVProgressHUD.showWithStatus("领取中");
        String url = URLManager.getInstance().getURLShopCouponsReceive(
                appContext.getToken(), id);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void errorMsg(String error_msg) {
                mSVProgressHUD.showInfoWithStatus(error_msg);
            }

            @Override
            public void getStringData(String json_content) {
                StatusMain statusMain = appContext.gson.fromJson(json_content, StatusMain.class);
                if (statusMain.getCode() == 0)
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                else
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //新消息到来时调用
    public void showMessage() {
        // Reloads at the current curPage.
        loadNet(0);
    }

    //清除当前会话的notification
    public void clearNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The notification id is merchantmsguser_id converted to an int by getIntFromString.
        manager.cancel(StringUtils.getIntFromString(merchantmsguser_id));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so the ids stay as they were set in onCreate.
        showMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearNotification();
        // The status is 1 while the activity is resumed, 2 while it is paused, and 0 once it has
        // finished or been destroyed.
        appContext.customerActivityStatus = 1;
        MobclickAgent.onPageStart("店铺客服页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appContext.customerActivityStatus = 2;
        MobclickAgent.onPageEnd("店铺客服页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        appContext.customerActivityStatus = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set again here so the status is 0 even when the activity is destroyed without finish
        // being called.
        appContext.customerActivityStatus = 0;
        // The isRegistered check makes sure unregister runs only while the activity is still
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
