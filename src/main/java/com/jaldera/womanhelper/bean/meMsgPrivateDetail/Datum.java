package com.jaldera.womanhelper.bean.meMsgPrivateDetail;

/**
 * 私信会话中的一条消息；me 为 0 是对方发的。
 */
public class Datum {

    private String content;
    private String logo;
    private int me;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMe() {
        return me;
    }

    public void setMe(int me) {
        this.me = me;
    }
}
