/*
 * Binds catalog courses to rows showing the cover, category, title and brief, chapter count,
 * price, media-type icons and a status line. Tapping a row opens CourseDetailActivity with the
 * course id kept as the row's tag and logs an analytics event. Rows are recycled, so several
 * branches set both the shown and hidden forms of a view. reloadListView replaces or appends to
 * the list shared with the base adapter.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.course.CourseItemData;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:  课程列表
 */
public class CourseRecycleListAdapter extends BaseQuickAdapter<CourseItemData, BaseViewHolder> {


    private Context context;
    private AppContext appContext;
    /**
     * Optional listener told each bound row's adapter position; may be null.
     */
    private AdapterInter callBack;

    /**
     * Same ArrayList passed to the base adapter; reloadListView changes it in place.
     */
    private ArrayList<CourseItemData> list;

    public CourseRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<CourseItemData> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder holder, CourseItemData item) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        imageView.getLayoutParams().width = JUtils.dip2px(80);
        // The cover is 80dp wide. Its height comes from StringUtils.getHeightFromWidth with that
        // width and the numbers 204 and 270.
        imageView.getLayoutParams().height = StringUtils.getHeightFromWidth(JUtils.dip2px(80), 204, 270);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(item.getCoverPic()), imageView);

        holder.setText(R.id.imageDescText, item.getCateName());

        TextView titleText = (TextView) holder.getView(R.id.titleText);
        TextView descText = (TextView) holder.getView(R.id.descText);

        titleText.setText(item.getTitle());
        descText.setText(item.getBrief());

        // The check is posted so it runs after layout, when getLineCount reflects the wrapped
        // title. Title and brief share three lines: a one-line title leaves the brief two lines,
        // and a longer title takes two lines and leaves the brief one.
        titleText.post(new Runnable() {
            @Override
            public void run() {
                if (titleText.getLineCount() == 1) {
                    titleText.setLines(1);
                    descText.setLines(2);
                } else {
                    titleText.setLines(2);
                    descText.setLines(1);
                }
            }
        });
        // A positive update count shows "已更新N课"; otherwise the total chapter count is shown.
        if (item.getUpdateChapterNumber() > 0) {
            holder.setText(R.id.countText, "已更新" + item.getUpdateChapterNumber() + "课");
        } else {
            holder.setText(R.id.countText, "共" + item.getChapterCount() + "课");
        }
        // A VIP price of zero hides the VIP label and shows the total price struck through; the
        // else branch undoes both for a recycled row.
        if (item.getVipIntegral() == 0.00) {
            holder.getView(R.id.vipTitleText).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.changePriceText)).setTextColor(context.getResources().getColor(R.color.grey_CCCCCC));
            ((TextView) holder.getView(R.id.changePriceText)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            ((TextView) holder.getView(R.id.changePriceText)).setText(item.getTotalIntegral() + "");
        } else {
            holder.getView(R.id.vipTitleText).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.changePriceText)).setTextColor(context.getResources().getColor(R.color.black_333333));
            ((TextView) holder.getView(R.id.changePriceText)).getPaint().setFlags(((TextView) holder.getView(R.id.changePriceText)).getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) holder.getView(R.id.changePriceText)).setText(item.getVipIntegral() + "");
        }
        // setCompoundDrawables draws using each drawable's own bounds, so every branch below sets
        // bounds to the intrinsic minimum size first.
        Drawable drawable = context.getResources().getDrawable(R.drawable.course_audio);
        Drawable drawable1 = context.getResources().getDrawable(R.drawable.course_video);
        // isvideo 0 puts the audio icon on the left and 1 puts the video icon there. 2 puts audio
        // on the left and video on the right with 5dp padding. Other values leave the recycled
        // icons.
        switch (item.getIsvideo()) {
            case 0:
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawables(drawable, null, null, null);
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawablePadding(0);
                break;
            case 1:
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawables(drawable1, null, null, null);
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawablePadding(0);
                break;
            case 2:
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawables(drawable, null, drawable1, null);
                ((TextView) holder.getView(R.id.cateText)).setCompoundDrawablePadding(JUtils.dip2px(5));
                break;
        }
        // Sharing takes precedence over purchase and free status. It hides the VIP label and the
        // price even when the VIP-price branch above made them visible, and shows the share
        // description.
        if (item.getIsshare() == 1) {
            holder.getView(R.id.vipTitleText).setVisibility(View.GONE);
            holder.getView(R.id.changePriceText).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.statusText)).setText(item.getShareDesc());
        } else if (item.getIsbuy() == 1) {
            // A bought course shows "已听N课" using its chapter count when that is positive,
            // otherwise "已购买".
            if (item.getChapterCount() > 0) {
                holder.setText(R.id.statusText, "已听" + item.getChapterCount() + "课");
            } else {
                holder.setText(R.id.statusText, "已购买");
            }
        } else {
            // For unbought courses, any non-zero isfree shows the free description; otherwise
            // "购买:" is followed by the integral price.
            if (item.getIsfree() != 0) {
                holder.setText(R.id.statusText, item.getFreedesc());
            } else {
                holder.setText(R.id.statusText, "购买:" + item.getIntegral());
            }
        }
        holder.getView(R.id.rootLinear).setTag(item.getId());
        holder.getView(R.id.rootLinear).setOnClickListener(click);
        if (callBack != null) {
            callBack.setPosition(holder.getAdapterPosition());
        }
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appContext.startActivity(CourseDetailActivity.class, context, new String[]{view.getTag().toString()});
            // An analytics event is logged after the detail screen is started, using event id
            // "coursePress".
            MobclickAgent.onEvent(context, "coursePress", "课程(全部课程列表：视频和音频)-跳转-课程详情页面");
        }
    };

    /**
     * When refreshType is 0, the list is replaced. Otherwise items are appended, and their
     * insertion is reported from the old size plus the header count.
     */
    public void reloadListView(int refreshType, List<CourseItemData> data) {
        int index = 0;
        if (refreshType == 0) {
            list.clear();
        } else {
            // Example: 15 items and 1 header with 10 appended report notifyItemRangeInserted(16,
            // 10).
            index = list.size() + getHeaderLayoutCount();
        }
        list.addAll(data);
        if (refreshType == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(index, data.size());
        }
    }
}
