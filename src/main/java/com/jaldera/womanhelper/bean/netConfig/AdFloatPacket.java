/*
 * Holds settings for one ad: text, image and item addresses, a jump id, an isweb int and an on/off
 * switch. Each value is stored and returned unchanged through plain accessors.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class AdFloatPacket {

    /**
     * 信息内容
     */
    private String content;

    /**
     * An int stored as given; no value is checked here, and it starts at 0.
     */
    private int isweb;

    private String jumpID;

    /**
     * 广告图片地址
     */
    private String imageUrl;

    private String itemUrl;

    /**
     * 广告开关
     */
    private int ADSwitch;

    /**
     * ADSwitch is 0 when never set, and any other value is kept as it is.
     */
    public int getADSwitch() {
        return ADSwitch;
    }

    public void setADSwitch(int ADSwitch) {
        this.ADSwitch = ADSwitch;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsweb() {
        return isweb;
    }

    public void setIsweb(int isweb) {
        this.isweb = isweb;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getJumpID() {
        return jumpID;
    }

    public void setJumpID(String jumpID) {
        this.jumpID = jumpID;
    }
}
