package com.jaldera.womanhelper.bean.special;

/**
 * 发布专题时一张已上传的轮播图，sort 从 1 开始。
 */
public class SpecialUploadImage {

    private int width;
    private int height;
    private int sort;
    private String slider_pic;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSlider_pic(String slider_pic) {
        this.slider_pic = slider_pic;
    }
}
