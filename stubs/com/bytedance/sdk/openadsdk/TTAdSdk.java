// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry: it starts, but no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;
    private static boolean sStarted;
    private static final TTAdManager sManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** The stand-in has nothing to download or warm up, so start succeeds once init has been called. */
    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(TTAdManager.NO_AD, "TTAdSdk.init was not called");
            return;
        }
        sStarted = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return sConfig != null;
    }

    public static boolean isSdkReady() {
        return sStarted;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
