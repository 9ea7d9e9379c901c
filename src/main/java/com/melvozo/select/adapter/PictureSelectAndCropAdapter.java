/*
 * Binds a grid of file names under one directory to cells that can be tapped to select them,
 * keeping the chosen full paths in a static list shared by every instance of the adapter. Each
 * bind loads the image, draws its selected state and installs a click handler that checks the
 * single-select and maxCount limits before toggling. In crop mode each selection also gets an
 * order number, kept in a static map and counter. sortList renumbers them after a removal, and
 * clearData resets all three.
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
public class PictureSelectAndCropAdapter extends CommonAdapter<String> {

    private String mDirPath;
    private boolean isFlagSelectImage;
    /**
     * Full paths (directory + "/" + name), kept in selection order; because the field is static,
     * the selection outlives any one adapter instance and is shared by all of them.
     */
    public static List<String> mSelectedImage = new LinkedList<>();
    /**
     * Crop-mode order number for each selected path, starting at 1, matching its position in
     * mSelectedImage after sortList runs.
     */
    private static HashMap<String, Integer> map = new HashMap<>();
    private ArrayList<FileMsg> fileMsgsList;
    private boolean flagCrop = false;

    private boolean flagMoreSelect;//是否是多选

    private boolean isSelectAndCrop;//是否是裁剪入口

    private int maxCount;// 最多选择图片数量

    public PictureSelectAndCropAdapter(Context context, List<String> datas, int itemLayoutId, String dirPath, boolean flagMoreSelect, boolean flag, ArrayList<FileMsg> fileMsgsList, boolean isSelectAndCrop, int maxCount, PictureSelectAndCropMain.CallBack mCallBack) {
        super(context, datas, itemLayoutId);
        mDirPath = dirPath;
        this.flagMoreSelect = flagMoreSelect;
        this.isFlagSelectImage = flag;
        this.fileMsgsList = fileMsgsList;
        this.isSelectAndCrop = isSelectAndCrop;
        this.maxCount = maxCount;
        this.callBack = mCallBack;

    }

    @Override
    public void convert(final ViewHolder helper, final String item) {
        // When the grid is not in image mode, each cell gets the video icon and the duration of
        // the FileMsg whose path contains the name; the loop does not stop at a match, so with
        // several matches the last one wins.
        if (isFlagSelectImage == false) {
            helper.setImageResource(R.id.id_is_video_flag, R.drawable.picture_select_video_icon);
            for (FileMsg m : fileMsgsList) {
                if (m.getFilePath().contains(item)) {
                    helper.setText(R.id.id_video_time, m.getVideoTime());
                }
            }
        }
        //设置no_pic
        helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        //设置no_selected
        helper.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
        //设置图片
        helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

        final ImageView mImageView = helper.getView(R.id.id_item_image);
        final ImageView mSelect = helper.getView(R.id.id_item_select);
        final TextView selectPositionText = helper.getView(R.id.selectPositionText);
        // Clears any tint from an earlier bind; the selection checks below reapply it when the
        // path is selected.
        mImageView.setColorFilter(null);

        if (callBack != null) {
            // With nothing selected, the cell at position 0 is reported as the first image, so the
            // callback fires on every bind of that cell until something is picked.
            if (mSelectedImage.size() == 0 && helper.getPosition() == 0) {
                callBack.backFirstImage(mDirPath + "/" + item);
            }
        }
        //设置选择事件(这里可以在回调中判断 如果图片路径包含在选中结果里，则改变这个图片的选中状态)
        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: in single-select mode a second, different item is refused;
                // otherwise a new item is refused once maxCount paths are held. Tapping an already
                // selected item passes both checks, so it can always be deselected.
                if (flagMoreSelect == false && mSelectedImage.size() == 1
                        && !mSelectedImage.contains(mDirPath + "/" + item)) {
                    Toast.makeText(mContext, "只能选择一张图片或视频", Toast.LENGTH_SHORT).show();
                } else if (mSelectedImage.size() >= maxCount && !mSelectedImage.contains(mDirPath + "/" + item)) {
                    Toast.makeText(mContext, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    if (isSelectAndCrop) {
                        if (mSelectedImage.contains(mDirPath + "/" + item)) {
                            mSelectedImage.remove(mDirPath + "/" + item);
                            mImageView.setColorFilter(null);
                            selectPositionText.setVisibility(View.GONE);
                            // Removal leaves a gap in the numbers, so sortList renumbers the rest
                            // and redraws. Example: A, B, C numbered 1, 2, 3; removing B gives A =
                            // 1, C = 2 and the counter becomes 2, so the next pick gets 3.
                            sortList();
                        } else {
                            mSelectedImage.add(mDirPath + "/" + item);
                            mImageView.setColorFilter(Color.parseColor("#77000000"));
                            // After sortList the counter equals the selection count, so the new
                            // path gets the next free number.
                            selectAndCropPosition++;
                            selectPositionText.setText("" + selectAndCropPosition);
                            selectPositionText.setVisibility(View.VISIBLE);
                            map.put(mDirPath + "/" + item, selectAndCropPosition);
                        }
                        // The callback is told after every crop-mode toggle, whether it added or
                        // removed a path.
                        if (callBack != null) {
                            callBack.backSetImage();
                        }
                    } else {
                        if (mSelectedImage.contains(mDirPath + "/" + item)) {
                            mSelectedImage.remove(mDirPath + "/" + item);
                            mSelect.setImageResource(R.drawable.picture_unselected);
                            mImageView.setColorFilter(null);
                        } else {
                            mSelectedImage.add(mDirPath + "/" + item);
                            mSelect.setImageResource(R.drawable.pictures_selected);
                            mImageView.setColorFilter(Color.parseColor("#77000000"));
                        }
                    }
                }
            }
        });
        //是裁剪的入口
        if (isSelectAndCrop) {

            // Crop mode marks a selected cell with its stored order number from the map rather
            // than with the select icon.
            if (mSelectedImage.contains(mDirPath + "/" + item)) {
                mImageView.setColorFilter(Color.parseColor("#77000000"));
                selectPositionText.setVisibility(View.VISIBLE);
                selectPositionText.setText("" + String.valueOf(map.get(mDirPath + "/" + item)));
            } else {
                selectPositionText.setVisibility(View.GONE);
            }

        } else {
            selectPositionText.setVisibility(View.GONE);
            mSelect.setVisibility(View.VISIBLE);
            //已经选择过的图片，显示出选择过的效果
            if (mSelectedImage.contains(mDirPath + "/" + item)) {
                mSelect.setImageResource(R.drawable.pictures_selected);
                mImageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }
    }

    //重新排列mSelectedImage和map的位置
    public void sortList() {
        // Numbers are rebuilt from scratch in list order, so the map holds 1..n for n selected
        // paths.
        map.clear();
        int i = 0;

        for (String path : mSelectedImage) {
            map.put(path, ++i);
        }
        selectAndCropPosition = mSelectedImage.size();

        // Redraws every cell so the visible numbers match the new order.
        notifyDataSetChanged();
    }

    private static int selectAndCropPosition = 0;// 选图和裁剪入口需要被选中图片的position

    //回调
    private PictureSelectAndCropMain.CallBack callBack;

    /**
     * Resets the counter, list and map together so numbering restarts at 1; it does not call
     * notifyDataSetChanged itself.
     */
    public void clearData() {
        selectAndCropPosition = 0;
        if (mSelectedImage != null) {
            mSelectedImage.clear();
        }
        if (map != null) {
            map.clear();
        }
    }

    /**
     * 判断是否有被选中的item
     */
    public boolean isSelected() {
        // True when at least one path is held, in either mode.
        if (mSelectedImage.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
