package com.jaldera.womanhelper.bean.shopSpecialCateList;

/**
 * 专题列表的一项；context 是摘要，可为空。
 */
public class Datum {

    private int id;
    private String title;
    private String context;
    private String coverpic;
    private int width;
    private int height;
    private String logo;
    private String nickname;
    private int commentcount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCommentcount() {
        return commentcount;
    }
}
