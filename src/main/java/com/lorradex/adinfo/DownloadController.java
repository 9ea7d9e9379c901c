/*
 * Maps a generic download-control base onto a DownloadTask: toggling status resumes or pauses the
 * task depending on its current status code, and cancelling forwards directly; both do nothing
 * when no task is set.
 */
package com.lorradex.adinfo;

import com.lorradex.annotation.CompatVersions;
import com.lorradex.download.DownloadTaskBase;
import com.lorradex.task.DownloadTask;

/**
 * Download control backed by a DownloadTask
 */
@CompatVersions(versions = {
    0, 1, 381, 38
})
public class DownloadController extends DownloadTaskBase {
    public DownloadTask task;
    
    public DownloadController(DownloadTask task) {
        this.task = task;
    }
    
    @Override
    public void changeDownloadStatus() {
        // Any status other than 3 or 2 leaves the task untouched, and the status is read again for
        // the second check.
        if (task != null) {
            // status 3 is resumed, status 2 is paused
            if (task.getDownloadStatus() == 3) {
                task.resumeAppDownload();
            } else if (task.getDownloadStatus() == 2) {
                task.pauseAppDownload();
            }
        }
    }
    
    @Override
    public void cancelDownload() {
        if (task != null) {
            task.cancelDownload();
        }
    }
}
