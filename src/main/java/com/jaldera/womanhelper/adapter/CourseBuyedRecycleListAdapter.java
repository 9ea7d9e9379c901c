/*
 * Binds each purchased-course record to a row showing its cover, title, brief, a state-dependent
 * count line and an audio or video icon. The row's course id is stored as its tag, and one shared
 * listener opens CourseDetailActivity with that id. reloadListView replaces or appends to the same
 * list the base adapter holds.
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
import com.jaldera.womanhelper.bean.course.courseListBuyed.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:课程已购
 */
public class CourseBuyedRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {


    private Context context;
    private AppContext appContext;
    /**
     * Optional listener told each bound row's adapter position; may be null.
     */
    private AdapterInter callBack;

    /**
     * Same ArrayList passed to the base adapter, so in-place changes in reloadListView are what
     * the list displays.
     */
    private ArrayList<Datum> list;

    public CourseBuyedRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<Datum> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder holder, Datum item) {
        if (callBack != null) {
            callBack.setPosition(holder.getAdapterPosition());
        }
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // The cover's width is fixed at 80dp. Its height comes from StringUtils.getHeightFromWidth
        // applied to that width and the numbers 204 and 270. The layout params are changed before
        // the image is loaded into the view.
        imageView.getLayoutParams().width = JUtils.dip2px(80);
        imageView.getLayoutParams().height = StringUtils.getHeightFromWidth(JUtils.dip2px(80), 204, 270);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(item.getCourse().getCoverPic()), imageView);
        holder.setText(R.id.titleText, item.getCourse().getTitle());
        holder.setText(R.id.descText, item.getCourse().getBrief());

        // State 1 shows the course's chapter count. State 2 shows the server's state description
        // and hides the buy tag. Any other state leaves countText as the recycled view had it.
        switch (item.getState()) {
            case 1:
                holder.setText(R.id.countText, "共" + item.getCourse().getChapterCount() + "课");
                break;
            case 2:
                holder.setText(R.id.countText, item.getStateDesc());
                holder.getView(R.id.buyTagImage).setVisibility(View.GONE);
                break;
        }

        ImageView imageView1 = (ImageView) holder.getView(R.id.cateImage);
        // An isvideo of 0 selects the audio icon; every other value selects the video icon.
        if (item.getCourse().getIsvideo() == 0) {
            imageView1.setImageDrawable(context.getResources().getDrawable(R.drawable.course_list_audio));
        } else {
            imageView1.setImageDrawable(context.getResources().getDrawable(R.drawable.course_list_video));
        }
        // The course id travels as the row's tag because one listener instance is shared by all
        // rows.
        holder.getView(R.id.rootLinear).setTag(item.getCourse().getId());
        holder.getView(R.id.rootLinear).setOnClickListener(click);
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appContext.startActivity(CourseDetailActivity.class, context, new String[]{view.getTag().toString()});
        }
    };

    /**
     * When refreshType is 0, the list is replaced. Otherwise items are appended, and their
     * insertion is reported from the old size plus the header count.
     */
    public void reloadListView(int refreshType, List<Datum> data) {
        int index = 0;
        if (refreshType == 0) {
            list.clear();
        } else {
            // Example: 20 existing items, no header and 10 appended items report an insert at 20
            // with count 10.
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
