package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail;

/**
 * A user who liked an album post.
 */
public class VisitorItem {

    private int userid;
    private String logo;

    public int getUserid() {
        return userid;
    }

    public String getLogo() {
        return logo;
    }
}
