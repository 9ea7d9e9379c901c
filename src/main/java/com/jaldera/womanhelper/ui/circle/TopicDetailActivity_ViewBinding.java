/*
 * Binds the views of a TopicDetailActivity layout into that activity's fields and wires six of
 * them to the activity's click methods, then undoes both in unbind. The constructor looks up each
 * id under a source view, casts it to the declared widget type and stores it on the target.
 * Clickable views are also kept in this object so unbind can detach their listeners. Every lookup
 * is required, so construction must follow inflation of the layout, and unbind may run only once.
 */
package com.jaldera.womanhelper.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TopicDetailActivity target;

  /**
   * Each clickable view is held here apart from the target's field, so unbind can remove its
   * listener after the target reference is dropped.
   */
  private View barBackView;

  private View barRightView;

  private View replyTextView;

  private View replyZanLinearView;

  private View replyCollectLinearView;

  private View replyShareLinearView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent under source.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    // castView fails with the same description if the found view is not a LinearLayout.
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'barRight'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barRight();
      }
    });
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ScrollView.class);
    // The lookup uses the id swiperefreshlayout, which differs from the field name. Renaming the
    // field does not change which view is found.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.replyText, "field 'replyText' and method 'replyText'");
    target.replyText = Utils.castView(view, R.id.replyText, "field 'replyText'", TextView.class);
    replyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyText();
      }
    });
    view = Utils.findRequiredView(source, R.id.replyZanLinear, "field 'replyZanLinear' and method 'replyZanLinear'");
    target.replyZanLinear = Utils.castView(view, R.id.replyZanLinear, "field 'replyZanLinear'", LinearLayout.class);
    replyZanLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyZanLinear();
      }
    });
    target.replyZan = Utils.findRequiredViewAsType(source, R.id.replyZan, "field 'replyZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replyCollectLinear, "field 'replyCollectLinear' and method 'replyCollectLinear'");
    target.replyCollectLinear = Utils.castView(view, R.id.replyCollectLinear, "field 'replyCollectLinear'", LinearLayout.class);
    replyCollectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyCollectLinear();
      }
    });
    target.replyCollectImage = Utils.findRequiredViewAsType(source, R.id.replyCollectImage, "field 'replyCollectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replyShareLinear, "field 'replyShareLinear' and method 'replyShareLinear'");
    target.replyShareLinear = Utils.castView(view, R.id.replyShareLinear, "field 'replyShareLinear'", LinearLayout.class);
    replyShareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyShareLinear();
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.coverLinear = null;
    target.swipe_target = null;
    target.mSwipeRefreshLayout = null;
    target.replyText = null;
    target.replyZanLinear = null;
    target.replyZan = null;
    target.replyCollectLinear = null;
    target.replyCollectImage = null;
    target.replyShareLinear = null;
    target.linear = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    replyTextView.setOnClickListener(null);
    replyTextView = null;
    replyZanLinearView.setOnClickListener(null);
    replyZanLinearView = null;
    replyCollectLinearView.setOnClickListener(null);
    replyCollectLinearView = null;
    replyShareLinearView.setOnClickListener(null);
    replyShareLinearView = null;
  }
}
