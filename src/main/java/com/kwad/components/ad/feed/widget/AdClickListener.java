/*
 * Forwards a handled web card click to the widget's interaction listener, and does nothing when no
 * listener is set.
 */
package com.kwad.components.ad.feed.widget;

import com.kwad.components.core.click.action.AdClickAction;

final class AdClickListener implements AdClickAction.OnAdClickListener {
    final WebCardAdapter owner;

    AdClickListener(WebCardAdapter webCardAdapter) {
        this.owner = webCardAdapter;
    }

    @Override
    public final void onAdClicked() {
        if (this.owner.widget.mAdInteractionListener != null) {
            this.owner.widget.mAdInteractionListener.onAdClicked();
        }
    }
}
