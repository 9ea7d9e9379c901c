package com.jaldera.womanhelper.ui.discovery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds DiscoveryActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class DiscoveryActivity_ViewBinding implements Unbinder {
  private DiscoveryActivity target;

  private View barBackView;

  public DiscoveryActivity_ViewBinding(DiscoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoveryActivity_ViewBinding(final DiscoveryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.contentLinear, "field 'contentLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.contentLinear = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
