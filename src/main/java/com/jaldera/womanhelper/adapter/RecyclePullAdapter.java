/*
 * Shows the picked pictures and videos for a new topic as a grid with a trailing add tile. It
 * draws upload badges on each picture and handles removal, adding and drag starts. View type 0
 * binds a picture row and type 1 binds the add tile, and convert branches on that type. The flags
 * isStartUpload and isRemoveImageVisible are shared by every row and change only through
 * startUpload and setRemoveImageVisible, each of which rebinds the whole list. Removal and add
 * taps reach the page as EventBus MessageEvents rather than callbacks. reloadListView clears or
 * appends to the same list object that was handed to the base adapter.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.babyPic.recycleViewPull.RecyclePull;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * 发布主题图片
 */
public class RecyclePullAdapter extends BaseMultiItemQuickAdapter<RecyclePull, BaseViewHolder> {

    private ArrayList<RecyclePull> list;    //图片数据集合
    private Context context;
    private AppContext appContext;
    /**
     * Once set to true by startUpload, every picture row draws its status badge. No shown method
     * sets it back to false.
     */
    private boolean isStartUpload;          //是否开始上传
    private boolean isRemoveImageVisible;   //是否显示移除图标
    /**
     * This is a tap gate for the remove icon. It closes on a removal and reopens 300 ms later, so
     * a quick second tap is ignored while the first removal is still being applied.
     */
    private boolean isRemoveAllow = true;          //是否允许移除
    /**
     * Long-pressing a picture row passes that row's holder to this listener.
     */
    private TopicCreatePictureActivity.OnStartDragListener onStartDragListener;

    /**
     * The list is kept both here and in the base adapter. reloadListView and the remove click
     * change it through this field and then send the matching notify call.
     */
    public RecyclePullAdapter(Context context, AppContext appContext, ArrayList<RecyclePull> list, TopicCreatePictureActivity.OnStartDragListener onStartDragListener) {
        super(list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;
        this.onStartDragListener = onStartDragListener;

        // 绑定 layout 类型 注意，在多种布局时，会使用此类型进行索引
        addItemType(0, R.layout.pic_create_picture_item);
        addItemType(1, R.layout.pic_create_picture_add_item);
    }

    @Override
    public void convert(final BaseViewHolder holder, RecyclePull item) {
        // Picture rows take the type 0 branch and the add tile takes the type 1 branch. Any other
        // type binds nothing in the switch.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView image = holder.getView(R.id.image);
                ImageView videoImage = holder.getView(R.id.videoImage);
                GlideImageLoad.loadImage(item.getFilePath(), image);

                // Both visibilities are set on every bind because holders are reused. A video row
                // recycled into a picture row would otherwise keep its overlay.
                if (item.getFileType() == 1) {
                    videoImage.setVisibility(View.VISIBLE);
                } else {
                    videoImage.setVisibility(View.GONE);
                }

                // Before startUpload the badge views are not touched here, so they stay as the
                // layout defines them.
                if (isStartUpload) {

                    ImageView closeImage = holder.getView(R.id.closeImage);
                    LinearLayout hintLinear = holder.getView(R.id.hintLinear);
                    TextView hintText = holder.getView(R.id.hintText);
                    GifImageView hintGifImage = holder.getView(R.id.hintGifImage);
                    RelativeLayout progressRel = holder.getView(R.id.progressRel);
                    // The gif and progress views are hidden first on every bind, and only status 1
                    // shows them again. A row that was uploading and is rebound as succeeded
                    // therefore loses its spinner.
                    hintLinear.setVisibility(View.VISIBLE);
                    hintGifImage.setVisibility(View.GONE);
                    progressRel.setVisibility(View.GONE);

                    if (isRemoveImageVisible) {
                        closeImage.setVisibility(View.VISIBLE);
                    } else {
                        closeImage.setVisibility(View.GONE);
                    }

                    //上传状态：0 等待上传；1 上传中；2 上传成功；3 上传失败；4 违规
                    switch (item.getStatus()) {
                        case 0:
                            hintText.setText("等待上传");
                            hintLinear.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow_ffc000), PorterDuff.Mode.SRC_IN);
                            break;

                        case 1:
                            hintText.setText("上传中");
                            hintLinear.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow_ffc000), PorterDuff.Mode.SRC_IN);
                            hintGifImage.setVisibility(View.VISIBLE);
                            progressRel.setVisibility(View.VISIBLE);
                            break;

