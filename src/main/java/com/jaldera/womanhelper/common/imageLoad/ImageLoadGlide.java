/*
 * Loads images into views through Glide, with each static method fixing one mix of placeholder,
 * error image, disk cache strategy, size override and shape transform. Every method that starts a
 * load builds its request from the static context, so setContext on the instance returned by
 * getInstance must run before the first load. The instance holds no other state. Most methods that
 * take a string url return early when it is empty and leave the view showing what it had before.
 * One method instead downloads the raw file and hands its path to a SubsamplingScaleImageView for
 * tiled, zoomable display.
 */
package com.jaldera.womanhelper.common.imageLoad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.util.StringUtils;
import com.zy.photoview.util.GlideRoundTransform;

import java.io.File;

public class ImageLoadGlide {

    /**
     * Created lazily by getInstance; it carries no fields of its own and exists so that setContext
     * can be called on it.
     */
    private static ImageLoadGlide imageLoadGlide;
    /**
     * Shared by every loader and passed to Glide.with; it stays null until setContext or a direct
     * assignment sets it, and one assignment changes the context used by all later loads.
     */
    public static Context context;
    /**
     * -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values of ViewGroup.LayoutParams.
     */
    private static RelativeLayout.LayoutParams widthParam = new RelativeLayout.LayoutParams(-1, -1);
    private static RelativeLayout.LayoutParams heightParam = new RelativeLayout.LayoutParams(-2, JUtils.dip2px(275.0F));

    public static ImageLoadGlide getInstance() {
        if (imageLoadGlide == null) {
            // The lock is taken only while no instance exists. The second null check inside it
            // stops two threads that both saw null from creating two instances.
            synchronized (ImageLoadGlide.class) {
                if (imageLoadGlide == null) {
                    imageLoadGlide = new ImageLoadGlide();
                }
                return imageLoadGlide;
            }
        } else {
            return imageLoadGlide;
        }
    }

    public void setContext(Context context) {
        ImageLoadGlide.context = context;
    }

    public static void loadImageToViewBackground(String url, View view) {
    }

