/*
 * Connects WikiView's tab bar and pager fields to views found by id, and clears them on unbind.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class WikiView_ViewBinding implements Unbinder {
  private WikiView target;

  public WikiView_ViewBinding(WikiView target) {
    // Uses the WikiView itself as the place to search for the views.
    this(target, target);
  }

  public WikiView_ViewBinding(WikiView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WikiView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPage = null;
  }
}
