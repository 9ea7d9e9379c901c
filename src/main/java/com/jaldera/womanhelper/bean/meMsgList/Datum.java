package com.jaldera.womanhelper.bean.meMsgList;

/**
 * 消息列表中的一条：回复、点赞、关注或私聊会话。state 为 0 表示未读。
 */
public class Datum {

    private int id;
    private int fuid;
    private int tid;
    private String logo;
    private String nickname;
    private String content;
    private String time;
    private int count;
    private int state;

    public int getId() {
        return id;
    }

    public int getFuid() {
        return fuid;
    }

    public int getTid() {
        return tid;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }
}
