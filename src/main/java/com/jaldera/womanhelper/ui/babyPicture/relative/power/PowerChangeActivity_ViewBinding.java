/*
 * Binds PowerChangeActivity's title, right bar and two option images, and routes clicks on the
 * back, add and look rows to its onViewClicked. The constructor fills the fields, and unbind
 * clears them once and detaches the three listeners.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class PowerChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here makes a repeated unbind throw.
   */
  private PowerChangeActivity target;

  /**
   * The three clickable rows are kept only so unbind can clear their listeners; none of them is
   * assigned to a field of the activity.
   */
  private View view2131296378;

  private View view2131298166;

  private View view2131296526;

  public PowerChangeActivity_ViewBinding(PowerChangeActivity target) {
    // Takes the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PowerChangeActivity_ViewBinding(final PowerChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails if the id is missing or the view is not of the given
    // class.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.lookImage = Utils.findRequiredViewAsType(source, R.id.lookImage, "field 'lookImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.barBack, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLinear, "method 'onViewClicked'");
    view2131296378 = view;
    // Debounced, so a tap that comes right after another is dropped instead of starting a second
    // setPowerChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookLinear, "method 'onViewClicked'");
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barRight = null;
    target.addImage = null;
    target.lookImage = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
  }
}
