/*
 * Supplies ViewPager pages from one of two lists set by the activity: plain image URL strings or
 * ImageScaleData items that are either an image or a video. getCount, removeItem and
 * instantiateItem all test imageList == null to choose the source, so one setter must be called
 * before the adapter is attached. Each page inflates a layout holding a zoomable PhotoView and a
 * JzvdStd player and shows one of them; image loads on the mixed path report back through
 * PictureScaleInter. Tapping a photo acts as the back key.
 */
package com.zy.photoview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JzvdStd;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zy.photoview.been.ImageScaleData;
import com.zy.photoview.util.PhotoViewGlideInter;
import com.zy.photoview.util.PhotoViewImageLoadGlide;
import com.zy.photoview.util.PhotoViewStringUtils;

import java.util.ArrayList;

public class TabPagerAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<String> imageList;
    private ArrayList<ImageScaleData> mixJsonList;
    private PictureScaleActivity.PictureScaleInter inter;

    public TabPagerAdapter(Activity activity, PictureScaleActivity.PictureScaleInter inter) {
        this.activity = activity;
        this.inter = inter;
    }

    public void setData(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setMixData(ArrayList<ImageScaleData> mixJsonList) {
        this.mixJsonList = mixJsonList;
    }

    /**
     * Removes the item from whichever list is shown.
     */
    public void removeItem(int position) {
        // The item is removed from the active list, which is the same list object the activity
        // holds, and with getItemPosition returning POSITION_NONE every page is rebuilt, so pages
        // after the removed one bind to their shifted items.
        if (imageList == null)
            mixJsonList.remove(position);
        else
            imageList.remove(position);
        notifyDataSetChanged();
    }

    public int getCount() {
        return imageList == null ? mixJsonList.size() : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view joins the container only after its content is bound.
        View view = LayoutInflater.from(activity).inflate(R.layout.photo_scale_item, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        JzvdStd videoView = view.findViewById(R.id.videoView);
        ImageView tempImage = view.findViewById(R.id.tempImage);
        photoView.enable();
        if (imageList == null) {
            // Type 0 is an image; any other type is treated as a video.
            if (mixJsonList.get(position).getType() == 0) {
                photoView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                PhotoViewImageLoadGlide.loadImageHasCallBack(PhotoViewStringUtils.getURLDecoder(mixJsonList.get(position).getImageUrl()), photoView, new PhotoViewGlideInter() {
                    @Override
                    public void largeImageLoaded(ImageView imageView) {
                        if (inter != null)
                            inter.imageLoaded();
                    }
                });
            } else {
                photoView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setUp(PhotoViewStringUtils.getURLDecoder(mixJsonList.get(position).getVideoUrl()), "", 0);
                // The poster frame is loaded at 800x800 with all disk caching, separately from the
                // video URL given to setUp.
                Glide.with(activity).load(PhotoViewStringUtils.getURLDecoder(mixJsonList.get(position).getImageUrl())).override(800, 800).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoView.posterImageView);
            }
        } else {
            PhotoViewImageLoadGlide.getInstance();
            PhotoViewImageLoadGlide.loadImage(imageList.get(position), photoView);
        }
        container.addView(view);
        // Tapping a photo calls the activity's back handling, which closes the viewer unless a
        // player consumes it.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // The page view is its own key, which is what the identity check in isViewFromObject
        // expects.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
     * live pages.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
