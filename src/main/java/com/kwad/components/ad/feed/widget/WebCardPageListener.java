/*
 * Defers the card's notify call to the widget's UI handler as a PageShowTask; a task still pending
 * is dropped if page status 1 arrives first.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.components.core.webview.jshandler.WebCardNotifyHandler;

final class WebCardPageListener implements WebCardNotifyHandler.Listener {
    final WebCardAdapter owner;

    WebCardPageListener(WebCardAdapter webCardAdapter) {
        this.owner = webCardAdapter;
    }

    @Override
    public final void onNotify() {
        this.owner.widget.mUiHandler.post(new PageShowTask(this));
    }
}
