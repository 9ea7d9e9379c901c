/*
 * Groups what one ad needs on screen: a content frame, a separate close frame and the AdInfo
 * shown, each kept by plain getters and setters with no checks.
 */
package com.lorradex.ads;

import android.widget.FrameLayout;

import com.lorradex.core.BaseModel;
import com.lorradex.meta.CompatVersions;
import com.lorradex.model.AdInfo;

@CompatVersions(value = {0,1,528,30})
public class AdContainer extends BaseModel {
    public FrameLayout contentView;
    public FrameLayout closeView;
    // Stays null until setAdInfo is called.
    public AdInfo adInfo;

    public FrameLayout getContentView() {
        return contentView;
    }

    public void setContentView(FrameLayout contentView) {
        this.contentView = contentView;
    }

    public FrameLayout getCloseView() {
        return closeView;
    }

    public void setCloseView(FrameLayout closeView) {
        this.closeView = closeView;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
