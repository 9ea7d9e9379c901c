package com.jaldera.womanhelper.bean.meFriend;

/**
 * 好友或关注列表中的一个用户。
 */
public class Datum {

    private String logo;
    private String nickname;
    private int tuid;
    // 本地分组标记：按昵称首字母排序时置 true，剩下的归入最后一组。
    private boolean group;

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTuid() {
        return tuid;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
