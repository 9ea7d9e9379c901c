/*
 * Handles the card's close call by marking the widget closed before running its close handling, so
 * the flag is already set when handleWebCardClose runs.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.components.core.webview.jshandler.WebCardCloseHandler;

final class WebCardCloseListener implements WebCardCloseHandler.Listener {
    final WebCardAdapter owner;

    WebCardCloseListener(WebCardAdapter webCardAdapter) {
        this.owner = webCardAdapter;
    }

    @Override
    public final void onClose() {
        this.owner.widget.mWebCardClosed = true;
        this.owner.widget.handleWebCardClose();
    }
}
