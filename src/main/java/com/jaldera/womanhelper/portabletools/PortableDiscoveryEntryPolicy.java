/*
 * Decides whether the discovery page shows the tools entry, based solely on the IsShowCeSuanSwitch
 * value of KaiPingAd.
 */
package com.jaldera.womanhelper.portabletools;

import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd;

/**
 * 发现页「实用工具」入口是否展示。
 * <p>开关以 {@code KaiPingAd.IsShowCeSuanSwitch} 为准（1=展示，其余隐藏）。</p>
 */
public final class PortableDiscoveryEntryPolicy {

    private PortableDiscoveryEntryPolicy() {
    }

    /**
     * Null data, a missing KaiPingAd or any switch value other than 1 hides the entry.
     */
    public static boolean shouldShowPortableDiscoveryTools(Data data) {
        if (data == null) {
            return false;
        }
        KaiPingAd k = data.getKaiPingAd();
        return k != null && k.getIsShowCeSuanSwitch() == 1;
    }
}
