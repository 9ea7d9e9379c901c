package com.jaldera.womanhelper.bean.userInfoUi;

/**
 * 个人资料页的一行；islock 不为 0 时不可修改。
 */
public class MeUserDatum {

    private int id;
    private String name;
    private int islock;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIslock() {
        return islock;
    }
}
