/*
 * Describes one category entry with a name, a URL, an icon and two int values, IsWeb and status,
 * kept without validation.
 */
package com.jaldera.womanhelper.bean.discovery;

public class CategoryItem {
    private String ItemName;
    private String ItemUrl;
    private int IsWeb;
    private int status;
    private String ItemIcon;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        // Setters assign without this because field and parameter differ only in letter case;
        // renaming the parameter to match the field exactly would make the assignment write to
        // itself.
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
