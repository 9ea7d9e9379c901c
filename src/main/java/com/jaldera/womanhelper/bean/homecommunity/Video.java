package com.jaldera.womanhelper.bean.homecommunity;

/**
 * The video of a circle post; the app shows its cover.
 */
public class Video {

    private String videoimg;

    public String getVideoimg() {
        return videoimg;
    }
}
