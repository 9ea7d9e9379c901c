package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds AudioPlayActivity's views and routes the clicks of back, chapter list, previous, play, next and share to
 * onViewClicked. Every lookup is required, so a missing id or a view of another class throws at bind time.
 */
public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  private View[] clickViews;

  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.chapterNumberText = Utils.findRequiredViewAsType(source, R.id.chapterNumberText, "field 'chapterNumberText'", TextView.class);
    target.listImage = Utils.findRequiredViewAsType(source, R.id.listImage, "field 'listImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.curTimeText = Utils.findRequiredViewAsType(source, R.id.curTimeText, "field 'curTimeText'", TextView.class);
    target.totalTimeText = Utils.findRequiredViewAsType(source, R.id.totalTimeText, "field 'totalTimeText'", TextView.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    target.previousImage = Utils.findRequiredViewAsType(source, R.id.previousImage, "field 'previousImage'", ImageView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", ImageView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", ImageView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", LinearLayout.class);

    int[] ids = {R.id.barBack, R.id.listImage, R.id.previousImage, R.id.playImage, R.id.nextImage, R.id.shareImage};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.barRightText = null;
    target.chapterNumberText = null;
    target.listImage = null;
    target.titleText = null;
    target.seekBar = null;
    target.curTimeText = null;
    target.totalTimeText = null;
    target.timeLinear = null;
    target.previousImage = null;
    target.playImage = null;
    target.nextImage = null;
    target.shareImage = null;
    target.bottomLinear = null;

    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
