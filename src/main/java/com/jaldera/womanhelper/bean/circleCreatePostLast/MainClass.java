package com.jaldera.womanhelper.bean.circleCreatePostLast;

/**
 * Reply of the final submit of a circle post.
 */
public class MainClass {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
