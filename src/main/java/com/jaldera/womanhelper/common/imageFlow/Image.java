package com.jaldera.womanhelper.common.imageFlow;

/**
 * 九宫格中的一张图片
 */
public class Image {

    private String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
