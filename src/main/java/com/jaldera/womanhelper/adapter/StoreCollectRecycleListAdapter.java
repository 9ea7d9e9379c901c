/*
 * Binds each favourited store into a list row and turns taps on that row into navigation or a
 * deletion request. convert fills in the logo, name and favourite count. It then stores the ids
 * that the shared click listener needs as view tags, so the listener reads everything from the
 * tapped view rather than from the item. reloadListView and removeData edit the same list the base
 * adapter was built with, so once notified the RecyclerView shows those edits. The delete button
 * does not delete anything itself: it only posts an event carrying the store id.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.shop.storeCollect.StoreCollectData;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺收藏列表的适配器
 */
public class StoreCollectRecycleListAdapter extends BaseQuickAdapter<StoreCollectData, BaseViewHolder> {

    /**
     * The same list object that is passed to the base adapter, so clearing or adding here changes
     * the adapter's data directly.
     */
    private ArrayList<StoreCollectData> list;

    private Context context;

    private AppContext appContext;



    /**
     * Optional listener that is given the adapter position of each row as it binds; when it is
     * null, the report is skipped.
     */
    private AdapterInter callBack;


    public StoreCollectRecycleListAdapter(Context context, AppContext appContext, int item_layout_id, ArrayList<StoreCollectData> list, AdapterInter adapterInter) {
        super(item_layout_id, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;

        this.callBack = adapterInter;

    }

    @Override
    public void convert(BaseViewHolder helper, StoreCollectData item) {
        // The logo URL is URL-decoded before it is loaded into a rounded image.
        ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(item.getLogo()), (ImageView) helper.getView(R.id.image));


        ((TextView)helper.getView(R.id.storeNameText)).setText(item.getName());
        ((TextView)helper.getView(R.id.countText)).setText("已有" + item.getCollectionCount() + "收藏");


        // The plain tag holds the type, which the listener parses to choose a destination; the
        // keyed id_temp tag holds the id to open, and which id that is depends on the type.
        helper.getView(R.id.promotionLinear).setTag(item.getType());
        // Type 0 has no promotion, so the bottom strip is hidden and the store id is stored; any
        // other type shows the promotion text and stores the product id instead.
        if(item.getType() == 0) {
            helper.getView(R.id.promotionBottomLinear).setVisibility(View.GONE);
            helper.getView(R.id.promotionLinear).setTag(R.id.id_temp, item.getId());
        }
        else {
            helper.getView(R.id.promotionBottomLinear).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.promotionDescText)).setText(item.getPromotionMsg());
            helper.getView(R.id.promotionLinear).setTag(R.id.id_temp, item.getProductid());
        }
        helper.getView(R.id.promotionLinear).setOnClickListener(click);

        // The logo always opens the store detail, so it carries the store id whatever the type.
        helper.getView(R.id.image).setTag(R.id.id_temp, item.getId());
        helper.getView(R.id.image).setOnClickListener(click);

        // The delete button keeps the store id in its plain tag rather than in id_temp, and the
        // listener reads it from there.
        helper.getView(R.id.deleteButton).setTag(item.getId());
        helper.getView(R.id.deleteButton).setOnClickListener(click);


        if(callBack != null) {
            callBack.setPosition(helper.getAdapterPosition());
        }

    }



    /**
     * 重新加载ListView
     * @param loadindex
     * @param storeInfo
     */
    public void  reloadListView(int loadindex,List<StoreCollectData> storeInfo){

        int position = 0;

        // A loadindex of 0 replaces the whole list; any other value appends a page.
        if(loadindex == 0){
            this.list.clear();
            position = 0;
        }
        else{
            // The append position counts header views because adapter positions include them: with
            // 10 items and 1 header, a 5-item page is reported as inserted at positions 11 to 15.
            position = this.list.size() +this.getHeaderViewsCount();
        }
        this.list.addAll(storeInfo);

        if(loadindex == 0){
            // A full reload uses notifyDataSetChanged because the old rows were cleared, not just
            // shifted.
            notifyDataSetChanged();
        }
        else{
            notifyItemRangeInserted(position, storeInfo.size());
        }

    }



    /**
     * One listener serves all rows. It tells the three views apart by id and takes every argument
     * from their tags, so it needs nothing from the list.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.image :
                    appContext.startActivity(StoreDetailActivity.class, context, new String[]{v.getTag(R.id.id_temp).toString()});
                    break;
                case R.id.deleteButton :
                    // Posts event code 330 with the store id as its third argument; removing the
                    // row is left to whatever handles that event.
                    EventBus.getDefault().post(new MessageEvent(330, null, v.getTag().toString()));
                    break;
                case R.id.promotionLinear :
                    // The tag is the type set in convert; a type other than 0, 1 or 2 matches no
                    // branch, and the tap then does nothing.
                    int type = Integer.parseInt(v.getTag().toString());
                    if(type == 0) {
                        appContext.startActivity(StoreDetailActivity.class, context, new String[]{v.getTag(R.id.id_temp).toString()});
                    }
                    else if(type == 1) {
                        // The second string is passed along with the product id as a label naming
                        // this list.
                        appContext.startActivity(ProductDetailActivity.class, context, new String[]{v.getTag(R.id.id_temp).toString(), "店铺收藏列表_推荐商品"});

                    }
                    else if(type == 2) {
                        appContext.startActivity(ShopEventActivity.class, context, new String[]{v.getTag(R.id.id_temp).toString(), "店铺收藏列表"});

                    }
                    break;
            }
        }
    };


    /**
     * Removes by data index, so the index must lie within the list or remove throws
     * IndexOutOfBoundsException; the item-removed notice is followed by a full refresh that
     * rebinds every row.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

}
