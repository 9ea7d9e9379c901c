package com.jaldera.womanhelper.bean.shopSpecialComment;

import java.util.List;

/**
 * 专题下的一条评论及其回复。
 */
public class Comment {

    private int id;
    private int userid;
    private String nickname;
    private String logo;
    private String marks;
    private String content;
    private String time;
    private int goodcount;
    private List<Reply> reply;

    public int getId() {
        return id;
    }

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getMarks() {
        return marks;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public List<Reply> getReply() {
        return reply;
    }
}
