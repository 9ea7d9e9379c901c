/*
 * Connects MessageNewActivity to its layout by finding each required view under a root view and
 * writing the fields the activity declares. Nine clickable views get debounced listeners that all
 * call onViewClicked with the clicked view, so the activity's switch on the view id chooses the
 * action. The clickable views are also kept here, so unbind() can detach their listeners and null
 * the activity's fields; unbind() may run only once.
 */
package com.jaldera.womanhelper.ui.message.msgNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.overscrollview.view.OverScrollView;

public class MessageNewActivity_ViewBinding implements Unbinder {
  private MessageNewActivity target;

  private View barBackView;

  private View noticeSwitchLinearView;

  private View friendTextView;

  private View chatTextView;

  private View closeNoticeSwitchImageView;

  private View fansTextView;

  private View zanTextView;

  private View attentionTextView;

  private View evaTextView;

  /**
   * Defaults the root to the window decor view, so the activity's content must be set before this
   * runs.
   */
  public MessageNewActivity_ViewBinding(MessageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNewActivity_ViewBinding(final MessageNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description in its message; castView
    // also checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on is what lets one handler serve all nine views, since the activity switches
        // on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeSwitchLinear, "field 'noticeSwitchLinear' and method 'onViewClicked'");
    target.noticeSwitchLinear = Utils.castView(view, R.id.noticeSwitchLinear, "field 'noticeSwitchLinear'", LinearLayout.class);
    noticeSwitchLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or hidden by the activity, so they get no click listeners.
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.overScrollView, "field 'overScrollView'", OverScrollView.class);
    target.fansCountText = Utils.findRequiredViewAsType(source, R.id.fansCountText, "field 'fansCountText'", TextView.class);
    target.zanCountText = Utils.findRequiredViewAsType(source, R.id.zanCountText, "field 'zanCountText'", TextView.class);
    target.attentionCountText = Utils.findRequiredViewAsType(source, R.id.attentionCountText, "field 'attentionCountText'", TextView.class);
    target.evaCountText = Utils.findRequiredViewAsType(source, R.id.evaCountText, "field 'evaCountText'", TextView.class);
    // friendText and the clickable views after it have no activity field; only this class keeps
    // them, for unbind().
    view = Utils.findRequiredView(source, R.id.friendText, "method 'onViewClicked'");
    friendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatText, "method 'onViewClicked'");
    chatTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeNoticeSwitchImage, "method 'onViewClicked'");
    closeNoticeSwitchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansText, "method 'onViewClicked'");
    fansTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zanText, "method 'onViewClicked'");
    zanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionText, "method 'onViewClicked'");
    attentionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaText, "method 'onViewClicked'");
    evaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNewActivity target = this.target;
    // Nulling target first makes a second call throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.noticeSwitchLinear = null;
    target.overScrollView = null;
    target.fansCountText = null;
    target.zanCountText = null;
    target.attentionCountText = null;
    target.evaCountText = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    barBackView.setOnClickListener(null);
    barBackView = null;
    noticeSwitchLinearView.setOnClickListener(null);
    noticeSwitchLinearView = null;
    friendTextView.setOnClickListener(null);
    friendTextView = null;
    chatTextView.setOnClickListener(null);
    chatTextView = null;
    closeNoticeSwitchImageView.setOnClickListener(null);
    closeNoticeSwitchImageView = null;
    fansTextView.setOnClickListener(null);
    fansTextView = null;
    zanTextView.setOnClickListener(null);
    zanTextView = null;
    attentionTextView.setOnClickListener(null);
    attentionTextView = null;
    evaTextView.setOnClickListener(null);
    evaTextView = null;
  }
}
