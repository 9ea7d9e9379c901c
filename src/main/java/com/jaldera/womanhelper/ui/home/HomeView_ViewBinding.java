/*
 * Wires HomeView's bound fields and click handler. The constructor looks up each id in the source
 * view, casts it to the field's type, stores it on the target, and attaches debouncing click
 * listeners that forward the three calendar images to onViewClicked. unbind undoes this once,
 * nulling every field and removing the three listeners; a second call throws.
 */
package com.jaldera.womanhelper.ui.home;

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
import com.jaldera.womanhelper.common.scrollView.PositionHoriScrollView;
import com.dortevo.zyswitch.ZySwitch;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View calendarTTImageView;

  private View calendarMedicineImageView;

  private View calendarNoImageView;

  /**
   * The single-argument form searches the target itself for the ids.
   */
  public HomeView_ViewBinding(HomeView target) {
    this(target, target);
  }

  public HomeView_ViewBinding(final HomeView target, View source) {
    this.target = target;

    View view;
    // A Required lookup fails if the id is absent or has another type, and the quoted field
    // description goes into the message, so a layout change shows up at binding time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabViewPage = Utils.findRequiredViewAsType(source, R.id.tabViewPage, "field 'tabViewPage'", ViewPager.class);
    target.positionScrollView = Utils.findRequiredViewAsType(source, R.id.positionScrollView, "field 'positionScrollView'", PositionHoriScrollView.class);
    target.wikiLinear = Utils.findRequiredViewAsType(source, R.id.wikiLinear, "field 'wikiLinear'", LinearLayout.class);
    target.newsLinear = Utils.findRequiredViewAsType(source, R.id.newsLinear, "field 'newsLinear'", LinearLayout.class);
    target.loveSwitch = Utils.findRequiredViewAsType(source, R.id.loveSwitch, "field 'loveSwitch'", ZySwitch.class);
    // Clickable images are fetched untyped first, so the same view can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.calendarTTImage, "field 'calendarTTImage' and method 'onViewClicked'");
    target.calendarTTImage = Utils.castView(view, R.id.calendarTTImage, "field 'calendarTTImage'", ImageView.class);
    calendarTTImageView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarMedicineImage, "field 'calendarMedicineImage' and method 'onViewClicked'");
    target.calendarMedicineImage = Utils.castView(view, R.id.calendarMedicineImage, "field 'calendarMedicineImage'", ImageView.class);
    calendarMedicineImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarNoImage, "field 'calendarNoImage' and method 'onViewClicked'");
    target.calendarNoImage = Utils.castView(view, R.id.calendarNoImage, "field 'calendarNoImage'", ImageView.class);
    calendarNoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pregedSwitch = Utils.findRequiredViewAsType(source, R.id.pregedSwitch, "field 'pregedSwitch'", ZySwitch.class);
    target.calendarRecordLinear = Utils.findRequiredViewAsType(source, R.id.calendarRecordLinear, "field 'calendarRecordLinear'", LinearLayout.class);
    target.calendarRecordDetailLinear = Utils.findRequiredViewAsType(source, R.id.calendarRecordDetailLinear, "field 'calendarRecordDetailLinear'", LinearLayout.class);
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.tipLinear, "field 'tipLinear'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeView target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of running the teardown
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabViewPage = null;
    target.positionScrollView = null;
    target.wikiLinear = null;
    target.newsLinear = null;
    target.loveSwitch = null;
    target.calendarTTImage = null;
    target.calendarMedicineImage = null;
    target.calendarNoImage = null;
    target.pregedSwitch = null;
    target.calendarRecordLinear = null;
    target.calendarRecordDetailLinear = null;
    target.tipLinear = null;
    target.tipText = null;

    // Removing the listeners means the images no longer refer to this binding or, through it, to
    // the HomeView.
    calendarTTImageView.setOnClickListener(null);
    calendarTTImageView = null;
    calendarMedicineImageView.setOnClickListener(null);
    calendarMedicineImageView = null;
    calendarNoImageView.setOnClickListener(null);
    calendarNoImageView = null;
  }
}
