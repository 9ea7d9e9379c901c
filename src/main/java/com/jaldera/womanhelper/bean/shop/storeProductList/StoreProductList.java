package com.jaldera.womanhelper.bean.shop.storeProductList;

/**
 * 店铺商品列表的一项；iscoupon / isgift / isseckill 为 1 时显示对应角标，否则按 type 显示。
 */
public class StoreProductList {

    private int id;
    private String title;
    private String pic;
    private double price;
    private int type;
    private int iscoupon;
    private int isgift;
    private int isseckill;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getIscoupon() {
        return iscoupon;
    }

    public int getIsgift() {
        return isgift;
    }

    public int getIsseckill() {
        return isseckill;
    }
}
