package com.jaldera.womanhelper.bean.circleCreatePostId;

/**
 * Reply that reserves a post id before its files are uploaded; data is the id.
 */
public class PostIdMain {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
