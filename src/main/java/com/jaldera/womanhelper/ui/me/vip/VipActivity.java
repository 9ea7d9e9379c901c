/*
 * Drives the VIP purchase screen. It shows the user's profile and VIP status, a count and avatar
 * row of existing members, a list of plans to pick from and a choice between WeChat and Alipay.
 * initData starts independent network loads, and a successful user-info response in turn loads the
 * plan list. Most responses come as an envelope whose code must be 0 and whose data field is
 * DES-decrypted before being parsed into beans. Picking a plan stores goodsid, price and title in
 * fields that submitting reads. Submitting posts an order first, then sends the returned order
 * number to the channel's pay endpoint, and results return through the Alipay callback or EventBus
 * messages.
 */
package com.jaldera.womanhelper.ui.me.vip;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.bean.vip.VipData;
import com.jaldera.womanhelper.bean.vipPerson.VipPersonData;
import com.jaldera.womanhelper.bean.wxPay.WxPay;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.daoAliPay.AlipayDao;
import com.jaldera.womanhelper.ui.daoAliPay.AlipayInterCallBack;
import com.jaldera.womanhelper.ui.daoWxPay.WxpayDao;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the selected plan and pay channel between the list callbacks and the two submit requests,
 * so those fields must be filled by changeVipSelect before submitImage is clicked.
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.crownImage)
    ImageView crownImage;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.personLinear)
    LinearLayout personLinear;
    @BindView(R.id.hintText)
    TextView hintText;
    @BindView(R.id.vipSelectLinear)
    LinearLayout vipSelectLinear;
    @BindView(R.id.selectWxImage)
    ImageView selectWxImage;
    @BindView(R.id.selectWxLinear)
    LinearLayout selectWxLinear;
    @BindView(R.id.selectAlipayImage)
    ImageView selectAlipayImage;
    @BindView(R.id.selectAlipayLinear)
    LinearLayout selectAlipayLinear;
    @BindView(R.id.buyDescLinear)
    LinearLayout buyDescLinear;
    @BindView(R.id.submitImage)
    ImageView submitImage;
    @BindView(R.id.descLinear)
    LinearLayout descLinear;

    private int payFlag = 1;   //购买商品类型(1.微信支付2.支付宝）
    /**
     * Written only by changeVipSelect from the selected row's id tag; it stays 0 until the plan
     * list has loaded and a row is selected.
     */
    private int goodsid;      //vip类型
    /**
     * Boxed and null until a plan is selected; it is put into both the order request and the pay
     * request.
     */
    private Float price;    //vip类型对应的金额
    private String title;   //vip类型对应的title
    /**
     * True when the launching intent carries a non-empty "key0" extra; back navigation then
     * reopens MainActivity before this screen finishes.
     */
    private boolean isLoadMain = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_buy);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //绑定黄油刀控件框架
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Called after ButterKnife.bind because it writes to bound views such as barTitle.
        initData();

    }


    public void initData() {
        //判断是否从主界面进入该页面
        if (!StringUtils.isEmpty(getIntent().getStringExtra("key0"))) {
            isLoadMain = true;
        }

        // Default title for non-members; show replaces it with "VIP" when the user already has a
        // purchase.
        barTitle.setText("开通VIP");
        // These three requests are independent and their callbacks may arrive in any order.
        loadNetUserInfo();
        loadNetVipPerson();
        loadHomeTemplate();
    }


    /**
     * 支付类型对应图片变化
     */
    public void changeSelectPay() {
        // 1 selects the WeChat icon; any other value, in practice 2, shows Alipay as selected.
        if (payFlag == 1) {
            selectWxImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_order_select_yes));
            selectAlipayImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_order_select_no));
        } else {
            selectWxImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_order_select_no));
            selectAlipayImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_order_select_yes));
        }
    }

    /**
     * 加载网络个人信息
     */
    public void loadNetUserInfo() {
        // The response goes to show, which also starts the plan-list request.
        String url = URLManager.getInstance().getURLUserInfo(appContext.TOKEN);
        VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                show(json);
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * A nonzero envelope code returns silently and leaves the header and the plan list untouched.
     * Otherwise the data is decrypted and parsed into the user bean.
     */
    public void show(String json) {
        EncryptionMain main = appContext.gson.fromJson(json, EncryptionMain.class);
        if (main.getCode() != 0) {
            return;
        }
        json = DESUtil.decryptText(main.getData());
        Data data = appContext.gson.fromJson(json, Data.class);

        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(data.getLogo()), headImage);
        nameText.setText(data.getNickname());
        // Because the plan list is requested from here, it is fetched again whenever user info is
        // reloaded, for example after a payment succeeds, and showBuyList rebuilds the rows.
        loadNetXuniBuyDetail();

        // Any nonzero ispurchase counts as a member: the crown shows, the avatar gets a yellow
        // ring with 2dp padding, the expiry date is shown and the purchase description is hidden.
        if (data.getIspurchase() != 0) {
            crownImage.setVisibility(View.VISIBLE);
            headImage.setBackground(getResources().getDrawable(R.drawable.bg_circle_yellow));
            headImage.setPadding(JUtils.dip2px(2), JUtils.dip2px(2), JUtils.dip2px(2), JUtils.dip2px(2));
            timeText.setText("您的VIP将于" + data.getExpiredate() + "到期");
            buyDescLinear.setVisibility(View.GONE);
            barTitle.setText("VIP");
        }
    }


    /**
     * 加载VIP购买的列表
     */
    public void loadNetXuniBuyDetail() {
        String url = URLManager.getInstance().getURLVipPriceList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                showBuyList(json);
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Builds one row per plan, and each row carries its data in view tags. The plain tag holds the
     * row position, while the keyed tags hold the id, the rebate (the amount charged) and the
     * name, which changeVipSelect reads back.
     */
    public void showBuyList(String json) {
        EncryptionMain main = appContext.gson.fromJson(json, EncryptionMain.class);
        if (main.getCode() != 0) {
            return;
        }
        json = DESUtil.decryptText(main.getData());
        List<VipData> dataList = appContext.gson.fromJson(json, new TypeToken<ArrayList<VipData>>() {
        }.getType());

        // Clearing first keeps a repeated response, such as the reload after payment, from
        // duplicating rows.
        vipSelectLinear.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            VipData vipData = dataList.get(i);
            View view = View.inflate(this, R.layout.vip_buy_select, null);
            vipSelectLinear.addView(view);
            // -1 is MATCH_PARENT, so each row is full width, 50dp high and has a 10dp gap below.
            LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(-1, JUtils.dip2px(50));
            viewParam.bottomMargin = JUtils.dip2px(10);
            view.setLayoutParams(viewParam);


            TextView titleText = (TextView) view.findViewById(R.id.titleText);
            TextView reasonPriceText = (TextView) view.findViewById(R.id.reasonPriceText);
            TextView priceText = (TextView) view.findViewById(R.id.priceText);
            TextView preferentialTagText = (TextView) view.findViewById(R.id.preferentialTagText);

            // A row with a rebate of 0 is hidden but is still a child of the list, so positions
            // stay equal to list indexes and the row can still be selected by index.
            if(vipData.getRebate()==0){
                view.setVisibility(View.GONE);
            }

            titleText.setText(vipData.getName());
            reasonPriceText.setText("原价¥" + vipData.getCost());
            // The rebate is shown as the price and is later sent as price and total.
            priceText.setText("" + vipData.getRebate());
            if (vipData.getContents() != null) {
                preferentialTagText.setText("" + vipData.getContents());
            }
            // Strikes through the original cost to contrast it with the discounted price.
            reasonPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            view.setTag(i);
            view.setTag(R.id.id_temp, vipData.getId());  //vip商品id
            view.setTag(R.id.id_temp1, vipData.getRebate());
            view.setTag(R.id.id_temp2, vipData.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here view is the clicked row, so its own position tag picks which row to
                    // highlight.
                    changeVipSelect(Integer.parseInt(view.getTag().toString()));
                }
            });
        }
        changeSelectPay();
        buyDescLinear.setVisibility(View.VISIBLE);
        // Selects the last child by default. With an empty list the index is -1, no row matches,
        // and goodsid, price and title keep their previous values.
        changeVipSelect(vipSelectLinear.getChildCount() - 1);   //默认选中最后一个item
    }


    /**
     * 点击切换选择的vip产品
     *
     * @param index 对应每个条目的下标
     */
    public void changeVipSelect(int index) {
        // Every child is restyled: the matching index gets the pink border and the hint image, and
        // the others are reset to grey. For example, choosing 2 of 3 rows highlights row 2 and
        // takes goodsid, price and title from its tags.
        for (int i = 0; i < vipSelectLinear.getChildCount(); i++) {
            View view = vipSelectLinear.getChildAt(i);
            if (index == i) {
                view.setBackground(getResources().getDrawable(R.drawable.bg_border_solid_pink_s_border_pink));
                // Padding is set again after setBackground because a new background drawable can
                // replace the view's padding.
                view.setPadding(JUtils.dip2px(10), 0, 0, 0);
                ImageView img = view.findViewById(R.id.selectHintImage);
                img.setVisibility(View.VISIBLE);

                goodsid = Integer.parseInt(view.getTag(R.id.id_temp).toString());
                // Tags are read back through their string form, so a rebate of 98 or 98.0 both
                // parse to 98.0f.
                price = Float.parseFloat(view.getTag(R.id.id_temp1).toString());
                title = view.getTag(R.id.id_temp2).toString();
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.bg_border_grey_cccccc));
                view.setPadding(JUtils.dip2px(10), 0, 0, 0);
                ImageView img = view.findViewById(R.id.selectHintImage);
                img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载网络VIP人数
     */
    public void loadNetVipPerson() {
        String url = URLManager.getInstance().getURLVipPerson();
        // Uses the cached GET variant, unlike the user-info and plan-list requests.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                showVipPerson(json);
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Shows the member count, then builds an overlapping stack of 30dp circular avatars followed
     * by a "more" image.
     */
    public void showVipPerson(String json) {
        EncryptionMain main = appContext.gson.fromJson(json, EncryptionMain.class);
        if (main.getCode() != 0) {
            return;
        }
        json = DESUtil.decryptText(main.getData());
        VipPersonData data = appContext.gson.fromJson(json, VipPersonData.class);

        hintText.setText(data.getCount() + "人已开通VIP");
        personLinear.removeAllViews();
        for (int i = 0; i < data.getUser().size(); i++) {
            ImageView personImage = new ImageView(this);
            personLinear.addView(personImage);
            ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(data.getUser().get(i).getLogo()), personImage);
            personImage.setBackground(getResources().getDrawable(R.drawable.bg_image_place_circle));
            personImage.setPadding(JUtils.dip2px(1), JUtils.dip2px(1), JUtils.dip2px(1), JUtils.dip2px(1));
            LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(JUtils.dip2px(30), JUtils.dip2px(30));
            personImage.setLayoutParams(imgParam);
            // Earlier avatars get a higher z so they draw over later ones; with 3 users the z
            // values are 3, 2 and 1.
            personImage.setTranslationZ(data.getUser().size() - i);

            if (i != 0) {
                // Every avatar after the first overlaps the previous one by 10dp. The params
                // object is the one held by the view, so a margin set after setLayoutParams still
                // applies at layout.
                imgParam.leftMargin = -JUtils.dip2px(10);
            }

        }

        ImageView personImage = new ImageView(this);
        personLinear.addView(personImage);
        ImageLoadGlide.loadImageDrawableCircle(R.drawable.vip_more, personImage);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(JUtils.dip2px(30), JUtils.dip2px(30));
        personImage.setLayoutParams(imgParam);
        // z -1 puts the trailing "more" image under the last avatar, which it overlaps by 10dp.
        personImage.setTranslationZ(-1);
        imgParam.leftMargin = -JUtils.dip2px(10);
    }


    /**
     * Creates the order on the server from the selected plan and pay channel. The token and client
     * id must be numeric strings, since both go through Integer.parseInt before sending.
     */
    public void loadNetSubmit() {
        mSVProgressHUD.showWithStatus("加载中");

        String url = URLManager.getInstance().getURLVipSubmit();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsid", goodsid);
        map.put("userid", Integer.parseInt(appContext.getToken()));
        map.put("price", price);
        map.put("pay", payFlag);
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignVip());
        map.put("clientid", Integer.parseInt(DeviceManager.getInstance().getCilentID()));
        map.put("version", DeviceManager.getInstance().getAppVersionName());


        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                // This response is not encrypted: its data is used directly as the order number
                // for the pay step.
                StatusMain main = appContext.gson.fromJson(json, StatusMain.class);
                if (main.getCode() != 0) {
                    mSVProgressHUD.dismiss();
                    return;
                }
                // The progress HUD is closed inside wxAndAlipaySubmit on this path; the error
                // paths close it here.
                wxAndAlipaySubmit(main.getData());
            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.dismiss();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });

    }


    /**
     * Posts the order number to the WeChat or Alipay endpoint, chosen by payFlag. Unlike the order
     * request, userid and clientid are sent as strings and price is sent as total.
     */
    public void wxAndAlipaySubmit(final String tradeno) {
        mSVProgressHUD.dismiss();

        String url = payFlag == 1 ? URLManager.getInstance().getURLVipWxPay() : URLManager.getInstance().getURLVipAliPay();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordid", tradeno);
        map.put("userid", appContext.getToken());
        map.put("total", price);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());
        map.put("title", title);
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignVip());

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                EncryptionMain main = appContext.gson.fromJson(json, EncryptionMain.class);
                if (main.getCode() != 0) {
                    // A nonzero code shows the server's message in the HUD and stops before any
                    // payment SDK is launched.
                    mSVProgressHUD.showErrorWithStatus(main.getMsg());
                    return;
                }


                // payFlag is read when the response arrives, not when the order was sent.
                if (payFlag == 1) {
                    json = DESUtil.decryptText(main.getData());
                    WxPay wxPay = appContext.gson.fromJson(json, WxPay.class);

                    // A sticky type-231 event carrying the WeChat trade number, this order number
                    // and position 1 is posted before the WeChat helper launches, so a subscriber
                    // that registers later still receives it.
                    MessageEvent messageEvent = new MessageEvent(231, null, wxPay.getTradeno());
                    messageEvent.setFlag("0");
                    messageEvent.setFlag2(tradeno);
                    messageEvent.setPosition(1);
                    EventBus.getDefault().postSticky(messageEvent);

                    WxpayDao wxpayDao = new WxpayDao(VipActivity.this);
                    wxpayDao.wxPay(wxPay);
                } else {
                    AlipayDao alipayDao = new AlipayDao(VipActivity.this, alipayInterCallBack);
                    // For Alipay the data is passed on undecrypted, and results come back through
                    // alipayInterCallBack.
                    alipayDao.aliPayVip(main.getData());
                }
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    //支付宝支付回调
    private AlipayInterCallBack alipayInterCallBack = new AlipayInterCallBack() {
        @Override
        public void paySuccess() {

        }

        @Override
        public void paySuccessCheck(String json) {
            // On a verified payment, reloading user info refreshes the member header and plan
            // list, and a type-227 event is broadcast.
            loadNetUserInfo();
            EventBus.getDefault().post(new MessageEvent(227));
            AnalyticsTracker.event(VipActivity.this,"vip_pay_result","channel=alipay,result=success");
        }

        @Override
        public void payFailure() {
            // A failed verification is only logged; no message is shown to the user.
            AnalyticsTracker.event(VipActivity.this,"vip_pay_result","channel=alipay,result=verify_fail");
        }

        @Override
        public void payCancel() {

        }
    };


    //微信支付收到回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // 270 mirrors the Alipay success path, 271 asks the user to refresh, and 274 reports
        // failure. Other types fall through, including the 231 and 227 events this activity posts
        // itself, which reach this subscriber too.
        switch (event.getType()) {
            case 270:
                loadNetUserInfo();
                EventBus.getDefault().post(new MessageEvent(227));
                AnalyticsTracker.event(this,"vip_pay_result","channel=wechat,result=success");
                break;
            case 271:
                mSVProgressHUD.showInfoWithStatus("支付验证失败，请刷新页面");
                AnalyticsTracker.event(this,"vip_pay_result","channel=wechat,result=verify_fail");
                break;
            case 274:
                JUtils.Toast("支付失败，请联系客服");
                AnalyticsTracker.event(this,"vip_pay_result","channel=wechat,result=fail");
                break;
        }

    }

    @OnClick({R.id.barBack, R.id.selectWxLinear, R.id.selectAlipayLinear, R.id.submitImage, R.id.descLinear})
    public void onViewClicked(View view) {
        // changeSelectPay runs after every click, so choosing a channel updates its icons at once;
        // the back and submit clicks also redraw them.
        switch (view.getId()) {
            case R.id.barBack:
                if (isLoadMain) {
                    appContext.startActivity(MainActivity.class, VipActivity.this);
                    // When opened with the key0 extra, MainActivity is started first and this
                    // activity finishes 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    finish();
                }

                break;
            case R.id.selectWxLinear:
                payFlag = 1;
                break;
            case R.id.selectAlipayLinear:
                payFlag = 2;
                break;
            case R.id.submitImage:
                loadNetSubmit();
                break;
        }
        changeSelectPay();
    }


    @Override
    public void onBackPressed() {
        // System back goes through the same handler, so the isLoadMain behaviour applies to it as
        // well.
        onViewClicked(barBack);
    }

    /**
     * 获取VIPdetailcode
     */
    public void loadHomeTemplate() {
        com.jaldera.womanhelper.bean.netConfig.Data appConfig = appContext.getAppConfig();
        // Every level of the config may be null; the request is made only when the vip config
        // exists, using its vipDescId.
        if (appConfig != null && appConfig.getContentConfig() != null && appConfig.getContentConfig().getVip() != null) {
            String url = URLManager.getInstance().getURLShopHomeTemplateEvent(appConfig.getContentConfig().getVip().getVipDescId());
            VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
                @Override
                public void getStringData(String json) {
                }

                @Override
                public void errorMsg(String msg) {
                }

                @Override
                public void getBimtapData(Bitmap bitmap) {
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same "vip_purchase" name, pairing onResume with onPause.
        AnalyticsTracker.pageStart("vip_purchase");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("vip_purchase");
        AnalyticsTracker.pause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; the check avoids unregistering a subscriber that
        // is no longer registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
