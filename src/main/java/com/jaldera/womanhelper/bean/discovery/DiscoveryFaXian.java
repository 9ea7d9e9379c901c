/*
 * Represents one category group: a name, an optional sub-name, an openTopicID, int open and
 * isAdFlag values, and a list of DiscoveryCategoryItem entries.
 */
package com.jaldera.womanhelper.bean.discovery;

import java.util.List;

public class DiscoveryFaXian {
    private String categoryName;
    private String openTopicID;
    private int open;
    private String subCategoryName;
    private int isAdFlag;
    /**
     * The list stays null until set, so callers iterating it must check for null; the getter
     * returns the stored list itself rather than a copy.
     */
    private List<DiscoveryCategoryItem> CategoryItem = null;

    public int getIsAdFlag() {
        return isAdFlag;
    }

    public void setIsAdFlag(int isAdFlag) {
        this.isAdFlag = isAdFlag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOpenTopicID() {
        return openTopicID;
    }

    public void setOpenTopicID(String openTopicID) {
        this.openTopicID = openTopicID;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public List<DiscoveryCategoryItem> getCategoryItem() {
        return CategoryItem;
    }

    /**
     * The parameter is named toolCategoryItem but it fills the one CategoryItem field every group
     * uses.
     */
    public void setCategoryItem(List<DiscoveryCategoryItem> toolCategoryItem) {
        this.CategoryItem = toolCategoryItem;
    }
}
