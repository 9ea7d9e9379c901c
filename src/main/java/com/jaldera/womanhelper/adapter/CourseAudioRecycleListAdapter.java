/*
 * Binds a course's chapters to list rows and decides what each row shows and what tapping its play
 * area does. getCourseStatus reduces a chapter's flags to a status from 1 to 10. convert turns
 * that status into one action code, stored as the play area's plain tag, and stores the chapter's
 * data under keyed tags. A single shared click listener reads those tags back to show a toast,
 * open the purchase screen, start or stop audio through AudioServiceImpl, or post an EventBus
 * message. The public field select links the click path to showPlayingStatus, so any change to it
 * needs a list refresh before rows redraw.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.course.chapterList.ChapterListItem;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.ui.course.AudioTextDetailActivity;
import com.jaldera.womanhelper.ui.course.CourseBuyActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:   章节适配器
 */
public class CourseAudioRecycleListAdapter extends BaseQuickAdapter<ChapterListItem, BaseViewHolder> {


    private Context context;
    private AppContext appContext;
    /**
     * Adapter position of the chapter last started, or -1 for none; it is compared with
     * holder.getAdapterPosition(), which counts header rows.
     */
    public int select = -1;

    /**
     * Same ArrayList handed to the base adapter; reloadListView mutates it in place, so the base
     * adapter sees the new rows without being given a new list.
     */
    private ArrayList<ChapterListItem> list;
    /**
     * Optional listener told the adapter position of every row as it is bound; may be null.
     */
    private AdapterInter callBack;

