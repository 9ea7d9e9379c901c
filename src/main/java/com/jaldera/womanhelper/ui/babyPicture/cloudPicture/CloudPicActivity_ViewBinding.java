/*
 * Binds six views of CloudPicActivity by resource id and sends barBack clicks to its
 * onViewClicked. unbind nulls those fields and detaches the one listener. It throws if it is
 * called a second time.
 */
package com.jaldera.womanhelper.ui.babyPicture.cloudPicture;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudPicActivity_ViewBinding implements Unbinder {
  private CloudPicActivity target;

  private View barBackView;

  public CloudPicActivity_ViewBinding(CloudPicActivity target) {
    // The decor view root lets ids anywhere in the activity's content be found, so setContentView
    // must run first.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPicActivity_ViewBinding(final CloudPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // barBack is the only view with a listener, so it is the only one kept for unbind.
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The stub is only stored in the activity's field; this binding does not inflate it.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CloudPicActivity target = this.target;
    // Fails on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.scrollLinear = null;
    target.smartRefreshLayout = null;
    target.viewStub = null;

    // Detaching the listener drops its reference to the activity, which was captured when the
    // binding was created.
    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
