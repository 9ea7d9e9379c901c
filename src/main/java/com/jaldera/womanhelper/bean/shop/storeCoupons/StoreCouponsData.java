package com.jaldera.womanhelper.bean.shop.storeCoupons;

/**
 * 店铺可领的一张优惠券。
 */
public class StoreCouponsData {

    private int id;
    private double discount;
    private String contents;
    private int isused;
    private int surplus;

    public int getId() {
        return id;
    }

    public double getDiscount() {
        return discount;
    }

    public String getContents() {
        return contents;
    }

    public int getIsused() {
        return isused;
    }

    public int getSurplus() {
        return surplus;
    }
}
