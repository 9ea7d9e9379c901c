package com.jaldera.womanhelper.bean.netConfig.gdtAllKey;

/**
 * 广点通某个广告位（按位置下标对应）的 appkey 和 placementid。
 */
public class GdtAllKeys {

    private String appkey;
    private String placementid;

    public String getAppkey() {
        return appkey;
    }

    public String getPlacementid() {
        return placementid;
    }
}
