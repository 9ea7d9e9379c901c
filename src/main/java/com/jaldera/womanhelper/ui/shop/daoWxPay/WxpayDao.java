/*
 * Starts a WeChat Pay request. wxPay creates an IWXAPI for the order's app id, copies the
 * server-issued fields of a WxPay bean into a PayReq and sends it through the SDK. sendReq only
 * hands the request over and returns no payment result.
 */
package com.jaldera.womanhelper.ui.shop.daoWxPay;

import android.content.Context;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.wxPay.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxpayDao implements WxpayInter {
    private Context context;
    private WxpayInterCallBack wxpayInterCallBack;
    private AppContext appContext;

    public WxpayDao(Context context) {
        this.context = context;
        appContext = (AppContext) JUtils.getApplication();
    }

    @Override
    public void wxPay(WxPay pay) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, pay.getAppid());

        PayReq req = new PayReq();
        req.appId = pay.getAppid();
        req.partnerId = pay.getPartnerid();
        req.prepayId = pay.getPrepayid();
        // PayReq calls this field packageValue because package is a Java keyword.
        req.packageValue = pay.getNewPackage();
        req.nonceStr = pay.getNoncestr();
        req.timeStamp = pay.getTimestamp();
        req.sign = pay.getSign();
        api.sendReq(req);
    }
}
