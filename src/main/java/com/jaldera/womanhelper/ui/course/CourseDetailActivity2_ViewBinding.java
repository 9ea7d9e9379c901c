/*
 * Binds the views in CourseDetailActivity2's layout to its fields by id and connects four of them
 * to one shared click handler, then undoes this on unbind. The constructor looks up each required
 * view under the given root, casts it to the field's type and stores it on the activity. It also
 * keeps the four clickable views in private fields. unbind uses those stored views to detach their
 * listeners, clears every field it set on the activity and drops its own reference to the
 * activity. Construction must happen after the layout is in place, and unbind may run only once.
 */
package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.scrollView.PositionVerScrollView;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class CourseDetailActivity2_ViewBinding implements Unbinder {
  private CourseDetailActivity2 target;

  /**
   * Kept only so unbind can remove the click listener from the back-bar view; the share,
   * evaluation and VIP View fields below serve the same purpose for their views.
   */
  private View barBackView;

  private View shareView;

  private View courseEvaView;

  private View vipView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's view tree. Calling this before the content view is set makes the first required
   * lookup fail.
   */
  public CourseDetailActivity2_ViewBinding(CourseDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity2_ViewBinding(final CourseDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is absent or the view has a different type. A layout missing any of these ids therefore
    // stops binding at that line and leaves the later fields unset.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.headRel, "field 'headRel'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.courseListLinear = Utils.findRequiredViewAsType(source, R.id.courseListLinear, "field 'courseListLinear'", LinearLayout.class);
    target.evaLinear = Utils.findRequiredViewAsType(source, R.id.evaLinear, "field 'evaLinear'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", PositionVerScrollView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // Clickable views are first fetched as a plain View so the same object can be cast into the
    // field, saved for unbind and given a listener; the description names both field and method so
    // a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once. All four listeners pass only the clicked view, so
    // onViewClicked has to tell them apart from that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareLinear, "field 'shareLinear' and method 'onViewClicked'");
    target.shareLinear = Utils.castView(view, R.id.shareLinear, "field 'shareLinear'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.barLinear = Utils.findRequiredViewAsType(source, R.id.barLinear, "field 'barLinear'", LinearLayout.class);
    target.selectLinear = Utils.findRequiredViewAsType(source, R.id.selectLinear, "field 'selectLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.courseEvaLinear, "field 'courseEvaLinear' and method 'onViewClicked'");
    target.courseEvaLinear = Utils.castView(view, R.id.courseEvaLinear, "field 'courseEvaLinear'", LinearLayout.class);
    courseEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottomText, "field 'bottomText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.updateTimeText = Utils.findRequiredViewAsType(source, R.id.updateTimeText, "field 'updateTimeText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
    target.chapterCountText = Utils.findRequiredViewAsType(source, R.id.chapterCountText, "field 'chapterCountText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.oPriceText = Utils.findRequiredViewAsType(source, R.id.oPriceText, "field 'oPriceText'", TextView.class);
    target.personCountText = Utils.findRequiredViewAsType(source, R.id.personCountText, "field 'personCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipLinear, "field 'vipLinear' and method 'onViewClicked'");
    target.vipLinear = Utils.castView(view, R.id.vipLinear, "field 'vipLinear'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipPriceText = Utils.findRequiredViewAsType(source, R.id.vipPriceText, "field 'vipPriceText'", TextView.class);
    target.bottomPriceText = Utils.findRequiredViewAsType(source, R.id.bottomPriceText, "field 'bottomPriceText'", TextView.class);
    target.bottomOPriceText = Utils.findRequiredViewAsType(source, R.id.bottomOPriceText, "field 'bottomOPriceText'", TextView.class);
    target.bottomLeftDescText = Utils.findRequiredViewAsType(source, R.id.bottomLeftDescText, "field 'bottomLeftDescText'", TextView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", LinearLayout.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
    target.leftLinear = Utils.findRequiredViewAsType(source, R.id.leftLinear, "field 'leftLinear'", LinearLayout.class);
    target.rightLinear = Utils.findRequiredViewAsType(source, R.id.rightLinear, "field 'rightLinear'", LinearLayout.class);
    target.vipReceiveText = Utils.findRequiredViewAsType(source, R.id.vipReceiveText, "field 'vipReceiveText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before anything else makes a second unbind
    // see null and throw, instead of clearing the fields twice.
    CourseDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind must not read them.
    target.headImage = null;
    target.headRel = null;
    target.webview = null;
    target.courseListLinear = null;
    target.evaLinear = null;
    target.swipeTarget = null;
    target.swiperefreshlayout = null;
    target.barBack = null;
    target.barTitle = null;
    target.shareLinear = null;
    target.barLinear = null;
    target.selectLinear = null;
    target.courseEvaLinear = null;
    target.bottomText = null;
    target.titleText = null;
    target.updateTimeText = null;
    target.descText = null;
    target.chapterCountText = null;
    target.priceText = null;
    target.oPriceText = null;
    target.personCountText = null;
    target.vipLinear = null;
    target.vipPriceText = null;
    target.bottomPriceText = null;
    target.bottomOPriceText = null;
    target.bottomLeftDescText = null;
    target.bottomLinear = null;
    target.leftText = null;
    target.leftLinear = null;
    target.rightLinear = null;
    target.vipReceiveText = null;

    // Setting each listener to null removes the views' references to the anonymous listeners,
    // which hold the activity as their captured target.
    barBackView.setOnClickListener(null);
    barBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    courseEvaView.setOnClickListener(null);
    courseEvaView = null;
    vipView.setOnClickListener(null);
    vipView = null;
  }
}
