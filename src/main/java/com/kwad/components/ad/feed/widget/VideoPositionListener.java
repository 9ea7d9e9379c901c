/*
 * Places the video container inside the web card using ratios the card sends, then settles audio
 * and autoplay. After that it runs either the ordinary video setup or the live audio update. All
 * sizes come from the widget's width and its recorded card height, and the results are written
 * back onto the widget and its ad template.
 */
package com.kwad.components.ad.feed.widget;

import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;

final class VideoPositionListener implements WebCardVideoPositionHandler.Listener {
    final WebCardAdapter owner;

    VideoPositionListener(WebCardAdapter webCardAdapter) {
        this.owner = webCardAdapter;
    }

    @Override
    public final void onVideoPosition(WebCardVideoPositionHandler.VideoPosition videoPosition) {
        // Nothing happens without ad info, or when the ad has no video and is not live.
        if (this.owner.widget.mAdInfo == null || !(com.kwad.sdk.core.response.helper.AdInfoHelper.hasVideo(this.owner.widget.mAdInfo) || this.owner.widget.mIsLive)) {
            return;
        }
        this.owner.widget.mVideoLayoutParams = (ViewGroup.MarginLayoutParams) this.owner.widget.mVideoContainer.getLayoutParams();
        // The top margin scales with the card height rounded up; if no height has been reported
        // yet, this is 0 and the top margin comes out 0.
        int ceil = (int) Math.ceil(this.owner.widget.mWebCardHeight);
        int i = this.owner.widget.mWidth;
        // A zero width ratio falls back to 0.92 of the width with a 0.04 left margin, which leaves
        // 0.04 on each side.
        if (videoPosition.widthRation == 0.0d) {
            videoPosition.widthRation = 0.9200000166893005d;
            videoPosition.leftMarginRation = 0.03999999910593033d;
        }
        this.owner.widget.mVideoLayoutParams.topMargin = (int) (videoPosition.topMarginRation * ceil);
        this.owner.widget.mVideoLayoutParams.leftMargin = (int) (videoPosition.leftMarginRation * i);
        this.owner.widget.mVideoLayoutParams.width = (int) (videoPosition.widthRation * i);
        // The height follows the pixel width; for example, a widget width of 1000 with the
        // defaults gives width 920 and left margin 40, and a heightWidthRation of 0.5625 then
        // gives height 517.
        this.owner.widget.mVideoLayoutParams.height = (int) (this.owner.widget.mVideoLayoutParams.width * videoPosition.heightWidthRation);
        this.owner.widget.mVideoContainer.setRadius(videoPosition.borderRadius);
        this.owner.widget.mVideoContainer.setLayoutParams(this.owner.widget.mVideoLayoutParams);
        this.owner.widget.mVideoContainer.setVisibility(0);
        // The play config's sound setting wins only when the config is a KSAdVideoPlayConfigImpl
        // with a non-zero sound value; otherwise the ad info decides.
        if (this.owner.widget.mVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) this.owner.widget.mVideoPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoSoundValue() != 0) {
                this.owner.widget.mIsAudioEnable = this.owner.widget.mVideoPlayConfig.isVideoSoundEnable();
            } else {
                this.owner.widget.mIsAudioEnable = com.kwad.sdk.core.response.helper.AdInfoHelper.isVideoSoundEnabled(this.owner.widget.mAdInfo);
            }
        } else {
            this.owner.widget.mIsAudioEnable = com.kwad.sdk.core.response.helper.AdInfoHelper.isVideoSoundEnabled(this.owner.widget.mAdInfo);
        }
        // Copied onto the template so the same audio choice travels with the ad.
        this.owner.widget.mAdTemplate.mIsAudioEnable = this.owner.widget.mIsAudioEnable;
        this.owner.widget.mVideoAutoPlay = com.kwad.sdk.core.response.helper.AdInfoHelper.isVideoAutoPlay(this.owner.widget.mAdInfo);
        // Non-live ads set up the video player; live ads only update audio, and only when a live
        // play module exists.
        if (!this.owner.widget.mIsLive) {
            this.owner.widget.setupVideo(this.owner.widget.mVideoPlayConfig);
        } else if (this.owner.widget.mAdLivePlayModule != null) {
            this.owner.widget.mAdLivePlayModule.setAudioEnabled(this.owner.widget.resolveAudioEnabled(this.owner.widget.mIsAudioEnable), false);
        }
    }
}
