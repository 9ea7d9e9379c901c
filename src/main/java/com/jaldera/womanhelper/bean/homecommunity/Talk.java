package com.jaldera.womanhelper.bean.homecommunity;

/**
 * A topic tag of a circle post: id, title and its colour as "r,g,b".
 */
public class Talk {

    private int id;
    private String title;
    private String color;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
