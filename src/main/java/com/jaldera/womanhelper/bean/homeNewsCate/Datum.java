package com.jaldera.womanhelper.bean.homeNewsCate;

/**
 * A news category.
 */
public class Datum {

    private int cateid;
    private String name;

    public int getCateid() {
        return cateid;
    }

    public String getName() {
        return name;
    }
}
