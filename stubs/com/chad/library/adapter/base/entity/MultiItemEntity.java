// Replacement for library BaseRecyclerViewAdapterHelper 2.x (com.chad.library; not served), written from the app's calls.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the row layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
