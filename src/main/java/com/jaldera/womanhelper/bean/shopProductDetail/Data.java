package com.jaldera.womanhelper.bean.shopProductDetail;

import java.util.List;

/**
 * 商品详情中评价和限时特惠部分：starttime / endtime 是特惠起止时间，comment 是前几条评价。
 */
public class Data {

    private int commentcount;
    private String comment_good_rate;
    private List<Eva> comment;
    private String starttime;
    private String endtime;
    private double price;
    private double xj_price;

    public int getCommentcount() {
        return commentcount;
    }

    public String getComment_good_rate() {
        return comment_good_rate;
    }

    public List<Eva> getComment() {
        return comment;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public double getPrice() {
        return price;
    }

    public double getXj_price() {
        return xj_price;
    }
}