    //加载普通图片 默认有占位图
    public static void loadImage(String url, ImageView iv) {
        // Returning here leaves the view as it was, so a reused view keeps its old image when
        // given an empty url.
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加载普通图片 居中裁剪 指定宽高
    public static void loadImageLocalWidthAndHeightCenterCrop(String url, ImageView iv, int width, int height) {
        // Passing an explicit DrawableImageViewTarget instead of the ImageView means Glide adds no
        // transform from the view's scaleType, so centerCrop here is the only one. For example, a
        // 200x100 source with override(100,100) is scaled by max(100/200, 100/100) = 1 and its
        // centre 100x100 is kept.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //根据图片资源智能地选择使用哪一种缓存策略（默认选项）。
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().override(width, height)
                .error(R.drawable.bg_image_place)
                .into(new DrawableImageViewTarget(iv));
    }

    //加载普通图片 指定宽高
    public static void loadImageLocalWidthAndHeight(String url, ImageView iv, int width, int height) {
        // This is the same explicit target as above, but with no transform, so only override sets
        // the requested size and nothing from the view's scaleType is applied.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //根据图片资源智能地选择使用哪一种缓存策略（默认选项）。
                .transition(DrawableTransitionOptions.withCrossFade()).override(width, height)
                .error(R.drawable.bg_image_place)
                .into(new DrawableImageViewTarget(iv));
    }

    //加载普通图片 默认有占位图
    public static void loadImageRadius(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加载普通图片 默认有占位图 指定宽 高
    public static void loadImageWidthHeightPlace(String url, ImageView iv, int width, int height) {
        if (StringUtils.isEmpty(url)) return;
        // The cross-fade animates from the placeholder to the loaded image once it arrives.
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //根据图片资源智能地选择使用哪一种缓存策略（默认选项）。
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .into(new DrawableImageViewTarget(iv));
    }

    //加载普通图片 不替换占位图 无过度动画
    public static void loadImageNoPlace(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        // RESOURCE caches only the decoded, resized result on disk, not the original data.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
    }

    //加载普通图片 失败时显示白色占位图 带圆角
    public static void loadCircleImage(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .error(R.drawable.bg_image_place_white)
                .transform(new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加载圆形图片 默认有占位图
    public static void loadCircleImage2(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place_circle)
                .error(R.drawable.bg_image_place_circle)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * 加载GIF图片
     *
     * @param source_drawable
     * @param iv
     */
    public static void loadImageGifDrawable(int source_drawable, ImageView iv) {
        // The tag is cleared before the load starts. Afterwards it holds the resource id last
        // requested, so the view records which GIF it was asked to show.
        iv.setTag(null);
        Glide.with(context).load(source_drawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
        iv.setTag(source_drawable);
    }

    //加载图片 带圆角
    public static void loadImageRadiusVideoImage(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place)
                .transform(new GlideRoundTransform(context, 3))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加載图片固定宽高 带圆角
    public static void loadImageRadiusWidthAndHeight(String url, ImageView iv, int rounding, int width, int height) {
        // A width or height of 0 is replaced by 50 before override. For example, (0, 120) becomes
        // override(50, 120), which avoids a zero-sized request.
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .transform(new GlideRoundTransform(context, rounding))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width == 0 ? 50 : width, height == 0 ? 50 : height)
                .into(iv);
    }

    //空实现 不加载图片
    public static void loadImageRadiusVideoImageAfterWidthAndHeight(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
    }

    //加载圆形封面图
    public static void loadImageCircle(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place_circle)
                .error(R.drawable.bg_image_place_circle)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加载动态图片
    public static void loadImageGif(String url, ImageView iv) {
        if (StringUtils.isEmpty(url)) return;
        iv.setTag(null);
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
        // As in the drawable variant, the tag ends up holding the url last requested for this
        // view.
        iv.setTag(url);
    }

    //加载普通图片 默认有占位图
    public static void loadImageDrawable(int source_drawable, ImageView iv) {
        Glide.with(context).load(source_drawable)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    public static void loadImageDownloadFile(String source_url, final SubsamplingScaleImageView iv) {
        // downloadOnly fetches the unmodified source into Glide's disk cache and delivers it as a
        // File instead of decoding it. SubsamplingScaleImageView then decodes it in tiles itself.
        // There is no empty-url check here.
        Glide.with(context)
                .load(source_url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The path points at Glide's cached copy, and it is passed as a uri so the
                        // view reads the file directly.
                        iv.setImage(ImageSource.uri(resource.getAbsolutePath()));
                        // Allows the user to zoom up to a scale of 10.
                        iv.setMaxScale(10f);
                    }
                });
    }

    //加载本地图片 指定宽高
    public static void loadImageLocal(String source_url, ImageView iv, int width, int height) {
        Glide.with(context).load("file://" + source_url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width == 0 ? 50 : width, height == 0 ? 50 : height)
                .into(iv);
    }


    //加载普通图片 占位图白色
    public static void loadImageDrawableCircle(int source_drawable, ImageView iv) {
        Glide.with(context).load(source_drawable)
                .placeholder(R.drawable.bg_image_place_white)
                .error(R.drawable.bg_image_place_white)
                .transform(new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    //加载任意来源图片 带圆角 失败时显示白色占位图
    public static void loadImageDrawableCircle(Object object, ImageView iv) {
        // Overload resolution matters here: an int literal picks the int overload, which has a
        // white placeholder. A boxed Integer matches Object without unboxing, so it picks this
        // overload, which sets no placeholder.
        Glide.with(context).load(object)
                .transform(new GlideRoundTransform(context))
                .error(R.drawable.bg_image_place_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * 设置固定值宽高
     *
     * @param source_url
     * @param iv
     * @param width
     * @param height
     */
    public static void loadImageWidthAndHeight(String source_url, ImageView iv, int width, int height) {
        if (StringUtils.isEmpty(source_url)) return;
        // The error image is shown when the load fails, and the same zero-to-50 size fallback
        // applies as above.
        Glide.with(context).load(source_url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width == 0 ? 50 : width, height == 0 ? 50 : height)
                .into(iv);
    }

    /**
     * 加载视频缩略图
     *
     * @param url
     * @param imageView
     */
    public static void loadImageFromVideo(String url, ImageView imageView) {
        // There is no empty-url check. centerCrop fills the whole view and trims whatever
        // overflows on the longer side.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //根据图片资源智能地选择使用哪一种缓存策略（默认选项）。
                .centerCrop()
                .error(R.drawable.bg_image_place)
                .into(imageView);
    }

}
