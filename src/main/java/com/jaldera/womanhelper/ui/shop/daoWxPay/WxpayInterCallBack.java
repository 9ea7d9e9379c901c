/*
 * Declares an empty class, with no fields or methods for callers to use.
 */
package com.jaldera.womanhelper.ui.shop.daoWxPay;

public class WxpayInterCallBack {
}
