package com.jaldera.womanhelper.bean.shopCarList;

import java.util.List;

/**
 * 购物车里一个商家及其商品。
 */
public class Datum {

    private int merchantid;
    private String merchantname;
    private String logisticsname;
    private List<Product> product;

    public int getMerchantid() {
        return merchantid;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public List<Product> getProduct() {
        return product;
    }
}
