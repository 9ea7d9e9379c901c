/*
 * Describes one LunBo entry with the common name, URL, icon, IsWeb and status fields plus a String
 * jumpId, all kept unchecked.
 */
package com.jaldera.womanhelper.bean.discovery;

public class LunBoItem {
    private String ItemName;
    private String ItemUrl;
    private int IsWeb;
    private int status;
    private String ItemIcon;
    /**
     * jumpId is a String, so it keeps any text it is given and stays null, not 0, when absent.
     */
    private String jumpId;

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

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }
}
