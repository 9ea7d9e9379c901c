package com.jaldera.womanhelper.bean.message.msgNew;

/**
 * 消息首页的一个分类入口及其未读数。
 */
public class MsgNewData {

    private int id;
    private String name;
    private String icon;
    private String brief;
    private String time;
    private int noReadCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBrief() {
        return brief;
    }

    public String getTime() {
        return time;
    }

    public int getNoReadCount() {
        return noReadCount;
    }
}
