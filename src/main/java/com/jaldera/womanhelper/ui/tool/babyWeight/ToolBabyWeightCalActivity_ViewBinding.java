package com.jaldera.womanhelper.ui.tool.babyWeight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.TextViewMiddleBold;

/**
 * Connects the views and click listeners declared by the annotations in ToolBabyWeightCalActivity;
 * unbind undoes exactly what the constructor set up.
 */
public class ToolBabyWeightCalActivity_ViewBinding implements Unbinder {
  private ToolBabyWeightCalActivity target;

  private View viewBarBack;

  private View viewBarRight;

  private View viewSubmitRel;

  private View viewWeekLinear;

  public ToolBabyWeightCalActivity_ViewBinding(ToolBabyWeightCalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBabyWeightCalActivity_ViewBinding(final ToolBabyWeightCalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    viewBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    viewBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextViewMiddleBold.class);
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.weekText = Utils.findRequiredViewAsType(source, R.id.weekText, "field 'weekText'", TextView.class);
    target.bpdEdit = Utils.findRequiredViewAsType(source, R.id.bpdEdit, "field 'bpdEdit'", EditText.class);
    target.acEdit = Utils.findRequiredViewAsType(source, R.id.acEdit, "field 'acEdit'", EditText.class);
    target.flEdit = Utils.findRequiredViewAsType(source, R.id.flEdit, "field 'flEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitRel, "field 'submitRel' and method 'onViewClicked'");
    target.submitRel = Utils.castView(view, R.id.submitRel, "field 'submitRel'", RelativeLayout.class);
    viewSubmitRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekLinear, "field 'weekLinear' and method 'onViewClicked'");
    target.weekLinear = Utils.castView(view, R.id.weekLinear, "field 'weekLinear'", LinearLayout.class);
    viewWeekLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bpdLinear = Utils.findRequiredViewAsType(source, R.id.bpdLinear, "field 'bpdLinear'", LinearLayout.class);
    target.acLinear = Utils.findRequiredViewAsType(source, R.id.acLinear, "field 'acLinear'", LinearLayout.class);
    target.flLinear = Utils.findRequiredViewAsType(source, R.id.flLinear, "field 'flLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolBabyWeightCalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRightText = null;
    target.barRight = null;
    target.barTitle = null;
    target.barRel = null;
    target.weekText = null;
    target.bpdEdit = null;
    target.acEdit = null;
    target.flEdit = null;
    target.submitRel = null;
    target.weekLinear = null;
    target.bpdLinear = null;
    target.acLinear = null;
    target.flLinear = null;

    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
    viewBarRight.setOnClickListener(null);
    viewBarRight = null;
    viewSubmitRel.setOnClickListener(null);
    viewSubmitRel = null;
    viewWeekLinear.setOnClickListener(null);
    viewWeekLinear = null;
  }
}
