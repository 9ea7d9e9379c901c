/*
 * Handles the end-of-live request started by LiveAdPlayListener. On success it turns the result
 * into a live status and hands it to the card's live status listener, or stores it on the widget
 * when none is registered yet. The error and start callbacks only cast the request and pass it to
 * the parent.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.components.core.liveEnd.AdLiveEndCommonResultData;
import com.kwad.components.core.liveEnd.AdLiveEndRequest;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveHandler;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.SimpleRequestListener;
import com.kwad.sdk.core.response.model.BaseResultData;

final class LiveEndRequestCallback extends SimpleRequestListener {
    final LiveAdPlayListener listener;

    LiveEndRequestCallback(LiveAdPlayListener liveAdPlayListener) {
        this.listener = liveAdPlayListener;
    }

    @Override
    public final void onError(BaseRequest request, int i, String str) {
        // The cast requires every request delivered here to be an AdLiveEndRequest; any other type
        // throws ClassCastException.
        AdLiveEndRequest liveEndRequest = (AdLiveEndRequest) request;
        super.onError(liveEndRequest, i, str);
    }

    @Override
    public final void onSuccess(BaseRequest request, BaseResultData baseResultData) {
        AdLiveEndRequest liveEndRequest = (AdLiveEndRequest) request;
        AdLiveEndCommonResultData resultData = (AdLiveEndCommonResultData) baseResultData;
        super.onSuccess(liveEndRequest, resultData);
        WebCardRegisterLiveHandler.LiveStatus liveStatus = new WebCardRegisterLiveHandler.LiveStatus();
        // Status 9 is sent together with the statistics copied from the result below.
        liveStatus.status = 9;
        liveStatus.totalWatchingDuration = resultData.totalWatchingDuration;
        liveStatus.watchingUserCount = resultData.watchingUserCount;
        liveStatus.displayWatchingUserCount = resultData.displayWatchingUserCount;
        liveStatus.likeUserCount = resultData.likeUserCount;
        liveStatus.displayLikeUserCount = resultData.displayLikeUserCount;
        liveStatus.liveDuration = resultData.liveDuration;
        // With no listener, the status is parked in mPendingLiveStatus, and a later result
        // replaces an earlier pending one.
        WebCardRegisterLiveHandler.LiveStatusListener statusListener = this.listener.widget.mLiveStatusListener;
        if (statusListener != null) {
            this.listener.widget.mLiveStatusListener.onLiveStatus(liveStatus);
        } else {
            // No listener registered yet: keep the status until one is set
            this.listener.widget.mPendingLiveStatus = liveStatus;
        }
    }

    @Override
    public final void onStartRequest(BaseRequest request) {
        AdLiveEndRequest liveEndRequest = (AdLiveEndRequest) request;
        super.onStartRequest(liveEndRequest);
    }
}
