/*
 * Binds coupon cards in one of three looks, decided by the remaining count and the claimed flag,
 * and routes taps on a card. A claimable card posts a claim event with the coupon id. A claimed
 * card opens the place where the coupon can be used. Both click listeners are single shared
 * fields, and each row hands its data to them through the root view's tag. The tag holds the id in
 * the claimable state and the whole Datum in the claimed state, so the tag type and the listener
 * are always set together. reloadListView replaces or appends to the shared list.
 */
package com.jaldera.womanhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.shopCoupons.Datum;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券列表
 */
public class ShopCouponsNewRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {

    private ArrayList<Datum> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;
    /**
     * This expects the row tag to be the coupon id set in the claimable branch. It posts 230 with
     * that id as text.
     */
    private View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rootLinear:
                    EventBus.getDefault().post(new MessageEvent(230, null, v.getTag().toString()));
                    break;
            }
        }
    };
    /**
     * This expects the row tag to be the Datum set in the claimed branch, and branches on the
     * coupon's scope type. A type outside 0 to 3 does nothing.
     */
    private View.OnClickListener clickJump = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Datum item = (Datum) v.getTag();
            switch (item.getType()) {
                //0：所有商品，1：所有品牌，2：指定商品，3：指定商家
                case 0:
                case 1:
                    // The cast requires the adapter's context to be an Activity. It is finished
                    // before event 31 is posted.
                    if (null != context) {
                        //关闭当前页面
                        ((Activity) context).finish();
                        //发送跳转事件
                        EventBus.getDefault().post(new MessageEvent(31));
                    }
                    break;

                case 2:
                    // The product id is turned into a string by appending it to an empty string
                    // before it is passed on.
                    appContext.startActivity(ProductDetailActivity.class, context, item.getPid() + "");
                    break;

                case 3:
                    appContext.startActivity(StoreDetailActivity.class, context, item.getMerchantid() + "");
                    break;
            }
        }
    };

    public ShopCouponsNewRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<Datum> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder holder, Datum item) {

        // The typeface is loaded from the asset file on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/font1.ttf");
        ((TextView) holder.getView(R.id.discountText)).setTypeface(typeFace);
        // A whole discount is shown without decimals: 8.0 becomes "8" while 8.5 stays "8.5".
        double doubleData = item.getDiscount();
        if (doubleData % 1.0 == 0)
            holder.setText(R.id.discountText, (int) doubleData + "");
        else
            holder.setText(R.id.discountText, doubleData + "");
        holder.setText(R.id.contentText, item.getContents());
        holder.setText(R.id.timeText, item.getFeffectivetime());
        holder.setText(R.id.buttonText, item.getText());

        //小于0，剩余数量小于0；大于0，剩余数量大于0
        //未领取 0；已领取 1
        if (item.getSurplus() > 0 && item.getIsused() == 0) {
            //1.状态可领取
            ((ImageView) holder.getView(R.id.couponsNewCircleImage)).setImageDrawable(context.getResources().getDrawable(R.drawable.coupons_new_circle_pink));
            holder.getView(R.id.leftLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_left_pink));
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_right_pink));
            holder.getView(R.id.receiveImage).setVisibility(View.GONE);

            // In this state the tag is the coupon id, which the shared click listener reads back.
            holder.getView(R.id.rootLinear).setTag(item.getId());
            holder.getView(R.id.rootLinear).setOnClickListener(click);
        } else if (item.getSurplus() > 0 && item.getIsused() == 1) {
            //2.状态已领取
            ((ImageView) holder.getView(R.id.couponsNewCircleImage)).setImageDrawable(context.getResources().getDrawable(R.drawable.coupons_new_circle_pink));
            holder.getView(R.id.leftLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_left_pink));
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_right_pink));
            holder.getView(R.id.receiveImage).setVisibility(View.VISIBLE);

            // In the claimed state the server-supplied button text is replaced.
            holder.setText(R.id.buttonText, "立即使用");
            // The whole Datum is stored here because clickJump needs its type, pid and merchant
            // id.
            holder.getView(R.id.rootLinear).setTag(item);
            holder.getView(R.id.rootLinear).setOnClickListener(clickJump);
        } else {
            //3.状态不可领取
            ((ImageView) holder.getView(R.id.couponsNewCircleImage)).setImageDrawable(context.getResources().getDrawable(R.drawable.coupons_new_circle_grey));
            holder.getView(R.id.leftLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_left_grey));
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.coupons_new_right_grey));
            holder.getView(R.id.receiveImage).setVisibility(View.GONE);
            // Any surplus of 0 or less, or any other isused value, lands here. The listener is
            // removed, so a reused row can neither claim nor jump.
            holder.getView(R.id.rootLinear).setOnClickListener(null);
        }

        // The adapter position of every bound row is reported to callBack.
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
            notifyPosition = 0;
        } else {
            // The insert position is taken before the append and offset by getHeaderViewsCount.
            // With 10 items and 2 headers, the inserts are reported from 12.
            notifyPosition = list.size() + getHeaderViewsCount();
        }

        list.addAll(dateInfo);
        if (pageIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(notifyPosition, dateInfo.size());
        }
    }
}
