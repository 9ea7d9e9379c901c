package com.jaldera.womanhelper.bean.shopSpecialDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情：轮播图或视频、作者、计数、正文章节、相关商品与相关专题、分享地址。
 */
public class Data {

    private int isself;
    private ArrayList<Slider> slider;
    private String video;
    private String coverpic;
    private int userid;
    private String logo;
    private String nickname;
    private String marks;
    private int isfollowed;
    private String title;
    private String fcreatetime;
    private int hitcount;
    private int collectcount;
    private int likecount;
    private int commentcount;
    private int islike;
    private int iscollect;
    private List<Chapter> chapters;
    private List<RelationProduct> relation_product;
    private List<RelationSpecial> relation_special;
    private String shareurl;
    private String xcx_shareurl;

    public int getIsself() {
        return isself;
    }

    public ArrayList<Slider> getSlider() {
        return slider;
    }

    public String getVideo() {
        return video;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public int getUserid() {
        return userid;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMarks() {
        return marks;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public String getTitle() {
        return title;
    }

    public String getFcreatetime() {
        return fcreatetime;
    }

    public int getHitcount() {
        return hitcount;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public int getLikecount() {
        return likecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getIslike() {
        return islike;
    }

    public int getIscollect() {
        return iscollect;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<RelationProduct> getRelation_product() {
        return relation_product;
    }

    public List<RelationSpecial> getRelation_special() {
        return relation_special;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getXcx_shareurl() {
        return xcx_shareurl;
    }
}
