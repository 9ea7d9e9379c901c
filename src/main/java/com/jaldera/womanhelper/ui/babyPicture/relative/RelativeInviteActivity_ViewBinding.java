/*
 * Connects RelativeInviteActivity's view fields to their layout ids and routes barBack clicks to
 * onViewClicked. The constructor looks up each required view in the source and stores it on the
 * target, and barBack gets a debouncing listener that forwards taps. unbind() reverses this: it
 * nulls every field and removes the listener. A second call throws, because the target reference
 * is cleared on the first.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelativeInviteActivity_ViewBinding implements Unbinder {
  private RelativeInviteActivity target;
  /**
   * Holds the barBack view so unbind() can detach its listener after the target's fields are
   * nulled.
   */
  private View view2131296526;

  public RelativeInviteActivity_ViewBinding(RelativeInviteActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RelativeInviteActivity_ViewBinding(final RelativeInviteActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and method when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls finish()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.inviteText, "field 'inviteText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.inviteText2 = Utils.findRequiredViewAsType(source, R.id.inviteText2, "field 'inviteText2'", TextView.class);
    target.timeText2 = Utils.findRequiredViewAsType(source, R.id.timeText2, "field 'timeText2'", TextView.class);
    target.allRelativeLinear = Utils.findRequiredViewAsType(source, R.id.allRelativeLinear, "field 'allRelativeLinear'", LinearLayout.class);
    target.hasInviteLinear = Utils.findRequiredViewAsType(source, R.id.hasInviteLinear, "field 'hasInviteLinear'", LinearLayout.class);
    target.inviteView = Utils.findRequiredViewAsType(source, R.id.inviteView, "field 'inviteView'", LinearLayout.class);
    target.inviteView2 = Utils.findRequiredViewAsType(source, R.id.inviteView2, "field 'inviteView2'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelativeInviteActivity target = this.target;
    // target doubles as the already-unbound flag: null means unbind() has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.image = null;
    target.inviteText = null;
    target.timeText = null;
    target.image2 = null;
    target.inviteText2 = null;
    target.timeText2 = null;
    target.allRelativeLinear = null;
    target.hasInviteLinear = null;
    target.inviteView = null;
    target.inviteView2 = null;
    target.smartRefreshLayout = null;

    // The listener is removed so the detached view stops pointing back to this binding and its
    // activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
