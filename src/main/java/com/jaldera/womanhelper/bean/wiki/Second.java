package com.jaldera.womanhelper.bean.wiki;

import java.util.List;

/**
 * 百科二级分类。
 */
public class Second {

    private int id;
    private List<Third> third;

    public int getId() {
        return id;
    }

    public List<Third> getThird() {
        return third;
    }
}
