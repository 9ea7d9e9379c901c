/*
 * Binds a grid of FileMsg entries (image, video or GIF) and lets the user tap them into a static
 * list of selected file paths. Without mixed selection, the first pick locks fileType to that
 * item's type. Every later bind then greys other types and hides their marker, and their taps are
 * ignored until the selection is empty again. Taps of an allowed type pass the single-select,
 * video-count and maxCount checks before toggling. reloadListView swaps the data while keeping the
 * selection; clearData drops both the selection and the lock.
 */
package com.melvozo.select.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.select.R;
import com.melvozo.select.bean.FileMsg;
import com.melvozo.select.ui.PictureSelectAndCropMain;
import com.melvozo.select.util.CommonAdapter;
import com.melvozo.select.util.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片选择adapter
 */
public class pictureSelectAdapter extends CommonAdapter<FileMsg> {

    /**
     * Selected file paths in pick order; static, so shared by every instance of this adapter.
     */
    public static List<String> mSelectedImage = new LinkedList<>();
    private static HashMap<String, Integer> map = new HashMap<>();
    /**
     * Type lock for non-mixed mode: the first pick sets it, and it returns to -1 when the last
     * pick is removed or clearData runs.
     */
    private int fileType = -1; // -1：没有被选中的，0：图片，1：视频，2：GIF
    private boolean isMixSelect; // true：允许混选，false：只能选择同一类型
    private boolean isMoreSelect; // true：多选，false：单选
    private int maxCount;// 最多选择图片数量
    private int videoCount;// 最多选择视频数量
    private PictureSelectAndCropMain.CallBack callBack;

    public pictureSelectAdapter(Context context, ArrayList<FileMsg> datas, int itemLayoutId,
                                boolean isMoreSelect, boolean isMixSelect, int maxCount,
                                int videoCount, PictureSelectAndCropMain.CallBack mCallBack) {
        super(context, datas, itemLayoutId);
        this.isMoreSelect = isMoreSelect;
        this.isMixSelect = isMixSelect;
        this.maxCount = maxCount;
        // A video limit of 0 means there is no separate limit, so videos are capped by maxCount
        // like any other item.
        if (videoCount == 0) {
            this.videoCount = maxCount;
        } else {
            this.videoCount = videoCount;
        }
        this.callBack = mCallBack;

    }

