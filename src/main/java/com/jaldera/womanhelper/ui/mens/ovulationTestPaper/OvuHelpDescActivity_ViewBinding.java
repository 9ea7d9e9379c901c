/*
 * Connects OvuHelpDescActivity's title bar and OverScrollView to its fields and wires a click on
 * the back bar to the activity's back method. The constructor resolves each id under a root view
 * and fails fast if one is missing or has the wrong type. unbind clears those fields and the
 * stored listener so the views no longer point at the activity.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class OvuHelpDescActivity_ViewBinding implements Unbinder {
  private OvuHelpDescActivity target;

  /**
   * Holds the barBack view so unbind can remove the click listener attached here.
   */
  private View view2131296526;

  public OvuHelpDescActivity_ViewBinding(OvuHelpDescActivity target) {
    // Uses the decor view as the root, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public OvuHelpDescActivity_ViewBinding(final OvuHelpDescActivity target, View source) {
    this.target = target;

    View view;
    // Throws if barBack is missing; the message names both the field and the back method it
    // drives.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced clicks call back(), which finishes the activity.
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
  }

  @Override
  public void unbind() {
    OvuHelpDescActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.overScrollView = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
