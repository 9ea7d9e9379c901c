/*
 * Declares the single call WxpayDao implements to start a payment from a WxPay object.
 */
package com.jaldera.womanhelper.ui.daoWxPay;

import com.jaldera.womanhelper.bean.wxPay.WxPay;

public interface WxpayInter {

    void  wxPay(WxPay wxPay);

}
