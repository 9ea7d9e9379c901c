/*
 * Holds an integer flag, a string id and an integer position with plain accessors. WikeDetailRecom
 * has the same three fields, while TopicDetail has only the first two.
 */
package com.jaldera.womanhelper.bean.netConfig.ad.adBanner;

public class HomeWike {
    private int isSwitch;
    private String adId;
    private int position;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
