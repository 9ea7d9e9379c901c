package com.jaldera.womanhelper.bean.shopCarList;

/**
 * 购物车商品附带的赠品。
 */
public class GiftMsg {

    private String title;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
