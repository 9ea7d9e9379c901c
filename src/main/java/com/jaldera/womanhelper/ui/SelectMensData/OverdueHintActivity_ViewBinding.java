/*
 * Links OverdueHintActivity's text fields to their views and routes clicks on addDataText to
 * onViewClicked through a debouncing listener. The clicked view is kept in view2131296372 so that
 * unbind can detach its listener; unbind works once and throws on a second call.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class OverdueHintActivity_ViewBinding implements Unbinder {
  private OverdueHintActivity target;

  private View view2131296372;

  public OverdueHintActivity_ViewBinding(OverdueHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverdueHintActivity_ViewBinding(final OverdueHintActivity target, View source) {
    this.target = target;

    View view;
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addDataText, "field 'addDataText' and method 'onViewClicked'");
    target.addDataText = Utils.castView(view, R.id.addDataText, "field 'addDataText'", TextView.class);
    view2131296372 = view;
    // The debouncing listener ignores repeat clicks that arrive close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OverdueHintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintText = null;
    target.addDataText = null;

    // Removing the listener stops clicks from calling into the unbound activity.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
