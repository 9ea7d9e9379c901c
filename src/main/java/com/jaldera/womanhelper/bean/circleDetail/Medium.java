package com.jaldera.womanhelper.bean.circleDetail;

/**
 * A block of a circle post: text (ext), a picture (furl) or a video (furl with cover videoimg), with size.
 */
public class Medium {

    private String ext;
    private String furl;
    private String videoimg;
    private int width;
    private int height;

    public String getExt() {
        return ext;
    }

    public String getFurl() {
        return furl;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
