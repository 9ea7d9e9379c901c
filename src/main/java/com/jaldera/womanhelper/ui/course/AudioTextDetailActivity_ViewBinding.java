package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds AudioTextDetailActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class AudioTextDetailActivity_ViewBinding implements Unbinder {
  private AudioTextDetailActivity target;

  private View barBackView;

  public AudioTextDetailActivity_ViewBinding(AudioTextDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioTextDetailActivity_ViewBinding(final AudioTextDetailActivity target, View source) {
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AudioTextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.webView = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
