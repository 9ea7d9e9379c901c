/*
 * Connects CloudPicListActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on the back bar to back() through a debounced listener. unbind clears every bound
 * field and the click listener, and a second call throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.babyPicture.cloudPicture;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudPicListActivity_ViewBinding implements Unbinder {
  private CloudPicListActivity target;

  private View barBackView;

  public CloudPicListActivity_ViewBinding(CloudPicListActivity target) {
    // With no explicit root, lookups run on the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPicListActivity_ViewBinding(final CloudPicListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // Kept so unbind can detach the listener.
    barBackView = view;
    // Debouncing ignores clicks that follow too soon after one already handled, so back runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CloudPicListActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here before it touches any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.viewStub = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
