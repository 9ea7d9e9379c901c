package com.jaldera.womanhelper.bean.shopProductDetail;

import java.util.List;

/**
 * 商品详情：pics 是顶部轮播图，detailpics 是详情长图；starttime / endtime 是特惠起止时间，comment 是前几条评价。
 */
public class Data {

    private String title;
    private String brief;
    private String pic;
    private List<String> pics;
    private List<String> detailpics;
    private int salecount;
    private int merchantid;
    private String merchantname;
    private String logisticsname;
    private int cateid;
    private double rate;

    private int commentcount;
    private String comment_good_rate;
    private List<Eva> comment;
    private String starttime;
    private String endtime;
    private double price;
    private double xj_price;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<String> getDetailpics() {
        return detailpics;
    }

    public int getSalecount() {
        return salecount;
    }

    public int getMerchantid() {
        return merchantid;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public int getCateid() {
        return cateid;
    }

    public double getRate() {
        return rate;
    }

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
