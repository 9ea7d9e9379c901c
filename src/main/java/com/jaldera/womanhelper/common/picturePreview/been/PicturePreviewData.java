package com.jaldera.womanhelper.common.picturePreview.been;

import android.graphics.Rect;

/**
 * 图片预览的一页：rect 是缩略图在屏幕上的位置（入场动画起点），width / height 是缩略图大小，
 * endWidth / endHeight 是原图大小，initPosition 是点开的那一页。
 */
public class PicturePreviewData {

    private String imageThumbUrl;
    private String imageUrl;
    private String desc;
    private Rect rect;
    private int width;
    private int height;
    private int endWidth;
    private int endHeight;
    private int initPosition;

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public Rect getRect() {
        return rect;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getEndWidth() {
        return endWidth;
    }

    public int getEndHeight() {
        return endHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }
}
