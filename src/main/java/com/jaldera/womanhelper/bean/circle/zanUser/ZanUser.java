package com.jaldera.womanhelper.bean.circle.zanUser;

/**
 * A user who liked a circle post; isfollow 1 when the current user follows them.
 */
public class ZanUser {

    private int userid;
    private String nickname;
    private String logo;
    private int isfollow;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }
}
