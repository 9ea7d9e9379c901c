package com.jaldera.womanhelper.bean.circleDetail;

import java.util.List;

/**
 * A circle post: author, counts, share url, its media blocks (text, picture or video) and related posts.
 */
public class Data {

    private int userid;
    private String nickname;
    private String logo;
    private String marks;
    private String time;
    private String name;
    private int goodcount;
    private int commentcount;
    private String shareurl;
    private List<Medium> media;
    private List<Relation> relation;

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

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getShareurl() {
        return shareurl;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public List<Relation> getRelation() {
        return relation;
    }
}
