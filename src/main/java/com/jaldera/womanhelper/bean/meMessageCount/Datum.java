package com.jaldera.womanhelper.bean.meMessageCount;

/**
 * 一类消息及其未读数。
 */
public class Datum {

    private int id;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
