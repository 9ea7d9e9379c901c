package com.jaldera.womanhelper.bean.shopProductDetail;

/**
 * 评价中的一张图片或一段视频；ispic 为 0 时是视频，video_pic 是封面。
 */
public class ListProductCmmtPic {

    private int ispic;
    private String url;
    private String video_pic;
    private int width;
    private int height;

    public int getIspic() {
        return ispic;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
