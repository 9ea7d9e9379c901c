package com.jaldera.womanhelper.bean.wxPay;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端下发的微信支付参数，原样填入 PayReq；tradeno 是本单号，用于之后查询结果。
 */
public class WxPay {

    private String appid;
    private String partnerid;
    private String prepayid;
    // JSON 键是 package（Java 关键字），故换名。
    @SerializedName("package")
    private String newPackage;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String tradeno;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNewPackage() {
        return newPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getTradeno() {
        return tradeno;
    }
}
