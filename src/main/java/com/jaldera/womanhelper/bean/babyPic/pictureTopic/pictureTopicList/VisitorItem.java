package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * A user who liked an album post; the app adds the current user locally after a like.
 */
public class VisitorItem {

    private int userid;
    private String logo;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
