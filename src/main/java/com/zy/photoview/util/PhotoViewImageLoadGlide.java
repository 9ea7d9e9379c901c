/*
 * Second Glide loader with the same pattern: a singleton whose setContext fills a static Context
 * that the static loaders read, so setContext must come first. Every request caches with
 * DiskCacheStrategy.ALL. The methods differ only in their guards and placeholders.
 * loadImageNoPlace skips empty String URLs, loadImageHasCallBack skips a null source or a null
 * context, and loadImage accepts any non-null Object model and shows pboto_bg_image_place both
 * while loading and on error.
 */
package com.zy.photoview.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zy.photoview.R;

/**
 * 使用Glide进行图片的加载
 */
public class PhotoViewImageLoadGlide {
    private static PhotoViewImageLoadGlide imageLoadGlide;
    public static Context context;

    /**
     * The outer null test skips the lock after the first call; the inner one makes sure only one
     * instance is built when threads race.
     */
    public static PhotoViewImageLoadGlide getInstance() {
        if (imageLoadGlide == null) {
            synchronized (PhotoViewImageLoadGlide.class) {
                if (imageLoadGlide == null) {
                    imageLoadGlide = new PhotoViewImageLoadGlide();
                }
            }
        }
        return imageLoadGlide;
    }

    /**
     * 初始化上下文
     *
     * @param context
     */
    public void setContext(Context context) {
        PhotoViewImageLoadGlide.context = context;
    }

    public static void loadImageNoPlace(String url, ImageView imageView) {
        if (!PhotoViewStringUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
    public static void loadImageHasCallBack(Object url, ImageView imageView, PhotoViewGlideInter imageCallBack) {
        // The only loader here that checks the context before calling Glide.with; when either test
        // fails nothing is requested.
        if (url != null && context != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
    /**
     * 加载图片
     *
     * @param url
     */
    public static void loadImage(Object url, ImageView imageView) {
        // Taking Object lets one method pass any model type straight to Glide's load; only null is
        // filtered out.
        if (url == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.pboto_bg_image_place)
                .error(R.drawable.pboto_bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

}
