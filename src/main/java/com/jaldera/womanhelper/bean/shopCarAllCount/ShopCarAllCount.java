package com.jaldera.womanhelper.bean.shopCarAllCount;

/**
 * 购物车商品总数：code 为 0 时 data 是件数。
 */
public class ShopCarAllCount {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
