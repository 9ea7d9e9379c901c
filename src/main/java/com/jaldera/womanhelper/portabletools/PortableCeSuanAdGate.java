/*
 * Decides whether one of three feature actions must be preceded by an ad, and runs the action once
 * that step is over. runAfterAdGate reads the app config and resolves a ChaPingAd config, falling
 * back to the cached full config JSON. It checks the switches and reads today's per-feature count
 * from PortableCeSuanAdPrefs. The first action of the day runs free; later ones load either a
 * full-screen video or a reward video through the ad SDK, and the action plus the count increment
 * run from a completion callback. Each ad request keeps its own AtomicBoolean flags and
 * one-element holder array, shared between SDK callbacks and main-thread presentation, so the
 * completion runs at most once and the ad is shown at most once.
 */
package com.jaldera.womanhelper.portabletools;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.ChaPingAd;
import com.jaldera.womanhelper.util.SharedPreUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 测算类功能（美化/起名/解字）广告门闸。
 * 受 ChaPingAd 的总开关与各功能开关控制；每天首次免广告；
 * 其后次数 ≤ 激励显示次数+1 用插屏，否则用激励视频。广告不可用或加载失败时直接执行原逻辑。
 */
public final class PortableCeSuanAdGate {
    /**
     * Log tag for load errors and config parse failures.
     */
    private static final String TAG = "PortableCeSuanAd";

    private PortableCeSuanAdGate() {}

    /**
     * Constant names come from name() and are used as preference key suffixes, so renaming a
     * constant starts its daily count from zero.
     */
    public enum Feature {
        MEIHUA,
        BABY_QIMING,
        BABY_JIEXI
    }

