/*
 * Downloads an image with HTTP GET on an AsyncTask background thread and shows it in an ImageView
 * held through a SoftReference. doInBackground passes its first parameter to downloadBitmap, which
 * decodes the body only on a 200 response and returns null for any other status or any Throwable.
 * onPostExecute hands the result to showBitmap on the UI thread, which sets the bitmap if the view
 * is still reachable and logs a null result.
 */
package com.synovan.adapter.ui.image.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapDownloadTask extends AsyncTask {
    /**
     * A soft reference does not keep the view alive, so get() may return null once the reference
     * has been cleared.
     */
    private SoftReference<ImageView> imageRef;

    public BitmapDownloadTask(ImageView imageView) {
        this.imageRef = new SoftReference<>(imageView);
    }

    public Bitmap downloadBitmap(String... params) {
        String imageUrl = params[0];
        if (imageUrl == null) {
            return null;
        } else {
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                return 200 == connection.getResponseCode() ? BitmapFactory.decodeStream(connection.getInputStream()) : null;
            } catch (Throwable error) {
                error.printStackTrace();
                return null;
            }
        }
    }

    public void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            // The view may have been reclaimed while the download ran, so it is checked before
            // use.
            if (this.imageRef.get() != null) {
                this.imageRef.get().setImageBitmap(bitmap);
            }
        } else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }

    }

    @Override
    public Object doInBackground(Object[] params) {
        return this.downloadBitmap((String) params[0]);
    }

    @Override
    public void onPostExecute(Object o) {
        this.showBitmap((Bitmap)o);
    }
}
