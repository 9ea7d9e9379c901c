/*
 * Keeps one process-wide cache of feed ads for each of two ad SDKs and refills it from the network
 * on demand. Callers read the head of a cache with getGdtAdItem or getCsjAdItem; when the cache is
 * empty these return null and start a load. After using an ad, callers drop the head with
 * removeGdtAd or removeCsjAd, which reload once the cache runs dry. Load callbacks append results
 * to the shared lists, so ads fetched on one call only show up on a later call. GDT ad events go
 * to analytics, and a closed ad is relayed to the list screen through EventBus.
 */
package com.jaldera.womanhelper.control.ad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.util.StringUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdListControl {
    private Context context;
    private AppContext appContext;
    private static AdListControl adListControl;

    /**
     * 穿山甲信息流广告缓存
     */
    private List<TTFeedAd> csjAdList;

    /**
     * 广点通信息流广告缓存
     */
    private List<NativeExpressADView> gdtAdList;

    /**
     * Returns null for a null context. Otherwise it builds the instance once with double-checked
     * locking, so the context from the first successful call is the one kept and later contexts
     * are ignored.
     */
    public static AdListControl getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (adListControl == null) {
            synchronized (AdListControl.class) {
                if (adListControl == null) {
                    adListControl = new AdListControl(context);
                }
            }
        }
        return adListControl;
    }

    /**
     * Stores the application context instead of the caller's, so the long-lived instance does not
     * hold an activity; the cast requires the application class to be AppContext.
     */
    public AdListControl(Context mContext) {
        this.context = mContext.getApplicationContext();
        appContext = (AppContext) mContext.getApplicationContext();
    }

    /**
     * 广点通
     * 获取子广告  如有广告直接返回 没有广告从网络获取
     */
    public NativeExpressADView getGdtAdItem(String local, String posId) {
        // Peeks without removing, so repeated calls return the same ad until removeGdtAd drops it.
        // An empty cache returns null at once, and new ads only arrive later through
        // GdtNativeListener, so the caller has to ask again.
        synchronized (this) {
            //获取一条 没有本地广告就从网络拿
            if (gdtAdList == null || gdtAdList.size() == 0) {
                showGDTModelAd(local, posId);
                return null;
            } else {
                return gdtAdList.get(0);
            }
        }
    }

    /**
     * 移除一条广告，列表为空时从网络获取
     */
    public void removeGdtAd(String local, String posId) {
        if (gdtAdList == null || gdtAdList.size() == 0) {
            //网络获取
            showGDTModelAd(local, posId);
        } else {
            // Drops the ad at index 0; if that empties the list, a new batch is requested right
            // away so a later getGdtAdItem can find one.
            gdtAdList.remove(0);
            if (gdtAdList.size() == 0) {
                showGDTModelAd(local, posId);
            }
        }
    }

    /**
     * 广点通
     * 信息流广告回调
     */
    private GdtNativeListener gdtNativeListener = new GdtNativeListener();


    /**
     * One listener instance is shared by every NativeExpressAD this class creates, so views loaded
     * for any position id all go into the same gdtAdList.
     */
    private class GdtNativeListener implements NativeExpressAD.NativeExpressADListener {

        // 加载成功
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            if (gdtAdList == null) {
                gdtAdList = new ArrayList<>();
            }
            gdtAdList.addAll(list);
        }

        // 加载错误
        @Override
        public void onNoAD(AdError error) {
            // Only records the failure; the cache is left as it is and no retry is made.
            AnalyticsTracker.event(context, "ad_error", "ad_network=gdt,ad_position=list_template,error_code=" + error.getErrorCode());
            Log.i("234234", " onNoAD " + error.getErrorCode() + "-" + error.getErrorMsg());
        }

        // 展开页面之后回调
        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        }

        // 曝光回调
        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            AnalyticsTracker.event(context, "ad_native_impression", "ad_network=gdt,ad_position=list_template");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            Log.i("234234", " onRenderFail "+view.getContentDescription());
        }

        //广告关闭后调用，通知列表移除对应位置的广告
        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            try {
                // Event code 390 carries two positions read from the view tags id_temp and
                // id_temp1, which the list code must have set; if either tag is missing, toString
                // throws and the catch drops the event.
                MessageEvent messageAdShowVideoInfo = new MessageEvent<>(390);
                messageAdShowVideoInfo.setPosition(StringUtils.getIntFromString(nativeExpressADView.getTag(R.id.id_temp).toString()));
                messageAdShowVideoInfo.setPosition2(StringUtils.getIntFromString(nativeExpressADView.getTag(R.id.id_temp1).toString()));
                EventBus.getDefault().post(messageAdShowVideoInfo);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            AnalyticsTracker.event(context, "ad_native_click", "ad_network=gdt,ad_position=list_template");
        }
    }

    /**
     * 从网络加载信息流广告
     */
    public void showGDTModelAd(String local, String posId) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the load then runs as that thread's next message.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ADSize adSize = new ADSize(JUtils.getScreenWidth(), -2);
                NativeExpressAD mADManager = new NativeExpressAD(appContext.getApplicationContext(), adSize, posId, gdtNativeListener);
                mADManager.setVideoOption(new VideoOption.Builder()   //主动设置视频播放器行为
                        .setAutoPlayPolicy(0)   //设置自动播放视频的网络策略
                        .setAutoPlayMuted(true)                                     //设置自动播放视频时，是否静音
                        .build());
                // Requests up to 10 ads per load, and the shared listener appends all of them to
                // gdtAdList.
                mADManager.loadAD(10);
            }
        });

    }

    /**
     * 穿山甲
     * 获取子广告  如有广告直接返回 没有广告从网络获取
     */
    public TTFeedAd getCsjAdItem(String codeId) {
        // Same peek-and-refill rule as getGdtAdItem, applied to the CSJ cache.
        synchronized (this) {
            //获取一条 没有本地广告就从网络拿
            if (csjAdList == null || csjAdList.size() == 0) {
                loadNetCsjAdData(codeId);
                return null;
            } else {
                return csjAdList.get(0);
            }
        }
    }

    /**
     * 移除一条广告，列表为空时从网络获取
     */
    public void removeCsjAd(String codeId) {
        if (csjAdList == null || csjAdList.size() == 0) {
            //网络获取
            loadNetCsjAdData(codeId);
        } else {
            csjAdList.remove(0);
            if (csjAdList.size() == 0) {
                loadNetCsjAdData(codeId);
            }
        }
    }

    /**
     * 从网络拿取广告
     */
    public void loadNetCsjAdData(String codeId) {
        // A null code id skips the request, leaving the cache unchanged.
        if (codeId == null) {
            return;
        }
        // Created before the request so onFeedAdLoad can call addAll on it.
        if (csjAdList == null) {
            csjAdList = new ArrayList<>();
        }
        // Asks for 3 ads per batch with a 640 by 320 image size and deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();
        TTAdSdk.getAdManager().createAdNative(appContext.getApplicationContext()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AnalyticsTracker.event(context, "ad_error", "ad_network=csj,ad_position=list_template,error_code=" + code);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty batch adds nothing, so a failed load leaves the cache as it was.
                if (ads != null && !ads.isEmpty()) {
                    csjAdList.addAll(ads);
                }
            }
        });
    }


}