    /**
     * 在主线程调用；通过广告门闸后执行 {@code runnable}，激励视频未看完时不执行。
     */
    public static void runAfterAdGate(final Activity activity, final Feature feature, final Runnable runnable) {
        // With no live activity nothing happens at all, and the runnable is not run.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // May be null when the application context is not an AppContext or getAppConfig throws;
        // both cases are caught in readData.
        Data data = readData(activity);
        ChaPingAd ad = resolveChaPingConfig(activity, data);
        final String featureName = feature.name();

        // With ads off for this feature, including when no ChaPingAd config could be found, the
        // action runs at once and the daily count is neither read nor increased.
        if (!isFeatureAdEnabled(ad, feature)) {
            runnable.run();
            return;
        }

        // currentAction is the 1-based number of this action today.
        int prev = PortableCeSuanAdPrefs.getCompletedToday(activity, featureName);
        int currentAction = prev + 1;
        // The first action of the day runs free; the count is increased only after the runnable
        // has run.
        if (currentAction == 1) {
            JUtils.Toast(activity.getString(R.string.portable_cesuan_first_free));
            runnable.run();
            PortableCeSuanAdPrefs.incrementCompletedToday(activity, featureName);
            return;
        }

        // A negative configured count is clamped to 0, so only the second action of the day can
        // use the full-screen ad.
        int jiLiShow = ad != null ? Math.max(0, ad.getJiLiShowCount()) : 0;
        JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_loading));

        // Whichever thread calls afterAd, the runnable and the count write are posted to the main
        // thread. A finishing activity skips both, so the action is not counted.
        final Runnable afterAd = () -> activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                runnable.run();
                PortableCeSuanAdPrefs.incrementCompletedToday(activity, featureName);
            }
        });

        // Example: getJiLiShowCount() = 2 gives a full-screen ad for actions 2 and 3 (both ≤ 3)
        // and a reward video from action 4 on.
        if (currentAction <= jiLiShow + 1) {
            String fullSlot = resolveFullScreenSlot(ad, data);
            showInterstitialThen(activity, fullSlot, afterAd);
        } else {
            String rewardSlot = resolveRewardSlot(ad, data);
            showRewardThen(activity, rewardSlot, afterAd);
        }
    }

    /**
     * Any failure, such as a ClassCastException from a different Application class, gives null
     * instead of propagating.
     */
    private static Data readData(Activity activity) {
        try {
            return ((AppContext) activity.getApplicationContext()).getAppConfig();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 优先使用已反序列化的 {@link ChaPingAd}；若为 null，则从缓存的全量配置 JSON 中解析
     * {@code ChaPingAd}/{@code chaPingAd}/{@code chapingAd}。
     */
    private static ChaPingAd resolveChaPingConfig(Activity activity, Data data) {
        // An already deserialized config wins; the JSON fallback runs only when it is absent.
        ChaPingAd c = data != null ? data.getChaPingAd() : null;
        if (c != null) {
            return c;
        }
        try {
            String json = SharedPreUtil.getInstance().getAllConfigJson();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // Keys are tried in this order, and the first one holding a JSON object is used; a
            // null or non-object value moves on to the next key.
            String[] keys = {"ChaPingAd", "chaPingAd", "chapingAd"};
            for (String k : keys) {
                if (root.has(k) && !root.get(k).isJsonNull()) {
                    JsonElement el = root.get(k);
                    if (el.isJsonObject()) {
                        // Deserialized with the app's shared Gson instance held on AppContext.
                        return ((AppContext) activity.getApplicationContext())
                                .gson.fromJson(el, ChaPingAd.class);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure is only logged; the null result turns feature ads off in
            // isFeatureAdEnabled.
            Log.w(TAG, "resolveChaPingConfig: " + e.getMessage());
        }
        return null;
    }

    /**
     * Turns null, empty and whitespace-only ids into null so that callers fall through to their
     * next source.
     */
    private static String trimOrNull(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    /**
     * Tries the ChaPingAd soltId first, then the CSJ chapingslotId under KaiPingAd. A null result
     * makes showInterstitialThen skip the ad with a toast.
     */
    private static String resolveFullScreenSlot(ChaPingAd ad, Data data) {
        if (ad != null) {
            String s = trimOrNull(ad.getSoltId());
            if (s != null) {
                return s;
            }
        }
        if (data == null || data.getKaiPingAd() == null || data.getKaiPingAd().getCSJ() == null) {
            return null;
        }
        return trimOrNull(data.getKaiPingAd().getCSJ().getChapingslotId());
    }

    /**
     * Tries the ChaPingAd JiLiSoltId first. The AdRewardVideo csjAdId is used only when that
     * block's AdSwitch equals 1.
     */
    private static String resolveRewardSlot(ChaPingAd ad, Data data) {
        if (ad != null) {
            String s = trimOrNull(ad.getJiLiSoltId());
            if (s != null) {
                return s;
            }
        }
        if (data == null || data.getAdRewardVideo() == null || data.getAdRewardVideo().getAdSwitch() != 1) {
            return null;
        }
        return trimOrNull(data.getAdRewardVideo().getCsjAdId());
    }

    /**
     * Both the master ChapingADSwitch and the per-feature switch must equal 1; any other value
     * disables the ad.
     */
    private static boolean isFeatureAdEnabled(ChaPingAd ad, Feature feature) {
        if (ad == null || ad.getChapingADSwitch() != 1) {
            return false;
        }
        switch (feature) {
            case MEIHUA:
                return ad.getIsMeiHuaYiShuAdSwitch() == 1;
            case BABY_QIMING:
                return ad.getIsBaoBaoQiMing() == 1;
            case BABY_JIEXI:
                return ad.getIsMingZiJieXie() == 1;
            default:
                return false;
        }
    }

    /**
     * 在主线程内再判定页面与展示状态，优先使用 {@code onFullScreenVideoAdLoad} 收到的 ad。
     */
    private static void tryPresentFullScreen(
        Activity activity,
        AtomicBoolean finished,
        AtomicBoolean presenting,
        TTFullScreenVideoAd[] holder,
        TTFullScreenVideoAd fromLoad,
        Runnable onFailure) {
        activity.runOnUiThread(() -> {
            // Returns early if the flow has already ended, the page is closing, or a show has
            // started, so repeated cached callbacks cannot show the ad twice.
            if (activity.isFinishing() || finished.get() || presenting.get()) {
                return;
            }
            TTFullScreenVideoAd a = holder[0] != null ? holder[0] : fromLoad;
            // With no ad object available this returns without ending the flow.
            if (a == null) {
                return;
            }
            // The compare-and-set lets exactly one caller show the ad. Clearing the holder drops
            // the reference to the ad being shown.
            if (presenting.compareAndSet(false, true)) {
                holder[0] = null;
                a.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * A missing slot id or an SDK that has not finished initializing still runs onDone after a
     * toast, so the user's action is not blocked.
     */
    private static void showInterstitialThen(final Activity activity, final String codeId, final Runnable onDone) {
        if (TextUtils.isEmpty(codeId)) {
            JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_slot_missing));
            onDone.run();
            return;
        }
        if (!TTAdSdk.isInitSuccess()) {
            JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_not_ready));
            onDone.run();
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = new AdSlot.Builder()
            .setCodeId(codeId.trim())
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build();
        // once lets onDone run at most once across error, close, skip and finishing-activity
        // paths.
        final AtomicBoolean finished = new AtomicBoolean(false);
        final Runnable once = () -> {
            if (finished.compareAndSet(false, true)) {
                onDone.run();
            }
        };
        final AtomicBoolean presenting = new AtomicBoolean(false);
        // Filled by onFullScreenVideoAdLoad and read by tryPresentFullScreen, which may run later
        // on the main thread.
        final TTFullScreenVideoAd[] holder = new TTFullScreenVideoAd[1];
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "interstitial onError " + code + " " + message);
                // A load error still completes the flow, so the action runs without an ad being
                // shown.
                activity.runOnUiThread(() -> {
                    JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_load_fail));
                    once.run();
                });
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                holder[0] = ad;
                // Close and skip both end the flow; showing, bar clicks and completion alone do
                // not.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {}

                    @Override
                    public void onAdVideoBarClick() {}

                    @Override
                    public void onAdClose() {
                        once.run();
                    }

                    @Override
                    public void onVideoComplete() {}

                    @Override
                    public void onSkippedVideo() {
                        once.run();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                // On a closing page the flow ends at once; afterAd then sees isFinishing and does
                // not run the action.
                if (activity.isFinishing()) {
                    once.run();
                    return;
                }
                tryPresentFullScreen(activity, finished, presenting, holder, ad, once);
            }

            @Override
            public void onFullScreenVideoCached() {
                if (activity.isFinishing()) {
                    once.run();
                    return;
                }
                // This variant carries no ad, so presentation depends on the holder filled during
                // load.
                tryPresentFullScreen(activity, finished, presenting, holder, null, once);
            }
        });
    }

    /**
     * Works like tryPresentFullScreen, except that with failOnMissingAd set and no ad available it
     * ends the flow by running onDone directly, without any reward check.
     */
    private static void tryPresentReward(
        Activity activity,
        AtomicBoolean rewardOverAndContinued,
        AtomicBoolean presenting,
        TTRewardVideoAd[] holder,
        TTRewardVideoAd fromLoad,
        Runnable onDone,
        boolean failOnMissingAd) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || rewardOverAndContinued.get() || presenting.get()) {
                return;
            }
            TTRewardVideoAd a = holder[0] != null ? holder[0] : fromLoad;
            if (a == null) {
                if (failOnMissingAd) {
                    if (rewardOverAndContinued.compareAndSet(false, true)) {
                        onDone.run();
                    }
                }
                return;
            }
            if (presenting.compareAndSet(false, true)) {
                holder[0] = null;
                a.showRewardVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    private static void showRewardThen(final Activity activity, final String codeId, final Runnable onDone) {
        if (TextUtils.isEmpty(codeId)) {
            JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_slot_missing));
            onDone.run();
            return;
        }
        if (!TTAdSdk.isInitSuccess()) {
            JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_not_ready));
            onDone.run();
            return;
        }
        // rewardVerified is set by a positive onRewardVerify or onRewardArrived, or by
        // onVideoComplete; end guards the single completion of this flow.
        final AtomicBoolean rewardVerified = new AtomicBoolean(false);
        final AtomicBoolean end = new AtomicBoolean(false);
        // On close or skip, end is claimed first, so a second close or skip is ignored. The action
        // runs only when a reward was verified; otherwise a toast is shown and the action is
        // dropped for this call.
        final Runnable onCloseOrEnd = () -> activity.runOnUiThread(() -> {
            if (activity.isFinishing() || !end.compareAndSet(false, true)) {
                return;
            }
            if (rewardVerified.get()) {
                onDone.run();
            } else {
                JUtils.Toast(activity.getString(R.string.portable_cesuan_reward_incomplete));
            }
        });
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = new AdSlot.Builder()
            .setCodeId(codeId.trim())
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build();
        final AtomicBoolean presenting = new AtomicBoolean(false);
        final TTRewardVideoAd[] holder = new TTRewardVideoAd[1];
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "reward onError " + code + " " + message);
                // A load error runs onDone directly, so the action runs even though no reward
                // video was watched.
                activity.runOnUiThread(() -> {
                    JUtils.Toast(activity.getString(R.string.portable_cesuan_ad_load_fail));
                    if (end.compareAndSet(false, true)) {
                        onDone.run();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // On a closing page the flow ends here; afterAd's own isFinishing check then drops
                // the action.
                if (activity.isFinishing()) {
                    if (end.compareAndSet(false, true)) {
                        onDone.run();
                    }
                    return;
                }
                // Passing false means a missing ad only returns, leaving the flow open for the
                // other cached callback.
                tryPresentReward(activity, end, presenting, holder, null, onDone, false);
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                if (activity.isFinishing()) {
                    if (end.compareAndSet(false, true)) {
                        onDone.run();
                    }
                    return;
                }
                // The ad from this callback is passed as a fallback, and failOnMissingAd is true.
                tryPresentReward(activity, end, presenting, holder, ad, onDone, true);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                holder[0] = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {}

                    @Override
                    public void onAdVideoBarClick() {}

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        // Only a positive verification counts; a false value leaves an earlier
                        // true in place.
                        if (b) {
                            rewardVerified.set(true);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        if (b) {
                            rewardVerified.set(true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        onCloseOrEnd.run();
                    }

                    @Override
                    public void onAdClose() {
                        onCloseOrEnd.run();
                    }

                    @Override
                    public void onVideoError() {}

                    @Override
                    public void onVideoComplete() {
                        // A fully played video counts as verified even if no verify callback
                        // arrives.
                        rewardVerified.set(true);
                    }
                });
            }
        });
    }
}
