package com.jaldera.womanhelper.bean.babyPic.baby.relative;

/**
 * One relation a relative can have to a baby (id and name, e.g. 爷爷, 其他).
 */
public class RelativeAll {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
