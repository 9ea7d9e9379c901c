/*
 * Binds the activity's pager, dot container, skip and next views to its fields and routes clicks
 * on skip and next to onSkip and onNext. unbind reverses this by clearing those fields, detaching
 * both listeners and dropping the target, and can run only once.
 */
package com.jaldera.womanhelper.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class HomeOnboardingActivity_ViewBinding implements Unbinder {
  private HomeOnboardingActivity target;

  /**
   * The skip and next views are kept so unbind can remove the click listeners set on them.
   */
  private View view7f0908be;

  private View view7f0908bc;

  public HomeOnboardingActivity_ViewBinding(HomeOnboardingActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOnboardingActivity_ViewBinding(final HomeOnboardingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the id is missing or the view has
    // the wrong type.
    target.onboardingPager = Utils.findRequiredViewAsType(source, R.id.onboardingPager, "field 'onboardingPager'", ViewPager2.class);
    target.onboardingDots = Utils.findRequiredViewAsType(source, R.id.onboardingDots, "field 'onboardingDots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onboardingSkip, "field 'onboardingSkip' and method 'onSkip'");
    target.onboardingSkip = Utils.castView(view, R.id.onboardingSkip, "field 'onboardingSkip'", TextView.class);
    view7f0908be = view;
    // A debouncing listener ignores a quick second tap, so a double tap on next does not skip two
    // pages at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboardingNext, "field 'onboardingNext' and method 'onNext'");
    target.onboardingNext = Utils.castView(view, R.id.onboardingNext, "field 'onboardingNext'", TextView.class);
    view7f0908bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    HomeOnboardingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingPager = null;
    target.onboardingDots = null;
    target.onboardingSkip = null;
    target.onboardingNext = null;

    view7f0908be.setOnClickListener(null);
    view7f0908be = null;
    view7f0908bc.setOnClickListener(null);
    view7f0908bc = null;
  }
}
