/*
 * Finds each view that the detail activity binds by id and stores it in the matching field. It
 * also wires ten clickable views to their handler methods through debouncing click listeners. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor does the binding. unbind nulls the activity's fields and detaches every listener,
 * and a second call throws because target is already null.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class WikiDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private WikiDetailActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View view2131296526;

  private View view2131296537;

  private View view2131298646;

  private View view2131298443;

  private View view2131296742;

  private View view2131298732;

  private View view2131299559;

  private View view2131299557;

  private View view2131298688;

  private View view2131298690;

  public WikiDetailActivity_ViewBinding(WikiDetailActivity target) {
    // Binds against the whole window content, so every id must be present somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public WikiDetailActivity_ViewBinding(final WikiDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message includes the quoted field
    // and method description, so a layout change that drops an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // A DebouncingOnClickListener ignores clicks that follow too soon after an accepted one, so a
    // double tap on back runs finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The barRight view is stored in the field bar_go_to, and clicking it calls goTo().
    view = Utils.findRequiredView(source, R.id.barRight, "field 'bar_go_to' and method 'goTo'");
    target.bar_go_to = Utils.castView(view, R.id.barRight, "field 'bar_go_to'", LinearLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo();
      }
    });
    // Views without a click handler are found and cast in one step, with no extra field kept.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.knowTitle = Utils.findRequiredViewAsType(source, R.id.knowTitle, "field 'knowTitle'", TextView.class);
    target.knowStatus = Utils.findRequiredViewAsType(source, R.id.knowStatus, "field 'knowStatus'", TextView.class);
    target.knowLookedNum = Utils.findRequiredViewAsType(source, R.id.knowLookedNum, "field 'knowLookedNum'", TextView.class);
    // The cast fails if the layout's knowDesc is not a WebView, the type the activity's show
    // method relies on.
    target.knowDesc = Utils.findRequiredViewAsType(source, R.id.knowDesc, "field 'knowDesc'", WebView.class);
    target.adWikiLinear = Utils.findRequiredViewAsType(source, R.id.adWikiLinear, "field 'adWikiLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previousText, "field 'previousText' and method 'previousText'");
    target.previousText = Utils.castView(view, R.id.previousText, "field 'previousText'", TextView.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousText();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextText, "field 'nextText' and method 'nextText'");
    target.nextText = Utils.castView(view, R.id.nextText, "field 'nextText'", TextView.class);
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextText();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectLiner, "field 'collectLiner' and method 'collectLiner'");
    target.collectLiner = Utils.castView(view, R.id.collectLiner, "field 'collectLiner'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectLiner();
      }
    });
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collectImage, "field 'collectImage'", ImageView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collectText, "field 'collectText'", TextView.class);
    // Clicks on the container reach recommendLinear(). The rows added inside it get their own
    // listeners in show.
    view = Utils.findRequiredView(source, R.id.recommendLinear, "field 'recommendLinear' and method 'recommendLinear'");
    target.recommendLinear = Utils.castView(view, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    view2131298732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLiner, "field 'wxLiner' and method 'wxLiner'");
    target.wxLiner = Utils.castView(view, R.id.wxLiner, "field 'wxLiner'", LinearLayout.class);
    view2131299559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLiner();
      }
    });
    view = Utils.findRequiredView(source, R.id.wxFriendLiner, "field 'wxFriendLiner' and method 'wxFriendLiner'");
    target.wxFriendLiner = Utils.castView(view, R.id.wxFriendLiner, "field 'wxFriendLiner'", LinearLayout.class);
    view2131299557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendLiner();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqLiner, "field 'qqLiner' and method 'qqLiner'");
    target.qqLiner = Utils.castView(view, R.id.qqLiner, "field 'qqLiner'", LinearLayout.class);
    view2131298688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLiner();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqZoneLiner, "field 'qqZoneLiner' and method 'qqZoneLiner'");
    target.qqZoneLiner = Utils.castView(view, R.id.qqZoneLiner, "field 'qqZoneLiner'", LinearLayout.class);
    view2131298690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqZoneLiner();
      }
    });
    // coverLinear is bound last and has no click handler; closeCover only reads and changes its
    // visibility.
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WikiDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the activity is null.
    target.barBack = null;
    target.bar_go_to = null;
    target.barTitle = null;
    target.scrollView = null;
    target.knowTitle = null;
    target.knowStatus = null;
    target.knowLookedNum = null;
    target.knowDesc = null;
    target.adWikiLinear = null;
    target.previousText = null;
    target.nextText = null;
    target.collectLiner = null;
    target.collectImage = null;
    target.collectText = null;
    target.recommendLinear = null;
    target.wxLiner = null;
    target.wxFriendLiner = null;
    target.qqLiner = null;
    target.qqZoneLiner = null;
    target.coverLinear = null;

    // Each kept view loses its listener and its reference, so none of the views holds the activity
    // through the anonymous listeners any longer.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131298732.setOnClickListener(null);
    view2131298732 = null;
    view2131299559.setOnClickListener(null);
    view2131299559 = null;
    view2131299557.setOnClickListener(null);
    view2131299557 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;
    view2131298690.setOnClickListener(null);
    view2131298690 = null;
  }
}
