package com.jaldera.womanhelper.bean.tool;

/**
 * 能不能吃 / 能不能做 的一个分类入口。
 */
public class ToolEatDo {

    private int tid;
    private String name;
    private String pic;

    public int getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
