/*
 * Bridges a feed web card's JavaScript calls to its FeedWebCardView. registerHandlers installs the
 * JS handlers and stores several of them on the widget so it can push state through them later.
 * The other callbacks turn card events into view changes: height reports size the ratio layout
 * once, page status picks between showing the web view and the load-error path, and clicks are
 * packed into an AdClickAction. The helper listeners and tasks reach the widget through this
 * adapter's widget field, so all shared state lives on FeedWebCardView.
 */
package com.kwad.components.ad.feed.widget;

import android.text.TextUtils;

import com.kwad.components.core.click.action.AdClickAction;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.components.core.webview.jshandler.WebCardNotifyHandler;
import com.kwad.components.core.webview.jshandler.WebCardContainerSizeHandler;
import com.kwad.components.core.webview.jshandler.WebCardHeightHandler;
import com.kwad.components.core.webview.jshandler.WebCardOpenNewPageHandler;
import com.kwad.components.core.webview.jshandler.WebCardPageStatusHandler;
import com.kwad.components.core.webview.jshandler.WebCardShowStateHandler;
import com.kwad.components.core.webview.jshandler.WebCardDataUpdateHandler;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveHandler;
import com.kwad.components.core.webview.jshandler.WebCardCloseHandler;
import com.kwad.components.core.webview.jshandler.WebCardVideoStateHandler;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.UiThreadUtils;

final class WebCardAdapter extends com.kwad.components.core.webview.WebCardCallbackAdapter {
    /**
     * The view that every callback reads and writes; the helper listeners reach it as
     * owner.widget.
     */
    final FeedWebCardView widget;

    WebCardAdapter(FeedWebCardView feedWebCardView) {
        this.widget = feedWebCardView;
    }

    @Override
    public final void registerHandlers(com.kwad.components.core.webview.JsHandlerRegistry registry, JsBridgeContext bridgeContext) {
        // Turns off the bridge's default handlers, so only the handlers registered below answer
        // the card's calls.
        bridgeContext.useDefaultHandlers = false;
        registry.register(new com.kwad.components.core.webview.jshandler.WebCardLoadTypeHandler(this.widget.mAdTemplate.loadType));
        // Kept on the widget so the widget can later send video state to the card through the same
        // handler instance that is registered here.
        this.widget.mVideoStateHandler = new WebCardVideoStateHandler();
        registry.register(this.widget.mVideoStateHandler);
        registry.register(new WebCardOpenNewPageHandler(this.widget.getOpenNewPageListener()));
        registry.register(new WebCardVideoPositionHandler(new VideoPositionListener(this)));
        registry.register(new WebCardNotifyHandler(bridgeContext, new WebCardPageListener(this)));
        registry.register(new WebCardCloseHandler(new WebCardCloseListener(this)));
        this.widget.mShowStateHandler = new WebCardShowStateHandler();
        registry.register(this.widget.mShowStateHandler);
        // Live-only handlers; the shop and message listeners are also stored on the widget for
        // later use.
        if (this.widget.mIsLive) {
            registry.register(new com.kwad.components.core.webview.jshandler.WebCardLiveParamsHandler(1, 1));
            this.widget.mLiveShopListener = new WebCardRegisterLiveShopListener();
            this.widget.mLiveMessageListener = new WebCardRegisterLiveMessageListener();
            registry.register(this.widget.mLiveShopListener);
            registry.register(this.widget.mLiveMessageListener);
            registry.register(new WebCardRegisterLiveHandler(this.widget.getRegisterLiveListener()));
        }
    }

    @Override
    public final void onDataUpdateHandlerCreated(WebCardDataUpdateHandler dataUpdateHandler) {
        this.widget.mDataUpdateHandler = dataUpdateHandler;
    }

    @Override
    public final void onAdShow() {
        super.onAdShow();
        // The interaction listener callback and the show report run on the UI thread.
        UiThreadUtils.runOnUiThread(new AdShowMonitorTask(this));
    }

