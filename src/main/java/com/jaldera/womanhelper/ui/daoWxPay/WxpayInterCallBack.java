/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.jaldera.womanhelper.ui.daoWxPay;

public class WxpayInterCallBack {

}
