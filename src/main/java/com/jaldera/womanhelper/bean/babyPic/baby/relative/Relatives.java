package com.jaldera.womanhelper.bean.babyPic.baby.relative;

/**
 * One relative of a baby: relation id, user id (tuid), name, head picture, authority and last
 * login time text.
 */
public class Relatives {

    private int id;
    private int tuid;
    private String rname;
    private String logo;
    private int authority;
    private String strlastLoginTime;

    public int getId() {
        return id;
    }

    public int getTuid() {
        return tuid;
    }

    public String getRname() {
        return rname;
    }

    public String getLogo() {
        return logo;
    }

    public int getAuthority() {
        return authority;
    }

    public String getStrlastLoginTime() {
        return strlastLoginTime;
    }
}