    @Override
    public final void onHeightChanged(WebCardHeightHandler.HeightInfo heightInfo) {
        // Native-rendered widgets ignore web card height reports entirely.
        if (this.widget.isNative) {
            return;
        }
        this.widget.mAdWebView.setVisibility(0);
        // Only the first height report sizes the layout; later reports still make the web view
        // visible but leave the ratio unchanged.
        if (this.widget.mWebCardHeight == 0.0d) {
            this.widget.mWebCardHeight = heightInfo.height;
            // The ratio is height over widget width, computed in float; for example, a height of
            // 300 on a 600 wide widget gives 0.5, which is also cached per posId in sRatioCache.
            double d = (float) heightInfo.height / this.widget.mWidth;
            this.widget.mRatioLayout.setRatio((float) d);
            FeedWebCardView.sRatioCache.put(this.widget.mAdTemplate.posId, d);
        }
    }

    @Override
    public final void onGetContainerSize(WebCardContainerSizeHandler.SizeInfo sizeInfo) {
        // Only the widget width is reported; the height is always set to 0.
        sizeInfo.height = 0;
        sizeInfo.width = this.widget.mWidth;
    }

    @Override
    public final void onAdClick(com.kwad.sdk.core.webview.data.click.WebCardClickData clickData) {
        this.widget.notifyWebCardClick();
        int clickType = clickData.clickType;
        // A custom click overrides the card's click type: 1 for a primary custom click, 2
        // otherwise.
        if (clickData.isCustomClick) {
            clickType = clickData.customClickPrimary ? 1 : 2;
        }
        boolean hasVideo = com.kwad.sdk.core.response.helper.AdInfoHelper.hasVideo(this.widget.mAdInfo);
        String str = "";
        // The payload stays an empty string unless extra exists and carries a non-empty payload.
        if (clickData.extra != null && !TextUtils.isEmpty(clickData.extra.payload)) {
            str = clickData.extra.payload;
        }
        // Play duration is 0 when there is no live play module, so non-live cards send 0.
        AdClickAction.Builder builder = new AdClickAction.Builder(this.widget.getContext()).setAdTemplate(this.widget.mAdTemplate).setApkDownloadHelper(this.widget.mApkDownloadHelper).setClickExtra(this.widget.getClickExtra(clickData)).setClickType(clickType).setSceneValue(clickData.sceneValue).setPayload(str).setSourceType(5).setCustomClick(clickData.isCustomClick).setHasVideo(hasVideo).setPlayDuration(this.widget.mAdLivePlayModule == null ? 0L : this.widget.mAdLivePlayModule.getPlayDuration()).setFromWebCard(true);
        // AdClickListener forwards the completed click to the widget's interaction listener.
        AdClickAction.handle(builder.setOnAdClickListener(new AdClickListener(this)));
    }

    @Override
    public final void onPageStatus(WebCardPageStatusHandler.PageStatus pageStatus) {
        // When the widget is set to ignore page status, neither the status nor any view change is
        // applied.
        if (this.widget.mIgnorePageStatus) {
            return;
        }
        this.widget.mPageStatus = pageStatus.status;
        if (this.widget.mPageStatus == 1) {
            // Status 1 is the success path, and it first drops every pending callback and message
            // on the UI handler, including any queued PageShowTask.
            this.widget.mUiHandler.removeCallbacksAndMessages(null);
            if (this.widget.mPlaceholderView != null) {
                this.widget.mPlaceholderView.setVisibility(8);
            }
            this.widget.mAdWebView.setVisibility(0);
            com.kwad.components.core.report.WebCardLoadMonitor.getInstance().onLoadSuccess(this.widget.mAdTemplate);
            if (this.widget.mLoadListener != null) {
                this.widget.mLoadListener.onLoadStatus(2, "");
                return;
            }
            return;
        }
        // Any status other than 1 goes to the widget's load-error handling.
        this.widget.handleLoadError("3", 3, 4);
    }

    @Override
    public final void onReceivedHttpError(int i, String str, String str2) {
        // HTTP errors use the same load-error handling with different arguments.
        this.widget.handleLoadError("1", 2, 5);
    }

    @Override
    public final void onPageFinished() {
        // The reported load time is the current time minus the web view's recorded load time.
        com.kwad.components.ad.feed.monitor.FeedWebCardMonitor.reportPageFinished(this.widget.mAdTemplate, com.kwad.sdk.core.response.helper.AdTemplateHelper.getWebCardUrl(this.widget.mAdTemplate), System.currentTimeMillis() - this.widget.mAdWebView.getLoadTime());
    }
}
