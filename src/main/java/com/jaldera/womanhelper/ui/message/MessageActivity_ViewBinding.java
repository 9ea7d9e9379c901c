/*
 * Attaches MessageActivity's view fields to views found under a root view and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id and assigns it to its
 * field. For each clickable view it also keeps the view so unbind can detach its listener later.
 * unbind clears every field and listener once, and a second call throws.
 */
package com.jaldera.womanhelper.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MessageActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View barBackClick;
  private View logisticImageClick;
  private View preferentialImageClick;
  private View noticeImageClick;
  private View meMsgImageClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, as onCreate does before binding.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing under the root, so
    // every listed id must exist in the layout. The debouncing listener drops rapid repeated
    // clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logisticImage, "field 'logisticImage' and method 'onViewClicked'");
    target.logisticImage = Utils.castView(view, R.id.logisticImage, "field 'logisticImage'", ImageView.class);
    logisticImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticText = Utils.findRequiredViewAsType(source, R.id.logisticText, "field 'logisticText'", TextView.class);
    target.logisticCountText = Utils.findRequiredViewAsType(source, R.id.logisticCountText, "field 'logisticCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preferentialImage, "field 'preferentialImage' and method 'onViewClicked'");
    target.preferentialImage = Utils.castView(view, R.id.preferentialImage, "field 'preferentialImage'", ImageView.class);
    preferentialImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.preferential = Utils.findRequiredViewAsType(source, R.id.preferential, "field 'preferential'", TextView.class);
    target.preferentialCountText = Utils.findRequiredViewAsType(source, R.id.preferentialCountText, "field 'preferentialCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noticeImage, "field 'noticeImage' and method 'onViewClicked'");
    target.noticeImage = Utils.castView(view, R.id.noticeImage, "field 'noticeImage'", ImageView.class);
    noticeImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noticText = Utils.findRequiredViewAsType(source, R.id.noticText, "field 'noticText'", TextView.class);
    target.noticCountText = Utils.findRequiredViewAsType(source, R.id.noticCountText, "field 'noticCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meMsgImage, "field 'meMsgImage' and method 'onViewClicked'");
    target.meMsgImage = Utils.castView(view, R.id.meMsgImage, "field 'meMsgImage'", ImageView.class);
    meMsgImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meMsgText = Utils.findRequiredViewAsType(source, R.id.meMsgText, "field 'meMsgText'", TextView.class);
    target.meMsgCountText = Utils.findRequiredViewAsType(source, R.id.meMsgCountText, "field 'meMsgCountText'", TextView.class);
    target.customerChatLinear = Utils.findRequiredViewAsType(source, R.id.customerChatLinear, "field 'customerChatLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing the target before anything else means a repeated call reaches this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbinding.
    target.barBack = null;
    target.barTitle = null;
    target.logisticImage = null;
    target.logisticText = null;
    target.logisticCountText = null;
    target.preferentialImage = null;
    target.preferential = null;
    target.preferentialCountText = null;
    target.noticeImage = null;
    target.noticText = null;
    target.noticCountText = null;
    target.meMsgImage = null;
    target.meMsgText = null;
    target.meMsgCountText = null;
    target.customerChatLinear = null;

    // Removing the listeners breaks the path from each view back to the target through the
    // anonymous listeners.
    barBackClick.setOnClickListener(null);
    barBackClick = null;
    logisticImageClick.setOnClickListener(null);
    logisticImageClick = null;
    preferentialImageClick.setOnClickListener(null);
    preferentialImageClick = null;
    noticeImageClick.setOnClickListener(null);
    noticeImageClick = null;
    meMsgImageClick.setOnClickListener(null);
    meMsgImageClick = null;
  }
}
