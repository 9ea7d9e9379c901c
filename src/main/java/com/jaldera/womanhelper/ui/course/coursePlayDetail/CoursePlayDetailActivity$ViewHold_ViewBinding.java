/*
 * Wires the views of a CoursePlayDetailActivity.ViewHold to its fields and later clears them. The
 * constructor looks up each view in the given source view by resource id and stores it in the
 * matching field of the target. unbind must be called at most once, after the constructor, and it
 * nulls the same fields so the holder no longer references the views. Unlike the activity binding,
 * no click listeners are attached here, so unbinding only resets fields.
 */
package com.jaldera.womanhelper.ui.course.coursePlayDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jaldera.womanhelper.R;

public class CoursePlayDetailActivity$ViewHold_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null once unbind has run; unbind uses the null as its already-cleared
   * check.
   */
  private CoursePlayDetailActivity.ViewHold target;

  /**
   * Each findRequiredViewAsType call fails at once if the id is missing from source or the view
   * has another type. The string argument names the field in that error. All 21 fields are filled
   * in this one pass, so the holder is fully bound or the constructor throws.
   */
  public CoursePlayDetailActivity$ViewHold_ViewBinding(CoursePlayDetailActivity.ViewHold target,
      View source) {
    this.target = target;

    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.progressRel, "field 'progressRel'", RelativeLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.curTimeText = Utils.findRequiredViewAsType(source, R.id.curTimeText, "field 'curTimeText'", TextView.class);
    target.totalTimeText = Utils.findRequiredViewAsType(source, R.id.totalTimeText, "field 'totalTimeText'", TextView.class);
    target.audioLinear = Utils.findRequiredViewAsType(source, R.id.audioLinear, "field 'audioLinear'", LinearLayout.class);
    target.audioPlayImage = Utils.findRequiredViewAsType(source, R.id.audioPlayImage, "field 'audioPlayImage'", ImageView.class);
    target.hintLinear = Utils.findRequiredViewAsType(source, R.id.hintLinear, "field 'hintLinear'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JzvdStd.class);
    target.courseLinear = Utils.findRequiredViewAsType(source, R.id.courseLinear, "field 'courseLinear'", LinearLayout.class);
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
    target.courseTitleText = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'courseTitleText'", TextView.class);
    target.courseDescText = Utils.findRequiredViewAsType(source, R.id.courseDescText, "field 'courseDescText'", TextView.class);
    target.recommendLinear = Utils.findRequiredViewAsType(source, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.chapterContentWebView = Utils.findRequiredViewAsType(source, R.id.chapterContentWebView, "field 'chapterContentWebView'", WebView.class);
    target.vipLinear = Utils.findRequiredViewAsType(source, R.id.vipLinear, "field 'vipLinear'", LinearLayout.class);
    target.vipPriceText = Utils.findRequiredViewAsType(source, R.id.vipPriceText, "field 'vipPriceText'", TextView.class);
    target.webViewRel = Utils.findRequiredViewAsType(source, R.id.webViewRel, "field 'webViewRel'", RelativeLayout.class);
    target.lockLinear = Utils.findRequiredViewAsType(source, R.id.lockLinear, "field 'lockLinear'", LinearLayout.class);
  }

  /**
   * Nulls every field that the constructor set, so the holder can outlive its views without
   * keeping them alive.
   */
  @Override
  public void unbind() {
    CoursePlayDetailActivity.ViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any later unbind call hits the
    // check above and throws.
    this.target = null;

    target.timeLinear = null;
    target.progressRel = null;
    target.seekBar = null;
    target.curTimeText = null;
    target.totalTimeText = null;
    target.audioLinear = null;
    target.audioPlayImage = null;
    target.hintLinear = null;
    target.videoView = null;
    target.courseLinear = null;
    target.courseImage = null;
    target.courseTitleText = null;
    target.courseDescText = null;
    target.recommendLinear = null;
    target.titleText = null;
    target.priceText = null;
    target.chapterContentWebView = null;
    target.vipLinear = null;
    target.vipPriceText = null;
    target.webViewRel = null;
    target.lockLinear = null;
  }
}
