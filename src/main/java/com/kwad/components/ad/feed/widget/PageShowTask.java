/*
 * A runnable posted by WebCardPageListener that calls the widget's onWebCardNotify when the UI
 * handler runs it.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.sdk.utils.SafeRunnable;

final class PageShowTask extends SafeRunnable {
    final WebCardPageListener owner;

    PageShowTask(WebCardPageListener webCardPageListener) {
        this.owner = webCardPageListener;
    }

    @Override
    public final void doTask() {
        this.owner.owner.widget.onWebCardNotify();
    }
}
