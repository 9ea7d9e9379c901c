/*
 * Binds the back button, navigation bar and pager of PurseAndCouponActivity, routes back-button
 * clicks to onViewClicked, and reverses all of this on unbind. The one-argument constructor binds
 * against the window's decor view, so it works only after setContentView has run.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class PurseAndCouponActivity_ViewBinding implements Unbinder {
  private PurseAndCouponActivity target;

  /**
   * Kept so that unbind can detach the back button's listener after the activity's own field is
   * cleared.
   */
  private View view2131296526;

  public PurseAndCouponActivity_ViewBinding(PurseAndCouponActivity target) {
    // Searches from the decor view, the root of the whole window, so any view set by
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PurseAndCouponActivity_ViewBinding(final PurseAndCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", RelativeLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PurseAndCouponActivity target = this.target;
    // unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.navView = null;
    target.viewPage = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
