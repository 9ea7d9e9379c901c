/*
 * Connects BabyBornActivity's layout to the activity. The constructor looks up each required view
 * in the source hierarchy and stores a typed reference in the matching activity field. For
 * clickable views it also attaches a listener that forwards to the activity's single onViewClicked
 * method, and keeps the view in a field of this object so unbind can detach that listener later.
 * The constructor must run after the activity's content view is set, or the lookups fail. unbind
 * may then be called once; a second call throws.
 */
package com.jaldera.womanhelper.ui.statuschoice.preged;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyBornActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views and clicks. unbind sets this to null, which is how
   * a repeated unbind is detected.
   */
  private BabyBornActivity target;

  /**
   * The back-bar view is kept only so unbind can remove its click listener. The other View fields
   * below serve the same purpose for their own clickable views.
   */
  private View view7f09010e;

  private View view7f090a9c;

  private View view7f090aa1;

  private View view7f0909d5;

  private View view7f0909ce;

  private View view7f0909d6;

  private View view7f090b31;

  private View view7f09011a;

  private View view7f090364;

  private View view7f0900e3;

  private View view7f0900df;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public BabyBornActivity_ViewBinding(BabyBornActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent, naming the field or method from its description
   * string. A layout missing any of these views therefore fails here rather than later with a null
   * field.
   */
  public BabyBornActivity_ViewBinding(final BabyBornActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked, so the activity must tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a click handler are looked up and cast in one step. They are not kept
    // here, since unbind has no listener to detach from them.
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.babyBirthText = Utils.findRequiredViewAsType(source, R.id.babyBirthText, "field 'babyBirthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexManImage, "field 'sexManImage' and method 'onViewClicked'");
    target.sexManImage = Utils.castView(view, R.id.sexManImage, "field 'sexManImage'", ImageView.class);
    view7f090a9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSexManImage = Utils.findRequiredViewAsType(source, R.id.selectSexManImage, "field 'selectSexManImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sexWomanImage, "field 'sexWomanImage' and method 'onViewClicked'");
    target.sexWomanImage = Utils.castView(view, R.id.sexWomanImage, "field 'sexWomanImage'", ImageView.class);
    view7f090aa1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSexWomanImage = Utils.findRequiredViewAsType(source, R.id.selectSexWomanImage, "field 'selectSexWomanImage'", ImageView.class);
    target.babySexText = Utils.findRequiredViewAsType(source, R.id.babySexText, "field 'babySexText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
    target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeFatherText, "field 'relativeFatherText' and method 'onViewClicked'");
    target.relativeFatherText = Utils.castView(view, R.id.relativeFatherText, "field 'relativeFatherText'", TextView.class);
    view7f0909ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOtherText, "field 'relativeOtherText' and method 'onViewClicked'");
    target.relativeOtherText = Utils.castView(view, R.id.relativeOtherText, "field 'relativeOtherText'", TextView.class);
    view7f0909d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.nicknameEdit, "field 'nicknameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'onViewClicked'");
    target.submitView = Utils.castView(view, R.id.submitView, "field 'submitView'", TextView.class);
    view7f090b31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barRightText, "field 'barRightText' and method 'onViewClicked'");
    target.barRightText = Utils.castView(view, R.id.barRightText, "field 'barRightText'", TextView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPregingText, "field 'goPregingText' and method 'onViewClicked'");
    target.goPregingText = Utils.castView(view, R.id.goPregingText, "field 'goPregingText'", TextView.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and babyBirthView only receive clicks and no activity field holds them. The stored
    // reference in this object's field is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.babyHeadImageView, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.babyBirthView, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind hit the null
    // check and throw, instead of clearing the views twice.
    BabyBornActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy; any activity code
    // that reads them after unbind will see null.
    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.babyBirthText = null;
    target.sexManImage = null;
    target.selectSexManImage = null;
    target.sexWomanImage = null;
    target.selectSexWomanImage = null;
    target.babySexText = null;
    target.headImage = null;
    target.relativeMotherText = null;
    target.relativeFatherText = null;
    target.relativeOtherText = null;
    target.nicknameEdit = null;
    target.submitView = null;
    target.barRightText = null;
    target.goPregingText = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener; the stored view reference is then dropped as well.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090a9c.setOnClickListener(null);
    view7f090a9c = null;
    view7f090aa1.setOnClickListener(null);
    view7f090aa1 = null;
    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f0909ce.setOnClickListener(null);
    view7f0909ce = null;
    view7f0909d6.setOnClickListener(null);
    view7f0909d6 = null;
    view7f090b31.setOnClickListener(null);
    view7f090b31 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
