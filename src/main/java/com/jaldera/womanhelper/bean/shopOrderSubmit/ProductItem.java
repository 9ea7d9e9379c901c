package com.jaldera.womanhelper.bean.shopOrderSubmit;

/**
 * 去结算时选中的一件商品（商品 id、规格、商家、价格、数量）。
 */
public class ProductItem {

    private int pid;
    private String title;
    private int merchantid;
    private String ppid;
    private String imageUrl;
    private String merchantName;
    private String logisticsName;
    private double price;
    private String productPpValue;
    private int productCateId;
    private int count;
    private double rate;
    private int prop_groupid;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMerchantid(int merchantid) {
        this.merchantid = merchantid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductPpValue(String productPpValue) {
        this.productPpValue = productPpValue;
    }

    public void setProductCateId(int productCateId) {
        this.productCateId = productCateId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setProp_groupid(int prop_groupid) {
        this.prop_groupid = prop_groupid;
    }
}
