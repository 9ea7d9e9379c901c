package com.jaldera.womanhelper.bean.shopOrderSubmit;

/**
 * 支付宝支付前提交订单的请求内容，以 JSON 提交。
 */
public class SubmitData {

    private String userid;
    private String ordid;
    private float total;
    private long clientid;
    private String version;
    private String pids;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOrdid(String ordid) {
        this.ordid = ordid;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setClientid(long clientid) {
        this.clientid = clientid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }
}
