package com.jaldera.womanhelper.bean.circle.evaDetail;

/**
 * A reply under a circle comment; tuid and tnickname name the user replied to. The app also builds
 * one locally after sending a reply.
 */
public class Reply {

    private int id;
    private int tid;
    private int userid;
    private String nickname;
    private String logo;
    private String marks;
    private String content;
    private String time;
    private int tuid;
    private String tnickname;

    public int getId() {
        return id;
    }

    public int getTid() {
        return tid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTuid() {
        return tuid;
    }

    public void setTuid(int tuid) {
        this.tuid = tuid;
    }

    public String getTnickname() {
        return tnickname;
    }

    public void setTnickname(String tnickname) {
        this.tnickname = tnickname;
    }
}
