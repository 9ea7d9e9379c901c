package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * A short comment shown under an album post in the feed (name and text).
 */
public class Comment {

    private String rname;
    private String content;

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
