/*
 * A single page of the picture viewer: a thumbnail ImageView, a zoomable PhotoView for the full
 * image, and a progress bar. The first page measures its root view once laid out, then animates
 * the thumbnail from the source rectangle in the data to a full-width, vertically centred box
 * while reporting background alpha to the activity. Other pages skip that animation and start
 * loading after 400 ms. Two flags, set by the end of the entry animation and by the full-image
 * load callback, are checked in showScaleImage, which swaps the thumbnail for the PhotoView only
 * once both are true.
 */
package com.jaldera.womanhelper.common.picturePreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bm.library.PhotoView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.animInterpolator.ZyAccelerateDecelerateInterpolator;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.inter.LoadCompleteInter;
import com.jaldera.womanhelper.common.picturePreview.been.PicturePreviewData;

/**
 * 图片查看view
 *
 * @package com.jaldera.womanhelper.common.picturePreview
 */
public class PicturePreviewView extends LinearLayout {

    private PicturePreviewData data;
    /**
     * True for the page the viewer opens on; only that page measures its layout and plays the
     * entry animation.
     */
    private boolean isFirst;
    private PicturePreviewActivity.PictureInter pictureInter;

    public PicturePreviewView(Context context) {
        super(context);
    }

    private RelativeLayout rootView;
    private ImageView image;
    private PhotoView photoView;
    private ProgressBar progressbar;

    /**
     * Starts as the device screen width and, on the first page, is replaced by the right edge of
     * the root view's visible rectangle.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Height of the full-width image, from the screen width and the data's end size.
     */
    private int endHeight;

    /**
     * Top of the root view's visible rectangle, used to turn the source rectangle's top into a
     * margin inside the root view.
     */
    private int statusBarHeight;
    /**
     * Set once the entry animation has ended, or right away when there is no animation.
     */
    private boolean isIntoAnim;
    /**
     * Set when the full image has loaded into the PhotoView.
     */
    private boolean isImageLoad;

