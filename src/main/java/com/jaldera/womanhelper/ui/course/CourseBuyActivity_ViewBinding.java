/*
 * Connects the activity's layout views to CourseBuyActivity's fields and forwards clicks on five
 * of them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. It keeps each clickable view so unbind can detach its listener. unbind clears the fields
 * and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class CourseBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already unbound.
   */
  private CourseBuyActivity target;

  /**
   * Holds the barBack view so unbind can detach its click listener.
   */
  private View view2131296526;

  /**
   * Holds the submitText view so unbind can detach its click listener.
   */
  private View view2131299120;

  /**
   * Holds the buySubmitText view so unbind can detach its click listener.
   */
  private View view2131296612;

  /**
   * Holds the chapterRel view so unbind can detach its click listener.
   */
  private View view2131296677;

  /**
   * Holds the courseRel view so unbind can detach its click listener.
   */
  private View view2131296829;

  /**
   * Searches from the window's decor view, so setContentView must already have run, as it does in
   * onCreate before ButterKnife.bind.
   */
  public CourseBuyActivity_ViewBinding(CourseBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseBuyActivity_ViewBinding(final CourseBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.balanceText, "field 'balanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view2131299120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chapterRel, "field 'chapterRel' and method 'onViewClicked'");
    target.chapterRel = Utils.castView(view, R.id.chapterRel, "field 'chapterRel'", RelativeLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chapterTitleText = Utils.findRequiredViewAsType(source, R.id.chapterTitleText, "field 'chapterTitleText'", TextView.class);
    target.chapterPriceText = Utils.findRequiredViewAsType(source, R.id.chapterPriceText, "field 'chapterPriceText'", TextView.class);
    target.chapterSelectImage = Utils.findRequiredViewAsType(source, R.id.chapterSelectImage, "field 'chapterSelectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.courseRel, "field 'courseRel' and method 'onViewClicked'");
    target.courseRel = Utils.castView(view, R.id.courseRel, "field 'courseRel'", RelativeLayout.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseTitleText = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'courseTitleText'", TextView.class);
    target.coursePriceText = Utils.findRequiredViewAsType(source, R.id.coursePriceText, "field 'coursePriceText'", TextView.class);
    target.courseSelectImage = Utils.findRequiredViewAsType(source, R.id.courseSelectImage, "field 'courseSelectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buySubmitText, "field 'buySubmitText' and method 'onViewClicked'");
    target.buySubmitText = Utils.castView(view, R.id.buySubmitText, "field 'buySubmitText'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalCourseNumText = Utils.findRequiredViewAsType(source, R.id.totalCourseNumText, "field 'totalCourseNumText'", TextView.class);
    target.savePriceText = Utils.findRequiredViewAsType(source, R.id.savePriceText, "field 'savePriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseBuyActivity target = this.target;
    // target is cleared just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.image = null;
    target.titleText = null;
    target.moneyText = null;
    target.balanceText = null;
    target.submitText = null;
    target.reasonText = null;
    target.chapterRel = null;
    target.chapterTitleText = null;
    target.chapterPriceText = null;
    target.chapterSelectImage = null;
    target.courseRel = null;
    target.courseTitleText = null;
    target.coursePriceText = null;
    target.courseSelectImage = null;
    target.buySubmitText = null;
    target.totalCourseNumText = null;
    target.savePriceText = null;

    // Removing each listener stops the view from holding the anonymous listener, which references
    // target.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131299120.setOnClickListener(null);
    view2131299120 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
