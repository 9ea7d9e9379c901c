/*
 * Describes one entry inside a DiscoveryFaXian group: display name, URL, icon, IsWeb and status
 * ints, an appid, and two link IDs, all stored as given.
 */
package com.jaldera.womanhelper.bean.discovery;

public class DiscoveryCategoryItem {
    private String ItemName;
    private String ItemUrl;
    private int IsWeb;
    private int status;
    private String ItemIcon;
    private String openTopicID;
    /**
     * Both link IDs are Strings here, unlike CategoryItem2 and CategoryItem3 where openBaikeID is
     * an int, so unset values read as null and any text is accepted.
     */
    private String openBaikeID;
    /**
     * appid is an int, so when it is not set it reads as 0.
     */
    private int appid;

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getOpenTopicID() {
        return openTopicID;
    }

    public void setOpenTopicID(String openTopicID) {
        this.openTopicID = openTopicID;
    }

    public String getOpenBaikeID() {
        return openBaikeID;
    }

    public void setOpenBaikeID(String openBaikeID) {
        this.openBaikeID = openBaikeID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemUrl() {
        return ItemUrl;
    }

    public void setItemUrl(String itemUrl) {
        ItemUrl = itemUrl;
    }

    public int getIsWeb() {
        return IsWeb;
    }

    public void setIsWeb(int isWeb) {
        IsWeb = isWeb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getItemIcon() {
        return ItemIcon;
    }

    public void setItemIcon(String itemIcon) {
        ItemIcon = itemIcon;
    }
}