    @Override
    public void convert(final ViewHolder helper, final FileMsg item) {
        final ImageView mImageView = helper.getView(R.id.id_item_image);
        final ImageView mSelect = helper.getView(R.id.id_item_select);
        final TextView selectPositionText = helper.getView(R.id.selectPositionText);
        TextView videoTimeText = helper.getView(R.id.id_video_time);
        ImageView videoFlayImage = helper.getView(R.id.id_is_video_flag);

        //文件类型(0:图片，1：视频，2：GIF)
        switch (item.getFileType()) {
            case 0:
                videoTimeText.setVisibility(View.GONE);
                videoFlayImage.setVisibility(View.GONE);
                break;
            case 1:
                videoTimeText.setVisibility(View.VISIBLE);
                videoFlayImage.setVisibility(View.VISIBLE);
                videoTimeText.setText(item.getVideoTime());
                videoFlayImage.setImageResource(R.drawable.picture_select_video_icon);
                break;
            case 2:
                videoTimeText.setVisibility(View.VISIBLE);
                videoFlayImage.setVisibility(View.GONE);
                videoTimeText.setText("GIF");
                break;
            default:
                break;
        }
        //设置no_selected
        helper.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
        //设置图片
        if (item.getFilePath() != null) {
            helper.setImageByUrl(R.id.id_item_image, item.getFilePath());
        } else {
            //设置no_pic
            helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        }

        // Each bind starts from the unselected look with the marker shown; the checks below then
        // add the selected tint or the greyed look.
        mImageView.setColorFilter(null);
        selectPositionText.setVisibility(View.GONE);
        mSelect.setVisibility(View.VISIBLE);
        //已经选择过的图片，显示出选择过的效果
        if (mSelectedImage.contains(item.getFilePath())) {
            mSelect.setImageResource(R.drawable.pictures_selected);
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        }
        //如果不是混合选中，并且选中项不为空的情况下，显示样式。
        // 0：图片，1：视频，2：GIF
        if (!isMixSelect) {
            switch (fileType) {
                case 0:// 图片
                    if (item.getFileType() != 0) {
                        mSelect.setVisibility(View.GONE);
                        mImageView.setColorFilter(Color.parseColor("#95FFFFFF"));
                    }
                    break;
                case 1:// 视频
                    if (item.getFileType() != 1) {
                        mSelect.setVisibility(View.GONE);
                        mImageView.setColorFilter(Color.parseColor("#95FFFFFF"));
                    }
                    break;
                case 2:// GIF
                    if (item.getFileType() != 2) {
                        mSelect.setVisibility(View.GONE);
                        mImageView.setColorFilter(Color.parseColor("#95FFFFFF"));
                    }
                    break;
                default:
                    break;
            }
        }

        // With nothing selected, the item at position 0 is reported as the first image each time
        // that cell binds.
        if (callBack != null) {
            if (mSelectedImage.size() == 0 && helper.getPosition() == 0) {
                callBack.backFirstImage(item.getFilePath());
            }
        }

        //设置选择事件(这里可以在回调中判断 如果图片路径包含在选中结果里，则改变这个图片的选中状态)
        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are handled only with no lock, in mixed mode, or on the locked type; any
                // other tap does nothing and shows no message.
                if (fileType == -1 || isMixSelect || fileType == item.getFileType()) {
                    // Limits are tested in order: single select, then the video count (only when
                    // locked to video), then maxCount. An already selected path skips all three so
                    // it can always be removed. Example: maxCount 9, videoCount 3, non-mixed:
                    // after three videos a fourth video tap shows the 3-video message, and
                    // maxCount is never reached.
                    if (isMoreSelect == false && mSelectedImage.size() == 1
                            && !mSelectedImage.contains(item.getFilePath())) {
                        Toast.makeText(mContext, "只能选择一张图片或视频", Toast.LENGTH_SHORT).show();
                    } else if (!isMixSelect && fileType == 1 && mSelectedImage.size() >= videoCount
                            && !mSelectedImage.contains(item.getFilePath())) {
                        Toast.makeText(mContext, "最多只能选择" + videoCount + "个视频", Toast.LENGTH_SHORT).show();
                    } else if (mSelectedImage.size() >= maxCount && !mSelectedImage.contains(item.getFilePath())) {
                        Toast.makeText(mContext, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mSelectedImage.contains(item.getFilePath())) {
                            mSelectedImage.remove(item.getFilePath());
                            mSelect.setImageResource(R.drawable.picture_unselected);
                            mImageView.setColorFilter(null);
                            // Removing the last path clears the lock and redraws the grid so the
                            // greyed items become selectable again.
                            if (mSelectedImage.size() == 0) {
                                fileType = -1;
                                notifyDataSetChanged();
                            }
                        } else {
                            if (!isMixSelect) {
                                if (mSelectedImage.size() == 0) {// 没有选中项的时候，添加选中项和确认当前选中的类型
                                    // The type is taken from getFileType, the same value used to
                                    // grey items of other types.
                                    if (item.getFileType() == 1) {
                                        fileType = 1;// 视频
                                    } else if (item.getFileType() == 2) {
                                        fileType = 2;// GIF
                                    } else {// 不是视频和GIF都是图片
                                        fileType = 0;// 图片
                                    }
                                    mSelectedImage.add(item.getFilePath());
                                    mSelect.setImageResource(R.drawable.pictures_selected);
                                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                                    // The first pick sets the lock, so the whole grid is redrawn
                                    // to grey the other types; later same-type picks only update
                                    // this cell.
                                    notifyDataSetChanged();
                                } else {// 有选中项的情况下，同类型才允许被选中
                                    mSelectedImage.add(item.getFilePath());
                                    mSelect.setImageResource(R.drawable.pictures_selected);
                                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                                }
                            } else {// 混选
                                mSelectedImage.add(item.getFilePath());
                                mSelect.setImageResource(R.drawable.pictures_selected);
                                mImageView.setColorFilter(Color.parseColor("#77000000"));
                            }
                        }
                    }
                }
            }
        });

    }

    //重新加载数据
    public void reloadListView(ArrayList<FileMsg> data) {
        // Replaces the items in place; the selection list and the lock are kept, so paths chosen
        // before still show as selected if they appear in the new data.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * Also resets fileType so no type lock remains after clearing.
     */
    public void clearData() {
        if (mSelectedImage != null) {
            mSelectedImage.clear();
        }
        fileType = -1;
        // Redrawing here removes both the selected tint and the grey tint at once.
        notifyDataSetChanged();
        if (map != null) {
            map.clear();
        }
    }

    /**
     * 判断是否有被选中的item
     */
    public boolean isSelected() {
        // True when at least one path is held.
        if (mSelectedImage.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