                        case 2:
                            hintText.setText("上传成功");
                            hintLinear.getBackground().setColorFilter(context.getResources().getColor(R.color.green_09bb07), PorterDuff.Mode.SRC_IN);
                            break;

                        case 3:
                            hintText.setText("上传失败");
                            hintLinear.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                            break;

                        case 4:
                            hintText.setText("违规");
                            hintLinear.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                            break;
                    }
                }

                // The remove listener is attached on every picture bind, whatever the upload
                // state. Whether it can be tapped depends only on the closeImage visibility.
                holder.getView(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isRemoveAllow) {
                            isRemoveAllow = false;
                            // The Handler is created in the click callback and posts the reset to
                            // that thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRemoveAllow = true;
                                }
                            }, 300);

                            //删除图片，通知页面值发生改变
                            // The position is read once: after notifyItemRemoved the holder
                            // no longer has one.
                            int position = holder.getAdapterPosition();
                            // The event carries the position before removal. Tapping the third
                            // picture posts 558 with 2, removes index 2 and then reports removal
                            // at 2.
                            EventBus.getDefault().post(new MessageEvent(558, position));
                            list.remove(position);
                            notifyItemRemoved(position);
                            // This rebinds the item that has just shifted into the freed position.
                            notifyItemChanged(position);
                        }
                    }
                });
                break;

            case 1:
                // This is the add tile.
                holder.getView(R.id.addImageRel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加图片，通知页面发生改变
                        if (isStartUpload && !isRemoveImageVisible) {
                            // Adding is blocked only while an upload has started and remove icons
                            // are hidden. After setRemoveImageVisible(true), taps post 557 again.
                            JUtils.Toast("正在上传中，目前不能添加文件");
                        } else {
                            EventBus.getDefault().post(new MessageEvent(557));
                        }
                    }
                });
                break;
        }

        // Only items of type 0 get the drag long-press. Returning false leaves the long press
        // unconsumed.
        if (item.getType() == 0) {
            //长按事件监听，拖拽图片位置
            holder.getView(R.id.rootView).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onStartDragListener.onStartDrag(holder);
                    return false;
                }
            });
        }
    }

    /**
     * 修改标识，图片显示上传图标
     */
    public void startUpload() {
        // The remove icons are hidden as the upload starts, and notifyDataSetChanged redraws every
        // row with its badge.
        isStartUpload = true;
        isRemoveImageVisible = false;
        notifyDataSetChanged();
    }

    /**
     * 显示或隐藏移除图标
     */
    public void setRemoveImageVisible(boolean isRemoveImageVisible) {
        // The value is stored and all rows are rebound. The icon only shows while isStartUpload is
        // true, because convert sets closeImage visibility only in that branch.
        this.isRemoveImageVisible = isRemoveImageVisible;
        notifyDataSetChanged();
    }

    /**
     * 通知适配器，加载数据
     */
    public void reloadListView(int pageIndex, ArrayList<RecyclePull> dateInfo) {

        // A pageIndex of 0 replaces the list and redraws everything. Any other value appends and
        // reports only the new range, so an empty page reports a range of 0.
        int notifyPosition;
        if (pageIndex == 0) {
            list.clear();
            notifyPosition = 0;
        } else {
            // The insert position is taken before addAll and offset by the header count. For
            // example, with 10 items and 1 header, the inserts are reported from 11.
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
