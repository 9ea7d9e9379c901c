package com.jaldera.womanhelper.bean.shop.productDetail.couponsPopList;

/**
 * 商品详情页优惠券弹窗中的一张券；isused 为 0 且 surplus 大于 0 时可领。
 */
public class CouponsPop {

    private int id;
    private int type;
    private String name;
    private String title;
    private String contents;
    private String text;
    private double discount;
    private String fstarttime;
    private String fendeffectivetime;
    private int isused;
    private int surplus;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getText() {
        return text;
    }

    public double getDiscount() {
        return discount;
    }

    public String getFstarttime() {
        return fstarttime;
    }

    public String getFendeffectivetime() {
        return fendeffectivetime;
    }

    public int getIsused() {
        return isused;
    }

    public int getSurplus() {
        return surplus;
    }
}
