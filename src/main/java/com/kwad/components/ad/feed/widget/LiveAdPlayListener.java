/*
 * Reacts to live stream playback for the feed widget. It mutes when the stream is prepared,
 * reapplies the resolved audio setting on start and resume, and forwards progress. When the stream
 * ends, it asks for end-of-live statistics through LiveEndRequestCallback.
 */
package com.kwad.components.ad.feed.widget;

import android.text.TextUtils;

import com.kwad.components.core.voice.VoiceFocusManager;
import com.kwad.components.offline.api.core.adlive.listener.AdLivePlayStateListenerAdapter;

final class LiveAdPlayListener extends AdLivePlayStateListenerAdapter {
    final FeedWebCardView widget;

    LiveAdPlayListener(FeedWebCardView feedWebCardView) {
        this.widget = feedWebCardView;
    }

    @Override
    public final void onLivePrepared() {
        super.onLivePrepared();
        // The stream starts muted; sound is decided later, when playback starts or resumes.
        this.widget.mAdLivePlayModule.setAudioEnabled(false, false);
    }

    @Override
    public final void onLivePlayProgress(long j) {
        super.onLivePlayProgress(j);
        this.widget.handleLivePlayProgress(j);
    }

    @Override
    public final void onLivePlayEnd() {
        super.onLivePlayEnd();
        // Without a live stream id, no end request is made.
        String liveStreamId = com.kwad.sdk.core.response.helper.AdInfoHelper.getLiveStreamId(this.widget.mAdInfo);
        if (TextUtils.isEmpty(liveStreamId)) {
            return;
        }
        com.kwad.components.core.offline.adapter.live.AdLiveComponents liveComponents = com.kwad.sdk.components.ComponentsManager.get(com.kwad.components.core.offline.adapter.live.AdLiveComponents.class);
        if (liveComponents != null) {
            this.widget.mLiveEndRequest = liveComponents.getAdLiveEndRequest(liveStreamId);
        }
        this.widget.mNetworking.request(new LiveEndRequestCallback(this));
    }

    @Override
    public final void onLivePlayStart() {
        // Voice focus is requested before the audio setting is applied, on both start and resume.
        VoiceFocusManager.getInstance().requestFocus(this.widget.getCurrentVoiceItem());
        super.onLivePlayStart();
        this.widget.mAdLivePlayModule.setAudioEnabled(this.widget.resolveAudioEnabled(this.widget.mIsAudioEnable), false);
    }

    @Override
    public final void onLivePlayResume() {
        VoiceFocusManager.getInstance().requestFocus(this.widget.getCurrentVoiceItem());
        super.onLivePlayResume();
        this.widget.mAdLivePlayModule.setAudioEnabled(this.widget.resolveAudioEnabled(this.widget.mIsAudioEnable), false);
    }
}
