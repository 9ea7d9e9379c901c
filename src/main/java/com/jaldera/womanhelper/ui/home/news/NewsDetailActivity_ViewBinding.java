/*
 * Looks up all eleven view fields of NewsDetailActivity in its window and sends clicks on barBack
 * to back(); unbind nulls every field and detaches that listener. Each lookup is required and
 * type-checked, so a missing id or a wrong view class fails at bind time. The error message quotes
 * the affected field name.
 */
package com.jaldera.womanhelper.ui.home.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Held only so that its click listener can be cleared in unbind.
   */
  private View barBackView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The single-argument form searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    // castView checks that the found view is a LinearLayout and fails with the field name
    // otherwise.
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // Debounced so that quick repeated taps call back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // These titleText and timeText are the article header views in the activity layout, not the
    // per-row views inside related items.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.copyrightText = Utils.findRequiredViewAsType(source, R.id.copyrightText, "field 'copyrightText'", TextView.class);
    target.recommendLinear = Utils.findRequiredViewAsType(source, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Unbinding twice throws rather than clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.titleText = null;
    target.headImage = null;
    target.nameText = null;
    target.timeText = null;
    target.webView = null;
    target.copyrightText = null;
    target.recommendLinear = null;
    target.coverLinear = null;

    // Detaching the listener drops its captured reference to target.
    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
