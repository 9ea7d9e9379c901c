/*
 * Wraps a list of TalkQunCategoryItem; the list is null until set and is returned by reference.
 */
package com.jaldera.womanhelper.bean.discovery;

import java.util.List;

public class TalkQun {
    private List<TalkQunCategoryItem> CategoryItem;

    public List<TalkQunCategoryItem> getCategoryItem() {
        return CategoryItem;
    }

    public void setCategoryItem(List<TalkQunCategoryItem> categoryItem) {
        CategoryItem = categoryItem;
    }
}
