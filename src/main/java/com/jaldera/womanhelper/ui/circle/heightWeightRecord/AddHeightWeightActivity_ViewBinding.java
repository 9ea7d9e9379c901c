/*
 * Connects the views of AddHeightWeightActivity to its fields and sends clicks on seven of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * under the source view, casts it and stores it on the target. For each clickable view it also
 * keeps a private reference, which unbind needs later to detach that view's listener. unbind is
 * meant to run once, after binding: it clears every target field and listener, and a second call
 * throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class AddHeightWeightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private AddHeightWeightActivity target;

  /**
   * Each of these seven fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener and drop the reference.
   */
  private View view7f09010e;

  private View view7f09038c;

  private View view7f090cbd;

  private View view7f090bb3;

  private View view7f090cb6;

  private View view7f090b78;

  private View view7f090b2d;

  @UiThread
  public AddHeightWeightActivity_ViewBinding(AddHeightWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHeightWeightActivity_ViewBinding(final AddHeightWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view7f09010e = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a rapid double tap calls onViewClicked once; the activity tells sources apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they need no stored reference
    // for unbind.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.heightText, "field 'heightText' and method 'onViewClicked'");
    target.heightText = Utils.castView(view, R.id.heightText, "field 'heightText'", TextView.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightText, "field 'weightText' and method 'onViewClicked'");
    target.weightText = Utils.castView(view, R.id.weightText, "field 'weightText'", TextView.class);
    view7f090cbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeText, "field 'timeText' and method 'onViewClicked'");
    target.timeText = Utils.castView(view, R.id.timeText, "field 'timeText'", TextView.class);
    view7f090bb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weightMotherText, "field 'weightMotherText' and method 'onViewClicked'");
    target.weightMotherText = Utils.castView(view, R.id.weightMotherText, "field 'weightMotherText'", TextView.class);
    view7f090cb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.weightMotherRel = Utils.findRequiredViewAsType(source, R.id.weightMotherRel, "field 'weightMotherRel'", RelativeLayout.class);
    target.weightRel = Utils.findRequiredViewAsType(source, R.id.weightRel, "field 'weightRel'", RelativeLayout.class);
    target.heightRel = Utils.findRequiredViewAsType(source, R.id.heightRel, "field 'heightRel'", RelativeLayout.class);
    target.tempMotherText = Utils.findRequiredViewAsType(source, R.id.tempMotherText, "field 'tempMotherText'", TextView.class);
    // For this row the container is the clickable view, while tempMotherText is only bound as a
    // field.
    view = Utils.findRequiredView(source, R.id.tempMotherRel, "field 'tempMotherRel' and method 'onViewClicked'");
    target.tempMotherRel = Utils.castView(view, R.id.tempMotherRel, "field 'tempMotherRel'", RelativeLayout.class);
    view7f090b78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.matherHintText = Utils.findRequiredViewAsType(source, R.id.matherHintText, "field 'matherHintText'", TextView.class);
    // submitImage is only bound; of the two images, only submitImage2 reports clicks.
    target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submitImage2, "field 'submitImage2' and method 'onViewClicked'");
    target.submitImage2 = Utils.castView(view, R.id.submitImage2, "field 'submitImage2'", ImageView.class);
    view7f090b2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.motherWeightTitleText = Utils.findRequiredViewAsType(source, R.id.motherWeightTitleText, "field 'motherWeightTitleText'", TextView.class);
    target.motherTempTitleText = Utils.findRequiredViewAsType(source, R.id.motherTempTitleText, "field 'motherTempTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind fail at
    // the check instead of touching cleared views.
    AddHeightWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.heightText = null;
    target.weightText = null;
    target.timeText = null;
    target.barRightText = null;
    target.weightMotherText = null;
    target.weightMotherRel = null;
    target.weightRel = null;
    target.heightRel = null;
    target.tempMotherText = null;
    target.tempMotherRel = null;
    target.matherHintText = null;
    target.submitImage = null;
    target.submitImage2 = null;
    target.motherWeightTitleText = null;
    target.motherTempTitleText = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f090cbd.setOnClickListener(null);
    view7f090cbd = null;
    view7f090bb3.setOnClickListener(null);
    view7f090bb3 = null;
    view7f090cb6.setOnClickListener(null);
    view7f090cb6 = null;
    view7f090b78.setOnClickListener(null);
    view7f090b78 = null;
    view7f090b2d.setOnClickListener(null);
    view7f090b2d = null;
  }
}
