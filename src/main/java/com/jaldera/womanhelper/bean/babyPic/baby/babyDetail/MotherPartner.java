package com.jaldera.womanhelper.bean.babyPic.baby.babyDetail;

/**
 * The mother's account linked to a baby: head picture, name and last login time text.
 */
public class MotherPartner {

    private String logo;
    private String rname;
    private String strlastLoginTime;

    public String getLogo() {
        return logo;
    }

    public String getRname() {
        return rname;
    }

    public String getStrlastLoginTime() {
        return strlastLoginTime;
    }
}
