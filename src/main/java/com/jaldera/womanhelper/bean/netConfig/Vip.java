/*
 * Holds a single string id, vipDescId, which is null until its setter is called.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class Vip {

    private String vipDescId;

    public String getVipDescId() {
        return vipDescId;
    }

    public void setVipDescId(String vipDescId) {
        this.vipDescId = vipDescId;
    }
}
