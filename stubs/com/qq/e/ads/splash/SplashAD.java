// Stand-in for the Tencent GDT (YLH) ad SDK: a splash ad that is never filled; fetching answers onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** The code every request of the stand-in answers with: no ad. */
    public static final int NO_AD = -1;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAD(new AdError(NO_AD, "no ad for position " + posId + " (ad SDK stand-in)")));
    }

    /** Nothing was fetched, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }
}
