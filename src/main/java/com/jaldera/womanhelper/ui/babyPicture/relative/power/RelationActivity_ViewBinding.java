/*
 * Looks up six views by id under a root view, stores them in the activity's fields, and routes
 * clicks on two of them to the activity. The constructor must run before the activity reads those
 * fields; unbind undoes the work and leaves the fields null.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RelationActivity target;

  private View barBackView;

  private View saveTextView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public RelationActivity_ViewBinding(RelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the
    // description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // barBack and saveText both call onViewClicked with the clicked view, so that handler must
    // tell them apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = Utils.castView(view, R.id.saveText, "field 'saveText'", TextView.class);
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  /**
   * Clearing this.target first makes a repeat call throw. The two listener views live in this
   * object's own fields, so their listeners can still be removed after the activity's fields are
   * nulled.
   */
  @Override
  public void unbind() {
    RelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.saveText = null;
    target.scrollLinear = null;
    target.smartRefreshLayout = null;
    target.viewStub = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
  }
}
