package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.jaldera.womanhelper.R;

/**
 * Binds VideoChapterDetailActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class VideoChapterDetailActivity_ViewBinding implements Unbinder {
  private VideoChapterDetailActivity target;

  private View barBackView;

  public VideoChapterDetailActivity_ViewBinding(VideoChapterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoChapterDetailActivity_ViewBinding(final VideoChapterDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.contentWebView, "field 'contentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoChapterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.videoPlayer = null;
    target.countText = null;
    target.contentWebView = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
