/*
 * Runs Alipay payments through the Alipay SDK. aliPayVip sets flag to 1 and passes an HTML-wrapped
 * order string to alipayProcess, which strips the markup and runs the SDK's blocking payV2 call
 * off the main thread, then posts the result map to mHandler. aliPay sets flag to 0, stores the
 * amount and hands the order details to loadNetLastSubmitAliPay. loopCheck polls
 * alipayCheckPayResult on a timer and reports payFailure to the callback once its retries run out.
 */
package com.jaldera.womanhelper.ui.shop.daoAliPay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.alipay.sdk.app.PayTask;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.app.AppContext;

import java.util.Map;

public class AlipayDao implements AlipayInter {
    private Context context;
    private AlipayInterCallBack alipayInterCallBack;
    private AppContext appContext;
    private String tradeno;
    private String outTradeno;
    private int count = 0;
    private int flag = 0;//0:普通支付，1：vip支付
    private float total;
    /**
     * The context must be an Activity, because alipayProcess casts it for PayTask and the cast
     * fails otherwise.
     */
    public AlipayDao(Context context, AlipayInterCallBack alipayInterCallBack) {
        this.context = context;
        this.alipayInterCallBack = alipayInterCallBack;
        appContext = (AppContext) JUtils.getApplication();
    }

    @Override
    public void aliPay(String orderNo, float total, String remark) {
        flag = 0;
        this.total = total;
        loadNetLastSubmitAliPay(orderNo,total,remark);
    }

    @Override
    public void aliPayVip(final String html) {
        flag = 1;
        alipayProcess(html);
    }
    /**
     * 支付宝操作
     */
    public void alipayProcess( String html) {
        // Html.fromHtml turns tags and entities into plain text, so the SDK gets the bare order
        // string.
        final String orderInfo = Html.fromHtml(html).toString();
        Runnable paythread = new Runnable() {
            @Override
            public void run() {
                Runnable payRunnable=new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread,
                        // and the Handler carries the result back; what 1 marks a payment result.
                        PayTask alipay=new PayTask((Activity) context);
                        Map<String, String> result = alipay.payV2(orderInfo,true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread=new Thread(payRunnable);
                payThread.start();
            }
        };
        new Thread(paythread).start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };
    /**
     * 支付宝轮询
     */
    public void loopCheck() {
        // The first four calls each schedule a check 500 ms later, and the fifth call reports
        // payFailure.
        if (count < 4) {
            count++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alipayCheckPayResult();
                }
            }, 500);
        }else {
            alipayInterCallBack.payFailure();
        }
    }

    private void alipayCheckPayResult() {
    }

    private void loadNetLastSubmitAliPay(String orderNo ,float money,String remark) {
    }
}
