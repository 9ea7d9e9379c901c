// Stand-in for the Umeng share SDK (not served): keeps the app keys of each platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public final class PlatformConfig {

    private static final Map<String, String[]> KEYS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    public static void setPinterest(String appId) {
        KEYS.put("pinterest", new String[]{appId});
    }
}
