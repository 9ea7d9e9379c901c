package com.jaldera.womanhelper.bean.shopSpecialDetail;

/**
 * 专题推荐的一件站内商品。
 */
public class RelationProduct {

    private int id;
    private String title;
    private String pic;
    private double price;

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
}
