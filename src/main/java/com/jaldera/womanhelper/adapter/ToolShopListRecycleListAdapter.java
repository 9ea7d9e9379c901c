/*
 * Shows shopping-list orders with a name, a needed count and a selected mark. A tap on the mark
 * toggles the selection, and a tap on the row opens its detail. The toggle writes straight to the
 * database and to the bound Order object, so the mark stays correct when the row is rebound.
 * convert stores the needed ids and the Order itself in view tags for the shared listener, and
 * reloadListView replaces or appends data.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.toolShopList.Order;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.tool.ToolShopListDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物清单的listview的适配器
 */
public class ToolShopListRecycleListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * The same list object the base adapter displays, so edits here are what the RecyclerView
     * shows once notified.
     */
    private ArrayList<Order> list;

    private Context context;

    private AppContext appContext;



    private AdapterInter callBack;


    public ToolShopListRecycleListAdapter(Context context, AppContext appContext, int item_layout_id, ArrayList<Order> list, AdapterInter adapterInter) {
        super(item_layout_id, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;

        this.callBack = adapterInter;

    }

    @Override
    public void convert(BaseViewHolder helper, Order item) {

            helper.setText(R.id.nameText, item.getName());
            helper.setText(R.id.descText, item.getNeedcount());
            // A selFlag of 0 hides the mark; any other value shows it.
            if(item.getSelFlag() == 0) {
                helper.getView(R.id.selOkImage).setVisibility(View.GONE);
            }
            else {
                helper.getView(R.id.selOkImage).setVisibility(View.VISIBLE);
            }



            // The selection cell carries the order id for the database update and the Order
            // itself, so that its selFlag can be kept in step.
            helper.getView(R.id.selRel).setTag(item.getId());
            helper.getView(R.id.selRel).setTag(R.id.id_temp, item);
            helper.getView(R.id.selRel).setOnClickListener(onClickListener);


            // The row carries the name and the sdesc, which are the two arguments sent to the
            // detail screen.
            helper.getView(R.id.rootLinear).setTag(item.getName());
            helper.getView(R.id.rootLinear).setTag(R.id.id_temp, item.getSdesc());
            helper.getView(R.id.rootLinear).setOnClickListener(onClickListener);
            if(callBack != null) {
                callBack.setPosition(helper.getAdapterPosition());
            }


    }


    /**
     * 重新加载ListView
     * @param loadindex
     * @param storeInfo
     */
    public void  reloadListView(int loadindex,List<Order> storeInfo){

        int position = 0;

        // A loadindex of 0 replaces the data; any other value appends after the current items.
        if(loadindex == 0){
            this.list.clear();
            position = 0;
        }
        else{
            // Header views are counted because adapter positions include them: with 8 items and 1
            // header, a 4-item page is inserted at positions 9 to 12.
            position = this.list.size() +this.getHeaderViewsCount();
        }
        this.list.addAll(storeInfo);

        if(loadindex == 0){
            notifyDataSetChanged();
        }
        else{
            notifyItemRangeInserted(position, storeInfo.size());
        }

    }



    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rootLinear :
                    appContext.startActivity(ToolShopListDetailActivity.class, context, new String[]{v.getTag().toString(), v.getTag(R.id.id_temp).toString()});
                    break;

                case R.id.selRel :
                    // The mark is looked up inside the tapped cell, so the cell must contain
                    // selOkImage, and its plain tag must parse as an int.
                    ImageView okImage = (ImageView) v.findViewById(R.id.selOkImage);
                    // The visible state of the check mark is taken as the current selection: the
                    // icon flips first, then the database and the item's own selFlag (which a
                    // rebind reads) get the new state, 0 for unselected and 1 for selected.
                    if(okImage.getVisibility() == View.VISIBLE) {
                        okImage.setVisibility(View.GONE);
                        DbUtil.getInstance().shopListUpdate(0, Integer.parseInt(v.getTag().toString()));
                    }
                    else {
                        okImage.setVisibility(View.VISIBLE);
                        DbUtil.getInstance().shopListUpdate(1, Integer.parseInt(v.getTag().toString()));
                    }
                    ((Order) v.getTag(R.id.id_temp)).setSelFlag(okImage.getVisibility() == View.VISIBLE ? 1 : 0);
                    break;

            }
        }
    };



}
