package com.jaldera.womanhelper.bean.vipPerson;

/**
 * 一位会员用户。
 */
public class VipUser {

    private String logo;

    public String getLogo() {
        return logo;
    }
}
