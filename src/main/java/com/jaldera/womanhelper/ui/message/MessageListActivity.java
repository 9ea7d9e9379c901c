/*
 * Shows one category of the user's messages (chosen by the integer in the "key0" extra, 1 to 3) as
 * a scrolling column of inflated cards. A pull-to-refresh calls loadNet, which fetches the list.
 * show then decrypts the payload and routes each entry to one of the model* builders by its own
 * type and typebranch. Cards and the "read all" button report read state through loadNetMsgUpdate,
 * which uses the shared type field, so type must be set in initData before any request. Coupon
 * cards instead claim the coupon through loadNetCouponsReceive.
 */
package com.jaldera.womanhelper.ui.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.message.logisticList.LogisticData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class MessageListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.readAllText)
    TextView readAllText;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Message category from the intent, validated to 1..3 in initData; it selects the title and
     * list URL and is sent with every read-state update.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_logistic_activity);
        ButterKnife.bind(this);

        initData();
    }

    //------------------------------------------变量设置------------------------------------------//

    public void initData() {
        // A missing or non-numeric extra ends up outside 1..3 only if getIntFromString maps it
        // there; any value outside that range closes the screen before the refresh layout is
        // configured.
        type = StringUtils.getIntFromString(getIntent().getStringExtra("key0"));
        if (type < 1 || type > 3) {
            JUtils.Toast("消息类型异常");
            finish();
            return;
        }

        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // Load-more stays off because the whole list comes back in one response; onLoadMore is
        // therefore never expected to fire.
        swiperefreshlayout.setLoadMoreEnabled(false);
        // Puts the layout into its refreshing state. In the code here, loadNet runs only from
        // onRefresh and from a successful "read all", never directly from setup.
        swiperefreshlayout.setRefreshing(true);
    }

    //------------------------------------------网络加载------------------------------------------//

    public void loadNet() {
        // The empty default is never requested, since initData has already rejected every type
        // outside the three cases.
        String url = "";
        switch (type) {
            case 1:
                barTitle.setText("优惠信息");
                url = URLManager.getInstance().getURLMsgPreferentialList(appContext.getToken());
                // For discount and notice categories, opening the list marks all of them read at
                // once (id "0", operation 1, no HUD). The logistics category (type 2) skips this,
                // so its unread markers stay until each card is tapped.
                loadNetMsgUpdate("0", 1, false);
                break;
            case 2:
                barTitle.setText("物流信息");
                url = URLManager.getInstance().getURLMsgLogisticList(appContext.getToken());
                break;
            case 3:
                barTitle.setText("通知信息");
                url = URLManager.getInstance().getURLMsgNoticeList(appContext.getToken());
                loadNetMsgUpdate("0", 1, false);
                break;
        }
        // Both callbacks stop the refresh spinner, so a failed request does not leave it spinning;
        // on error the previous cards stay in place.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                closeRefresh();
                show(result);
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bp) {

            }
        });
    }

    /**
     * Only a response code of 0 changes the screen. Any other code leaves the previously shown
     * cards untouched.
     */
    public void show(String result) {
        EncryptionMain bean = appContext.gson.fromJson(result, EncryptionMain.class);
        if (bean.getCode() == 0) {

            // The envelope's data field is DES-encrypted text that decrypts to a JSON array of
            // LogisticData.
            String strJson = DESUtil.decryptText(bean.getData());

            ArrayList<LogisticData> list = appContext.gson.fromJson(strJson, new TypeToken<ArrayList<LogisticData>>() {}.getType());

            // Clearing before rebuilding keeps a refresh from stacking a second copy of every card
            // under the first.
            scrollLinear.removeAllViews();

            // Dispatch uses the entry's own type, not the activity's type field. The pairs
            // (1,1)→modelThree, (1,2)→modelTwo, (2,any)→modelOne, (3,1)→modelFive, (3,2)→modelFour
            // and (3,3)→modelSix each add one card. Any other combination adds nothing.
            for (LogisticData data : list) {
                switch (data.getType()) {
                    case 1:
                        switch (data.getTypebranch()) {
                            case 1:
                                modelThree(data);
                                break;
                            case 2:
                                modelTwo(data);
                                break;
                        }
                        break;
                    case 2:
                        modelOne(data);
                        break;
                    case 3:
                        switch (data.getTypebranch()) {
                            case 1:
                                modelFive(data);
                                break;
                            case 2:
                                modelFour(data);
                                break;
                            case 3:
                                modelSix(data);
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * 订单状态
     */
    public void modelOne(final LogisticData data) {
        // Entries without a notice object are dropped entirely, so no card is added for them.
        if (data.getCurrencyNoticeClass() == null) return;
        View view = View.inflate(this, R.layout.msg_model_one_list_item, null);
        scrollLinear.addView(view);

        TextView statusText = (TextView) view.findViewById(R.id.statusText);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        TextView hintText = (TextView) view.findViewById(R.id.hintText);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        statusText.setText(data.getTitle());
        timeText.setText(data.getStrTime());
        // isread 0 means unread and shows the unread marker; any other value hides it.
        if (data.getIsread() == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
        }

        if (data.getCurrencyNoticeClass() == null) {
            titleText.setText("");
            descText.setText("");
        } else {
            titleText.setText(data.getCurrencyNoticeClass().getContent());
            // The tracking-number line is built only when a tracking number exists; otherwise the
            // description is blank.
            descText.setText(data.getCurrencyNoticeClass().getTrackingNo() != null ? ("运单编号: " + data.getCurrencyNoticeClass().getTrackingNo()) : "");
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCurrencyNoticeClass().getPic()), image);
        }

        // The default tag carries the message id, used for the read update on click. The id_temp
        // key carries the related item id; other card builders read it to open a detail screen.
        view.setTag(data.getId());
        view.setTag(R.id.id_temp, data.getItemid());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is hidden locally right away instead of waiting for the server reply
                // or a reload.
                v.findViewById(R.id.hintText).setVisibility(View.GONE);
                // Operation 0 marks just this one message read. isHint false means no HUD and no
                // list reload.
                loadNetMsgUpdate(v.getTag().toString(), 0, false);
            }
        });
    }

    /**
     * 赠文章优惠卷后
     */
    public void modelTwo(final LogisticData data) {
        // Coupon cards with no notice object are skipped, since the image and text both come from
        // it.
        if (data.getCurrencyNoticeClass() == null) return;
        View view = View.inflate(this, R.layout.msg_model_two_list_item, null);
        scrollLinear.addView(view);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        if (data.getCurrencyNoticeClass() == null)
            return;
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCurrencyNoticeClass().getPic()), image);
        timeText.setText(data.getStrTime());
        titleText.setText(data.getTitle());
        descText.setText(data.getCurrencyNoticeClass().getContent());

        // Unlike the other cards, the default tag here holds the coupon (item) id rather than the
        // message id. A tap therefore claims the coupon and sends no read-state update.
        view.setTag(data.getItemid());//优惠卷ID
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetCouponsReceive(v.getTag().toString());
            }
        });
    }

    /**
     * 通知文章
     */
    public void modelThree(final LogisticData data) {
        // This card has no unread marker and is always added, with or without a notice object.
        View view = View.inflate(this, R.layout.msg_model_three_list_item, null);
        scrollLinear.addView(view);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        timeText.setText(data.getStrTime());
        titleText.setText(data.getTitle());
        descText.setText(data.getContent());

        // The image is shown only when a notice object supplies one. Otherwise it is hidden, so
        // the text card collapses without an empty image slot.
        if (data.getCurrencyNoticeClass() == null) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // The target width is the screen width minus 20dp of margin. The height is computed by
            // StringUtils.getHeightFromWidth from that width and the notice's reported width and
            // height.
            int width = JUtils.getScreenWidth() - JUtils.dip2px(20);
            int height = StringUtils.getHeightFromWidth(width, data.getCurrencyNoticeClass().getWidth(), data.getCurrencyNoticeClass().getHeight());
            ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getCurrencyNoticeClass().getPic()), image, width, height);
        }

        view.setTag(data.getId());
        view.setTag(R.id.id_temp, data.getItemid());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetMsgUpdate(v.getTag().toString(), 0, false);
                // Opens the event screen with the related item id and a "消息" source label, right
                // after sending the read update without waiting for it.
                startActivity(ShopEventActivity.class, null, v.getTag(R.id.id_temp).toString(), "消息");
            }
        });
    }

    /**
     * 物流通知
     */
    public void modelFour(final LogisticData data) {
        View view = View.inflate(this, R.layout.msg_model_four_list_item, null);
        scrollLinear.addView(view);
        TextView statusText = (TextView) view.findViewById(R.id.statusText);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        TextView hintText = (TextView) view.findViewById(R.id.hintText);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        statusText.setText(data.getTitle());
        timeText.setText(data.getStrTime());
        descText.setText(data.getContent());
        if (data.getIsread() == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
        }

        // Only the message id is tagged, because a tap on this card just marks it read and opens
        // nothing.
        view.setTag(data.getId());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.findViewById(R.id.hintText).setVisibility(View.GONE);
                loadNetMsgUpdate(v.getTag().toString(), 0, false);
            }
        });
    }

    /**
     * This builder reuses the order-status layout but fills it from the entry's own content and
     * the notice's detail text; a tap opens the event screen.
     */
    public void modelFive(final LogisticData data) {
        View view = View.inflate(this, R.layout.msg_model_one_list_item, null);
        scrollLinear.addView(view);

        TextView statusText = (TextView) view.findViewById(R.id.statusText);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        TextView hintText = (TextView) view.findViewById(R.id.hintText);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        statusText.setText(data.getTitle());
        timeText.setText(data.getStrTime());
        if (data.getIsread() == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
        }

        // The title is set from the entry content first, then blanked when no notice object is
        // present. The final text therefore depends on the branch below.
        titleText.setText(data.getContent());
        if (data.getCurrencyNoticeClass() == null) {
            titleText.setText("");
            descText.setText("");
        } else {
            descText.setText(data.getCurrencyNoticeClass().getDetail() != null ? data.getCurrencyNoticeClass().getDetail() : "");
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCurrencyNoticeClass().getPic()), image);
        }

        view.setTag(data.getId());
        view.setTag(R.id.id_temp, data.getItemid());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.findViewById(R.id.hintText).setVisibility(View.GONE);
                loadNetMsgUpdate(v.getTag().toString(), 0, false);

                startActivity(ShopEventActivity.class, null, v.getTag(R.id.id_temp).toString(), "消息");
            }
        });
    }

    /**
     * 商品
     */
    public void modelSix(final LogisticData data) {
        View view = View.inflate(this, R.layout.msg_model_one_list_item, null);
        scrollLinear.addView(view);

        TextView statusText = (TextView) view.findViewById(R.id.statusText);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);
        TextView hintText = (TextView) view.findViewById(R.id.hintText);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        TextView descText = (TextView) view.findViewById(R.id.descText);

        statusText.setText(data.getTitle());
        timeText.setText(data.getStrTime());
        if (data.getIsread() == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
        }

        if (data.getCurrencyNoticeClass() == null) {
            titleText.setText("");
            descText.setText("");
        } else {
            titleText.setText(data.getCurrencyNoticeClass().getContent());
            // The price is shown exactly as the notice supplies it, prefixed with a yuan sign,
            // with no formatting or rounding.
            descText.setText("¥" + data.getCurrencyNoticeClass().getPrice());
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCurrencyNoticeClass().getPic()), image);
        }

        view.setTag(data.getId());
        view.setTag(R.id.id_temp, data.getItemid());//商品ID
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.findViewById(R.id.hintText).setVisibility(View.GONE);
                loadNetMsgUpdate(v.getTag().toString(), 0, false);

                // Opens the product detail screen for the item id tagged under id_temp, with a
                // "消息通知" source label.
                startActivity(ProductDetailActivity.class,
                        null, v.getTag(R.id.id_temp).toString(), "消息通知");
            }
        });
    }

    //------------------------------------------网络请求----------------------------------------//

    public void loadNetMsgUpdate(String id, int operation, final boolean isHint) {
        // The id is "0" together with operation 1 to mark the whole category read, or a single
        // message id with operation 0 to mark one message. The activity's type is always sent, so
        // the server knows which category is meant.
        String url = URLManager.getInstance().getURLMsgUpdate(id, appContext.getToken(), type, operation);

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain bean = appContext.gson.fromJson(result, StatusMain.class);
                // On success an EventBus event with code 310 is posted, so subscribers elsewhere
                // can react to the change in read state. A non-zero code is ignored silently.
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post(new MessageEvent<>(310));
                    // Only the "read all" button passes isHint true. That path shows the server
                    // message and reloads the list so every unread marker disappears. Card taps
                    // and the automatic mark on load pass false and stay silent.
                    if (isHint) {
                        mSVProgressHUD.showSuccessWithStatus(bean.getMsg());
                        loadNet();
                    }
                }
            }

            @Override
            public void errorMsg(String error) {
                // A network failure is reported through the HUD even for the silent updates sent
                // on load or on card tap.
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bp) {
            }
        });
    }

    /**
     * 获取优惠卷
     */
    public void loadNetCouponsReceive(String id) {

        // The progress HUD stays up until one of the callbacks below replaces it with a success,
        // error or info status.
        mSVProgressHUD.showWithStatus("领取中");

        String url = URLManager.getInstance().getURLShopCouponsReceive(appContext.getToken(), id);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain mainBean = appContext.gson.fromJson(result, StatusMain.class);

                // A code of 0 means the coupon was claimed. Either way the server's message is
                // what the user sees.
                if (mainBean.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(mainBean.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(mainBean.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bp) {
            }
        });
    }

    //---------------------------------------------返回---------------------------------------//

    @OnClick({R.id.barBack, R.id.readAllText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack: {
                finish();
                break;
            }
            case R.id.readAllText: {
                // Marks every message of this category read and, through isHint true, reloads the
                // list afterwards.
                loadNetMsgUpdate("0", 1, true);
                break;
            }
        }
    }

    //------------------------------------------刷新回调--------------------------------------//

    @Override
    public void onLoadMore() {
    }

    /**
     * The only entry point to loadNet besides a successful "read all".
     */
    @Override
    public void onRefresh() {
        loadNet();
    }

    /**
     * 关闭刷新控件
     */
    public void closeRefresh() {
        // The bound views are nulled when the view binding is unbound, so a network reply arriving
        // after that must not touch the refresh layout.
        if (null != swiperefreshlayout) {
            swiperefreshlayout.setRefreshing(false);
            // Clears the load-more state as well as refreshing, although load-more is disabled in
            // initData.
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    //------------------------------------------生命周期--------------------------------------//

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart/resume here are paired with pageEnd/pause in onPause under the same
        // "message_list" page name; both names must change together.
        AnalyticsTracker.pageStart("message_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("message_list");
        AnalyticsTracker.pause(this);
    }
}
