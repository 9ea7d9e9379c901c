package com.jaldera.womanhelper.bean.alipayResult;

/**
 * The payment response block: Alipay's trade number and the app's own order number.
 */
public class AlipayTradeAppPayResponse {

    private String trade_no;
    private String out_trade_no;

    public String getTradeNo() {
        return trade_no;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }
}
