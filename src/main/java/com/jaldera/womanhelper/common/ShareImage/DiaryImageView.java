/*
 * Builds a share card showing a circular avatar, a nickname, how many days the diary has been used
 * and the diary count, and renders it to a bitmap. The constructor inflates the layout into this
 * view, binds the child views through ButterKnife, fills in the texts and registers a one-time
 * layout listener that records the root's size. createImage later reuses that size to measure, lay
 * out and draw the card off screen, so a layout pass must have run first. The share button
 * forwards to the callback supplied at construction.
 */
package com.jaldera.womanhelper.common.ShareImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.diary.DiaryShareViewActivity;
import com.jaldera.womanhelper.util.StringUtils;

public  class DiaryImageView extends LinearLayout {
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.dayText)
    TextView dayText;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.rootLinear)
    LinearLayout rootLinear;
    /**
     * Zero until the first global layout reports the root's size; createImage uses these two
     * fields as the bitmap dimensions.
     */
    private int IMAGE_WIDTH = 0;
    private int IMAGE_HEIGHT = 0;
    private DiaryShareViewActivity.Callback callback;

    public DiaryImageView(Context context, String headimage, String nickname, String useDay,
                          String diaryCount, DiaryShareViewActivity.Callback callback) {
        super(context);
        this.callback=callback;
        // Passing this as the root attaches the inflated layout directly, so the returned view is
        // this and binding against it finds the annotated children.
        View view= View.inflate(getContext(), R.layout.share_view_diary,this);
      ButterKnife.bind(this,view);
        // 加载图片
        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(headimage),headImage);
        nameText.setText(nickname);
        dayText.setText("我已经使用经期管家记日记"+useDay+"天了");
        countText.setText("为我自己记录了" + diaryCount + "篇日记");
        rootLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the stored size comes from the first layout and
                // later passes do not overwrite it.
                rootLinear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                IMAGE_WIDTH=rootLinear.getWidth();
                IMAGE_HEIGHT=rootLinear.getHeight();
            }
        });
    }
    public  Bitmap createImage() {
        // Requires a completed layout, because Bitmap.createBitmap throws IllegalArgumentException
        // for the initial zero sizes. Forcing an exact measure and layout at the recorded size
        // makes the drawn content match what was shown on screen.
        this.measure(View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                IMAGE_HEIGHT, View.MeasureSpec.EXACTLY));
        this.layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    @OnClick(R.id.submitText)
    public void onViewClicked() {
        callback.shareView();
    }
}
