package com.jaldera.womanhelper.bean.shop.storeDetail;

import com.jaldera.womanhelper.bean.shopHomeTemplate.ListTemplatePic;

import java.util.List;

/**
 * 店铺详情：iscollection 为 1 表示已收藏；banner 是顶部轮播图（按第一张的宽高定高度）；templateid 不为 0 时展示该店铺模板。
 */
public class StoreDetailData {

    private String name;
    private String logo;
    private int salesCount;
    private int collectionCount;
    private int iscollection;
    private String promotionMsg;
    private int templateid;
    private List<ListTemplatePic> banner;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getIscollection() {
        return iscollection;
    }

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public int getTemplateid() {
        return templateid;
    }

    public List<ListTemplatePic> getBanner() {
        return banner;
    }
}