    public CourseAudioRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<ChapterListItem> data, AdapterInter callBack) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder holder, ChapterListItem item) {
        // The title is built from the sort number and chapter title, e.g. sort 3 gives "第3讲-"
        // followed by the title.
        holder.setText(R.id.titleText, "第" + item.getSort() + "讲-" + item.getChapterTitle());
        holder.setText(R.id.descText, item.getTotalDuration() + "           " + item.getChapterPlayCount() + "人学过");

        LinearLayout contentLinear = (LinearLayout) holder.getView(R.id.contentLinear);
        LinearLayout audioPlayLinear = (LinearLayout) holder.getView(R.id.audioPlayLinear);
        ImageView imageView = (ImageView) holder.getView(R.id.audioPlayImage);
        TextView textView = (TextView) holder.getView(R.id.audioPlayText);

        /**
         * 1没上传，2已购买，有数据，已完结，3已购买，有数据，未完结，4已购买，无数据，5分享可领取，6试听，7分享未解锁，8VIP或免费，9试听，10付费未解锁
         */
        switch (getCourseStatus(item)) {
            // Each status sets the play area's plain tag to the action code the click listener
            // switches on: statuses 2–6, 8 and 9 give 1, status 7 gives 2, status 10 gives 0, and
            // status 1 gives -1. getCourseStatus always returns 1–10, so some tag is always
            // written.
            case 1://没上传
                audioPlayLinear.setTag(-1);
                break;
            case 2://已购买，有数据，已完结
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 3://已购买，有数据，未完结
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 4://已购买，无数据
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 5://分享可领取
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 6://试听
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 7://分享未解锁
                // Rows are recycled, so a locked row resets the title, description and play-text
                // colours that a previous playing row may have turned pink.
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.course_audio_lock));
                textView.setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.titleText)).setTextColor(context.getResources().getColor(R.color.black_333333));
                ((TextView) holder.getView(R.id.descText)).setTextColor(context.getResources().getColor(R.color.grey_999999));
                textView.setTextColor(context.getResources().getColor(R.color.grey_999999));
                audioPlayLinear.setTag(2);
                break;
            case 8://VIP或免费
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 9://试听
                showPlayingStatus(holder);
                audioPlayLinear.setTag(1);
                break;
            case 10://付费未解锁
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.course_audio_lock));
                textView.setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.titleText)).setTextColor(context.getResources().getColor(R.color.black_333333));
                ((TextView) holder.getView(R.id.descText)).setTextColor(context.getResources().getColor(R.color.grey_999999));
                textView.setTextColor(context.getResources().getColor(R.color.grey_999999));
                audioPlayLinear.setTag(0);
                break;
        }
        // The keyed tags carry the data the shared click listener needs. They use resource-id keys
        // so they don't overwrite the action code held in the plain tag.
        audioPlayLinear.setTag(R.id.temp_position, holder.getAdapterPosition());
        audioPlayLinear.setTag(R.id.id_temp, item.getPath());
        audioPlayLinear.setTag(R.id.id_temp1, item.getCourseid());
        audioPlayLinear.setTag(R.id.id_temp2, item.getTotalDuration());
        // The click listener later calls toString on this tag when it builds the playback event.
        if (StringUtils.isEmpty(item.getDuration())) {
            audioPlayLinear.setTag(R.id.id_temp3, "");
        } else {
            audioPlayLinear.setTag(R.id.id_temp3, item.getDuration());
        }
        audioPlayLinear.setTag(R.id.id_temp4, item.getSort());
        audioPlayLinear.setTag(R.id.id_temp5, item.getChapterTitle());
        // One listener instance serves every row; it tells rows apart only through the tags set
        // above.
        audioPlayLinear.setOnClickListener(click);


        // The plain tag is an Integer, so its string form is compared with "1". Only playable rows
        // open the text detail. Other rows clear the listener so a recycled view does not keep an
        // earlier row's handler.
        if (audioPlayLinear.getTag().toString().equals("1")) {
            contentLinear.setTag(item.getChapterTitle());
            contentLinear.setTag(R.id.id_temp, item.getChapterContents());
            contentLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chapter title and contents are read back from the tags of the tapped
                    // view and passed to the detail screen in that order.
                    appContext.startActivity(AudioTextDetailActivity.class, context, new String[]{view.getTag().toString(), view.getTag(R.id.id_temp).toString()});
                }
            });

        } else {
            contentLinear.setOnClickListener(null);
        }
        if (callBack != null) {
            callBack.setPosition(holder.getAdapterPosition());
        }
    }


    /**
     * 点击事件:
     * -1表示章节无数据，toast提示；
     * 0表示付费未解锁，点击跳转到结算页面；
     * 1表示可播放的有数据之章节，点击可以播放或暂停；
     * 2表示分享未解锁，发送通知事件
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Despite its name, this value is the action code from convert (-1, 0, 1 or 2), not a
            // row position.
            int position = Integer.parseInt(view.getTag().toString());
            switch (position) {
                case -1:
                    JUtils.Toast("本章节没有数据");
                    break;
                case 0:
                    appContext.startActivity(CourseBuyActivity.class, context, new String[]{view.getTag(R.id.id_temp1).toString()});
                    MobclickAgent.onEvent(context, "coursePress", "音频-列表-点击跳转到结算台");
                    break;
                case 1:
                    ImageView imageView = (ImageView) view.findViewById(R.id.audioPlayImage);
                    TextView textView = (TextView) view.findViewById(R.id.audioPlayText);
                    // Play or pause is decided from what the row currently shows. The idle state
                    // (course_audio_pause icon, "播放") and the paused state ("已暂停") start audio.
                    // The playing state (a GIF loaded by Glide) matches neither, so it goes to
                    // closeAudio. Drawables are matched by comparing their ConstantState.
                    if (imageView.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.course_audio_pause).getConstantState() || textView.getText().toString().equals("已暂停")) {
                        AudioServiceImpl.getInstance().startAudio(view.getTag(R.id.id_temp).toString());
                        MobclickAgent.onEvent(context, "coursePress", "音频-列表-播放");
                        // select takes the position stored when the row was bound, which makes
                        // this row highlighted on the next redraw.
                        select = Integer.parseInt(view.getTag(R.id.temp_position).toString());
                        // Event 351 carries select as data, and the path, total duration,
                        // duration, sort and title as flag through flag4, in that order.
                        MessageEvent messageEvent = new MessageEvent(351);
                        messageEvent.setData(select);
                        messageEvent.setFlag(view.getTag(R.id.id_temp).toString());
                        messageEvent.setFlag1(view.getTag(R.id.id_temp2).toString());
                        messageEvent.setFlag2(view.getTag(R.id.id_temp3).toString());
                        messageEvent.setFlag3(view.getTag(R.id.id_temp4).toString());
                        messageEvent.setFlag4(view.getTag(R.id.id_temp5).toString());
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        AudioServiceImpl.getInstance().closeAudio();
                        MobclickAgent.onEvent(context, "coursePress", "音频-列表-暂停");
                    }
                    // Redrawing all rows lets both the previously selected row and this one pass
                    // through showPlayingStatus again with the new playing state.
                    notifyDataSetChanged();
                    break;
                case 2:
                    // Share-locked chapters post event 352 with no payload.
                    EventBus.getDefault().post(new MessageEvent(352));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置播放状态
     */
    public void showPlayingStatus(BaseViewHolder holder) {
        // Renders one of three looks, which the click handler later reads back to choose between
        // play and pause.
        TextView titleText = holder.getView(R.id.titleText);
        TextView descText = holder.getView(R.id.descText);
        ImageView imageView = (ImageView) holder.getView(R.id.audioPlayImage);
        TextView textView = (TextView) holder.getView(R.id.audioPlayText);
        textView.setVisibility(View.VISIBLE);
        // Example: with select 3, row 3 shows "播放中" with the GIF in pink while the service reports
        // playing, or "已暂停" with the play icon in pink when it does not. Every other row shows
        // "播放" with the pause icon in the default colours.
        if ((holder.getAdapterPosition() == select) && AudioServiceImpl.getInstance().isPlayIng()) {
            textView.setText("播放中");
            ImageLoadGlide.loadImageGifDrawable(R.drawable.course_audio_play_gif, imageView);
            titleText.setTextColor(context.getResources().getColor(R.color.text_pink));
            descText.setTextColor(context.getResources().getColor(R.color.text_pink));
            textView.setTextColor(context.getResources().getColor(R.color.text_pink));
        } else if (holder.getAdapterPosition() == select) {
            textView.setText("已暂停");
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.course_audio_play));
            titleText.setTextColor(context.getResources().getColor(R.color.text_pink));
            descText.setTextColor(context.getResources().getColor(R.color.text_pink));
            textView.setTextColor(context.getResources().getColor(R.color.text_pink));
        } else {
            textView.setText("播放");
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.course_audio_pause));
            titleText.setTextColor(context.getResources().getColor(R.color.black_333333));
            descText.setTextColor(context.getResources().getColor(R.color.grey_999999));
            textView.setTextColor(context.getResources().getColor(R.color.grey_999999));
        }
    }

    /**
     * refreshType 0 replaces the whole list and refreshes everything. Any other value appends and
     * reports the insert from the old size plus the header count. For example, 10 rows and 1
     * header plus 5 new items gives notifyItemRangeInserted(11, 5).
     */
    public void reloadListView(int refreshType, List<ChapterListItem> data) {
        int index = 0;
        if (refreshType == 0) {
            list.clear();
        } else {
            index = list.size() + getHeaderLayoutCount();
        }
        list.addAll(data);
        if (refreshType == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(index, data.size());
        }
    }

    /**
     * Only clears the highlight and redraws; nothing is called on the audio service here.
     */
    public void closeAudio() {
        select = -1;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh, so the caller must notify the adapter before rows reflect the new
     * selection.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Checks run in a fixed priority order: an empty path gives 1. A bought chapter gives 2 if
     * complete, otherwise 3 or 4 depending on whether a duration exists. Otherwise a shared
     * chapter gives 5, 6 or 7, then VIP-or-free gives 8, audition gives 9, and anything else gives
     * 10. Example: path set, not bought, not shared, isfree 1 gives 8. getPath(), and
     * getDuration() on the bought-incomplete branch, are dereferenced, so they must not be null.
     */
    public int getCourseStatus(ChapterListItem datum) {
        if (datum.getPath().length() > 0) {
            if (datum.getIsbuy() == 1) {//1表示已付费
                if (datum.getIscompleteChapter() == 1) {
                    return 2;
                    //表示已购买，有数据，已完结
                } else if (datum.getDuration().length() > 0) {
                    return 3;
                    //表示已购买，有数据，未完结
                } else {
                    return 4;
                    //表示已购买，无数据
                }
            } else {
                if (datum.getIsshare() == 1) {
                    if (datum.getIsreceive() == 1) {
                        return 5;
                        //表示分享可领取
                    } else if (datum.getIsaudition() == 1) {
                        return 6;
                        //表示试听
                    } else {
                        return 7;
                        //表示分享未解锁
                    }
                } else if (datum.getIsvipUser() == 1 || datum.getIsfree() == 1) {
                    return 8;
                    //表示VIP或免费
                } else if (datum.getIsaudition() == 1) {
                    return 9;
                    //表示试听
                } else {
                    return 10;
                    //表示付费未解锁
                }
            }
        } else {
            return 1;
            //表示没上传
        }
    }
}
