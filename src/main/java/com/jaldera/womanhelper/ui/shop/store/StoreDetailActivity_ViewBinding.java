/*
 * Connects StoreDetailActivity's fields to its layout views. Taps on barBack, goHomeLinear,
 * carLinear, shareLinear, collectText, kefuPhoneText and kefuWxText all go to a single
 * onViewClicked(View). Passing the tapped view lets the activity tell the sources apart itself.
 * The constructor looks up each view by ID, fails on a missing or mistyped one, and keeps each
 * clickable view in its own field. unbind clears the activity's fields, then detaches and drops
 * those listeners, and may run only once.
 */
package com.jaldera.womanhelper.ui.shop.store;

import android.view.View;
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

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  private View barBackView;

  private View goHomeLinearView;

  private View carLinearView;

  private View shareLinearView;

  private View collectTextView;

  private View kefuPhoneTextView;

  private View kefuWxTextView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Binds against the decor view, so IDs resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast; they get no listener and need no
    // extra field for unbind.
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    // Here swipe_target is typed as PositionVerScrollView, so the detail layout must use that view
    // class under this ID or the cast fails.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", PositionVerScrollView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // Clickable views are fetched untyped first so the View can be stored for unbind, then cast
    // for the activity's field.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view p0, so one handler serves all seven sources and
        // must branch on that view.
        target.onViewClicked(p0);
      }
    });
    // Reusing the local view variable works because each View is copied to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.goHomeLinear, "field 'goHomeLinear' and method 'onViewClicked'");
    target.goHomeLinear = Utils.castView(view, R.id.goHomeLinear, "field 'goHomeLinear'", LinearLayout.class);
    goHomeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carLinear, "field 'carLinear' and method 'onViewClicked'");
    target.carLinear = Utils.castView(view, R.id.carLinear, "field 'carLinear'", LinearLayout.class);
    carLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLinear, "field 'shareLinear' and method 'onViewClicked'");
    target.shareLinear = Utils.castView(view, R.id.shareLinear, "field 'shareLinear'", LinearLayout.class);
    shareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.storeImage, "field 'storeImage'", ImageView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.storeNameText, "field 'storeNameText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
    // collectText is both a field and a click source, bound in the same way as the bar views.
    view = Utils.findRequiredView(source, R.id.collectText, "field 'collectText' and method 'onViewClicked'");
    target.collectText = Utils.castView(view, R.id.collectText, "field 'collectText'", TextView.class);
    collectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponsTitleText = Utils.findRequiredViewAsType(source, R.id.couponsTitleText, "field 'couponsTitleText'", TextView.class);
    target.couponsLinear = Utils.findRequiredViewAsType(source, R.id.couponsLinear, "field 'couponsLinear'", LinearLayout.class);
    target.promotionLinear = Utils.findRequiredViewAsType(source, R.id.promotionLinear, "field 'promotionLinear'", LinearLayout.class);
    target.promotionText = Utils.findRequiredViewAsType(source, R.id.promotionText, "field 'promotionText'", TextView.class);
    target.lunboLinear = Utils.findRequiredViewAsType(source, R.id.lunboLinear, "field 'lunboLinear'", LinearLayout.class);
    target.productLinear = Utils.findRequiredViewAsType(source, R.id.productLinear, "field 'productLinear'", LinearLayout.class);
    target.headBgLinear = Utils.findRequiredViewAsType(source, R.id.headBgLinear, "field 'headBgLinear'", LinearLayout.class);
    target.carCountText = Utils.findRequiredViewAsType(source, R.id.carCountText, "field 'carCountText'", TextView.class);
    target.templateLinear = Utils.findRequiredViewAsType(source, R.id.templateLinear, "field 'templateLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kefuPhoneText, "field 'kefuPhoneText' and method 'onViewClicked'");
    target.kefuPhoneText = Utils.castView(view, R.id.kefuPhoneText, "field 'kefuPhoneText'", TextView.class);
    kefuPhoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // weixinImage is only cast; taps on it reach no handler set up here.
    target.weixinImage = Utils.findRequiredViewAsType(source, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kefuWxText, "field 'kefuWxText' and method 'onViewClicked'");
    target.kefuWxText = Utils.castView(view, R.id.kefuWxText, "field 'kefuWxText'", TextView.class);
    kefuWxTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views once the screen no
    // longer needs them.
    target.scrollLinear = null;
    target.swipeTarget = null;
    target.swiperefreshlayout = null;
    target.barBack = null;
    target.goHomeLinear = null;
    target.carLinear = null;
    target.shareLinear = null;
    target.barRel = null;
    target.storeImage = null;
    target.storeNameText = null;
    target.descText = null;
    target.collectText = null;
    target.couponsTitleText = null;
    target.couponsLinear = null;
    target.promotionLinear = null;
    target.promotionText = null;
    target.lunboLinear = null;
    target.productLinear = null;
    target.headBgLinear = null;
    target.carCountText = null;
    target.templateLinear = null;
    target.kefuPhoneText = null;
    target.weixinImage = null;
    target.kefuWxText = null;

    // Each listener holds the final target, so removing it cuts the link from the view back to the
    // activity; the stored View fields are then dropped as well.
    barBackView.setOnClickListener(null);
    barBackView = null;
    goHomeLinearView.setOnClickListener(null);
    goHomeLinearView = null;
    carLinearView.setOnClickListener(null);
    carLinearView = null;
    shareLinearView.setOnClickListener(null);
    shareLinearView = null;
    collectTextView.setOnClickListener(null);
    collectTextView = null;
    kefuPhoneTextView.setOnClickListener(null);
    kefuPhoneTextView = null;
    kefuWxTextView.setOnClickListener(null);
    kefuWxTextView = null;
  }
}
