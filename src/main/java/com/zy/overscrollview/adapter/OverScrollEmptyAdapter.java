/*
 * Adapter for OverScrollEmpty items whose binding does nothing. It is created with null data, and
 * OverScrollView uses it only to hold a header view.
 */
package com.zy.overscrollview.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.overscrollview.been.OverScrollEmpty;

import java.util.ArrayList;

public class OverScrollEmptyAdapter extends BaseQuickAdapter<OverScrollEmpty, BaseViewHolder> {
    private Context context;
    private ArrayList list;

    public OverScrollEmptyAdapter(Context context) {
        super(null);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, OverScrollEmpty item) {

    }
}
