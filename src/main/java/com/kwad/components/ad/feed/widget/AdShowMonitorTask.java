/*
 * Runs on the UI thread after an ad show, informing the widget's interaction listener and
 * reporting the show; it does neither when no listener is set or the widget is native.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.sdk.utils.SafeRunnable;

final class AdShowMonitorTask extends SafeRunnable {
    final WebCardAdapter owner;

    AdShowMonitorTask(WebCardAdapter webCardAdapter) {
        this.owner = webCardAdapter;
    }

    @Override
    public final void doTask() {
        if (this.owner.widget.mAdInteractionListener == null || this.owner.widget.isNative) {
            return;
        }
        this.owner.widget.mAdInteractionListener.onAdShow();
        com.kwad.components.ad.feed.monitor.FeedWebCardMonitor.reportAdShow(this.owner.widget.mAdTemplate, 2, 2);
    }
}
