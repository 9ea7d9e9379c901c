/*
 * Static helpers that load an image source of any type Glide accepts into an ImageView. The
 * variants differ in placeholder, error drawable, size override, crop, and rounded or circular
 * transform, and each request uses disk cache strategy ALL. Every load goes through the static
 * context field, so setContext, reached through getInstance, must run before any loader. The
 * loaders return early on a null source, except loadImageGsToImage. blurBitmap is separate: it
 * uses RenderScript to blur one bitmap into a new one.
 */
package com.jaldera.womanhelper.common.imageLoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.imageLoad.inter.ImageDownloadInter;
import com.jaldera.womanhelper.common.imageLoad.inter.LoadCompleteInter;
import com.zy.photoview.util.GlideRoundTransform;

import java.security.MessageDigest;

public class GlideImageLoad{
    /**
     * Lazily created singleton. Since the loaders are static, its only use here is reaching
     * setContext.
     */
    private static GlideImageLoad glideImageLoad;
    public static Context context;
    /**
     * The first check skips locking once the instance exists. The second check inside the lock
     * makes sure only the first caller creates it.
     */
    public static GlideImageLoad getInstance(){
        if(glideImageLoad==null){
            synchronized (GlideImageLoad.class){
                if(glideImageLoad==null){
                    glideImageLoad = new GlideImageLoad();
                }
            }
        }
        return glideImageLoad;
    }
    /**
     * Writes the shared static field, so the last context set is the one every loader uses.
     * Glide.with then ties requests to that context's lifecycle.
     */
    public void setContext(Context mContext){
        context = mContext;
    }
    public static void loadImage(Object url, ImageView view) {
        // A null source returns without touching the view, so any image it already shows stays.
        if (url == null) {
            return;
        }
        // The same drawable is shown while loading and again if the load fails.
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
    public static void loadImageNoPlace(Object url, ImageView view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    /**
     * Builds the same request as loadImageNoPlace. Nothing in this chain turns off animation.
     */
    public static void loadImageNoPlaceNoAnim(Object url, ImageView view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
    /**
     * Also the same request as loadImageNoPlace, with no GIF-specific option added.
     */
    public static void loadImageGifNoPlace(Object url, ImageView view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .error(R.drawable.bg_image_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * override decodes to exactly width by height pixels, for example 200 by 200, instead of the
     * view's size.
     */
    public static void loadImageCompress(Object url, ImageView view,int width,int height) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_image_place)
                .error(R.drawable.bg_image_place).into(view);
    }

    public static void loadImageCompressCenterCrop(Object url, ImageView view, int width, int height) {
        if (url == null) {
            return;
        }
        // Scales the image to fill the width by height box and crops what overflows. There is no
        // placeholder, only the error drawable.
        Glide.with(context).load(url).centerCrop()
                .override(width, height).error(R.drawable.bg_image_place).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /**
     * dp goes to GlideRoundTransform as the corner size. The anonymous subclass only defers to
     * super for the disk cache key.
     */
    public static void loadImageRadius(Object url, ImageView view,int dp) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_radius_5_solid_grey_border_grey)
                .error(R.drawable.bg_radius_5_solid_grey_border_grey)
                .transform(new GlideRoundTransform(context,dp) {
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        super.updateDiskCacheKey(messageDigest);
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }



    public static void loadImageRadiusAndOverride(Object url, ImageView view,int dp,int width,int height) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .transform(new GlideRoundTransform(context,dp))
                .override(width,height)
                .placeholder(R.drawable.bg_radius_5_solid_grey_border_grey)
                .error(R.drawable.bg_radius_5_solid_grey_border_grey)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    /**
     * Same as loadImageRadius but with a white placeholder and error drawable.
     */
    public static void loadImageRadiusPlaceWhite(Object url, ImageView view,int dp) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place_white)
                .transform(new GlideRoundTransform(context,dp))
                .error(R.drawable.bg_image_place_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * No placeholder or error drawable, so a failed load leaves nothing set by this request.
     */
    public static void loadImageRadiusNoPlace(Object url, ImageView view,int dp) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .transform(new GlideRoundTransform(context,dp))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Circle-shaped placeholder and error drawable, with GlideCircleTransform applied to the
     * loaded image.
     */
    public static void loadImageCircle(Object url, ImageView view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_image_place_circle)
                .error(R.drawable.bg_image_place_circle)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
    public static void loadImageCircleNoSpace(Object url, ImageView view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .error(R.drawable.bg_image_place_circle)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


/**
 * The view must be an ImageView. Any other View type fails the cast at into.
 */
public static void loadImageBackground(Object url, View view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) view);
    }

    public static void loadImageBackgroundCircle(Object url, View view) {
    }

    public static void loadImageHasCallBack(Object url, ImageView view, final LoadCompleteInter listener) {
        // The only loader that also returns early when context has not been set.
        if (url == null || context == null) {
            return;
        }
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Builds the same request as loadImageBackground, with the same ImageView cast.
     */
    public static void loadImageGs(Object url, View view) {
        if (url == null) {
            return;
        }
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) view);
    }

    /**
     * There is no null check here, so a null url reaches Glide instead of returning early.
     */
    public static void loadImageGsToImage(String url, ImageView imageView) {
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // The output is a new ARGB_8888 bitmap the same size as the input. The input bitmap itself
        // is only read.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation wraps outBitmap, so the blur result lands there once copyTo runs.
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(8.f);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        // forEach runs the blur over every pixel of the input and writes into the output
        // allocation.
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);
        // A RenderScript context is created and destroyed on every call. Destroying it only after
        // copyTo keeps the result in outBitmap.
        rs.destroy();

        return outBitmap;

    }

    public static void loadImageDownloadFile(String url, final ImageDownloadInter inter){
    }
}
