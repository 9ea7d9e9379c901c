/*
 * Connects OtherPersonPageActivity2's @BindView fields to views under a root view and routes
 * clicks on barBack, copyText and barRight to its onViewClicked. Those three views are kept in
 * their own fields so unbind can detach their listeners after the target's fields are cleared.
 * Every lookup is required and throws if a view is missing or has the wrong type. A second unbind
 * throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.otherPersonPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherPersonPageActivity2_ViewBinding implements Unbinder {
  private OtherPersonPageActivity2 target;

  /**
   * Held separately from the target's fields because unbind nulls those fields before detaching
   * the listeners.
   */
  private View barBackClickView;

  private View copyTextClickView;

  private View barRightClickView;

  public OtherPersonPageActivity2_ViewBinding(OtherPersonPageActivity2 target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public OtherPersonPageActivity2_ViewBinding(final OtherPersonPageActivity2 target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Looked up as a plain View first because the same view is needed both to set the typed field
    // and to hold the click listener.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners pass the clicked view to the same handler, so the handler is what
        // tells barBack, copyText and barRight apart.
        target.onViewClicked(clicked);
      }
    });
    // Lookups without listeners only set the typed field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userIdText = Utils.findRequiredViewAsType(source, R.id.userIdText, "field 'userIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyText, "field 'copyText' and method 'onViewClicked'");
    target.copyText = Utils.castView(view, R.id.copyText, "field 'copyText'", TextView.class);
    copyTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userIdLinear = Utils.findRequiredViewAsType(source, R.id.userIdLinear, "field 'userIdLinear'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.bgGsImage = Utils.findRequiredViewAsType(source, R.id.bgGsImage, "field 'bgGsImage'", ImageView.class);
    target.tabFloatLinear = Utils.findRequiredViewAsType(source, R.id.tabFloatLinear, "field 'tabFloatLinear'", LinearLayout.class);
    target.bgLinear = Utils.findRequiredViewAsType(source, R.id.bgLinear, "field 'bgLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherPersonPageActivity2 target = this.target;
    // Clearing target first means a repeated unbind fails here before touching any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.barBack = null;
    target.recyclerView = null;
    target.userIdText = null;
    target.copyText = null;
    target.userIdLinear = null;
    target.titleText = null;
    target.barRightText = null;
    target.barRight = null;
    target.barRel = null;
    target.bgGsImage = null;
    target.tabFloatLinear = null;
    target.bgLinear = null;

    // Removing the listeners drops the references they hold to the target, and nulling the saved
    // views makes a repeated cleanup impossible.
    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
    copyTextClickView.setOnClickListener(null);
    copyTextClickView = null;
    barRightClickView.setOnClickListener(null);
    barRightClickView = null;
  }
}
