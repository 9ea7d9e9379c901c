package com.jaldera.womanhelper.ui.shop.daoAliPay;

public interface AlipayInter {
    /**
     * 支付宝支付
     * @param orderNo  订单号
     * @param price  价格
     * @param remark  备注
     */
    void aliPay(String orderNo,float price,String remark);

    /**
     * Takes the HTML-escaped order string for a VIP payment.
     */
    void aliPayVip(String ss);
}
