/*
 * Binds CollectActivity's annotated fields to views found under a root view and wires three click
 * handlers. Each required lookup throws if the id is missing or the view has a different type, and
 * the quoted text names the field or method in the message. The click listeners forward to back,
 * collectRel and historyRel. The clicked views are kept so unbind can detach their listeners.
 * unbind clears the target's fields and listeners and may run only once.
 */
package com.jaldera.womanhelper.ui.me.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View barBackView;
  private View collectRelView;
  private View historyRelView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // The one-argument form searches the window's decor view, so it only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    // view is reused for each lookup that also needs a click handler, then kept in the matching
    // field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectRel, "field 'collectRel' and method 'collectRel'");
    target.collectRel = Utils.castView(view, R.id.collectRel, "field 'collectRel'", RelativeLayout.class);
    collectRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectRel();
      }
    });
    // Views with no handler are found and cast in a single step.
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collectImage, "field 'collectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.historyRel, "field 'historyRel' and method 'historyRel'");
    target.historyRel = Utils.castView(view, R.id.historyRel, "field 'historyRel'", RelativeLayout.class);
    historyRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyRel();
      }
    });
    target.historyImage = Utils.findRequiredViewAsType(source, R.id.historyImage, "field 'historyImage'", ImageView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.collectViewPage = Utils.findRequiredViewAsType(source, R.id.collectViewPage, "field 'collectViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind sees the binding as already released.
    this.target = null;

    target.barBack = null;
    target.collectRel = null;
    target.collectImage = null;
    target.historyRel = null;
    target.historyImage = null;
    target.barRight = null;
    target.barRightText = null;
    target.collectViewPage = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // handlers.
    barBackView.setOnClickListener(null);
    barBackView = null;
    collectRelView.setOnClickListener(null);
    collectRelView = null;
    historyRelView.setOnClickListener(null);
    historyRelView = null;
  }
}
