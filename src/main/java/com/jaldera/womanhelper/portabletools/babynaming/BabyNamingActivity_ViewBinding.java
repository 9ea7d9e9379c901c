/*
 * Wires BabyNamingActivity's annotated fields and its back-button click for ButterKnife. The
 * constructor looks each view up by id under the given root and stores it on the target; unbind
 * later clears them.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class BabyNamingActivity_ViewBinding implements Unbinder {
  private BabyNamingActivity target;

  private View barBackView;

  public BabyNamingActivity_ViewBinding(BabyNamingActivity target) {
    // Uses the window's decor view as the lookup root, so the views are only found once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BabyNamingActivity_ViewBinding(final BabyNamingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.babyTabLayout = Utils.findRequiredViewAsType(source, R.id.babyTabLayout, "field 'babyTabLayout'", TabLayout.class);
    target.babyViewPager = Utils.findRequiredViewAsType(source, R.id.babyViewPager, "field 'babyViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    BabyNamingActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields and the click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.babyTabLayout = null;
    target.babyViewPager = null;

    // Removing the listener drops the button's reference to the activity, which the anonymous
    // class captured as target.
    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
