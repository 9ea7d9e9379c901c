/*
 * Looks up the views of BabyPicTopicDetailActivity by resource id, stores them in its fields, and
 * sends clicks on five of them to the activity's single onViewClicked method. unbind undoes this.
 * It nulls every field it set and detaches each click listener. A failed lookup throws while the
 * activity is being set up, and a second unbind throws because the target reference has already
 * been cleared.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyPicDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BabyPicTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; later calls use that null to detect that the bindings are already
   * cleared.
   */
  private BabyPicTopicDetailActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View barBackView;
  private View barRightView;
  private View replyTextView;
  private View replyZanLinearView;
  private View replyShareLinearView;

  public BabyPicTopicDetailActivity_ViewBinding(BabyPicTopicDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BabyPicTopicDetailActivity_ViewBinding(final BabyPicTopicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the source apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a field and no listener, so no private reference is kept for it.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // coverLinear is bound without a click handler.
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.replyText, "field 'replyText' and method 'onViewClicked'");
    target.replyText = Utils.castView(view, R.id.replyText, "field 'replyText'", TextView.class);
    replyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyZanLinear, "field 'replyZanLinear' and method 'onViewClicked'");
    target.replyZanLinear = Utils.castView(view, R.id.replyZanLinear, "field 'replyZanLinear'", LinearLayout.class);
    replyZanLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // replyZan, replyCollectLinear and replyCollectImage are bound without click handlers.
    target.replyZan = Utils.findRequiredViewAsType(source, R.id.replyZan, "field 'replyZan'", ImageView.class);
    target.replyCollectLinear = Utils.findRequiredViewAsType(source, R.id.replyCollectLinear, "field 'replyCollectLinear'", LinearLayout.class);
    target.replyCollectImage = Utils.findRequiredViewAsType(source, R.id.replyCollectImage, "field 'replyCollectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replyShareLinear, "field 'replyShareLinear' and method 'onViewClicked'");
    target.replyShareLinear = Utils.castView(view, R.id.replyShareLinear, "field 'replyShareLinear'", LinearLayout.class);
    replyShareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BabyPicTopicDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the guard above.
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.coverLinear = null;
    target.replyText = null;
    target.replyZanLinear = null;
    target.replyZan = null;
    target.replyCollectLinear = null;
    target.replyCollectImage = null;
    target.replyShareLinear = null;
    target.linear = null;
    target.smartRefreshLayout = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous objects that reference the activity, so the views
    // no longer keep it reachable.
    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    replyTextView.setOnClickListener(null);
    replyTextView = null;
    replyZanLinearView.setOnClickListener(null);
    replyZanLinearView = null;
    replyShareLinearView.setOnClickListener(null);
    replyShareLinearView = null;
  }
}
