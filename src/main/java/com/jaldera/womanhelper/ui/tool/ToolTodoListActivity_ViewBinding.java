/*
 * Connects ToolTodoListActivity's annotated fields to views found under a root view and routes two
 * clicks to its shareImage and closeImage methods. The one-argument constructor uses the activity
 * window's decor view as that root. unbind clears the fields and both listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToolTodoListActivity_ViewBinding implements Unbinder {
  private ToolTodoListActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090aa4;

  private View view7f0901da;

  public ToolTodoListActivity_ViewBinding(ToolTodoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolTodoListActivity_ViewBinding(final ToolTodoListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // quoted text names the field in that error.
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "method 'shareImage'");
    view7f090aa4 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs shareImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'closeImage'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
  }

  @Override
  public void unbind() {
    ToolTodoListActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.smartRefreshLayout = null;
    target.recycleView = null;

    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
