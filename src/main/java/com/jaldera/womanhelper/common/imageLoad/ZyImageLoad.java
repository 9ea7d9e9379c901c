package com.jaldera.womanhelper.common.imageLoad;

import android.content.Context;
import android.widget.ImageView;

/**
 * Static helpers with the same signatures as the Glide loaders. None of them loads or changes the
 * view.
 */
public class ZyImageLoad {

    /**
     * 加载网络图片（空实现）
     * @param url
     * @param view
     * @param activity
     */
    public static void loadImageInto(String url, ImageView view, Context activity) {
        // Only checks for null or empty input. The given view and context are never touched.
        if (url != null && !url.equals("")) {
        }
    }

    /**
     * 加载圆形网络图片（空实现）
     * @param url
     * @param view
     * @param activity
     */
    public static void loadCircleImageInto(String url, ImageView view, Context activity) {
        if (url != null && !url.equals("")) {
        }
    }

    /**
     * 加载圆角网络图片（空实现）
     * @param url
     * @param view
     * @param activity
     */
    public static void loadroundImageInto(String url, ImageView view, int round ,Context activity) {
        // The round argument is accepted but does not affect anything.
        if (url != null && !url.equals("")) {
        }
    }
    /**
     *
     * 加载压缩后的网络图片（空实现）
     * @param url
     * @param view
     * @param activity
     */
    public static void loadImageCompression(String url, final ImageView view, Context activity) {
        if (url != null && !url.equals("")) {
        }
    }

    /**
     * 静态图片（空实现）
     * @param
     * @param view
     * @param activity
     */
    public static void loadImageIntoDrawable(int url, ImageView view, Context activity) {
    }

    /**
     * Takes a drawable id and returns without doing anything.
     */
    public static void loadCircleImageIntoDrawable(int url, ImageView view, Context activity) {
    }
}
