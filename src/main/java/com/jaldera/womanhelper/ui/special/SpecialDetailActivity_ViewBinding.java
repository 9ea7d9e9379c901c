/*
 * Wires the views of the special detail screen into SpecialDetailActivity's fields and routes
 * their clicks to it, then undoes all of that on unbind. The two-argument constructor looks up
 * each view by id under a source view, casts it to the field's type and assigns it; the
 * one-argument form uses the activity window's decor view as that source. Every view given a click
 * handler is also kept in a private field here, and those fields are the only state unbind needs
 * to detach the handlers later. The layout must already hold every id before binding, and unbind
 * may run only once.
 */
package com.jaldera.womanhelper.ui.special;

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

/**
 * Implements Unbinder so the caller can release all of the activity's view references and click
 * listeners through a single unbind call.
 */
public class SpecialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value here is what makes a second
   * unbind call throw.
   */
  private SpecialDetailActivity target;

  /**
   * Each View field in this class keeps one clickable view so unbind can remove its listener;
   * views that are only read, such as bannerLinear, get no field here.
   */
  private View barBackView;

  private View attentionImageView;

  private View zanImageView;

  private View collectTextView;

  private View replyTextView;

  private View replyZanLinearView;

  private View replyCollectLinearView;

  private View replyShareLinearView;

  private View shareLinearView;

  private View zanTextView;

  /**
   * The four share views from here down are bound for clicks only and are never written to a field
   * of the activity.
   */
  private View qqZoneImageView;

  private View qqImageView;

  private View wxCircleImageView;

  private View wxFriendImageView;

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    // Uses the decor view as the search root, so any id in the activity's window hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailActivity_ViewBinding(final SpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout before assigning it; the layout and
    // the declared field type must agree or binding fails here.
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because many views below share this same onViewClicked
        // handler, and it is the only thing telling them apart.
        target.onViewClicked(clicked);
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the type check in one call
    // for views that need no click handler.
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", LinearLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    // attentionImage names both a field and a method on the activity; both are bound from this one
    // view.
    view = Utils.findRequiredView(source, R.id.attentionImage, "field 'attentionImage' and method 'attentionImage'");
    target.attentionImage = Utils.castView(view, R.id.attentionImage, "field 'attentionImage'", ImageView.class);
    attentionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike every other handler here, this one calls a no-argument method and does not pass
        // the clicked view.
        target.attentionImage();
      }
    });
    target.personNumText = Utils.findRequiredViewAsType(source, R.id.personNumText, "field 'personNumText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.contentLinear, "field 'contentLinear'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.collectCountText = Utils.findRequiredViewAsType(source, R.id.collectCountText, "field 'collectCountText'", TextView.class);
    target.zanCountText = Utils.findRequiredViewAsType(source, R.id.zanCountText, "field 'zanCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zanImage, "field 'zanImage' and method 'onViewClicked'");
    target.zanImage = Utils.castView(view, R.id.zanImage, "field 'zanImage'", ImageView.class);
    zanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectText, "field 'collectText' and method 'onViewClicked'");
    target.collectText = Utils.castView(view, R.id.collectText, "field 'collectText'", TextView.class);
    collectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recommendLinear = Utils.findRequiredViewAsType(source, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    target.specialRecommendLinear = Utils.findRequiredViewAsType(source, R.id.specialRecommendLinear, "field 'specialRecommendLinear'", LinearLayout.class);
    target.evaNumText = Utils.findRequiredViewAsType(source, R.id.evaNumText, "field 'evaNumText'", TextView.class);
    target.evaLinear = Utils.findRequiredViewAsType(source, R.id.evaLinear, "field 'evaLinear'", LinearLayout.class);
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.replyText, "field 'replyText' and method 'onViewClicked'");
    target.replyText = Utils.castView(view, R.id.replyText, "field 'replyText'", TextView.class);
    replyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyZanLinear, "field 'replyZanLinear' and method 'onViewClicked'");
    target.replyZanLinear = Utils.castView(view, R.id.replyZanLinear, "field 'replyZanLinear'", LinearLayout.class);
    replyZanLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // replyZan itself gets no listener; taps are handled through replyZanLinear bound just above.
    target.replyZan = Utils.findRequiredViewAsType(source, R.id.replyZan, "field 'replyZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replyCollectLinear, "field 'replyCollectLinear' and method 'onViewClicked'");
    target.replyCollectLinear = Utils.castView(view, R.id.replyCollectLinear, "field 'replyCollectLinear'", LinearLayout.class);
    replyCollectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.replyCollectImage = Utils.findRequiredViewAsType(source, R.id.replyCollectImage, "field 'replyCollectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replyShareLinear, "field 'replyShareLinear' and method 'onViewClicked'");
    target.replyShareLinear = Utils.castView(view, R.id.replyShareLinear, "field 'replyShareLinear'", LinearLayout.class);
    replyShareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLinear, "field 'shareLinear' and method 'onViewClicked'");
    target.shareLinear = Utils.castView(view, R.id.shareLinear, "field 'shareLinear'", LinearLayout.class);
    shareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout is bound by type only; no listeners are set on it here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.zanPersonLinear = Utils.findRequiredViewAsType(source, R.id.zanPersonLinear, "field 'zanPersonLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zanText, "field 'zanText' and method 'onViewClicked'");
    target.zanText = Utils.castView(view, R.id.zanText, "field 'zanText'", TextView.class);
    zanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.specialRecommendTitleLinear = Utils.findRequiredViewAsType(source, R.id.specialRecommendTitleLinear, "field 'specialRecommendTitleLinear'", LinearLayout.class);
    target.productRecommendTitleText = Utils.findRequiredViewAsType(source, R.id.productRecommendTitleText, "field 'productRecommendTitleText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description names only a method, so this view is looked up and given a listener but
    // never stored on the activity; the local field below is its only reference.
    view = Utils.findRequiredView(source, R.id.qqZoneImage, "method 'onViewClicked'");
    qqZoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqImage, "method 'onViewClicked'");
    qqImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxCircleImage, "method 'onViewClicked'");
    wxCircleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxFriendImage, "method 'onViewClicked'");
    wxFriendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the rest of the method can still null
    // out the activity's references.
    SpecialDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity stops holding these
    // views once unbound.
    target.barBack = null;
    target.bannerLinear = null;
    target.headImage = null;
    target.nameText = null;
    target.statusText = null;
    target.attentionImage = null;
    target.personNumText = null;
    target.titleText = null;
    target.contentLinear = null;
    target.timeText = null;
    target.collectCountText = null;
    target.zanCountText = null;
    target.zanImage = null;
    target.collectText = null;
    target.recommendLinear = null;
    target.specialRecommendLinear = null;
    target.evaNumText = null;
    target.evaLinear = null;
    target.coverLinear = null;
    target.replyText = null;
    target.replyZanLinear = null;
    target.replyZan = null;
    target.replyCollectLinear = null;
    target.replyCollectImage = null;
    target.replyShareLinear = null;
    target.shareLinear = null;
    target.smartRefreshLayout = null;
    target.zanPersonLinear = null;
    target.zanText = null;
    target.specialRecommendTitleLinear = null;
    target.productRecommendTitleText = null;
    target.scrollView = null;

    // Each anonymous listener captures the activity, so listeners are removed before the view
    // references are dropped; otherwise the views would keep the activity reachable.
    barBackView.setOnClickListener(null);
    barBackView = null;
    attentionImageView.setOnClickListener(null);
    attentionImageView = null;
    zanImageView.setOnClickListener(null);
    zanImageView = null;
    collectTextView.setOnClickListener(null);
    collectTextView = null;
    replyTextView.setOnClickListener(null);
    replyTextView = null;
    replyZanLinearView.setOnClickListener(null);
    replyZanLinearView = null;
    replyCollectLinearView.setOnClickListener(null);
    replyCollectLinearView = null;
    replyShareLinearView.setOnClickListener(null);
    replyShareLinearView = null;
    shareLinearView.setOnClickListener(null);
    shareLinearView = null;
    zanTextView.setOnClickListener(null);
    zanTextView = null;
    // The share views were never stored on the activity, so this is the only place their listeners
    // are cleared.
    qqZoneImageView.setOnClickListener(null);
    qqZoneImageView = null;
    qqImageView.setOnClickListener(null);
    qqImageView = null;
    wxCircleImageView.setOnClickListener(null);
    wxCircleImageView = null;
    wxFriendImageView.setOnClickListener(null);
    wxFriendImageView = null;
  }
}
