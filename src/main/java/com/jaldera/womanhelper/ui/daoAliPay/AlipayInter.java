/*
 * Declares the order-payment and VIP-payment entry points that AlipayDao implements.
 */
package com.jaldera.womanhelper.ui.daoAliPay;

public interface AlipayInter {
    void aliPay(String orderid, float total, String pids);

    void aliPayVip(String orderid);
}
