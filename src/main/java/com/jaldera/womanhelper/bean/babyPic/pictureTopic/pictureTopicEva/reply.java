package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicEva;

/**
 * A reply under a comment on an album post.
 */
public class reply {

    private int id;
    private String rname;
    private String content;
    private int goodcount;

    public int getId() {
        return id;
    }

    public String getRname() {
        return rname;
    }

    public String getContent() {
        return content;
    }

    public int getGoodcount() {
        return goodcount;
    }
}
