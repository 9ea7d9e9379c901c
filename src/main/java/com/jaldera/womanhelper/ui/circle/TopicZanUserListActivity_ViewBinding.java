/*
 * Binds barBack, barTitle, recyclerView and smartRefreshLayout into TopicZanUserListActivity and
 * routes barBack clicks to back(). Only barBack gets a listener, so it alone is kept for unbind.
 * Every lookup is required: a missing id or wrong widget type makes construction fail. unbind
 * clears the four fields and the listener, and it throws if called a second time.
 */
package com.jaldera.womanhelper.ui.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicZanUserListActivity_ViewBinding implements Unbinder {
  private TopicZanUserListActivity target;

  private View barBackView;

  public TopicZanUserListActivity_ViewBinding(TopicZanUserListActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicZanUserListActivity_ViewBinding(final TopicZanUserListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // Repeated taps are debounced, so back() is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicZanUserListActivity target = this.target;
    // The target was nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
