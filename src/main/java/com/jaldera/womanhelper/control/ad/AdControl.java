/*
 * Loads one ad into a caller-supplied container view for a page slot, from GDT native express, a
 * CSJ self-rendered feed, a CSJ template ad, a GroMore feed, or the app's own ad_network=self
 * creatives. SDK callbacks store their result in a field, then post a Message: what names the
 * source (0 GDT, 1 CSJ feed, 2 CSJ template, 3 GroMore) and arg1 names the event. The shared
 * handler then attaches the view, resizes the container or hides it. Each path compares curTime
 * with the container's R.id.id_time tag before showing anything, so results for a re-tagged
 * container are dropped. Closing an ad posts an EventBus MessageEvent built from the container's
 * index tags, then empties and hides the container.
 */
package com.jaldera.womanhelper.control.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.ad.adSelfCom.AdSelfCom;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.ziyingAllKey.ZiYingAllKey;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.StringUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.round.image.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is bound to one container and one curTime token, and the result fields below hold
 * only the latest ad of each source.
 */
public class AdControl {

    private static final String TAG = "AdControl";

    /**
     * Used as the context for SDK loaders, layout inflation and analytics, and as the host of the
     * CSJ dislike dialog and of GroMore download-type ads.
     */
    private Activity activity;
    /**
     * The slot that every path clears, fills, resizes and hides. It must carry an R.id.id_time tag
     * for isAdLinearTimeCheck, and it may carry R.id.id_temp and R.id.id_temp1 tags, which are
     * parsed into the close event.
     */
    private ViewGroup container;
    /**
     * Preferred child index for inserted ad views; getPosition clamps it to the container's
     * current child count.
     */
    private int viewPosition = 0;
    private AppContext appContext;
    /**
     * Request token. Its string form must equal the container's R.id.id_time tag, or every result
     * for this instance is discarded.
     */
    private Long curTime;

    // ad_checked 相关
    private String localDesc;
    /**
     * Page type. It selects localDesc in the constructor and chooses the 20dp or 40dp margin in
     * resolveAdRequestWidthPx.
     */
    private int position;

    /**
     * Only stores references and starts no request. Positions other than 0–4, 12 and 13 leave
     * localDesc null, so analytics strings then contain the text null. The handler field is
     * created during construction, so this must run on a thread with a Looper, normally the main
     * thread.
     */
    public AdControl(Activity activity, ViewGroup container, int viewPosition, int position,Long curTime) {
        this.activity = activity;
        this.container = container;
        this.viewPosition = viewPosition;
        this.position = position;
        this.curTime = curTime;
        appContext = (AppContext) activity.getApplicationContext();
        switch (position) {
            case 0:
                // 大首页
                localDesc = "大首页顶部middle广告";
                break;
            case 1:
                // 发现详情
                localDesc = "发现详情middle";
                break;
            case 2:
                // 购物清单
                localDesc = "购物清单middle";
                break;
            case 3:
                // 体检产检
                localDesc = "体检产检middle";
                break;
            case 4:
                // 百科详情
                localDesc = "百科详情_middle广告";
                break;
            case 12:
                // 帖子详情
                localDesc = "帖子详情_middle广告";
                break;
            case 13:
                // 能不能吃
                localDesc = "能不能吃_middle广告";
                break;
        }
    }

    // 计算广告请求宽度：优先使用容器可用宽度，否则按屏幕宽度估算
    private int resolveAdRequestWidthPx() {
        int screenWidth = JUtils.getScreenWidth();
        int defaultWidth = screenWidth - JUtils.dip2px(position == 1 ? 20f : 40f);
        // Stays 0 when there is no container, which sends the result to defaultWidth.
        int containerWidth = 0;
        if (container != null) {
            containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A container that has not been laid out yet reports width 0, so a fixed positive
            // layout width is tried next, with the same padding subtracted.
            if (containerWidth <= 0 && container.getLayoutParams() != null && container.getLayoutParams().width > 0) {
                containerWidth = container.getLayoutParams().width - container.getPaddingLeft() - container.getPaddingRight();
            }
        }
        // Example: screen 1080px, unmeasured container, position 0, and dip2px(40) giving 120. The
        // default is 960, and the clamp to at least dip2px(180) and at most 1080 leaves 960.
        int resolvedWidth = containerWidth > 0 ? containerWidth : defaultWidth;
        return Math.max(JUtils.dip2px(180), Math.min(resolvedWidth, screenWidth));
    }

    /**
     * Latest GDT view. onADLoaded destroys the previous one before replacing it, and handler case
     * (0,0) reads this field.
     */
    private NativeExpressADView nativeExpressADView;

