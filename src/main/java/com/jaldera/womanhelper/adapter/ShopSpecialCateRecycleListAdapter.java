/*
 * Shows topic cards in two columns. Each cover box's height is scaled from the item's own width
 * and height to the column width, and heights are cached by position so they are worked out once
 * per item. A tap on a card opens the detail screen with the item id and its context text, and
 * logs an analytics event. The cache depends on list order, so reloadListView clears it whenever
 * it replaces the list and leaves it to grow lazily when pages are appended.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.shopSpecialCateList.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.special.SpecialDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 专题列表
 */
public class ShopSpecialCateRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {

    private ArrayList<Datum> list;
    /**
     * This caches image heights by list position. It is cleared on a page-0 reload.
     */
    private ArrayList<Integer> heightList = new ArrayList<>();
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;
    /**
     * This is the width of one column in pixels, set once in the constructor.
     */
    private int width = 0;
    private int widthImage = 0;
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rootLinear:
                    // Both tags set in convert are read here, the id and the id_temp text. The
                    // id_temp tag is never null because convert stores an empty string in its
                    // place.
                    appContext.startActivity(SpecialDetailActivity.class, context, v.getTag().toString(), null, v.getTag(R.id.id_temp).toString());
                    MobclickAgent.onEvent(context, "special", "专题列表-跳转详情");
                    break;
            }
        }
    };

    public ShopSpecialCateRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<Datum> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
        //两列布局，计算单列宽度
        width = (JUtils.getScreenWidth() - JUtils.dip2px(30.0F)) / 2;
        widthImage = width / 2;
    }

    @Override
    public void convert(BaseViewHolder holder, Datum item) {
        //缓存每项图片高度，避免重复计算
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // Heights are added in list order up to this item, so a position bound out of order still
        // finds its own.
        while (heightList.size() < position + 1) {
            // The next uncached index is always heightList.size(), which keeps the cache aligned
            // with list order.
            Datum datum = list.get(heightList.size());
            // StringUtils.getHeightFromWidth takes the column width and the item's own width and
            // height.
            int height = StringUtils.getHeightFromWidth(width, datum.getWidth(), datum.getHeight());
            heightList.add(height);
        }

        if (heightList.size() != 0) {
            // The layout params height is written directly on the cover box.
            holder.getView(R.id.imageRel).getLayoutParams().height = heightList.get(position);
        }

        ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(item.getCoverpic()), (ImageView) holder.getView(R.id.image));
        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(item.getLogo()), (ImageView) holder.getView(R.id.headImage));
        holder.setText(R.id.evaNumText, item.getCommentcount() + "");
        holder.setText(R.id.contentText, item.getTitle());
        holder.setText(R.id.nameText, item.getNickname());
        holder.getView(R.id.rootLinear).setTag(item.getId());
        // An empty context is stored as "", so the click handler's toString always has a value.
        holder.getView(R.id.rootLinear).setTag(R.id.id_temp, !StringUtils.isEmpty(item.getContext()) ? item.getContext() : "");
        holder.getView(R.id.rootLinear).setOnClickListener(onClickListener);

        if (null != callBack) {
            callBack.setPosition(holder.getAdapterPosition());
        }
    }

    /**
     * 通知适配器，加载数据
     */
    public void reloadListView(int pageIndex, ArrayList<Datum> dateInfo) {

        int notifyPosition;
        if (pageIndex == 0) {
            list.clear();
            // Heights are cleared together with the list so that the new page-0 items are measured
            // afresh.
            heightList.clear();
            notifyPosition = 0;
        } else {
            // Appended items have no cached height yet. convert adds one for each of them as they
            // are bound.
            notifyPosition = list.size() + getHeaderLayoutCount();
        }

        list.addAll(dateInfo);
        if (pageIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(notifyPosition, dateInfo.size());
        }
    }
}
