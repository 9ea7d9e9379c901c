package com.jaldera.womanhelper.bean.mePagePhotos;

/**
 * 个人主页相册中的一张图。
 */
public class Datum {

    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
