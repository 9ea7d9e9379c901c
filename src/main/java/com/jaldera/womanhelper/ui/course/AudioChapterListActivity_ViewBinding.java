/*
 * Finds AudioChapterListActivity's views by ID and assigns them to its annotated fields, throwing
 * if a required view is missing or has the wrong type. It also gives the back bar a debouncing
 * click listener that calls onViewClicked. unbind reverses all of this.
 */
package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class AudioChapterListActivity_ViewBinding implements Unbinder {
  private AudioChapterListActivity target;

  private View barBackView;

  /**
   * Uses the window's decor view as the root to search, so views anywhere in the activity's layout
   * can be found.
   */
  public AudioChapterListActivity_ViewBinding(AudioChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioChapterListActivity_ViewBinding(final AudioChapterListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // The back bar view is kept so unbind can remove its click listener after the target field has
    // been cleared.
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioChapterListActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.swiperefreshlayout = null;
    target.viewStub = null;
    target.recyclerView = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
