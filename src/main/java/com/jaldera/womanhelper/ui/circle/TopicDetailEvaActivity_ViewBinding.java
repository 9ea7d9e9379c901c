/*
 * Connects sixteen views of the TopicDetailEvaActivity layout to that activity's fields and routes
 * clicks from four of them to its handlers, then reverses all of it in unbind. barBack calls
 * back(). evaZanText, jubaoText and replyText all call onViewClicked and pass it the tapped view,
 * so one handler serves all three. Each lookup is required, so construction fails at once if the
 * inflated layout lacks an id or holds a view of another type.
 */
package com.jaldera.womanhelper.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailEvaActivity_ViewBinding implements Unbinder {
  private TopicDetailEvaActivity target;

  /**
   * Only the four clickable views are kept here. The other twelve are cleared through the target's
   * fields alone.
   */
  private View barBackView;

  private View evaZanTextView;

  private View jubaoTextView;

  private View replyTextView;

  public TopicDetailEvaActivity_ViewBinding(TopicDetailEvaActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailEvaActivity_ViewBinding(final TopicDetailEvaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    // The description names both the field and the handler, and appears only in the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.evaZanText, "field 'evaZanText' and method 'onViewClicked'");
    target.evaZanText = Utils.castView(view, R.id.evaZanText, "field 'evaZanText'", TextView.class);
    evaZanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the shared handler can tell evaZanText, jubaoText and
        // replyText apart.
        target.onViewClicked(p0);
      }
    });
    target.imageLinear = Utils.findRequiredViewAsType(source, R.id.imageLinear, "field 'imageLinear'", LinearLayout.class);
    target.evaText = Utils.findRequiredViewAsType(source, R.id.evaText, "field 'evaText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    // deleteText is only bound here and gets no click listener from this class.
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.deleteText, "field 'deleteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jubaoText, "field 'jubaoText' and method 'onViewClicked'");
    target.jubaoText = Utils.castView(view, R.id.jubaoText, "field 'jubaoText'", TextView.class);
    jubaoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyClickLinear = Utils.findRequiredViewAsType(source, R.id.replyClickLinear, "field 'replyClickLinear'", LinearLayout.class);
    target.replySecondLinear = Utils.findRequiredViewAsType(source, R.id.replySecondLinear, "field 'replySecondLinear'", LinearLayout.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.replyText, "field 'replyText' and method 'onViewClicked'");
    target.replyText = Utils.castView(view, R.id.replyText, "field 'replyText'", TextView.class);
    replyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailEvaActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.headImage = null;
    target.nameText = null;
    target.statusText = null;
    target.evaZanText = null;
    target.imageLinear = null;
    target.evaText = null;
    target.timeText = null;
    target.deleteText = null;
    target.jubaoText = null;
    target.replyClickLinear = null;
    target.replySecondLinear = null;
    target.scrollLinear = null;
    target.smartRefreshLayout = null;
    target.replyText = null;

    // Detaches the four listeners so these views stop referencing the activity through them.
    barBackView.setOnClickListener(null);
    barBackView = null;
    evaZanTextView.setOnClickListener(null);
    evaZanTextView = null;
    jubaoTextView.setOnClickListener(null);
    jubaoTextView = null;
    replyTextView.setOnClickListener(null);
    replyTextView = null;
  }
}
