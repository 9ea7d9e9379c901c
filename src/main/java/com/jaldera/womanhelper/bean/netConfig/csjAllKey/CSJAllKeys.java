package com.jaldera.womanhelper.bean.netConfig.csjAllKey;

/**
 * 穿山甲某个广告位（按位置下标对应）的代码位 id。
 */
public class CSJAllKeys {

    private String slotAd;

    public String getSlotAd() {
        return slotAd;
    }
}
