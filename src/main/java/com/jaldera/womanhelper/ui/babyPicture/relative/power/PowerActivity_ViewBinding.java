/*
 * Binds PowerActivity's views from a root view and routes clicks on four views to
 * PowerActivity.onViewClicked. The constructor must run before any bound field is used. unbind
 * reverses it by clearing those fields and click listeners, and it may be called only once.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class PowerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private PowerActivity target;

  /**
   * The clicked views are held so unbind can remove their listeners. relationText gets no
   * listener, and barBack and relationLinear get no target field.
   */
  private View view2131298597;

  private View view2131296898;

  private View view2131296526;

  private View view2131298764;

  public PowerActivity_ViewBinding(PowerActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PowerActivity_ViewBinding(final PowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.powerLinear, "field 'powerLinear' and method 'onViewClicked'");
    target.powerLinear = Utils.castView(view, R.id.powerLinear, "field 'powerLinear'", LinearLayout.class);
    view2131298597 = view;
    // DebouncingOnClickListener drops a click that arrives immediately after another, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relationText = Utils.findRequiredViewAsType(source, R.id.relationText, "field 'relationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteText, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = Utils.castView(view, R.id.deleteText, "field 'deleteText'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barBack, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relationLinear, "method 'onViewClicked'");
    view2131298764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.powerLinear = null;
    target.relationText = null;
    target.deleteText = null;

    view2131298597.setOnClickListener(null);
    view2131298597 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131298764.setOnClickListener(null);
    view2131298764 = null;
  }
}
