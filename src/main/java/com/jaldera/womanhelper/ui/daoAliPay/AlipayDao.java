/*
 * Runs an Alipay payment and then confirms it with the server. aliPay first posts the order to the
 * server to get an order string, while aliPayVip passes its argument straight on as that string.
 * Both paths reach alipayProcess, which calls the SDK on a worker thread and posts the result map
 * to mHandler. On the success status the handler stores the trade numbers, reports paySuccess and
 * starts alipayCheckPayResult. That check polls the server and ends in paySuccessCheck or, after
 * retries, payFailure. flag, total, tradeno, outTradeno and count carry state between these steps,
 * and a second payment on the same instance overwrites them.
 */
package com.jaldera.womanhelper.ui.daoAliPay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.alipayResult.AliPayResultMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.payAli.PayResult;
import com.jaldera.womanhelper.bean.shopOrderSubmit.SubmitData;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.Map;

public class AlipayDao implements AlipayInter {
    private Context context;
    private AppContext appContext;
    private AlipayInterCallBack alipayInterCallBack;

    /**
     * Counts the re-checks loopCheck has already scheduled; it caps the retries at four.
     */
    private int count = 0 ;
    /**
     * Chooses which check URL, and which argument order, alipayCheckPayResult uses.
     */
    private int flag = 0;// 0  表示的是大 orderid 1表示的是会员 orderid
    private String tradeno , outTradeno;
    /**
     * Only aliPay sets this, and paySuccessCheck reports it as text.
     */
    private float total = 0.00f;

    public AlipayDao(Context context,AlipayInterCallBack alipayInterCallBack) {
        this.context = context;
        this.alipayInterCallBack = alipayInterCallBack;

        appContext = (AppContext) JUtils.getApplication();
    }

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates this object, so handleMessage runs there and not on the payment threads.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the map that payV2 returned; 1 is the only what value
                    // alipayProcess sends.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Any other status, including a missing one, is reported as payCancel;
                    // TextUtils.equals treats a null status as unequal.
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        // The result text is parsed as JSON to get the trade number and the out
                        // trade number that the server check needs.
                        AliPayResultMain alipayResultMain = appContext.gson.fromJson(payResult.getResult(), AliPayResultMain.class);
                        tradeno = alipayResultMain.getAlipayTradeAppPayResponse().getTradeNo();
                        outTradeno = alipayResultMain.getAlipayTradeAppPayResponse().getOutTradeNo();

                        // paySuccess fires before the server check, so a caller can receive it and
                        // still get payFailure later.
                        alipayInterCallBack.paySuccess();
                        alipayCheckPayResult();
                    } else {
                        alipayInterCallBack.payCancel();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void aliPay(String orderid, float total, String pids) {
        flag = 0;
        this.total = total;
        loadNetLastSubmitAliPay(orderid,total,pids);
    }

    @Override
    public void aliPayVip(String orderid) {
        flag = 1;
        alipayProcess(orderid);
    }

    //EnetWork  + shopOrderSubmit
    private void loadNetLastSubmitAliPay(String orderid, float total, String pids) {
        // Posts the user token, order id, total, client id, app version and product ids as JSON. A
        // zero code in the reply carries the order string in data; any other code stops here
        // without a callback.
        String url = URLManager.getInstance().getURLShopSubmitLastAlipay();

        SubmitData submitData = new SubmitData();
        submitData.setUserid(appContext.getToken());
        submitData.setOrdid(orderid);
        submitData.setTotal(total);
         // Long.parseLong throws NumberFormatException before any request is sent if the client id
         // is not a plain decimal number.
         submitData.setClientid(Long.parseLong(DeviceManager.getInstance().getCilentID()));
        submitData.setVersion(DeviceManager.getInstance().getAppVersionName());
        submitData.setPids(pids);

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(submitData), new StringCallBack() {
            @Override
            public void getStringData(String response) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
                if (encryptionMain.getCode() != 0) {
                    return;
                }
                alipayProcess(encryptionMain.getData());

            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    // 支付宝支付
    public void alipayProcess(String orderInfo) {
        // Html.fromHtml turns HTML entities such as &amp; back into plain characters before the
        // string reaches the SDK.
        String oderinfor = Html.fromHtml(orderInfo).toString();
        final String finalOderinfor = oderinfor;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs away from the handler's
                // thread. The context must be an Activity or the cast throws ClassCastException.
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask((Activity) context);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(finalOderinfor, true);

                        // The result comes back through mHandler so the callbacks run on the
                        // handler's thread.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread ThreadAlipay = new Thread(myRunnable);
                ThreadAlipay.start();
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付后，调用订单查询结果，返回到服务器
     */
    private void alipayCheckPayResult(){
        String url ="";
        // flag 0 passes (tradeno, outTradeno) and flag 1 passes the same two values in reverse
        // order; any other flag leaves url empty.
        switch (flag){
            case 0://大orderid
                url = URLManager.getInstance().getURLShopOrderAliPayCheckResult(tradeno , outTradeno);
                break;
            case 1://会员orderid
                url = URLManager.getInstance().getURLVipAliPayCheckResult(outTradeno , tradeno);
                break;
        }
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
                // Code 0 confirms the payment and reports total as text, so 12.5f becomes "12.5".
                // A non-zero code or a request error falls through to loopCheck.
                if(encryptionMain.getCode()==0){
                    alipayInterCallBack.paySuccessCheck(total+"");
                }else {
                    loopCheck();
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
               loopCheck();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Retries the server check after 500 ms while fewer than four retries have run. Counts 0 to 3
     * each schedule one more check, so at most five checks run in total before count 4 triggers
     * payFailure.
     */
    public void loopCheck(){
        if (count<4){
            ++count;
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alipayCheckPayResult();
                }
            },500);

        }else {
            alipayInterCallBack.payFailure();
        }
    }


}