    public PicturePreviewView(Context context, PicturePreviewData data, boolean isFirst, PicturePreviewActivity.PictureInter pictureInter) {
        super(context);
        this.data = data;
        this.isFirst = isFirst;
        this.pictureInter = pictureInter;

        // The inter callback used by initData is a field initializer, so it is already set when
        // these run.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        View inflate = View.inflate(getContext(), R.layout.picture_preview_item, null);
        // The inflated layout fills this LinearLayout in both directions.
        addView(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        image = (ImageView) inflate.findViewById(R.id.image);
        photoView = (PhotoView) inflate.findViewById(R.id.photoView);
        progressbar = (ProgressBar) inflate.findViewById(R.id.progressbar);
        rootView = (RelativeLayout) inflate.findViewById(R.id.rootView);
    }

    public void initData() {
        screenWidth = JUtils.getScreenWidth();
        // Example: a 1080 px wide screen with an end size of 800 x 600 gives 1080 * (600 / 800) =
        // 810.
        endHeight = getHeightFromWidth(JUtils.getScreenWidth(), data.getEndWidth(), data.getEndHeight());

        // The first page loads both images immediately while waiting for layout to start its
        // animation.
        if (isFirst) {
            initBaseViewData();
            GlideImageLoad.loadImageNoPlaceNoAnim(data.getImageThumbUrl(), image);
            GlideImageLoad.loadImageHasCallBack(data.getImageUrl(), photoView, inter);
        } else {
            // Non-first pages show the thumbnail full width and centred, with no animated entry.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(layoutParams);

            /**
             * 进入动画
             */
            isIntoAnim = true;
            // The load has not happened yet, so this only shows the progress bar.
            showScaleImage();
            /**
             * 延迟加载网络图
             */
            new Handler().postDelayed(new Runnable() {
                // Runs 400 ms later and loads the thumbnail and full image; the full image's
                // callback finishes the swap.
                @Override
                public void run() {
                    GlideImageLoad.loadImageNoPlaceNoAnim(data.getImageThumbUrl(), image);
                    GlideImageLoad.loadImageHasCallBack(data.getImageUrl(), photoView, inter);
                }
            }, 400);
        }
    }

    /**
     * Tapping either the thumbnail or the full image calls the activity's back handling, which
     * closes the viewer; the context must be an Activity.
     */
    public void initEvent() {
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    private LoadCompleteInter inter = new LoadCompleteInter() {
        @Override
        public void loadCompleteInter(String imagePath, int bitMapWidth, int bitMapHeight) {
            // Whichever of load completion and animation end comes last performs the swap in
            // showScaleImage.
            isImageLoad = true;
            showScaleImage();
        }
    };

    /**
     * Waits for the first layout pass so the root view's real visible size is known before
     * animating.
     */
    public void initBaseViewData() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed on the first call so the animation is started only once.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect rectangle = new Rect();
                rootView.getGlobalVisibleRect(rectangle);

                // Width is the rectangle's right edge, height its top-to-bottom span, and the
                // status bar height its top offset.
                screenWidth = rectangle.right;
                screenHeight = rectangle.bottom - rectangle.top;
                statusBarHeight = rectangle.top;

                intoAnimView();
            }
        });
    }

    /**
     * With both flags set it shows and enables the PhotoView, fades the thumbnail out over 1 ms,
     * hides it and hides the progress bar; otherwise it only shows the progress bar.
     */
    public synchronized void showScaleImage() {
        if (isImageLoad && isIntoAnim) {
            photoView.setVisibility(View.VISIBLE);
            photoView.enable();
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(1);
            image.startAnimation(alphaAnimation);
            image.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the thumbnail at the source rectangle's position and size, then animates it with a
     * 300 ms animator to full width, height endHeight and a vertically centred top, while the
     * activity background goes from alpha 0 to 255.
     */
    public void intoAnimView() {
        // With no source rectangle there is nothing to animate from, so the entry is marked as
        // done at once.
        if (data == null || data.getRect() == null) {
            isIntoAnim = true;
            if (pictureInter != null) {
                pictureInter.bgColor(255);
            }
            showScaleImage();
            return;
        }

        // Screen coordinates become margins inside the root view by subtracting its top offset.
        int topMargin = data.getRect().top - statusBarHeight;
        RelativeLayout.LayoutParams relParamsDefault = new RelativeLayout.LayoutParams(data.getWidth(), data.getHeight());
        relParamsDefault.leftMargin = data.getRect().left;
        relParamsDefault.topMargin = topMargin;
        // When the source view's full height exceeds its visible rectangle, the start box is
        // adjusted by the hidden amount.
        if (data.getHeight() - data.getRect().height() > 0) {
            // In the lower half the bottom margin becomes the negative difference; otherwise the
            // start moves up. Example: height 400, visible 300, rect top 200, status bar 60,
            // screen height 1800 gives a top margin of 140 - 100 = 40.
            if (data.getRect().top > screenHeight / 2) {
                relParamsDefault.bottomMargin = data.getRect().height() - data.getHeight();
            } else {
                topMargin = topMargin - (data.getHeight() - data.getRect().height());
                relParamsDefault.topMargin = topMargin;
            }
        }
        image.setLayoutParams(relParamsDefault);

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new ZyAccelerateDecelerateInterpolator());
        PropertyValuesHolder animAlpha = PropertyValuesHolder.ofInt("animAlpha", 0, 255);
        PropertyValuesHolder animLeft = PropertyValuesHolder.ofInt("animLeft", data.getRect().left, 0);
        // Ends with the box centred vertically: screen height 1800 and endHeight 810 give 900 -
        // 405 = 495.
        PropertyValuesHolder animTop = PropertyValuesHolder.ofInt("animTop", topMargin, screenHeight / 2 - endHeight / 2);
        PropertyValuesHolder animWidth = PropertyValuesHolder.ofInt("animWidth", data.getWidth(), screenWidth);
        PropertyValuesHolder animHeight = PropertyValuesHolder.ofInt("animHeight", data.getHeight(), endHeight);

        // The property names here must match those read back in viewTran.
        valueAnimator.setValues(animAlpha, animTop, animLeft, animWidth, animHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewTran(animation);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Marks the entry as done; the swap only happens if the full image has already
                // loaded.
                isIntoAnim = true;
                showScaleImage();
            }
        });
        valueAnimator.start();
    }

    /**
     * Applies one animation frame: copies the animated left, top, width and height onto the
     * thumbnail's layout params and passes the alpha to the activity background.
     */
    public void viewTran(ValueAnimator animation) {
        int animAlpha = (int) animation.getAnimatedValue("animAlpha");
        int animLeft = (int) animation.getAnimatedValue("animLeft");
        int animTop = (int) animation.getAnimatedValue("animTop");
        int animWidth = (int) animation.getAnimatedValue("animWidth");
        int animHeight = (int) animation.getAnimatedValue("animHeight");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.leftMargin = animLeft;
        layoutParams.topMargin = animTop;
        layoutParams.width = animWidth;
        layoutParams.height = animHeight;
        image.setLayoutParams(layoutParams);
        // Centre-crop keeps the thumbnail filling the box while its aspect ratio changes during
        // the animation.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (pictureInter != null) {
            pictureInter.bgColor(animAlpha);
        }
    }


    /**
     * 根据宽度和长宽比计算高度
     *
     * @param width
     * @param imageWidth
     * @param imageHeight
     * @return
     */
    public static int getHeightFromWidth(float width, float imageWidth, float imageHeight) {
        // Float division then truncation toward zero; an imageWidth of 0 with positive width and
        // imageHeight gives Infinity, which casts to Integer.MAX_VALUE.
        return (int) (width * (imageHeight / imageWidth));
    }
}
