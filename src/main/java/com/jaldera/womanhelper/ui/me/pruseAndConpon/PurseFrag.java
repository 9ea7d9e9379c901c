/*
 * Shows the user's coin balance and a grid of recharge packages loaded from the server, lets the
 * user pick a package and a payment channel, then places an order and hands it to WeChat Pay or
 * Alipay. Data runs loadNet → show → showCoinSelect and changeCoinItem, while taps on grid items
 * and payment labels update the shared fields selectId, price, oPrice, productName and payFlag.
 * submitRecharge and wxAndAlipay read those fields when the order is sent, and submitRecharge must
 * succeed first because it supplies the order id. Payment results return through the Alipay
 * callback or through EventBus events, and both success paths call loadNet to refresh the balance.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.course.coinRecharge.Data;
import com.jaldera.womanhelper.bean.course.coinRecharge.ListGood;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.wxPay.WxPay;
import com.jaldera.womanhelper.ui.daoAliPay.AlipayDao;
import com.jaldera.womanhelper.ui.daoAliPay.AlipayInterCallBack;
import com.jaldera.womanhelper.ui.daoWxPay.WxpayDao;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurseFrag extends Fragment { //购买宝妈币界面

    /**
     * Set in onAttach and used as the context for built views, resources, the HUD and the payment
     * helpers, so it must be assigned before onCreate runs, which the fragment lifecycle ensures.
     */
    protected Activity mActivity;
    private AppContext appContext;
    private View view;

    @BindView(R.id.moneyText)
    TextView moneyText;
    @BindView(R.id.moneyNameText)
    TextView moneyNameText;
    @BindView(R.id.alipayText)
    TextView alipayText;
    @BindView(R.id.wxPayText)
    TextView wxPayText;
    @BindView(R.id.coinLinear)
    LinearLayout coinLinear;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.descLinear)
    LinearLayout descLinear;

    public SVProgressHUD mSVProgressHUD; //加载动画

    /**
     * 0 means WeChat Pay and any other value means Alipay. wxAndAlipay reads this field once, and
     * its response callback uses that same value when the reply arrives.
     */
    private int payFlag = 0; //支付方式 默认微信

    /**
     * Cost of the selected package, sent as total_price when the order is created and as total
     * when payment is requested.
     */
    private float oPrice; //订单金额

    private String productName;

    /**
     * Rebate value of the selected package, sent as money in submitRecharge.
     */
    private float price;

    /**
     * String form of the selected package id, compared against item tags in changeCoinItem; while
     * it is empty, onViewClicked does not submit.
     */
    private String selectId = ""; //已选id

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application class is AppContext, which supplies the token and the shared
        // gson used for every request and reply.
        appContext = (AppContext) getActivity().getApplication();

        mSVProgressHUD = new SVProgressHUD(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because show writes into the views bound there.
        initView(inflater, container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.coin_recharge_frag, container, false);
        ButterKnife.bind(this, view);

        // Registered here but unregistered only in onDestroy. A second onCreateView on the same
        // instance skips registering, since EventBus rejects an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initData() {
        loadNet();
    }

    public void loadNet() { //获取充值相关
        // The token is passed as the user id when building the goods URL.
        String pUid = appContext.getToken();
        int type = 0;

        String url = URLManager.getInstance().getURLCourseGoodsXn(pUid, type);
        // Both failure callbacks are empty, so a failed load leaves the views as they were.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                show(json);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }

    public void show(String json) { //展示
        // Only code 0 is handled; its data field is DES-encrypted JSON that is decrypted before
        // being parsed into Data.
        EncryptionMain bean = appContext.gson.fromJson(json,EncryptionMain.class);
        if (bean.getCode() == 0) {
            String toJson = DESUtil.decryptText(bean.getData());
            Data data = appContext.gson.fromJson(toJson, Data.class);

            // Balance texts are set on every reload, but the grid and descriptions below are built
            // only while coinLinear has no children, so a reload after payment keeps the user's
            // current selection.
            moneyText.setText("" + data.getCurrencyIntegral());
            moneyNameText.setText(data.getIntegralName());

            //金额
            if (coinLinear.getChildCount() == 0) {
                showCoinSelect(data.getListGoods());

                if (data.getListGoods().size() != 0 && data.getListGoods().size() != 0) {
                    // Preselects the last package, so submit works without a tap; with four
                    // packages, index 3 is highlighted and its id, rebate, cost and name fill the
                    // order fields.
                    ListGood listGood = data.getListGoods().get(data.getListGoods().size() - 1);
                    changeCoinItem("" + listGood.getId());
                    selectId = "" + listGood.getId();
                    price = listGood.getRebate();
                    oPrice = listGood.getCost();
                    productName = listGood.getName();
                }
                //描述
                descLinear.removeAllViews();
                // Each description line becomes its own TextView with a diamond icon on the left;
                // setBounds is needed because setCompoundDrawables uses the drawable's existing
                // bounds.
                List<String> usedesc = data.getUsedesc();
                for (String s : usedesc) {
                    TextView textView = new TextView(mActivity);
                    descLinear.addView(textView);
                    textView.setPadding(0,JUtils.dip2px(5),0,JUtils.dip2px(5));
                    textView.setText(s);

                    Drawable nav_up = mActivity.getResources().getDrawable(R.drawable.course_reason_diamond);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    textView.setCompoundDrawables(nav_up, null, null, null);
                    textView.setCompoundDrawablePadding(JUtils.dip2px(10));
                }
            }
        }
    }

    /**
     * Lays the packages out three per row: each cell is (screen width − 40dp) / 3 wide, and its
     * height comes from that width through StringUtils.getHeightFromWidth. rowCount rounds up, so
     * seven packages give ceil(7 / 3.0) = 3 rows, and StringUtils.getCurHNum gives the number of
     * cells in each row.
     */
    public void showCoinSelect(ArrayList<ListGood> listGoods) { //展示金额选项
        coinLinear.removeAllViews();

        int screenWidth = (JUtils.getScreenWidth() - JUtils.dip2px(40)) / 3;
        int height = StringUtils.getHeightFromWidth(screenWidth, 157, 93);
        int rowCount = (int) Math.ceil(listGoods.size() / 3.0);

        for (int i = 0; i < rowCount; i++) {
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            coinLinear.addView(layout);
            int curHNum = StringUtils.getCurHNum(listGoods.size(), 3, rowCount, i);
            for (int j = 0; j < curHNum; j++) {
                // Maps row and column back to a list index; row 2, column 0 is package 6.
                final int position = i * 3 + j;

                LinearLayout item = (LinearLayout) View.inflate(mActivity, R.layout.coin_recharge_item, null);
                layout.addView(item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);
                layoutParams.setMargins(JUtils.dip2px(5), 0, JUtils.dip2px(5), JUtils.dip2px(10));

                item.setLayoutParams(layoutParams);
                TextView coinText = (TextView) item.findViewById(R.id.coinText);
                TextView rmbText = (TextView) item.findViewById(R.id.rmbText);

                coinText.setText(listGoods.get(position).getName());
                rmbText.setText(listGoods.get(position).getCost() + "元");

                // The plain tag holds the package id and the keyed tags hold rebate, cost and
                // name, so the click listener reads package data from the view instead of holding
                // on to the list.
                item.setTag(listGoods.get(position).getId());
                item.setTag(R.id.id_temp, listGoods.get(position).getRebate());
                item.setTag(R.id.id_temp1, listGoods.get(position).getCost());
                item.setTag(R.id.id_temp2, listGoods.get(position).getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the already selected item does nothing; otherwise the tags are
                        // turned back into strings and parsed to floats to refill the order
                        // fields.
                        if (!selectId.equals(view.getTag().toString())) {
                            selectId = view.getTag().toString();

                            price = Float.parseFloat(view.getTag(R.id.id_temp).toString());
                            oPrice = Float.parseFloat(view.getTag(R.id.id_temp1).toString());
                            productName = view.getTag(R.id.id_temp2).toString();

                            changeCoinItem(selectId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Walks every row and cell, comparing each cell's id tag as a string with id; the match gets
     * the filled pink look with white text, and every other cell gets the white, pink-outlined
     * default.
     */
    public void changeCoinItem(String id) { //切换
        for (int i = 0; i < coinLinear.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) coinLinear.getChildAt(i);

            for (int j = 0; j < layout.getChildCount(); j++) {
                LinearLayout item = (LinearLayout) layout.getChildAt(j);
                TextView coinText = (TextView) item.findViewById(R.id.coinText);
                TextView rmbText = (TextView) item.findViewById(R.id.rmbText);

                if (id.equals(item.getTag().toString())) {
                    item.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_solid_pink_border_pink));
                    coinText.setTextColor(mActivity.getResources().getColor(R.color.white));
                    rmbText.setTextColor(mActivity.getResources().getColor(R.color.white));
                    item.setPadding(JUtils.dip2px(10), JUtils.dip2px(7), JUtils.dip2px(10), JUtils.dip2px(7));
                } else {//默认
                    item.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_10_solid_white_stroke_pink));
                    coinText.setTextColor(mActivity.getResources().getColor(R.color.text_pink));
                    rmbText.setTextColor(mActivity.getResources().getColor(R.color.grey_929292));
                }
            }
        }
    }

    /**
     * Resets both payment labels to a white background and normal-style captions, then rewrites
     * the chosen label with type in bold and gives it the pink background and padding.
     */
    public void changePay(TextView textView, String type) { //切换
        alipayText.setBackgroundColor(0xffffffff);
        wxPayText.setBackgroundColor(0xffffffff);

        StyleSpan span = new StyleSpan(Typeface.NORMAL);  //可以是 NORMAL BOLD等
        SpannableString aString = new SpannableString("支付宝支付");
        aString.setSpan(span, 0, aString.length(), 256);
        alipayText.setText(aString);
        SpannableString aString2 = new SpannableString("微信支付");
        aString2.setSpan(span, 0, aString2.length(), 256);
        wxPayText.setText(aString2);

        StyleSpan span2 = new StyleSpan(Typeface.BOLD);  //可以是 NORMAL BOLD等
        SpannableString aString3 = new SpannableString(type);
        aString3.setSpan(span2, 0, aString3.length(), 256);
        textView.setText(aString3);
        textView.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_radius_solid_pink_s_border_pink_s));
        textView.setPadding(JUtils.dip2px(20), JUtils.dip2px(8), JUtils.dip2px(20), JUtils.dip2px(8));
    }

    /**
     * The HUD stays up until wxAndAlipay dismisses it or an error replaces it. The order body
     * carries the package id, cost as total_price, rebate as money, device fields and the sign,
     * and on code 0 the reply's data string is the order id.
     */
    public void submitRecharge() { //确认充值
        mSVProgressHUD.showWithStatus("加载中");

        String url = URLManager.getInstance().getURLCourseRechargeSubmit();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", appContext.getToken());//用户id
        map.put("gid", selectId);
        map.put("total_price", oPrice);
        map.put("money", price);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());//操作的版本号
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignCourseBuy());

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    String id = statusMain.getData();
                    wxAndAlipay(id);
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }
        });
    }

    public void wxAndAlipay(String orderId) { //微信&支付宝支付
        mSVProgressHUD.dismiss();

        String url;
        // WeChat and Alipay requests share the same body and differ only in endpoint.
        final int flag = payFlag;
        if (flag == 0) { //微信
            url = URLManager.getInstance().getURLCourseRechargeSubmitWx();
        } else {//支付宝
            url = URLManager.getInstance().getURLCourseRechargeSubmitAlipay();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", appContext.getToken());//用户id
        map.put("ordid", orderId);
        map.put("total", oPrice);
        map.put("title", productName);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());//操作的版本号
        map.put("pids", selectId);
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignCourseBuy());

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                EncryptionMain bean = appContext.gson.fromJson(json,EncryptionMain.class);
                if (bean.getCode() == 0) {
                    // The WeChat reply is decrypted into WxPay, and a sticky event with the trade
                    // number, the order id and position 1 is posted before payment starts, so a
                    // subscriber registering later still receives it; the outcome returns as
                    // events handled in Event. The Alipay reply's data is passed undecrypted to
                    // AlipayDao with the callback below.
                    if (flag == 0) { //微信
                        String toJson = DESUtil.decryptText(bean.getData());
                        WxPay wxPay = appContext.gson.fromJson(toJson, WxPay.class);
                        MessageEvent<String> messageEvent = new MessageEvent<>(231, null, wxPay.getTradeno());
                        messageEvent.setFlag("0");
                        messageEvent.setFlag2(orderId);
                        messageEvent.setPosition(1);//宝妈币
                        EventBus.getDefault().postSticky(messageEvent);

                        new WxpayDao(mActivity).wxPay(wxPay);
                    } else {//支付宝
                        new AlipayDao(mActivity,alipayInterCallBack).aliPayVip(bean.getData());
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(bean.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }
        });
    }

    /**
     * Only paySuccessCheck acts on the result: it reloads the balance, posts a type 450 event for
     * other subscribers and shows success; failure and cancel are only logged as analytics events.
     */
    private AlipayInterCallBack alipayInterCallBack = new AlipayInterCallBack() {
        @Override
        public void paySuccess() {
        }

        @Override
        public void paySuccessCheck(String result) {
            loadNet();

            EventBus.getDefault().post(new MessageEvent<>(450));

            mSVProgressHUD.showInfoWithStatus("支付成功");

            MobclickAgent.onEvent(mActivity,"coursePress","支付宝-支付成功-宝妈币充值");
        }

        @Override
        public void payFailure() {
            MobclickAgent.onEvent(mActivity,"coursePress","支付宝-支付验证失败-宝妈币充值");
        }

        @Override
        public void payCancel() {
            MobclickAgent.onEvent(mActivity,"coursePress","支付宝-支付取消-宝妈币充值");
        }
    };

    /**
     * Runs on the main thread so it can touch the HUD and views; only types 270, 271, 273 and 274
     * are handled, and the success case mirrors the Alipay success path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) { //微信
            case 270: { //后台确认成功
                loadNet();

                EventBus.getDefault().post(new MessageEvent<>(450));

                mSVProgressHUD.showInfoWithStatus("支付成功");

                MobclickAgent.onEvent(mActivity,"coursePress","微信支付-成功-后台验证成功-宝妈币充值");
                break;
            }

            case 271: { //后台失败
                mSVProgressHUD.showInfoWithStatus("支付验证失败，请刷新页面");
                MobclickAgent.onEvent(mActivity,"coursePress","微信支付-支付验证失败-宝妈币充值");
                break;
            }
            case 273: { //取消
                MobclickAgent.onEvent(mActivity,"coursePress","微信支付-取消-宝妈币充值");
                break;
            }
            case 274: { //微信支付失败
                JUtils.Toast("支付失败，请联系客服");
                MobclickAgent.onEvent(mActivity,"coursePress","微信支付-支付失败-宝妈币充值");
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the check avoids the error EventBus raises when
        // unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Payment labels set payFlag before restyling, and submit is ignored until a package has been
     * selected.
     */
    @OnClick({R.id.alipayText, R.id.wxPayText, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipayText:
                payFlag = 1;
                changePay(alipayText, "支付宝支付");
                break;
            case R.id.wxPayText:
                payFlag = 0;
                changePay(wxPayText, "微信支付");
                break;
            case R.id.submitText:
                if (!StringUtils.isEmpty(selectId)) {//选中金额
                    submitRecharge();//提交充值
                }
                break;
        }
    }

}
