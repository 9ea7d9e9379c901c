/*
 * Describes one talkQun entry: the common name, URL, icon, IsWeb and status fields plus
 * ItemContent text and String openTopicID and openBaikeID values, stored and returned unchanged.
 */
package com.jaldera.womanhelper.bean.discovery;

public class TalkQunCategoryItem {
    private String ItemName;
    /**
     * Compared with DiscoveryCategoryItem, this class adds ItemContent and has no appid, so the
     * two cannot stand in for each other.
     */
    private String ItemContent;
    private String ItemUrl;
    private int IsWeb;
    private int status;
    private String ItemIcon;
    private String openTopicID;
    private String openBaikeID;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        // Setters assign fields without this, relying on the capitalized field and lowercase
        // parameter being different names; matching the cases would silently turn these into
        // self-assignments.
        ItemName = itemName;
    }

    public String getItemContent() {
        return ItemContent;
    }

    public void setItemContent(String itemContent) {
        ItemContent = itemContent;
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

    public String getOpenBaikeID() {
        return openBaikeID;
    }

    public void setOpenBaikeID(String openBaikeID) {
        this.openBaikeID = openBaikeID;
    }
}
