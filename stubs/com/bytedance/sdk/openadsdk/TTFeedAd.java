// Stand-in for the Pangle (CSJ / GroMore) ad SDK: a feed ad (never filled by the stand-in).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd extends TTNativeAd {

    View getAdView();

    void render();

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setActivityForDownloadApp(Activity activity);
}
