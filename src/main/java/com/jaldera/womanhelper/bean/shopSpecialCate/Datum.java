package com.jaldera.womanhelper.bean.shopSpecialCate;

/**
 * 专题的一个分类。
 */
public class Datum {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
