package com.jaldera.womanhelper.bean.shopProductDetail;

import java.util.List;

/**
 * 一条商品评价；isprivate 不为 0 时匿名显示。
 */
public class Eva {

    private int userid;
    private String nickname;
    private String logo;
    private int isprivate;
    private String time;
    private String content;
    private String ppval;
    private int score;
    private List<ListProductCmmtPic> listProductCmmtPic;
    private List<Reply> reply;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsprivate() {
        return isprivate;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getPpval() {
        return ppval;
    }

    public int getScore() {
        return score;
    }

    public List<ListProductCmmtPic> getListProductCmmtPic() {
        return listProductCmmtPic;
    }

    public List<Reply> getReply() {
        return reply;
    }
}
