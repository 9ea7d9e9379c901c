// Stand-in for library com.vincent.videocompressor (VideoCompress; not served, probably a local module): no video encoder here, so every compression fails, reported through the app's listener.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

/**
 * compressVideoMedium reports onStart and then onFail on the main thread. The app only compresses
 * a video that is over its size limit and, on onFail, tells the user to pick another video; a plain
 * copy reported as onSuccess would still be over the limit and leave the app waiting.
 */
public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(String srcPath, String destPath, final CompressListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onFail();
            }
        });
    }
}
