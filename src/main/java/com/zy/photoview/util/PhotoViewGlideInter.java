/*
 * Callback that receives the ImageView whose large image finished loading.
 */
package com.zy.photoview.util;

import android.widget.ImageView;

public interface PhotoViewGlideInter {

    /**
     * 加载完成
     */
    void largeImageLoaded(ImageView imageView);

}
