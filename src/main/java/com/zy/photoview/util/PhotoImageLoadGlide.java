/*
 * Loads images into ImageView targets through Glide, and every request caches on disk with
 * DiskCacheStrategy.ALL. A lazily created singleton exists only to store a Context in a static
 * field through setContext. The loading methods are static and read that field, so setContext has
 * to run before the first load. The URL-based loaders that issue requests skip it when
 * PhotoViewStringUtils.isEmpty reports the URL empty, while the resource loader always issues one.
 */
package com.zy.photoview.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 使用Glide进行图片的加载
 */
public class PhotoImageLoadGlide {
    /**
     * Created once by getInstance and never replaced afterwards.
     */
    private static PhotoImageLoadGlide imageLoadGlide;
    /**
     * Shared by every static loader; it is public and static, so whichever caller assigns it last
     * decides the context all later requests use.
     */
    public static Context context;

    /**
     * Double-checked locking: the outer test avoids the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static PhotoImageLoadGlide getInstance() {
        if (imageLoadGlide == null) {
            synchronized (PhotoImageLoadGlide.class) {
                if (imageLoadGlide == null) {
                    imageLoadGlide = new PhotoImageLoadGlide();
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
        // Writes the static field, so it does not matter which instance it is called on; every
        // static loader uses the new context.
        PhotoImageLoadGlide.context = context;
    }

    /**
     * 加载图片
     *
     * @param url
     */
    public static void loadImage(String url, ImageView imageView) {
        if (!PhotoViewStringUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void loadImageGif(String url, ImageView imageView) {
    }

    /**
     * 加载圆角图片
     *
     * @param url
     */
    public static void loadImageRadius(String url, ImageView imageView) {
        // Same request as loadImage plus a GlideRoundTransform built with 5;
        // loadImageRadiusVideoImage differs only by passing 3.
        if (!PhotoViewStringUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .transform(new GlideRoundTransform(context, 5))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param url
     */
    public static void loadImageRadiusVideoImage(String url, ImageView imageView) {
        if (!PhotoViewStringUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .transform(new GlideRoundTransform(context, 3))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载圆形图片
     *
     * @param url
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        if (!PhotoViewStringUtils.isEmpty(url)) {
            // Uses the single-argument GlideRoundTransform constructor, unlike the two radius
            // variants.
            Glide.with(context)
                    .load(url)
                    .transform(new GlideRoundTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void loadImageDrawable(int res, ImageView imageView) {
        // No emptiness check here: the int goes to Glide as the model, so every value, 0 included,
        // starts a request.
        Glide.with(context)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageFromVideo(String url, ImageView imageView) {
    }

}
