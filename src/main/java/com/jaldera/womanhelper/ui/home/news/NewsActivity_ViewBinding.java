/*
 * Binds NewsActivity's three view fields to views in the activity window and routes clicks on the
 * back button to barBack, while unbind reverses both. Each lookup is required, so a missing id
 * fails at bind time with the quoted field name in its message.
 */
package com.jaldera.womanhelper.ui.home.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View barBackView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // With no source view given, the lookup root is the activity's decor view, which covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'barBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", ImageView.class);
    barBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls barBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barBack();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Unbinding a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.tabLayout = null;
    target.viewPage = null;

    // Removing the listener drops the view's reference to the anonymous listener that captures
    // target.
    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
