/*
 * Holds payment settings: an int default choice, an int close flag, and two hint strings named for
 * WeChat Pay and Alipay, exposed through getters and setters without checks.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class PayControl {

    /**
     * payDefault and payClose read as 0 until they are set.
     */
    private int payDefault;
    private String wxpayHint;
    private String alipayHint;
    private int payClose;

    public int getPayDefault() {
        return payDefault;
    }

    public void setPayDefault(int payDefault) {
        this.payDefault = payDefault;
    }

    public String getWxpayHint() {
        return wxpayHint;
    }

    public void setWxpayHint(String wxpayHint) {
        this.wxpayHint = wxpayHint;
    }

    public String getAlipayHint() {
        return alipayHint;
    }

    public void setAlipayHint(String alipayHint) {
        this.alipayHint = alipayHint;
    }

    public int getPayClose() {
        return payClose;
    }

    public void setPayClose(int payClose) {
        this.payClose = payClose;
    }
}
