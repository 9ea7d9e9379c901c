/*
 * Connects ShopEventActivity's annotated fields and back handler to their views. The constructor
 * finds barBack, rootLinear and scrollView under the given root, which is the window's decor view
 * by default, and fails if any of them is missing. It routes barBack clicks through a debouncing
 * listener to back(). unbind clears those fields and the listener and may run only once, since a
 * second call throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.shop.shopEvent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ShopEventActivity_ViewBinding implements Unbinder {
  private ShopEventActivity target;

  private View view2131296526;

  public ShopEventActivity_ViewBinding(ShopEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopEventActivity_ViewBinding(final ShopEventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    // The bar view is kept so that unbind can remove its click listener.
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.templateLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'templateLinear'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShopEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.templateLinear = null;
    target.scrollView = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
