/*
 * Carries an integer flag and a string id, the same pair as HomeWike but without its position.
 * Unset, the flag reads 0 and the id reads null.
 */
package com.jaldera.womanhelper.bean.netConfig.ad.adBanner;

public class TopicDetail {
    private int isSwitch;
    private String adId;

    public int getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(int isSwitch) {
        this.isSwitch = isSwitch;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
