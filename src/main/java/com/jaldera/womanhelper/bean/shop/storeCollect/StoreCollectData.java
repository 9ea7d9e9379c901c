package com.jaldera.womanhelper.bean.shop.storeCollect;

/**
 * 收藏的店铺；type 为 0 是店铺本身，其他值带一条促销（promotionMsg，指向 productid）。
 */
public class StoreCollectData {

    private int id;
    private String name;
    private String logo;
    private int collectionCount;
    private int type;
    private String promotionMsg;
    private int productid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getType() {
        return type;
    }

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public int getProductid() {
        return productid;
    }
}
