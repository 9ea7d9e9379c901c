/*
 * Carries one block of remote settings: integer status and switch fields, integer timing and
 * position values, and strings for a version, an image URL, a jump id, and an item name and URL.
 * Every member is a plain getter or setter with no checks, so values never set stay 0 or null. The
 * meaning of each number is decided by the code that reads it, not here.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class Fuceng {

    /**
     * Flags are ints rather than booleans, so any number can be stored, and an unset flag reads as
     * 0.
     */
    private int status;
    private int isweb;
    private int isStrongFuceng;
    private int isEveryDayFuceng;
    /**
     * The version is kept as a String, so it is held exactly as given rather than parsed into a
     * number.
     */
    private String version;
    private String imageUrl;
    private String jumpId;
    private String itemName;
    private String itemUrl;
    private int isClick;
    /**
     * timeCount and timeLater are plain ints with no range check, so negative or zero values are
     * stored as given.
     */
    private int timeCount;
    private int timeLater;
    /**
     * Unlike its neighbours, this field starts with a capital letter; its setter assigns it
     * without this. because the parameter name differs in case.
     */
    private int BaikeSwitch;
    private int pinglunSwitch;
    private int setYCQSwitch;
    private int homeSwitch;
    private int fucengSwitch;
    /**
     * homePosition is a plain int with no bounds check, and it reads 0 until it is set.
     */
    private int homePosition;

    public int getHomePosition() {
        return homePosition;
    }

    public void setHomePosition(int homePosition) {
        this.homePosition = homePosition;
    }


    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public int getFucengSwitch() {
        return fucengSwitch;
    }

    public void setFucengSwitch(int fucengSwitch) {
        this.fucengSwitch = fucengSwitch;
    }

    public int getHomeSwitch() {
        return homeSwitch;
    }

    public void setHomeSwitch(int homeSwitch) {
        this.homeSwitch = homeSwitch;
    }

    public int getSetYCQSwitch() {
        return setYCQSwitch;
    }

    public void setSetYCQSwitch(int setYCQSwitch) {
        this.setYCQSwitch = setYCQSwitch;
    }

    public int getPinglunSwitch() {
        return pinglunSwitch;
    }

    public void setPinglunSwitch(int pinglunSwitch) {
        this.pinglunSwitch = pinglunSwitch;
    }

    public int getBaikeSwitch() {
        return BaikeSwitch;
    }

    public void setBaikeSwitch(int baikeSwitch) {
        BaikeSwitch = baikeSwitch;
    }

    public int getTimeLater() {
        return timeLater;
    }

    public void setTimeLater(int timeLater) {
        this.timeLater = timeLater;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsweb() {
        return isweb;
    }

    public void setIsweb(int isweb) {
        this.isweb = isweb;
    }

    public int getIsStrongFuceng() {
        return isStrongFuceng;
    }

    public void setIsStrongFuceng(int isStrongFuceng) {
        this.isStrongFuceng = isStrongFuceng;
    }

    public int getIsEveryDayFuceng() {
        return isEveryDayFuceng;
    }

    public void setIsEveryDayFuceng(int isEveryDayFuceng) {
        this.isEveryDayFuceng = isEveryDayFuceng;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
