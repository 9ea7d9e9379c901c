/*
 * Declares the single call that starts a WeChat payment from a WxPay bean.
 */
package com.jaldera.womanhelper.ui.shop.daoWxPay;

import com.jaldera.womanhelper.bean.wxPay.WxPay;

public interface WxpayInter {
    void wxPay(WxPay pay);
}
