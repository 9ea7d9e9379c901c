package com.jaldera.womanhelper.bean.userInfo;

/**
 * 用户资料。sex 与 logintype 为整数代码；openname 是绑定的第三方昵称，usid 是第三方账号 id。
 */
public class Data {

    private int id;
    private String name;
    private String nickname;
    private String logo;
    private int sex;
    private String brief;
    private String character;
    private String country;
    private String province;
    private String city;
    private String phone;
    private String openname;
    private String usid;
    private int logintype;
    private int isfollowed;
    private int ispurchase;
    private String expiredate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public int getSex() {
        return sex;
    }

    public String getBrief() {
        return brief;
    }

    public String getCharacter() {
        return character;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenname() {
        return openname;
    }

    public String getUsid() {
        return usid;
    }

    public int getLogintype() {
        return logintype;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public int getIspurchase() {
        return ispurchase;
    }

    public String getExpiredate() {
        return expiredate;
    }
}
