package com.jaldera.womanhelper.bean.wiki;

import java.util.List;

/**
 * 百科一级分类。
 */
public class All {

    private int id;
    private List<Second> second;

    public int getId() {
        return id;
    }

    public List<Second> getSecond() {
        return second;
    }
}
