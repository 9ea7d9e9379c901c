/*
 * Holds six values, two ints and four Strings, with plain getters and setters. Nothing is checked,
 * so unset ints read 0 and Strings read null.
 */
package com.jaldera.womanhelper.bean.config;

public class AdFloatPacket {
    /**
     * The field is spelled aDSwitch but its accessors use ADSwitch; the two differ in case, which
     * matters to anything that matches names exactly.
     */
    private int aDSwitch;
    private String content;
    private String imageUrl;
    private int isweb;
    private String itemUrl;
    private String jumpID;

    public int getADSwitch() {
        return aDSwitch;
    }

    public void setADSwitch(int aDSwitch) {
        this.aDSwitch = aDSwitch;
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
