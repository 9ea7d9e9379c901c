package com.jaldera.womanhelper.bean.meChat;

/**
 * 一条聊天记录；me 为 0 是对方发的，其他值是自己发的。
 */
public class Datum {

    private String content;
    private String logo;
    private int me;

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public int getMe() {
        return me;
    }
}
