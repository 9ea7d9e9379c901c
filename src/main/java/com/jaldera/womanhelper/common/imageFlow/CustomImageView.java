package com.jaldera.womanhelper.common.imageFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;

/**
 * 九宫格中的图片，按地址加载
 */
public class CustomImageView extends ImageView {

    private String url;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 地址变化时才重新加载
     */
    public void setImageUrl(String url) {
        if (url != null && !url.equals(this.url)) {
            this.url = url;
            ImageLoadGlide.loadImage(url, this);
        }
    }
}
