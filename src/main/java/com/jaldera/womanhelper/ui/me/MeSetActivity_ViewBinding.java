/*
 * Binds MeSetActivity: the constructor looks up each annotated view under a root, assigns the
 * activity's fields and attaches debounced click listeners that call back() or onViewClicked. It
 * keeps the clickable views so unbind can detach their listeners after clearing the activity's
 * fields. The switches are only assigned here; the activity sets their listener itself in
 * initData.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.dortevo.zyswitch.ZySwitch2;

public class MeSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private MeSetActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; appDescLinear has a click
   * binding but no activity field.
   */
  private View barBackView;
  private View restoreDataView;
  private View servicePolicyView;
  private View userPolicyView;
  private View meCollectUserMsgView;
  private View meOtherShareSdkMsgView;
  private View privacyLockScopeView;
  private View appDescLinearView;

  /**
   * Uses the window's decor view as the search root, which holds the whole layout set by
   * setContentView.
   */
  public MeSetActivity_ViewBinding(MeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeSetActivity_ViewBinding(final MeSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from the layout,
    // so the layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restoreDataText, "field 'restoreDataText' and method 'onViewClicked'");
    target.restoreDataText = Utils.castView(view, R.id.restoreDataText, "field 'restoreDataText'", TextView.class);
    restoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appDescText = Utils.findRequiredViewAsType(source, R.id.appDescText, "field 'appDescText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.servicePolicyText, "field 'servicePolicyText' and method 'onViewClicked'");
    target.servicePolicyText = Utils.castView(view, R.id.servicePolicyText, "field 'servicePolicyText'", TextView.class);
    servicePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches get no listener here; their state changes reach the activity through the
    // listener it sets in initData.
    target.recomSwitch = Utils.findRequiredViewAsType(source, R.id.recomSwitch, "field 'recomSwitch'", ZySwitch2.class);
    target.mensReminderSwitch = Utils.findRequiredViewAsType(source, R.id.mensReminderSwitch,
        "field 'mensReminderSwitch'", ZySwitch2.class);
    target.appLockSwitch = Utils.findRequiredViewAsType(source, R.id.appLockSwitch, "field 'appLockSwitch'", ZySwitch2.class);
    target.privacyLockSwitch = Utils.findRequiredViewAsType(source, R.id.privacyLockSwitch,
        "field 'privacyLockSwitch'", ZySwitch2.class);
    view = Utils.findRequiredView(source, R.id.privacyLockScopeRow,
        "field 'privacyLockScopeRow' and method 'onViewClicked'");
    target.privacyLockScopeRow = Utils.castView(view, R.id.privacyLockScopeRow, "field 'privacyLockScopeRow'",
        LinearLayout.class);
    privacyLockScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has only a click binding, so nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.appDescLinear, "method 'onViewClicked'");
    appDescLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userPolicyText, "method 'onViewClicked'");
    userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meCollectUserMsgView, "method 'onViewClicked'");
    meCollectUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meOtherShareSdkMsgView, "method 'onViewClicked'");
    meOtherShareSdkMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeSetActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; after this, the activity's null checks in onResume
    // and syncPrivacyLockSwitch return early.
    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.restoreDataText = null;
    target.appDescText = null;
    target.versionText = null;
    target.servicePolicyText = null;
    target.recomSwitch = null;
    target.mensReminderSwitch = null;
    target.appLockSwitch = null;
    target.privacyLockSwitch = null;
    target.privacyLockScopeRow = null;

    // Each listener is removed so the views no longer call into the activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    restoreDataView.setOnClickListener(null);
    restoreDataView = null;
    servicePolicyView.setOnClickListener(null);
    servicePolicyView = null;
    privacyLockScopeView.setOnClickListener(null);
    privacyLockScopeView = null;
    appDescLinearView.setOnClickListener(null);
    appDescLinearView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
    meCollectUserMsgView.setOnClickListener(null);
    meCollectUserMsgView = null;
    meOtherShareSdkMsgView.setOnClickListener(null);
    meOtherShareSdkMsgView = null;
  }
}
