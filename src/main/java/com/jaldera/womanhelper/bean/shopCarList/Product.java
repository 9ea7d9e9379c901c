package com.jaldera.womanhelper.bean.shopCarList;

/**
 * 购物车中的一件商品（某个规格），giftMsg 是附带的赠品，没有为 null。
 */
public class Product {

    private int id;
    private int productid;
    private String title;
    private String pic;
    private String ppid;
    private String ppvalue;
    private double price;
    private int count;
    private int cateid;
    private int prop_groupid;
    private GiftMsg giftMsg;

    public int getId() {
        return id;
    }

    public int getProductid() {
        return productid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPpid() {
        return ppid;
    }

    public String getPpvalue() {
        return ppvalue;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getCateid() {
        return cateid;
    }

    public int getProp_groupid() {
        return prop_groupid;
    }

    public GiftMsg getGiftMsg() {
        return giftMsg;
    }
}
