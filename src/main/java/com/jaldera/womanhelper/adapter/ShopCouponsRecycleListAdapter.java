/*
 * Binds coupon rows with a name, a claimed-count line and a discount in one of three color
 * schemes, decided by the remaining count and the claimed flag. A claimable coupon is claimed by
 * tapping its button, which posts an event with the coupon id. A claimed coupon opens the place to
 * use it when its row is tapped. Both listeners are shared fields that read their data from view
 * tags, and convert clears them on each bind before the current state wires one back.
 * reloadListView replaces or appends to the shared list.
 */
package com.jaldera.womanhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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
public class ShopCouponsRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {

    private ArrayList<Datum> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;
    private String flagPress;
    /**
     * This reads the coupon id that the claimable branch stores on buttonText, and posts 230 with
     * it as text.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonText:
                    EventBus.getDefault().post(new MessageEvent(230, null, v.getTag().toString()));
                    break;
            }
        }
    };

    /**
     * This reads the Datum stored on the row by the claimed branch. Types 0 and 1 need the context
     * to be an Activity, types 2 and 3 open a detail screen, and other types do nothing.
     */
    private View.OnClickListener clickJump = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Datum item = (Datum) v.getTag();
            switch (item.getType()) {
                //0：所有商品，1：所有品牌，2：指定商品，3：指定商家
                case 0:
                case 1:
                    if (null != context) {
                        //关闭当前页面
                        ((Activity) context).finish();
                        //发送跳转事件
                        EventBus.getDefault().post(new MessageEvent(31));
                    }
                    break;

                case 2:
                    appContext.startActivity(ProductDetailActivity.class, context, item.getPid() + "");
                    break;

                case 3:
                    appContext.startActivity(StoreDetailActivity.class, context, item.getMerchantid() + "");
                    break;
            }
        }
    };

    public ShopCouponsRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<Datum> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
        this.flagPress = flagPress;
    }

    @Override
    public void convert(BaseViewHolder holder, Datum item) {
        // The discount is shown as the raw double, so 8.0 appears as "8.0".
        holder.setText(R.id.discountText, item.getDiscount() + "");
        holder.setText(R.id.contentText, item.getContents());
        holder.setText(R.id.numText, "已抢" + item.getVolume() + "张");
        holder.setText(R.id.nameText, item.getName() + "");
        holder.setText(R.id.timeText, item.getFeffectivetime());
        holder.setText(R.id.buttonText, item.getText());

        //小于0，剩余数量小于0；大于0，剩余数量大于0
        //未领取 0；已领取 1
        // A recycled row drops the listeners of the coupon it showed before.
        holder.getView(R.id.rootLinear).setOnClickListener(null);
        holder.getView(R.id.buttonText).setOnClickListener(null);
        // Setting a click listener in the claimable branch makes the button clickable again. The
        // other two states keep it unclickable.
        holder.getView(R.id.buttonText).setClickable(false);
        // Surplus above 0 with isused 0 is claimable, and with isused 1 is claimed. Everything
        // else, including any surplus of 0 or less, is unavailable.
        if (item.getSurplus() > 0 && item.getIsused() == 0) {
            //1.状态可领取
            ((TextView) holder.getView(R.id.discountText)).setTextColor(context.getResources().getColor(R.color.text_pink));
            ((TextView) holder.getView(R.id.contentText)).setTextColor(context.getResources().getColor(R.color.text_pink_s1));
            ((TextView) holder.getView(R.id.nameText)).setTextColor(context.getResources().getColor(R.color.black));
            ((TextView) holder.getView(R.id.timeText)).setTextColor(context.getResources().getColor(R.color.grey_8a8a8a));
            holder.getView(R.id.numText).setVisibility(View.VISIBLE);
            holder.getView(R.id.numText).setBackground(context.getResources().getDrawable(R.drawable.bg_radius_solid_pink_border_pink2));
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.shop_coupons_right_yes));
            // Only the button gets the claim listener here. The root row's click is wired only in
            // the claimed state.
            holder.getView(R.id.buttonText).setTag(item.getId());
            holder.getView(R.id.buttonText).setOnClickListener(onClickListener);
        } else if (item.getSurplus() > 0 && item.getIsused() == 1) {
            //2.状态已领取
            ((TextView) holder.getView(R.id.discountText)).setTextColor(context.getResources().getColor(R.color.text_pink_s1));
            ((TextView) holder.getView(R.id.contentText)).setTextColor(context.getResources().getColor(R.color.text_pink_s3));
            ((TextView) holder.getView(R.id.nameText)).setTextColor(context.getResources().getColor(R.color.grey_8a8a8a));
            ((TextView) holder.getView(R.id.timeText)).setTextColor(context.getResources().getColor(R.color.grey_bebebe));
            // The claimed look mutes the text colors and keeps the count line on a softer
            // background.
            holder.getView(R.id.numText).setVisibility(View.VISIBLE);
            holder.getView(R.id.numText).setBackground(context.getResources().getDrawable(R.drawable.bg_radius_solid_pink_border_pink3));
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.shop_coupons_right_receive));

            // This replaces the server-supplied button text.
            holder.setText(R.id.buttonText, "立即使用");
            holder.getView(R.id.rootLinear).setTag(item);
            // In the claimed state the whole row is tappable and jumps by the coupon's type.
            holder.getView(R.id.rootLinear).setOnClickListener(clickJump);
        } else {
            //3.状态不可领取
            ((TextView) holder.getView(R.id.discountText)).setTextColor(context.getResources().getColor(R.color.text_pink_s1));
            ((TextView) holder.getView(R.id.contentText)).setTextColor(context.getResources().getColor(R.color.text_pink_s3));
            ((TextView) holder.getView(R.id.nameText)).setTextColor(context.getResources().getColor(R.color.grey_8a8a8a));
            ((TextView) holder.getView(R.id.timeText)).setTextColor(context.getResources().getColor(R.color.grey_bebebe));
            // Because both listeners were cleared above, an unavailable row takes no taps, and its
            // count line is hidden.
            holder.getView(R.id.numText).setVisibility(View.GONE);
            holder.getView(R.id.rightLinear).setBackground(context.getResources().getDrawable(R.drawable.shop_coupons_right_no));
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
            // The position is computed before the append and includes headers. For example, with
            // 20 items and 0 headers, the inserts are reported from 20.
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
