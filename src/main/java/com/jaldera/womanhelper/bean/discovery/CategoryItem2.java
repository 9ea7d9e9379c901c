/*
 * Holds the same fields as CategoryItem plus openTopicID and openBaikeID, with no behavior beyond
 * storing and returning them.
 */
package com.jaldera.womanhelper.bean.discovery;

public class CategoryItem2 {
    private String ItemName;
    private String ItemUrl;
    private int IsWeb;
    private int status;
    private String ItemIcon;
    private String openTopicID;
    /**
     * openBaikeID is an int here but a String in DiscoveryCategoryItem and TalkQunCategoryItem, so
     * values cannot move between those classes without conversion, and an absent value reads as 0
     * rather than null.
     */
    private int openBaikeID;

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

    public String getOpenTopicID() {
        return openTopicID;
    }

    public void setOpenTopicID(String openTopicID) {
        this.openTopicID = openTopicID;
    }

    public int getOpenBaikeID() {
        return openBaikeID;
    }

    public void setOpenBaikeID(int openBaikeID) {
        this.openBaikeID = openBaikeID;
    }
}
