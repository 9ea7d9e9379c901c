package com.jaldera.womanhelper.bean.circleCreateImageUploadBack;

/**
 * Reply item of a file upload: code, server path and size, and the cover of an uploaded video.
 */
public class UploadImageItem {

    private int code;
    private String path;
    private int width;
    private int height;
    private String videoimg;

    public int getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getVideoimg() {
        return videoimg;
    }
}
