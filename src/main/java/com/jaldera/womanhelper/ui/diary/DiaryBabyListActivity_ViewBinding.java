/*
 * Connects DiaryBabyListActivity's @BindView fields to views found in a root view, and wires the
 * back bar's click to back(). The constructor looks each view up by ID, checks that it exists and
 * has the right type, and assigns it to the activity; unbind clears those fields and the click
 * listener again.
 */
package com.jaldera.womanhelper.ui.diary;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class DiaryBabyListActivity_ViewBinding implements Unbinder {
  private DiaryBabyListActivity target;

  private View barBackView;

  public DiaryBabyListActivity_ViewBinding(DiaryBabyListActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryBabyListActivity_ViewBinding(final DiaryBabyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // The view is kept so that unbind can remove its listener later.
    barBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiaryBabyListActivity target = this.target;
    // A second unbind throws instead of failing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.scrollLinear = null;
    target.viewStub = null;
    target.swiperefreshlayout = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
