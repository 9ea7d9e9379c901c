package com.jaldera.womanhelper.bean.wiki;

/**
 * 百科三级分类（页面上的一个标签页）。
 */
public class Third {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
