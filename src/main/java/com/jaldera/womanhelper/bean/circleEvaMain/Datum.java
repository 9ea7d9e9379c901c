package com.jaldera.womanhelper.bean.circleEvaMain;

import java.util.List;

/**
 * A comment on a circle post, with its replies.
 */
public class Datum {

    private int id;
    private int userid;
    private String nickname;
    private String logo;
    private String marks;
    private String content;
    private String pic;
    private String bgpic;
    private List<reply> reply;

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

    public String getPic() {
        return pic;
    }

    public String getBgpic() {
        return bgpic;
    }

    public List<reply> getReply() {
        return reply;
    }
}
