// Stand-in for the Pangle (CSJ / GroMore) ad SDK: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {

    static final int NO_AD = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    private static String noAd(AdSlot slot) {
        return "no ad for slot " + slot.getCodeId() + " (ad SDK stand-in)";
    }

    /** Answers each request on the main looper, as the real SDK calls its listeners there. */
    private static final class NoFillAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, noAd(slot))));
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
        }
    }
}
