package com.jaldera.womanhelper.bean.shopSpecialDetail;

/**
 * 专题章节附带的商品：type 为 1 是站内商品（按 id 打开），0 是淘宝商品（按 url 打开）。
 */
public class Product {

    private int id;
    private int type;
    private String title;
    private String pic;
    private String price;
    private String url;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
