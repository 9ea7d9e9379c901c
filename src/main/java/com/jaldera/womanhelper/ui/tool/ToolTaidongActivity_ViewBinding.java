/*
 * Wires the views of ToolTaidongActivity's layout into that activity's fields and sends clicks on
 * six of them to its onViewClicked(View). The two-argument constructor does every lookup at once.
 * Each clickable view is also kept in its own private field, so unbind can later detach that
 * view's listener. unbind clears the activity's fields and those listeners, and it may run only
 * once per binding.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jaldera.womanhelper.R;

public class ToolTaidongActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private ToolTaidongActivity target;

  /**
   * Kept only so unbind can remove the click listener; the five view fields below follow the same
   * pattern.
   */
  private View view7f090aa4;

  private View view7f0901da;

  private View view7f0900e6;

  private View view7f09038d;

  private View view7f0903a0;

  private View view7f090afa;

  public ToolTaidongActivity_ViewBinding(ToolTaidongActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ToolTaidongActivity_ViewBinding(final ToolTaidongActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent. castView then throws if the view is not an ImageView, so a layout change that drops
    // or retypes the view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    view7f090aa4 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap's dispatch is
    // still pending, so a quick double tap reaches onViewClicked once. The view argument lets the
    // activity switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is fetched and cast in one step and needs no field of its own
    // here.
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.babyImage, "field 'babyImage' and method 'onViewClicked'");
    target.babyImage = Utils.castView(view, R.id.babyImage, "field 'babyImage'", ImageView.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.helpImage, "field 'helpImage' and method 'onViewClicked'");
    target.helpImage = Utils.castView(view, R.id.helpImage, "field 'helpImage'", ImageView.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyImage, "field 'historyImage' and method 'onViewClicked'");
    target.historyImage = Utils.castView(view, R.id.historyImage, "field 'historyImage'", ImageView.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImage = Utils.findRequiredViewAsType(source, R.id.hintImage, "field 'hintImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.startText, "field 'startText' and method 'onViewClicked'");
    target.startText = Utils.castView(view, R.id.startText, "field 'startText'", TextView.class);
    view7f090afa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countLinear = Utils.findRequiredViewAsType(source, R.id.countLinear, "field 'countLinear'", LinearLayout.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolTaidongActivity target = this.target;
    // A repeated unbind lands here, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.countText = null;
    target.babyImage = null;
    target.countdownView = null;
    target.helpImage = null;
    target.historyImage = null;
    target.hintImage = null;
    target.startText = null;
    target.countLinear = null;
    target.arrowImage = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable from the views.
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090afa.setOnClickListener(null);
    view7f090afa = null;
  }
}
