/*
 * Connects MainActivity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup is required, so a missing or wrongly typed view fails during construction rather
 * than later as a null field. unbind may be called once; a second call throws because target is
 * already null.
 */
package com.jaldera.womanhelper.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the top of the activity's view tree, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.homeLoginPromptBar = Utils.findRequiredViewAsType(source, R.id.homeLoginPromptBar, "field 'homeLoginPromptBar'", LinearLayout.class);
    target.homeLoginPromptGo = Utils.findRequiredViewAsType(source, R.id.homeLoginPromptGo, "field 'homeLoginPromptGo'", TextView.class);
    target.homeLoginPromptClose = Utils.findRequiredViewAsType(source, R.id.homeLoginPromptClose, "field 'homeLoginPromptClose'", TextView.class);
    target.homeFeedbackPromptBar = Utils.findRequiredViewAsType(source, R.id.homeFeedbackPromptBar, "field 'homeFeedbackPromptBar'", LinearLayout.class);
    target.homeFeedbackPromptText = Utils.findRequiredViewAsType(source, R.id.homeFeedbackPromptText, "field 'homeFeedbackPromptText'", TextView.class);
    target.homeFeedbackPromptGo = Utils.findRequiredViewAsType(source, R.id.homeFeedbackPromptGo, "field 'homeFeedbackPromptGo'", TextView.class);
    target.homeFeedbackPromptClose = Utils.findRequiredViewAsType(source, R.id.homeFeedbackPromptClose, "field 'homeFeedbackPromptClose'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views once unbound.
    target.tabLayout = null;
    target.viewPager = null;
    target.hintText = null;
    target.homeLoginPromptBar = null;
    target.homeLoginPromptGo = null;
    target.homeLoginPromptClose = null;
    target.homeFeedbackPromptBar = null;
    target.homeFeedbackPromptText = null;
    target.homeFeedbackPromptGo = null;
    target.homeFeedbackPromptClose = null;
  }
}
