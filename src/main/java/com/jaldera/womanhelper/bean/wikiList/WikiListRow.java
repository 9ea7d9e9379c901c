/*
 * Wraps one Datum with a row type so that a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a layout for each row.
 */
package com.jaldera.womanhelper.bean.wikiList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WikiListRow implements MultiItemEntity {
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_AD = 1;

    private final int type;
    private final Datum datum;

    public WikiListRow(int type, Datum datum) {
        this.type = type;
        this.datum = datum;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Datum getDatum() {
        return datum;
    }
}
