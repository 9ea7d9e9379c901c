/*
 * Connects the blood type screen's annotated fields and click methods to views found under a root
 * view, and undoes this in unbind. Every lookup is required, so a missing id throws during
 * construction instead of leaving a null field. The three clickable views are kept in fields so
 * that unbind can detach their listeners.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ToolBabyBloodTypeActivity_ViewBinding implements Unbinder {
  private ToolBabyBloodTypeActivity target;

  private View lookResultTextView;
  private View shareImageView;
  private View closeImageView;

  /**
   * Uses the activity's decor view as the search root, so every id must exist somewhere in the
   * activity's window.
   */
  public ToolBabyBloodTypeActivity_ViewBinding(ToolBabyBloodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBabyBloodTypeActivity_ViewBinding(final ToolBabyBloodTypeActivity target, View source) {
    this.target = target;

    View view;
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.fatherTypeLinear = Utils.findRequiredViewAsType(source, R.id.fatherTypeLinear, "field 'fatherTypeLinear'", LinearLayout.class);
    target.matherTypeLinear = Utils.findRequiredViewAsType(source, R.id.matherTypeLinear, "field 'matherTypeLinear'", LinearLayout.class);
    // One lookup serves both the field and the click handler. castView checks that this same view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.lookResultText, "field 'lookResultText' and method 'lookResultText'");
    target.lookResultText = Utils.castView(view, R.id.lookResultText, "field 'lookResultText'", TextView.class);
    lookResultTextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // lookResultText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookResultText();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImage, "method 'shareImage'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'closeImage'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
  }

  @Override
  public void unbind() {
    ToolBabyBloodTypeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.fatherTypeLinear = null;
    target.matherTypeLinear = null;
    target.lookResultText = null;

    // Listeners are removed so the views no longer call into the activity once unbound.
    lookResultTextView.setOnClickListener(null);
    lookResultTextView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
