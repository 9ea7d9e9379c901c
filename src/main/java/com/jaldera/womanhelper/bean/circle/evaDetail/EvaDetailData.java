package com.jaldera.womanhelper.bean.circle.evaDetail;

import java.util.List;

/**
 * A comment on a circle post with its author and replies.
 */
public class EvaDetailData {

    private int id;
    private int userid;
    private String nickname;
    private String logo;
    private String marks;
    private String content;
    private String time;
    private String pic;
    private String bgpic;
    private int likenum;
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

    public String getPic() {
        return pic;
    }

    public String getBgpic() {
        return bgpic;
    }

    public int getLikenum() {
        return likenum;
    }

    public List<Reply> getReply() {
        return reply;
    }
}
