package com.jaldera.womanhelper.bean.mePageEva;

/**
 * 个人主页里的一条评论，tid 是所评帖子的 id。
 */
public class Datum {

    private int id;
    private int tid;
    private String content;

    public int getId() {
        return id;
    }

    public int getTid() {
        return tid;
    }

    public String getContent() {
        return content;
    }
}
