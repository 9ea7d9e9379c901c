package com.jaldera.womanhelper.bean.shopSpecialDetail;

/**
 * 推荐的另一篇专题。
 */
public class RelationSpecial {

    private int id;
    private String title;
    private String adpic;
    private String logo;
    private String nickname;
    private String publishtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdpic() {
        return adpic;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPublishtime() {
        return publishtime;
    }
}
