package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicEva;

import java.util.List;

/**
 * One comment on an album post, with its replies.
 */
public class PicDetailEva {

    private int id;
    private String rname;
    private String logo;
    private String content;
    private String time;
    private String pic;
    private int goodcount;
    private List<reply> listReply;

    public int getId() {
        return id;
    }

    public String getRname() {
        return rname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getPic() {
        return pic;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public List<reply> getListReply() {
        return listReply;
    }
}
