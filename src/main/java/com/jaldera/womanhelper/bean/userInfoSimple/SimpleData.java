package com.jaldera.womanhelper.bean.userInfoSimple;

/**
 * 用户简要信息：icreatetime 是注册时间（秒），用来区分新老用户。
 */
public class SimpleData {

    private long icreatetime;
    private int babyid;
    private String pic;
    private String str_childbirth;

    public long getIcreatetime() {
        return icreatetime;
    }

    public int getBabyid() {
        return babyid;
    }

    public String getPic() {
        return pic;
    }

    public String getStr_childbirth() {
        return str_childbirth;
    }
}
