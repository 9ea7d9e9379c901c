package com.jaldera.womanhelper.bean.circleDetail;

/**
 * A related post shown under a circle post.
 */
public class Relation {

    private int id;
    private String brief;
    private String name;
    private String time;
    private String img;

    public int getId() {
        return id;
    }

    public String getBrief() {
        return brief;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImg() {
        return img;
    }
}
