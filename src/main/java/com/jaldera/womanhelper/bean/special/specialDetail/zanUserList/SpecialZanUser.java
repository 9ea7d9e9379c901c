package com.jaldera.womanhelper.bean.special.specialDetail.zanUserList;

/**
 * 给专题点赞的一个用户。
 */
public class SpecialZanUser {

    private int userid;
    private String logo;

    public int getUserid() {
        return userid;
    }

    public String getLogo() {
        return logo;
    }
}
