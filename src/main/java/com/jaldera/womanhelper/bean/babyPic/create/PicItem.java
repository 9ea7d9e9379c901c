package com.jaldera.womanhelper.bean.babyPic.create;

/**
 * One uploaded picture or video of a new album post, sent as JSON.
 */
public class PicItem {

    private int width;
    private int height;
    private String pic;
    private int isvideo;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }
}
