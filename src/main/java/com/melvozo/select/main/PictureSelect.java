/*
 * Collects options for a media picker on one shared, lazily created instance through chained
 * setters. start then copies every option into a Bundle under fixed string keys and launches
 * PictureSelectMain with it. It also plays a bottom-to-top enter animation. Options stay on the
 * shared instance between launches, so a value set for one launch carries into the next unless it
 * is set again. setMoreSelect(false) is the one setter that clears other options.
 */
package com.melvozo.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvozo.select.R;
import com.melvozo.select.ui.PictureSelectMain;

public class PictureSelect {
    /**
     * The single shared instance; each setter returns it so calls can be chained.
     */
    private static PictureSelect pictureSelect;
    private boolean isMoreSelect = true;
    private boolean isCrop = false;
    private int maxCount = 9;
    private String saveLocalPath;//如果不设置,以sd卡的图片、视频等命名
    private int fileType;//选择相册、视频、音频的类型
    private int gifType;//选择的gif图片类型
    private boolean isMixSelect;//是否混选相册、视频
    private int videoCount = 1;//设置允许选择视频的数量，当前选择模式为gifType=1才生效
    private String flagSource; //只针对开启裁剪有效，外部调用来源

    /**
     * Creates the instance on the first call while holding the class lock, and returns the same
     * object on every later call.
     */
    public static PictureSelect getInstance() {
        if (pictureSelect == null) {
            synchronized (PictureSelect.class) {
                if (pictureSelect == null) {
                    pictureSelect = new PictureSelect();
                }
            }
        }
        return pictureSelect;
    }
    /**
     * 是否多项选择数据
     */
    public PictureSelect setMoreSelect(boolean isMoreSelect) {
        this.isMoreSelect = isMoreSelect;
        // Leaving multi-select turns off mixed selection and puts videoCount and flagSource back
        // to their defaults. Calling setMixMode, setVideoCount or setFlagSource before this call
        // therefore has no lasting effect.
        if (!isMoreSelect) {
            isMixSelect = false;//设置为单选，就禁止混选模式
            videoCount = 1; //设置为单选，默认恢复初始配置
            flagSource = null; //设置为单选，默认恢复初始配置
        }
        return pictureSelect;
    }
    /**
     * 是否裁剪
     */
    public PictureSelect setCrop(boolean isCrop) {
        this.isCrop = isCrop;
        return pictureSelect;
    }
    /**
     * 所有相册数据存储的类型
     *
     * @param fileType {@link SelectedConfig#TYPE_PHOTOS}
     *                 {@link SelectedConfig#TYPE_VIDEO}
     *                 {@link SelectedConfig#TYPE_AUDIO}
     */
    public PictureSelect setFileType(int fileType) {
        this.fileType = fileType;
        return pictureSelect;
    }
    /**
     * 所有相册数据存储的gif图片的类型
     *
     * @param gifType {@link SelectedConfig#GIF_TYPE_GIF}
     *                 {@link SelectedConfig#GIF_TYPE_VIDEO}
     */
    public PictureSelect setFileGifType(int gifType) {
        this.gifType = gifType;
        return pictureSelect;
    }
    /**
     * 选择数据的最多的数量
     */
    public PictureSelect setFileMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return pictureSelect;
    }
    /**
     * 存储路径
     */
    public PictureSelect setSaveLocalPath(String saveLocalPath) {
        this.saveLocalPath = saveLocalPath;
        return pictureSelect;
    }
    /**
     * 设置混选模式，图片和视频
     */
    public PictureSelect setMixMode(boolean isMixSelect) {
        this.isMixSelect = isMixSelect;
        return pictureSelect;
    }
    /**
     * 设置允许选择视频的数量，当前选择模式为gifType=1才生效
     */
    public PictureSelect setVideoCount(int videoCount) {
        this.videoCount = videoCount;
        return pictureSelect;
    }
    /**
     * 设置外部调用使用的source，当前选择只针对裁剪有效
     */
    public PictureSelect setFlagSource(String flagSource){
        this.flagSource = flagSource;
        return pictureSelect;
    }
    public void start(Context mContext) {
        // With cropping on, a max count of zero or below becomes 1; for example, 0 is stored as 1.
        // The new value is kept on the shared instance for later launches.
        if (isCrop && maxCount <= 0) {
            maxCount = 1;
        }
        Intent intent = new Intent(mContext, PictureSelectMain.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isMoreSelect", isMoreSelect);
        mBundle.putBoolean("isCrop", isCrop);
        mBundle.putInt("maxCount", maxCount);
        // Null path and source values are stored as null entries.
        mBundle.putString("saveLocalPath", saveLocalPath);
        mBundle.putInt("fileType", fileType);
        mBundle.putInt("gifType", gifType);
        mBundle.putBoolean("isMixSelect", isMixSelect);
        mBundle.putInt("videoCount", videoCount);
        mBundle.putString("flagSource", flagSource);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
        // The context is cast, so start needs an Activity. The transition is set right after
        // startActivity so that it applies to this launch.
        activity_in_bottom_to_top((Activity) mContext);
    }
    /**
     * 设置Activity进入动画
     */
    public void activity_in_bottom_to_top(Activity mContext) {
        // The first animation plays on the screen that opens, the second on the one that was
        // showing.
        mContext.overridePendingTransition(R.anim.picture_select_activity_bottom_to_top,R.anim.picture_select_activity_alpha_open_second);
    }
}