    // Gdt 原生回调接口(返回view)
    public void showGDTModelAd(String appId ,String posId) {
        // Posting defers the request to a later pass of the current thread's looper instead of
        // starting it inline, so the container may be measured before its width is read.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Width comes from resolveAdRequestWidthPx and height is left to the SDK through
                // AUTO_HEIGHT. posId selects the placement, and gdtNativeListener receives every
                // callback.
                NativeExpressAD adManager = new NativeExpressAD(activity, new ADSize(resolveAdRequestWidthPx(), ADSize.AUTO_HEIGHT), posId, gdtNativeListener);//ADSize.AUTO_HEIGHT注意，先测试样式
                VideoOption videoOption = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
                adManager.setVideoOption(videoOption);
                // Requests a single ad, so onADLoaded reads only index 0.
                adManager.loadAD(1);
            }
        });
    }

    //gdt  原生广告 相关回调
    private NativeExpressAD.NativeExpressADListener gdtNativeListener = new NativeExpressAD.NativeExpressADListener() {
        // Sends (0,3), which hides the container, and logs the SDK error code with this slot's
        // label.
        @Override
        public void onNoAD(AdError error) {
            // 推送关闭
            Message message = new Message();
            message.what = 0;
            message.arg1 = 3;
            handler.sendMessage(message);
            AnalyticsTracker.event(activity, "ad_error", "ad_network=gdt,ad_position="+localDesc+",error_code="+error.getErrorCode());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // 广告数据刷新回调
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            // Assigned before the (0,0) message is sent, because the handler dereferences this
            // field when the message runs.
            nativeExpressADView = adList.get(0);

            // 推送广告加载成功
            Message message = new Message();
            message.what = 0;
            message.arg1 = 0;
            handler.sendMessage(message);

            // Pattern type 2 gets the media listener, whose onVideoInit sends (0,4) to set the
            // container height back to WRAP_CONTENT.
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                nativeExpressADView.setMediaListener(mediaListener);
            }
            // A stale container is left untouched here. The handler repeats the same check when it
            // processes (0,0).
            if (isAdLinearTimeCheck()) return;
            // Pinning a measured height above 80px keeps the slot from collapsing while its old
            // children are removed. onADExposure later switches it back to WRAP_CONTENT.
            if (container.getHeight() > 80) {
                container.getLayoutParams().height = container.getHeight();
            }
            container.removeAllViews();
            // getPosition() returns 0 here because the container was just cleared, so the ad
            // becomes its only child.
            container.addView(nativeExpressADView, getPosition());
            // Starts the SDK rendering. Exposure is reported later through onADExposure.
            nativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            // 广告渲染失败回调
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            // 广告渲染成功回调
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            // 设置高度自适应
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.requestLayout();

            // 推送广告出现
            Message message = new Message();
            message.what = 0;
            message.arg1 = 1;
            // Sends (0,1), which also makes the container visible and repeats the WRAP_CONTENT
            // change from the handler.
            handler.sendMessage(message);
            AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=gdt,ad_position=" + localDesc);
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            // 广告点击回调
            AnalyticsTracker.event(activity, "ad_native_click", "ad_network=gdt,ad_position=" + localDesc);
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            // 广告关闭回调
            Message message = new Message();
            // Sends (0,2), which reports the removal on EventBus and then empties and hides the
            // slot.
            message.what = 0;
            message.arg1 = 2;
            handler.sendMessage(message);
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
            // 广告离开页面
        }
    };

    //    Gdt 视频广告回调
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            // 视频广告初始化完成回调
            Message message = new Message();
            // Sends (0,4), which only restores WRAP_CONTENT height once the video view exists.
            message.what = 0;
            message.arg1 = 4;
            handler.sendMessage(message);
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            // 视频广告加载中回调
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long l) {
            // 视频广告加载完成回调
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            // 视频开始播放回调
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            // 视频暂停播放回调
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            // 视频播放完毕回调
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError adError) {
            // 视频广告加载失败回调
            AnalyticsTracker.event(activity, "ad_error", "ad_network=gdt,ad_position=" + localDesc + ",error_code=" + adError.getErrorCode());
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            // 视频开始全屏回调
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            // 视频退出全屏回调
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            // 视频缓存完成回调
        }
    };

    private void adSelfComJumpType(AdSelfCom adSelfCom, String localAction) {
    }

    /**
     * Bound to the looper of the thread that constructed this object. msg.what selects the ad
     * source and msg.arg1 the event. Each case ends the method after its action, and pairs with no
     * case are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                switch (msg.arg1) {
                    case 0: {
                        // 请求成功
                        // 视频广告设置媒体监听
                        if(nativeExpressADView.getBoundData().getAdPatternType() == 2){
                            nativeExpressADView.setMediaListener(mediaListener);
                        }
                        // Dropped when the container's time tag has changed, even though the ad
                        // has already loaded.
                        if(isAdLinearTimeCheck()) return;
                        container.setVisibility(View.VISIBLE);
                        int height = container.getHeight();
                        // Clearing first means getPosition() returns 0, so the slot ends up
                        // holding only this GDT view.
                        container.removeAllViews();


                        container.addView(nativeExpressADView, getPosition() );
                        nativeExpressADView.render();
                    }
                        return;
                    case 1: {
                        // 曝光成功
                        container.setVisibility(View.VISIBLE);
                        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.requestLayout();
                    }
                    return;
                    case 2: {
                        // 广告关闭
                        postAdRemovedAndHideContainer();
                    }
                    return;
                    case 3: {
                        // 请求失败
                        container.setVisibility(View.GONE);
                    }
                    return;
                    case 4:{
                        // 视频初始化成功
                        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.requestLayout();

                    }
                    return;
                }
            } else if (msg.what == 1) {
                switch (msg.arg1) {
                    case 0: {
                        // 穿山甲自渲染 - 请求成功
                        if (csjSelfShowAd != null) {
                            // Picks the layout from the feed ad's image mode.
                            // ITEM_VIEW_TYPE_NORMAL matches no branch, so such an ad adds nothing.
                            // Each builder gets a null convertView and therefore inflates a new
                            // layout.
                            int viewType = getItemViewType(csjSelfShowAd);
                            if (viewType == ITEM_VIEW_TYPE_GROUP_PIC_AD) {
                                // 三图
                                container.addView(getGroupAdView(null, csjSelfShowAd),getPosition() );
                            } else if (viewType == ITEM_VIEW_TYPE_SMALL_PIC_AD) {
                                // 小图
                                container.addView(getSmallAdView(null, csjSelfShowAd),getPosition( ));
                            } else if (viewType == ITEM_VIEW_TYPE_LARGE_PIC_AD) {
                                // 大图
                                container.addView(getLargeAdView(null, csjSelfShowAd),getPosition());
                            } else if (viewType == ITEM_VIEW_TYPE_VIDEO) {
                                // 视频
                                container.addView(getVideoView(null, csjSelfShowAd),getPosition());
                            }
                        }
                    }
                    return;
                    case 1: {
                        // 广告关闭
                       postAdRemovedAndHideContainer();
                    }
                    return;
                    case 2: {
                        // 穿山甲自渲染 - 曝光
                        // 设置高度自适应
                        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.requestLayout();
                    }
                    return;
                }
            } else if (msg.what == 2) {
                switch (msg.arg1) {
                    case 0:
                        // 请求失败
                        container.setVisibility(View.GONE);
                        return;
                    case 1:
                        // 曝光
                        container.setVisibility(View.VISIBLE);
                        // 高度自适应
                        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.requestLayout();
                        return;
                    case 2:
                        // 渲染成功，添加广告view
                        if(csjModeView != null){
                            // The template view replaces every child and is appended with no
                            // index.
                            container.removeAllViews();
                            container.addView(csjModeView);
                        }
                        return;
                    case 3:
                        // 广告关闭
                       postAdRemovedAndHideContainer();
                        return;
                }
            } else if (msg.what == 3) {
                switch (msg.arg1) {
                    case 0: {
                        // Reached after the GroMore onError callback, which has already hidden the
                        // container directly.
                        container.setVisibility(View.GONE);
                    }
                    return;
                    case 1: {
                        //曝光
                        container.setVisibility(View.VISIBLE);
                        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        container.requestLayout();
                    }
                    return;
                    case 2: {
                        // Same replacement as (2,2), using the view stored by the GroMore render
                        // callback.
                        if(gromoreView != null){
                            container.removeAllViews();
                            container.addView(gromoreView);
                        }
                    }
                    return;
                    case 3: {
                        postAdRemovedAndHideContainer();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Builds event 390 with its position parsed from the R.id.id_temp tag and position2 from
     * R.id.id_temp1, or -1 when that tag is absent. A missing id_temp tag throws inside the try,
     * so no event is posted, but the container is still emptied and hidden.
     */
    private void postAdRemovedAndHideContainer() {
        try {
            MessageEvent event = new MessageEvent(390);
            event.setPosition(StringUtils.getIntFromString(container.getTag(R.id.id_temp).toString()));
            event.setPosition2(-1);
            if(container.getTag(R.id.id_temp1) != null){
                // Converts the tag to a string by concatenation, so any tag object is accepted
                // before parsing.
                event.setPosition2(StringUtils.getIntFromString(container.getTag(R.id.id_temp1) + ""));
            }
            EventBus.getDefault().post(event);
        } catch (Exception ex) {
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    //    ↓↓↓↓↓↓　穿山甲自渲染信息流 　↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    public void showCSJAd(String pId) {
        // Pins a height above 80px and clears the slot before the request. The old ad disappears
        // at once while the space is kept, until exposure case (1,2) restores WRAP_CONTENT.
        if (container.getHeight() > 80) {
            container.getLayoutParams().height = container.getHeight();
        }
        container.removeAllViews();

        // The load is posted to the current thread's looper instead of starting inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Asks for one ad with a 640×320 image size and deep-link support, so onFeedAdLoad
                // uses only index 0.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(pId) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setImageAcceptedSize(640, 320)
                        .build();
                TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // Logs the error code, then sends (2,0), the same hide case the template
                        // path uses.
                        AnalyticsTracker.event(activity, "ad_error", "ad_network=csj,ad_position=" + localDesc + ",error_code=" + i);

                        // 推送隐藏
                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // A null or empty result sends no message, so the cleared slot keeps its
                        // pinned height.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // The stale check runs before csjSelfShowAd is assigned, so a stale result
                        // never replaces the stored ad.
                        if (isAdLinearTimeCheck()) return;
                        csjSelfShowAd = list.get(0);

                        // 推送
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                });
            }
        });
    }

    /**
     * Internal view types. getItemViewType maps SDK image modes 2, 3, 4 and 5 to 2, 3, 1 and 4,
     * and everything else to 0.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;       //三图广告
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;		//左图右文
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;		//上文下图
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;			    //视频
    /**
     * Set by onFeedAdLoad before (1,0) is sent. The handler builds the feed view from it.
     */
    private TTFeedAd csjSelfShowAd;

    /**
     * Returns NORMAL for null or for any mode not listed below, and the handler then adds no view.
     */
    public int getItemViewType(TTFeedAd mData) {
        if (mData == null) return ITEM_VIEW_TYPE_NORMAL;
        if (mData.getImageMode() == 2) {
            //小图
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (mData.getImageMode() == 3) {
            //横版大图
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (mData.getImageMode() == 4) {
            //组图
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (mData.getImageMode() == 5) {
            //视频广告
            return ITEM_VIEW_TYPE_VIDEO;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    /**
     * Adds one thumbnail slot to the title, source, description, icon and dislike fields shared
     * through AdViewHolder.
     */
    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }

    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    /**
     * With a null convertView it inflates ad_csj_pic_small and stores the holder as the view's
     * tag. A non-null convertView must come from this method, or the tag cast fails. Only the
     * first image is shown, and only when it is non-null and valid.
     */
    private View getSmallAdView(View convertView, TTFeedAd mData) {
        SmallAdViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.ad_csj_pic_small, null);
            holder = new SmallAdViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
            holder.mSource = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
            holder.mDescription = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
            holder.mSmallImage = (ImageView) convertView.findViewById(R.id.iv_listitem_image);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
            holder.mDislike = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
            convertView.setTag(holder);
        } else {
            holder = (SmallAdViewHolder) convertView.getTag();
        }

        // bindData runs before the image loads. It registers the whole view for clicks and wires
        // the dislike button.
        bindData(convertView, holder, mData);

        List<TTImage> imageList = mData.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            TTImage image = imageList.get(0);
            if (image != null && image.isValid()) {
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(image.getImageUrl()), holder.mSmallImage);
            }
        }

        return convertView;
    }

    /**
     * Same flow as getSmallAdView. The image is sized to screen width minus 40dp, and its height
     * is derived from the ad image's own width and height.
     */
    private View getLargeAdView(View convertView, TTFeedAd mData) {
        LargeAdViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.ad_csj_pic_large, null);
            holder = new LargeAdViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
            holder.mDescription = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
            holder.mSource = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
            holder.mLargeImage = (ImageView) convertView.findViewById(R.id.iv_listitem_image);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
            holder.mDislike = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
            convertView.setTag(holder);
        } else {
            holder = (LargeAdViewHolder) convertView.getTag();
        }

        bindData(convertView, holder, mData);
        List<TTImage> imageList = mData.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            TTImage image = imageList.get(0);
            if (image != null && image.isValid()) {
                int width = JUtils.getScreenWidth() - JUtils.dip2px(40);
                holder.mLargeImage.getLayoutParams().width = width;
                holder.mLargeImage.getLayoutParams().height = StringUtils.getHeightFromWidth(width, image.getWidth(), image.getHeight());
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(image.getImageUrl()), holder.mLargeImage);
            }
        }
        return convertView;
    }

    /**
     * Three image slots, filled from the first three entries of the ad's image list.
     */
    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
    }

    /**
     * A list with fewer than three images loads none of them. Otherwise each of the first three
     * images is checked for null and validity on its own.
     */
    private View getGroupAdView(View convertView, TTFeedAd mData) {
        GroupAdViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.ad_csj_pic_group, null);
            holder = new GroupAdViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
            holder.mSource = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
            holder.mDescription = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
            holder.mGroupImage1 = (ImageView) convertView.findViewById(R.id.iv_listitem_image1);
            holder.mGroupImage2 = (ImageView) convertView.findViewById(R.id.iv_listitem_image2);
            holder.mGroupImage3 = (ImageView) convertView.findViewById(R.id.iv_listitem_image3);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
            holder.mDislike = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
            convertView.setTag(holder);
        } else {
            holder = (GroupAdViewHolder) convertView.getTag();
        }

        bindData(convertView, holder, mData);
        List<TTImage> imageList = mData.getImageList();
        if (imageList != null && imageList.size() >= 3) {
            TTImage image1 = imageList.get(0);
            TTImage image2 = imageList.get(1);
            TTImage image3 = imageList.get(2);

            if (image1 != null && image1.isValid()) {
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(image1.getImageUrl()), holder.mGroupImage1);
            }
            if (image2 != null && image2.isValid()) {
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(image2.getImageUrl()), holder.mGroupImage2);
            }
            if (image3 != null && image3.isValid()) {
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(image3.getImageUrl()), holder.mGroupImage3);
            }
        }

        return convertView;
    }

    /**
     * FrameLayout that receives the video view supplied by the SDK.
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    /**
     * Any exception while inflating or binding is printed, and the convertView as it stands is
     * returned. The handler may therefore receive a view with no video attached.
     */
    private View getVideoView(View convertView, TTFeedAd mData) {
        try {
            VideoAdViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.ad_csj_video, null);
                holder = new VideoAdViewHolder();
                holder.mTitle = (TextView) convertView.findViewById(R.id.tv_listitem_ad_title);
                holder.mDescription = (TextView) convertView.findViewById(R.id.tv_listitem_ad_desc);
                holder.mSource = (TextView) convertView.findViewById(R.id.tv_listitem_ad_source);
                holder.videoView = (FrameLayout) convertView.findViewById(R.id.iv_listitem_video);
                holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_listitem_icon);
                holder.mDislike = (ImageView) convertView.findViewById(R.id.iv_listitem_dislike);
                convertView.setTag(holder);
            } else {
                holder = (VideoAdViewHolder) convertView.getTag();
            }
            bindData(convertView, holder, mData);
            if (holder.videoView != null) {
                View adView = mData.getAdView();
                // A View can have only one parent, so the SDK view is attached only while it is
                // detached. Otherwise the frame keeps whatever it already holds.
                if (adView != null && adView.getParent() == null) {
                    int width = JUtils.getScreenWidth() - JUtils.dip2px(40);
                    holder.videoView.getLayoutParams().width = width;
                    // Frame width is screen width minus 40dp. Height comes from
                    // StringUtils.getHeightFromRate with a rate of 0.6.
                    holder.videoView.getLayoutParams().height = StringUtils.getHeightFromRate(width, 0.6);
                    holder.videoView.removeAllViews();
                    holder.videoView.addView(adView);
                }
            }
            return convertView;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * Fields that every CSJ feed layout must provide. bindData dereferences all five, so a layout
     * missing one of these ids fails there.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        ImageView mIcon;
        ImageView mDislike;
    }

    /**
     * Shared binding for all feed layouts. Dislike posts (1,1), which reports removal and hides
     * the slot. onAdShow logs an impression and posts (1,2) to restore WRAP_CONTENT height.
     * convertView must be a ViewGroup for the registration cast.
     */
    private void bindData(View convertView, AdViewHolder adViewHolder, TTFeedAd mData) {
        adViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1;
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        });

        // Only the root view is registered, with an empty creative list, so a tap anywhere on the
        // card counts as a plain ad click.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(convertView);
        ArrayList<View> creativeViewList = new ArrayList<>();
        mData.registerViewForInteraction((ViewGroup) convertView, clickViewList,
                creativeViewList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AnalyticsTracker.event(activity, "ad_native_click", "ad_network=csj,ad_position=" + localDesc);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AnalyticsTracker.event(activity, "ad_native_click", "ad_network=csj,ad_position=" + localDesc);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=csj,ad_position=" + localDesc);

                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    }
                });

        adViewHolder.mTitle.setText(mData.getTitle());
        adViewHolder.mDescription.setText(mData.getDescription());
        // A null source falls back to a fixed label. Title and description are set as returned,
        // even when null.
        adViewHolder.mSource.setText(mData.getSource() == null ? "广告来源" : mData.getSource());

        TTImage icon = mData.getIcon();
        if (icon != null && icon.isValid()) {
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(icon.getImageUrl()), adViewHolder.mIcon);
        }
    }

    // 展示穿山甲 模版广告
    private View csjModeView;

    /**
     * Unlike showCSJAd, it clears the container without pinning its height. It then posts a one-ad
     * template request at screen width minus 40dp and a 640×320 image size.
     */
    public void showCSJAdExpress(String pId) {
        int height = container.getHeight();
        container.removeAllViews();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int adWidth = JUtils.getScreenWidth() - JUtils.dip2px(40);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(pId) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 0)
                        .setImageAcceptedSize(640, 320)
                        .build();

                TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.i("234234", "onError code=" + i + " msg=" + s);
                        AnalyticsTracker.event(activity, "ad_error", "ad_network=csj,ad_position=" + localDesc + ",error_code=" + i);

                        // 推送刷新
                        Message message = new Message();
                        // (2,0) hides the container. Nothing else is cleaned up, because the
                        // container was already emptied before the request.
                        message.what = 2;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                        // An empty result stops here. Listeners are bound before render(), because
                        // the rendered view, exposure and dislike arrive only through them.
                        if (adList == null || adList.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd ttAd = adList.get(0);
                        bindAdListener(ttAd);
                        // 调用render开始渲染广告
                        ttAd.render();
                    }
                });
            }
        });
    }

    /**
     * Wires a template ad's interaction, dislike and, for interaction type 4 only, download
     * listeners. Exposure posts (2,1). Render success stores the view and posts (2,2). A chosen
     * dislike reason posts (2,3). Render failure is only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                AnalyticsTracker.event(activity, "ad_native_click", "ad_network=csj,ad_position=" + localDesc + ",ad_format=template");
            }

            @Override
            public void onAdShow(View view, int type) {
                AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=csj,ad_position=" + localDesc + ",ad_format=template");

                Message message = new Message();
                message.what = 2;
                message.arg1 = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("234234", "广告异常-穿山甲 render fail:" + (msg) + " code:" + code);
                AnalyticsTracker.event(activity, "ad_error", "ad_network=csj,ad_position=" + localDesc + ",ad_format=template,error_code=" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view is kept in a field and added by handler case (2,2), which
                // replaces all of the container's children. A stale result is dropped before the
                // field is set.
                if (isAdLinearTimeCheck()) return;
                csjModeView = view;

                // 推送渲染成功
                Message message = new Message();
                message.what = 2;
                message.arg1 = 2;
                handler.sendMessage(message);
            }
        });

        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Only a selected dislike reason closes the ad; cancelling the dialog leaves it
                // showing.
                Message message = new Message();
                message.what = 2;
                message.arg1 = 3;
                handler.sendMessage(message);
            }

            @Override
            public void onCancel() {

            }
        });
        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    /**
     * 本地自营广告：按位置类型展示
     */
    public void adZiYingAdComPosition(AdSelfCom adSelfCom, int type) {
        if(isAdLinearTimeCheck()) return;
        // type picks both the layout and the analytics label, and any type not listed shows
        // nothing. Types 0, 4, 12 and 13 replace all container children. Types 9, 10 and 11 reuse
        // a single wrapper child and leave the other children in place.
        switch (type){
            case 0:
                //首页middleTop
                showZiYingAdComMiddleTopLong(adSelfCom, "首页顶部middleTop");
                break;
            case 4:
                //百科详情middleTop
                showZiYingAdComLargeImage(adSelfCom, "百科详情middleTop");
                break;
            case 12:
                //帖子详情middleTop
                showZiYingAdComMiddleTop(adSelfCom, "帖子详情middleTop");
                break;
            case 13:
                //宝能不能吃middleTop
                showZiYingAdComMiddleTop(adSelfCom, "能不能吃middleTop");
                break;
            case 9:
                // 帖子详情中列表-长条
                showZiYingAdComRecom(adSelfCom, "帖子详情_帖子详情推荐中列表 - 长条");
                break;
            case 11:
                // 百科详情下方 - 推荐列表 - 长条
                showZiYingAdComRecom(adSelfCom, "百科详情下方 - 推荐列表 - 长条");
                break;
            case 10:
                // 首页百科位置（DHA位置） - 长条
                showZiYingAdComHomeDHA(adSelfCom, "首页百科位置（DHA位置） - 长条");
                break;
        }
    }

    /**
     * Logs the impression before building the view, then replaces the container's children with
     * one full-width image card that has no dislike button.
     */
    private void showZiYingAdComMiddleTopLong(AdSelfCom adSelfCom, String localSource) {
        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=self,ad_position=" + localSource + ",ad_material_id=" + adSelfCom.getMaterialid());

        if (container.getHeight() > 80) {
            container.getLayoutParams().height = container.getHeight();
        }
        container.removeAllViews();
        View view = View.inflate(activity, R.layout.ad_middle_ziying_com_long_image, null);
        container.addView(view, getPosition());
        container.setVisibility(View.VISIBLE);
        // 高度自适应
        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.requestLayout();

        ImageView contentImage = (ImageView) view.findViewById(R.id.contentImage);
        TextView adTagText = (TextView) view.findViewById(R.id.adTagText);
        // 是否显示广告标签
        if (adSelfCom.getOriginality() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        // 按690*220比例
        int width = JUtils.getScreenWidth() - JUtils.dip2px(20);//左右10dp
        int showHeight = StringUtils.getHeightFromWidth(width, 690, 220);
        contentImage.getLayoutParams().width = width;
        contentImage.getLayoutParams().height = showHeight;
        // The image is requested with corner radius 10 at the computed width and height, matching
        // the bounds just set on the view.
        ImageLoadGlide.loadImageRadiusWidthAndHeight(StringUtils.getURLDecoder(adSelfCom.getPic()), contentImage, 10, width, showHeight);
        // 点击跳转
        contentImage.setTag(R.id.id_temp, adSelfCom);
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdSelfCom adSelfCom = (AdSelfCom) view.getTag(R.id.id_temp);
                adSelfComJumpType(adSelfCom, localSource);
            }
        });
        saveAdSelfComUrl(adSelfCom);
    }

    /**
     * Title-and-image card with a dislike button. The dislike goes through clickCloseAdAndShowTip,
     * which reports removal and hides the slot.
     */
    private void showZiYingAdComMiddleTop(AdSelfCom adSelfCom, String localSource) {
        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=self,ad_position=" + localSource + ",ad_material_id=" + adSelfCom.getMaterialid());

        if (container.getHeight() > 80) {
            container.getLayoutParams().height = container.getHeight();
        }
        container.removeAllViews();
        View view = View.inflate(activity, R.layout.ad_middle_ziying_com, null);
        container.addView(view, getPosition());
        container.setVisibility(View.VISIBLE);
        // 高度自适应
        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.requestLayout();

        TextView adTagText = (TextView) view.findViewById(R.id.adTagText);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        ImageView dislikeImage = (ImageView) view.findViewById(R.id.dislikeImage);
        ImageView contentImage = (ImageView) view.findViewById(R.id.contentImage);
        // 是否显示广告标签
        if (adSelfCom.getOriginality() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        titleText.setText(adSelfCom.getTitle());
        // 从图片地址中解析宽高（形如 xxx-宽x高）
        try {
            // Example: a pic ending in name-690x220 yields 690 and 220. With no dash, or with
            // another dash before the size, an index lookup throws, the catch keeps the layout's
            // own image size, and the image still loads below.
            String[] adSizeRes = adSelfCom.getPic().split("-")[1].split("x");
            int adWidth = StringUtils.getIntFromString(adSizeRes[0]);
            int adHeight = StringUtils.getIntFromString(adSizeRes[1]);
            int width = JUtils.getScreenWidth() - JUtils.dip2px(40);
            int showHeight = StringUtils.getHeightFromWidth(width, adWidth, adHeight);
            contentImage.getLayoutParams().width = width;
            contentImage.getLayoutParams().height = showHeight;
        } catch (Exception ex) {
        }
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(adSelfCom.getPic()), contentImage);

        // 点击跳转
        contentImage.setTag(R.id.id_temp, adSelfCom);
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdSelfCom adSelfCom = (AdSelfCom) view.getTag(R.id.id_temp);
                adSelfComJumpType(adSelfCom, localSource);
            }
        });
        // Closing this card posts the same event as the SDK close paths.
        dislikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCloseAdAndShowTip();
            }
        });

        saveAdSelfComUrl(adSelfCom);
    }

    /**
     * Same flow as showZiYingAdComMiddleTop with the ad_middle_ziying_com2 layout. Only type 4
     * routes here.
     */
    private void showZiYingAdComLargeImage(AdSelfCom adSelfCom, String localSource) {
        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=self,ad_position=" + localSource + ",ad_material_id=" + adSelfCom.getMaterialid());

        if (container.getHeight() > 80) {
            container.getLayoutParams().height = container.getHeight();
        }
        container.removeAllViews();
        View view = View.inflate(activity, R.layout.ad_middle_ziying_com2, null);
        container.addView(view, getPosition());
        container.setVisibility(View.VISIBLE);
        // 高度自适应
        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.requestLayout();

        TextView adTagText = (TextView) view.findViewById(R.id.adTagText);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        ImageView dislikeImage = (ImageView) view.findViewById(R.id.dislikeImage);
        ImageView contentImage = (ImageView) view.findViewById(R.id.contentImage);
        // 是否显示广告标签
        if (adSelfCom.getOriginality() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        titleText.setText(adSelfCom.getTitle());
        // 从图片地址中解析宽高（形如 xxx-宽x高）
        try {
            // Parsed the same way as in showZiYingAdComMiddleTop. A failure leaves the inflated
            // image size unchanged.
            String[] adSizeRes = adSelfCom.getPic().split("-")[1].split("x");
            int adWidth = StringUtils.getIntFromString(adSizeRes[0]);
            int adHeight = StringUtils.getIntFromString(adSizeRes[1]);
            int width = JUtils.getScreenWidth() - JUtils.dip2px(40);
            int showHeight = StringUtils.getHeightFromWidth(width, adWidth, adHeight);
            contentImage.getLayoutParams().width = width;
            contentImage.getLayoutParams().height = showHeight;
        } catch (Exception ex) {
        }
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(adSelfCom.getPic()), contentImage);

        // 点击跳转
        contentImage.setTag(R.id.id_temp, adSelfCom);
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdSelfCom adSelfCom = (AdSelfCom) view.getTag(R.id.id_temp);
                adSelfComJumpType(adSelfCom, localSource);
            }
        });
        dislikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCloseAdAndShowTip();
            }
        });

        saveAdSelfComUrl(adSelfCom);
    }

    // 首页百科位置（DHA位置） - 长条
    private void showZiYingAdComHomeDHA(AdSelfCom adSelfCom, String localSource) {
        // Never clears the container. It looks for a child whose id is R.id.id_temp and reuses it,
        // so repeated calls replace only this ad and keep other rows.
        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=self,ad_position=" + localSource + ",ad_material_id=" + adSelfCom.getMaterialid());

        LinearLayout linearLayout = null;
        boolean used = false;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() == R.id.id_temp) {
                used = true;
                // The cast assumes the matching child is a LinearLayout, as created by this method
                // or showZiYingAdComRecom.
                linearLayout = (LinearLayout) container.getChildAt(i);
                break;
            }
        }
        if (!used) {
            // 没被使用
            linearLayout = new LinearLayout(activity);
            linearLayout.setId(R.id.id_temp);
            // A new wrapper is inserted at getPosition(), following the same clamping rules as the
            // network ads.
            container.addView(linearLayout, getPosition());
        }
        linearLayout.removeAllViews();
        View view = View.inflate(activity, R.layout.ad_self_com_home_wiki, null);
        linearLayout.addView(view);

        TextView adTagText = (TextView) view.findViewById(R.id.adTagText);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        RoundImageView contentImage = (RoundImageView) view.findViewById(R.id.contentImage);
        // 是否显示广告标签
        if (adSelfCom.getOriginality() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        titleText.setText(adSelfCom.getTitle());
        // A failure while loading the image is reported as ad_error with the exception text, and
        // the click binding below still runs.
        try {
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(adSelfCom.getPic()), contentImage);
        } catch (Exception ex) {
            AnalyticsTracker.event(activity, "ad_error", "ad_network=self,ad_position=" + "showZiYingAdComHomeDHA" + ",error=" + ex);
        }

        // 跳转
        view.setTag(R.id.id_temp, adSelfCom);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSelfCom adSelfCom = (AdSelfCom) v.getTag(R.id.id_temp);
                adSelfComJumpType(adSelfCom, localSource);
            }
        });
        saveAdSelfComUrl(adSelfCom);
    }

    /**
     * Reuses the wrapper the same way as showZiYingAdComHomeDHA, but with the recommendation
     * layout and a fixed image size.
     */
    private void showZiYingAdComRecom(AdSelfCom adSelfCom, String localSource) {
        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=self,ad_position=" + localSource + ",ad_material_id=" + adSelfCom.getMaterialid());

        LinearLayout linearLayout = null;
        boolean used = false;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() == R.id.id_temp) {
                used = true;
                linearLayout = (LinearLayout) container.getChildAt(i);
                break;
            }
        }
        if (!used) {
            // 没被使用
            linearLayout = new LinearLayout(activity);
            linearLayout.setId(R.id.id_temp);
            container.addView(linearLayout, getPosition());
        }
        linearLayout.removeAllViews();
        View view = View.inflate(activity, R.layout.ad_self_com_wiki_recom, null);
        linearLayout.addView(view);

        TextView adTagText = (TextView) view.findViewById(R.id.adTagText);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        ImageView contentImage = (ImageView) view.findViewById(R.id.contentImage);
        // 是否显示广告标签
        if (adSelfCom.getOriginality() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        titleText.setText(adSelfCom.getTitle());
        // 按182*134比例
        int imageWidth = JUtils.getScreenWidth() / 3;
        int imageHeight = StringUtils.getHeightFromWidth(imageWidth, 182, 134);
        contentImage.getLayoutParams().width = imageWidth;
        contentImage.getLayoutParams().height = imageHeight;
        try {
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(adSelfCom.getPic()), contentImage);
        } catch (Exception ex) {
            AnalyticsTracker.event(activity, "ad_error", "ad_network=self,ad_position=" + "showZiYingAdComRecom" + ",error=" + ex);
        }

        // 跳转
        view.setTag(R.id.id_temp, adSelfCom);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSelfCom adSelfCom = (AdSelfCom) v.getTag(R.id.id_temp);
                adSelfComJumpType(adSelfCom, localSource);
            }
        });
        saveAdSelfComUrl(adSelfCom);
    }

    public synchronized void saveAdSelfComUrl(AdSelfCom adSelfCom) {
    }


    public void showZiYingAd(ZiYingAllKey ziYingAllKey, String from) {
    }

    /**
     * @return 位置
     */
    public int getPosition() {
        // Clamps viewPosition to a valid addView index. Example: with viewPosition 2, five
        // children give 2, one child gives 1 (append at the end), and no children give 0.
        if (container.getChildCount() <= 0) {
            return 0;
        } else if (container.getChildCount() > viewPosition) {
            return viewPosition;
        } else {
            return container.getChildCount();
        }
    }

    /**
     * Posts the same event as postAdRemovedAndHideContainer. A null container or a missing id_temp
     * tag is absorbed by the catch, and the null check below then skips the clearing.
     */
    public void clickCloseAdAndShowTip() {
        // 请求关闭
        try {
            // 关闭广告
            MessageEvent messageEvent = new MessageEvent(390);
            messageEvent.setPosition(StringUtils.getIntFromString(container.getTag(R.id.id_temp).toString()));
            messageEvent.setPosition2(-1);
            if(container.getTag(R.id.id_temp1) != null){
                messageEvent.setPosition2(StringUtils.getIntFromString(container.getTag(R.id.id_temp1) + ""));
            }
            EventBus.getDefault().post(messageEvent);
        } catch (Exception ex) {
        }
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the string form of curTime differs from the container's current
     * R.id.id_time tag, and callers then drop their result. Example: curTime 100 against a
     * container re-tagged 200 gives true. The tag must be present, or toString() throws.
     */
    public boolean isAdLinearTimeCheck() {
        if(!(curTime+"").equals(container.getTag(R.id.id_time).toString())){
            //时间判断
            return true;
        }
        return false;
    }

    // 展示gromore 模版广告
    private View gromoreView;

    /**
     * Clears the container without pinning its height, then posts a feed request with render
     * control, a muted mediation slot, and a template width 20px narrower than screen width minus
     * 40dp.
     */
    public void showGroMoreAdExpress(String pId) {
        int height = container.getHeight();
        container.removeAllViews();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int adWidth = JUtils.getScreenWidth() - JUtils.dip2px(40);
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Example: an adWidth of 960 gives a 940-wide express size and a 900×450 image
                // size.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(pId) //广告位id
                        .supportRenderControl()
                        .setExpressViewAcceptedSize(adWidth - 20, 0)
                        .setAdCount(1)
                        .setImageAcceptedSize(adWidth - 60, (adWidth - 60) / 2)
                        .setMediationAdSlot(
                                new MediationAdSlot.Builder().setMuted(true)
                                        .setMediationSplashRequestInfo(new MediationSplashRequestInfo("pangle", "YOUR_SPLASH_CODE_ID", "YOUR_APP_ID", ""){
                                        })
                                        .build()).build();
                mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.i("234234", "onError code=" + i + " msg=" + s + " softid=" + pId);
                        AnalyticsTracker.event(activity, "ad_error", "ad_network=csj,ad_position=" + localDesc + ",error_code=" + i);
                        // Hides the container directly here, and again through (3,0) on the
                        // handler.
                        container.setVisibility(View.GONE);

                        // 推送刷新
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        if (ads != null && !ads.isEmpty()) {
                            // Each returned ad gets its own listener and render call. Every render
                            // success overwrites gromoreView, so the last ad to render is the one
                            // shown.
                            for (TTFeedAd ad : ads) {
                                // 设置下载类广告所需的activity
                                ad.setActivityForDownloadApp(activity);
                                ad.setExpressRenderListener(new MediationExpressRenderListener() {
                                    @Override
                                    public void onAdClick() {
                                    }

                                    @Override
                                    public void onAdShow() {
                                        Log.i("234234", " 广告展示");
                                        AnalyticsTracker.event(activity, "ad_native_impression", "ad_network=gromore,ad_position=" + localDesc);

                                        // 推送刷新
                                        Message message = new Message();
                                        message.what = 3;
                                        // (3,1) makes the container visible and restores
                                        // WRAP_CONTENT height.
                                        message.arg1 = 1;
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onRenderFail(View view, String s, int i) {

                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float v, float v1, boolean success) {
                                        // The view is taken from ad.getAdView(), not from the
                                        // callback argument. The success flag is not checked, and
                                        // a stale result is dropped before case (3,2) swaps it in.
                                        if (isAdLinearTimeCheck()) return;
                                        gromoreView = ad.getAdView();
                                        // 推送渲染成功
                                        Message message = new Message();
                                        message.what = 3;
                                        message.arg1 = 2;
                                        handler.sendMessage(message);
                                    }
                                });
                                // render() is called after the listener is set, because the view
                                // is collected only inside onRenderSuccess.
                                ad.render();
                            }
                        }
                    }
                });
            }
        });
    }

    private SplashADListener gdtKaiPingListener = new SplashADListener() {

        @Override
        public void onADLoaded(long expireTimestamp) {
            // 广告实际有效时间戳 expireTimestamp：-1 代表广告永不过期,其他过期的时间戳。
        }

        @Override
        public void onADPresent() {
            // 表示广告展示成功
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {
            // 广告曝光回调
        }

        @Override
        public void onADDismissed() {
        }

        @Override
        public void onNoAD(AdError adError) {

        }
    };
}
