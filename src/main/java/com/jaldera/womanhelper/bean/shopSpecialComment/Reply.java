package com.jaldera.womanhelper.bean.shopSpecialComment;

/**
 * 专题评论下的一条回复，cid 是所回复评论的 id。
 */
public class Reply {

    private int id;
    private int cid;
    private int userid;
    private String nickname;
    private String content;
    private int goodcount;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getGoodcount() {
        return goodcount;
    }
}
