package com.jaldera.womanhelper.bean.alipayResult;

/**
 * The result string of a successful Alipay app payment, read for the trade numbers.
 */
public class AliPayResultMain {

    private AlipayTradeAppPayResponse alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponse getAlipayTradeAppPayResponse() {
        return alipay_trade_app_pay_response;
    }
}
