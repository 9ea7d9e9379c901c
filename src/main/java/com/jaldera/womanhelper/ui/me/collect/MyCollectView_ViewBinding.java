/*
 * Binds MyCollectView's tab strip and inner pager, and clears them on unbind. The one-argument
 * constructor uses the view itself as the search root, so the ids must be found among its
 * children. MyCollectView binds against its inflated content view instead. A second unbind throws.
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class MyCollectView_ViewBinding implements Unbinder {
  private MyCollectView target;

  public MyCollectView_ViewBinding(MyCollectView target) {
    this(target, target);
  }

  public MyCollectView_ViewBinding(MyCollectView target, View source) {
    this.target = target;

    target.collectWikiTabLayout = Utils.findRequiredViewAsType(source, R.id.collectWikiTabLayout, "field 'collectWikiTabLayout'", TabLayout.class);
    target.collectWikiViewpage = Utils.findRequiredViewAsType(source, R.id.collectWikiViewpage, "field 'collectWikiViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectWikiTabLayout = null;
    target.collectWikiViewpage = null;
  }
}
