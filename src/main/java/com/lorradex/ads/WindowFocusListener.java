/*
 * Ties focus tracking to the ad view's window focus. ShowCallback registers it on the view's tree
 * observer, and it reaches the tracker and progress through that ShowCallback.
 */
package com.lorradex.ads;

import android.view.ViewTreeObserver;

import com.lorradex.meta.CompatVersions;

@CompatVersions(value = {0,1,528,1676})
public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ShowCallback showCallback;

    public WindowFocusListener(ShowCallback o) {
        this.showCallback=o;
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        // Tracking resumes with focus; losing it pauses tracking and resets progress.
        if(b)showCallback.adLoader.focusTracker.resume(AdLoader.getTrackingInfo(showCallback.adLoader));
        else {
            showCallback.adLoader.focusTracker.pause(AdLoader.getTrackingInfo(showCallback.adLoader));
            showCallback.progress[0]=0;
        }
    }
}
