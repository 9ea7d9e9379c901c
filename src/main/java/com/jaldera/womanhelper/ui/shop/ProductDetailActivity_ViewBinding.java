/*
 * Binds the product detail screen's views to fields of a ProductDetailActivity and routes clicks
 * on eleven views to its single onViewClicked handler. The constructor finds every view under a
 * root and casts each one to its declared type. It keeps every clickable view in a field of its
 * own so that unbind can later remove that view's listener. Five of those clickable views, such as
 * the store and add-to-cart entries, are never stored on the activity, so the handler must tell
 * its sources apart from the view it is given. unbind nulls the activity's fields and detaches all
 * listeners, and it may run only once per binding.
 */
package com.jaldera.womanhelper.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 页面：商品详情页
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private ProductDetailActivity target;

  /**
   * One field per clicked view, covering both views that are also stored on the activity and
   * click-only views; unbind needs each of them to detach its listener.
   */
  private View view7f09010e;

  private View view7f090aa5;

  private View view7f090a84;

  private View view7f090998;

  private View view7f0902e5;

  private View view7f090919;

  private View view7f090b21;

  private View view7f090265;

  private View view7f090183;

  private View view7f090428;

  private View view7f090087;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the first
   * required lookup throws.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of a type other than the one declared, makes
   * construction throw partway through, leaving the fields and listeners set before it in place on
   * target.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and it is used only in the
    // exception message if barBack is not found.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // Each listener is a new debouncing wrapper, so a fast second tap is ignored until the first
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped; passing it lets one handler serve all eleven sources.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLinear, "field 'shareLinear' and method 'onViewClicked'");
    target.shareLinear = Utils.castView(view, R.id.shareLinear, "field 'shareLinear'", LinearLayout.class);
    view7f090aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RelativeLayout; if the layout declares another type under this id, the cast throws.
    target.headImageLinear = Utils.findRequiredViewAsType(source, R.id.headImageLinear, "field 'headImageLinear'", RelativeLayout.class);
    target.productTitleText = Utils.findRequiredViewAsType(source, R.id.productTitleText, "field 'productTitleText'", TextView.class);
    target.evaGoodRateText = Utils.findRequiredViewAsType(source, R.id.evaGoodRateText, "field 'evaGoodRateText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.originalPriceText, "field 'originalPriceText'", TextView.class);
    target.personNumText = Utils.findRequiredViewAsType(source, R.id.personNumText, "field 'personNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectProductLinear, "field 'selectProductLinear' and method 'onViewClicked'");
    target.selectProductLinear = Utils.castView(view, R.id.selectProductLinear, "field 'selectProductLinear'", LinearLayout.class);
    view7f090a84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectProductCateText = Utils.findRequiredViewAsType(source, R.id.selectProductCateText, "field 'selectProductCateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rateLinear, "field 'rateLinear' and method 'onViewClicked'");
    target.rateLinear = Utils.castView(view, R.id.rateLinear, "field 'rateLinear'", LinearLayout.class);
    view7f090998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaTitleLinear, "field 'evaTitleLinear' and method 'onViewClicked'");
    target.evaTitleLinear = Utils.castView(view, R.id.evaTitleLinear, "field 'evaTitleLinear'", LinearLayout.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaNumText = Utils.findRequiredViewAsType(source, R.id.evaNumText, "field 'evaNumText'", TextView.class);
    target.evaGoodRateText2 = Utils.findRequiredViewAsType(source, R.id.evaGoodRateText2, "field 'evaGoodRateText2'", TextView.class);
    // Each of these views, down to smartRefreshLayout, is only looked up and cast. None gets a
    // listener, and any one that is missing or of the wrong type still aborts the constructor.
    target.evaLinear = Utils.findRequiredViewAsType(source, R.id.evaLinear, "field 'evaLinear'", LinearLayout.class);
    target.relateText = Utils.findRequiredViewAsType(source, R.id.relateText, "field 'relateText'", TextView.class);
    target.recommendLinear = Utils.findRequiredViewAsType(source, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    target.productDetailImageLinear = Utils.findRequiredViewAsType(source, R.id.productDetailImageLinear, "field 'productDetailImageLinear'", LinearLayout.class);
    target.serviceLinear = Utils.findRequiredViewAsType(source, R.id.serviceLinear, "field 'serviceLinear'", LinearLayout.class);
    target.msgCountText = Utils.findRequiredViewAsType(source, R.id.msgCountText, "field 'msgCountText'", TextView.class);
    target.rateHintText = Utils.findRequiredViewAsType(source, R.id.rateHintText, "field 'rateHintText'", TextView.class);
    target.vipLinear = Utils.findRequiredViewAsType(source, R.id.vipLinear, "field 'vipLinear'", LinearLayout.class);
    target.vipDescText = Utils.findRequiredViewAsType(source, R.id.vipDescText, "field 'vipDescText'", TextView.class);
    target.vipPriceText = Utils.findRequiredViewAsType(source, R.id.vipPriceText, "field 'vipPriceText'", TextView.class);
    target.giftLinear = Utils.findRequiredViewAsType(source, R.id.giftLinear, "field 'giftLinear'", LinearLayout.class);
    target.giftDescText = Utils.findRequiredViewAsType(source, R.id.giftDescText, "field 'giftDescText'", TextView.class);
    target.couponsLinear = Utils.findRequiredViewAsType(source, R.id.couponsLinear, "field 'couponsLinear'", LinearLayout.class);
    target.miaoshaLinear = Utils.findRequiredViewAsType(source, R.id.miaoshaLinear, "field 'miaoshaLinear'", LinearLayout.class);
    target.miaoshaText = Utils.findRequiredViewAsType(source, R.id.miaoshaText, "field 'miaoshaText'", TextView.class);
    target.miaoshaPriceText = Utils.findRequiredViewAsType(source, R.id.miaoshaPriceText, "field 'miaoshaPriceText'", TextView.class);
    target.countdownLinear = Utils.findRequiredViewAsType(source, R.id.countdownLinear, "field 'countdownLinear'", LinearLayout.class);
    target.countdownPriceText = Utils.findRequiredViewAsType(source, R.id.countdownPriceText, "field 'countdownPriceText'", TextView.class);
    // countdownTimeText is a CountdownView, not a TextView, so the layout must declare that widget
    // under this id.
    target.countdownTimeText = Utils.findRequiredViewAsType(source, R.id.countdownTimeText, "field 'countdownTimeText'", CountdownView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The coupon popup root takes clicks too, so taps on it reach onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.popCouponsRootLinear, "field 'popCouponsRootLinear' and method 'onViewClicked'");
    target.popCouponsRootLinear = Utils.castView(view, R.id.popCouponsRootLinear, "field 'popCouponsRootLinear'", LinearLayout.class);
    view7f090919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popCouponsLinear = Utils.findRequiredViewAsType(source, R.id.popCouponsLinear, "field 'popCouponsLinear'", LinearLayout.class);
    target.productBriefText = Utils.findRequiredViewAsType(source, R.id.productBriefText, "field 'productBriefText'", TextView.class);
    // From here on, the description names only the method. These views are bound for clicks and
    // have no field on the activity, so the field kept here is the only reference this class holds
    // to each of them.
    view = Utils.findRequiredView(source, R.id.storeLinear, "method 'onViewClicked'");
    view7f090b21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerLinear, "method 'onViewClicked'");
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carRel, "method 'onViewClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediatelyBuyText, "method 'onViewClicked'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addToCarText and immediatelyBuyText both reach onViewClicked, which must tell them apart
    // from the view passed in.
    view = Utils.findRequiredView(source, R.id.addToCarText, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, and only after the constructor has finished, since the view fields it
   * dereferences are set only there.
   */
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields stored on the activity are nulled; the five click-only views never had one.
    target.barBack = null;
    target.shareLinear = null;
    target.headImageLinear = null;
    target.productTitleText = null;
    target.evaGoodRateText = null;
    target.priceText = null;
    target.originalPriceText = null;
    target.personNumText = null;
    target.selectProductLinear = null;
    target.selectProductCateText = null;
    target.rateLinear = null;
    target.evaTitleLinear = null;
    target.evaNumText = null;
    target.evaGoodRateText2 = null;
    target.evaLinear = null;
    target.relateText = null;
    target.recommendLinear = null;
    target.productDetailImageLinear = null;
    target.serviceLinear = null;
    target.msgCountText = null;
    target.rateHintText = null;
    target.vipLinear = null;
    target.vipDescText = null;
    target.vipPriceText = null;
    target.giftLinear = null;
    target.giftDescText = null;
    target.couponsLinear = null;
    target.miaoshaLinear = null;
    target.miaoshaText = null;
    target.miaoshaPriceText = null;
    target.countdownLinear = null;
    target.countdownPriceText = null;
    target.countdownTimeText = null;
    target.smartRefreshLayout = null;
    target.popCouponsRootLinear = null;
    target.popCouponsLinear = null;
    target.productBriefText = null;

    // Detaching each listener releases that listener's reference to the activity, and nulling the
    // field releases the view held here.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
    view7f090a84.setOnClickListener(null);
    view7f090a84 = null;
    view7f090998.setOnClickListener(null);
    view7f090998 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f090919.setOnClickListener(null);
    view7f090919 = null;
    view7f090b21.setOnClickListener(null);
    view7f090b21 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    // Once this returns, no view bound by the constructor keeps a click listener from this class.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
