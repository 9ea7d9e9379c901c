/*
 * Looks up the cart screen's views under a root view, stores them in fields of a CarActivity, and
 * sends clicks on five of them to matching no-argument methods on that activity. The constructor
 * does every lookup and wires every listener at once. It keeps each clickable view in a field of
 * its own so that unbind can later detach that view's listener. unbind clears both the activity's
 * view fields and those listeners, and may run only once per binding; a second call throws.
 */
package com.jaldera.womanhelper.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class CarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CarActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view7f09010e;

  private View view7f090119;

  private View view7f090282;

  private View view7f090a78;

  private View view7f090b30;

  /**
   * Searches the activity's whole window, so the content view must already be set; a view that is
   * still missing makes the first lookup throw.
   */
  public CarActivity_ViewBinding(CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the exception that is thrown when the id
    // is not found.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // The debouncing wrapper ignores quick repeat taps until the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views that are bound only as fields get no listener and need no extra field here.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'barRight'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", TextView.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barRight();
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteText, "field 'deleteText' and method 'deleteText'");
    target.deleteText = Utils.castView(view, R.id.deleteText, "field 'deleteText'", TextView.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteText();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllImage, "field 'selectAllImage' and method 'selectAllImage'");
    target.selectAllImage = Utils.castView(view, R.id.selectAllImage, "field 'selectAllImage'", ImageView.class);
    view7f090a78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'submitText'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f090b30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitText();
      }
    });
    target.hotGoodsLinear = Utils.findRequiredViewAsType(source, R.id.hotGoodsLinear, "field 'hotGoodsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarActivity target = this.target;
    // This check runs before anything is cleared, so a second unbind fails with
    // IllegalStateException without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code that runs later must not
    // use them.
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.scrollLinear = null;
    target.priceText = null;
    target.bottomLinear = null;
    target.deleteText = null;
    target.selectAllImage = null;
    target.submitText = null;
    target.hotGoodsLinear = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090a78.setOnClickListener(null);
    view7f090a78 = null;
    view7f090b30.setOnClickListener(null);
    view7f090b30 = null;
  }
}
