/*
 * Starts showing an ad when the StateTracker reports state 2. It pauses the loader's focus
 * tracking, zeroes the shared progress, hooks a WindowFocusListener onto the ad view, marks the
 * shared flag as shown and then calls AdLoader.showAd. The progress array and shown flag come from
 * the creator, so writes here reach it and the WindowFocusListener too.
 */
package com.lorradex.ads;

import android.view.View;

import com.lorradex.api.AdCallback;
import com.lorradex.api.AdContract;
import com.lorradex.meta.CompatVersions;
import com.lorradex.state.StateTracker;
import com.lorradex.view.ViewAdHolder;

import java.util.concurrent.atomic.AtomicBoolean;

@CompatVersions(value = {0,1,528,201})
public class ShowCallback implements StateTracker.StateListener {
    public final AdLoader adLoader;
    // Only index 0 is used, so the array acts as a shared mutable float.
    public final float[] progress;
    public final AdContract.Holder adHolder;
    public final AtomicBoolean shown;
    public final AdCallback callback;
    public final AdContract.Listener listener;

    public ShowCallback(AdLoader adLoader, float[] progress, AdContract.Holder adHolder, AtomicBoolean shown, AdCallback callback, AdContract.Listener listener) {
        this.adLoader=adLoader;
        this.progress=progress;
        this.adHolder=adHolder;
        this.shown=shown;
        this.callback=callback;
        this.listener=listener;
    }

    @Override
    public void onState(int state) {
        // Only state 2 is handled: pause tracking, then follow the window focus of the ad view.
        if(state!=2)return;
        adLoader.focusTracker.pause(AdLoader.getTrackingInfo(adLoader));
        progress[0]=0;
        // The cast requires the holder to be a ViewAdHolder; any other type throws
        // ClassCastException.
        View view=((ViewAdHolder) adHolder).getView();
        if(null!=view){
            view.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this));
        }
        if(null!=shown){
            shown.set(true);
        }
        AdLoader.showAd(adLoader,callback, adHolder, listener, 2,false);
    }
}
