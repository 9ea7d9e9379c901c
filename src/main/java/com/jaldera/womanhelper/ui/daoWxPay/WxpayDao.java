/*
 * Turns a WxPay order from the server into a PayReq and sends it through an IWXAPI made for that
 * order's app id.
 */
package com.jaldera.womanhelper.ui.daoWxPay;

import android.content.Context;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.wxPay.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxpayDao implements WxpayInter {
    private Context context;
    private AppContext appContext;

    private WxpayInterCallBack wxpayInterCallBack;
    public WxpayDao( Context context) {
        this.context = context;
        appContext = (AppContext) JUtils.getApplication();
    }

    @Override
    public void wxPay(WxPay wxpay) {

        // A new IWXAPI is created on every call from the app id in the order, so this object
        // caches nothing between payments.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxpay.getAppid() );

        PayReq request = new PayReq();

        // Each PayReq field is copied one-to-one from a WxPay getter; packageValue comes from
        // getNewPackage.
        request.appId = wxpay.getAppid();
        request.partnerId = wxpay.getPartnerid();
        request.prepayId= wxpay.getPrepayid();
        request.packageValue =  wxpay.getNewPackage();
        request.nonceStr=wxpay.getNoncestr();
        request.timeStamp=wxpay.getTimestamp();
        request.sign= wxpay.getSign();
        // The payment outcome does not come back through this method, and the boolean that sendReq
        // returns is not read.
        msgApi.sendReq(request);

    }
}
