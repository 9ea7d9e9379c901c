/*
 * Connects OtherUserDetailActivity to its layout: it looks up each annotated view inside a source
 * view and assigns it to the activity's field. For the back bar, avatar and follow panel it also
 * installs a DebouncingOnClickListener that calls the matching activity method. Those three
 * clickable views are kept in their own fields so unbind can detach their listeners, and unbind
 * nulls every field it set and refuses to run twice.
 */
package com.jaldera.womanhelper.ui.otherUserPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;

public class OtherUserDetailActivity_ViewBinding implements Unbinder {
  private OtherUserDetailActivity target;

  private View view2131492961;

  private View view2131493068;

  private View view2131492979;

  /**
   * For an activity the window's decor view is the root that all lookups search.
   */
  public OtherUserDetailActivity_ViewBinding(OtherUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserDetailActivity_ViewBinding(final OtherUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // renamed id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131492961 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'headImage'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    view2131493068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headImage();
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attentionLinear, "field 'attentionLinear' and method 'attentionLinear'");
    target.attentionLinear = Utils.castView(view, R.id.attentionLinear, "field 'attentionLinear'", LinearLayout.class);
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionLinear();
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.headImage = null;
    target.nameText = null;
    target.attentionLinear = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view2131492961.setOnClickListener(null);
    view2131492961 = null;
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
  }
}
