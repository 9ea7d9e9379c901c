/*
 * Declares a download listener on top of DownloadListenerBase: a callback setter, an auto-resume
 * switch, paused and cancelled queries, and start and completion events.
 */
package com.lorradex.adinfo;

import com.lorradex.api.DownloadListenerBase;

/**
 * Listener for download state, extending DownloadListenerBase
 */
public interface DownloadStateListener extends DownloadListenerBase{
    void setCallback(DownloadCallback callback);
    
    void setAutoResume(boolean autoResume);
    
    boolean isPaused();
    
    boolean isCancelled();
    
    void onDownloadStart();
    
    void onDownloadComplete();
}
