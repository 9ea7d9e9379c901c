package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Connects the views and click listeners declared by the annotations in ToolTangshaiActivity;
 * unbind undoes exactly what the constructor set up.
 */
public class ToolTangshaiActivity_ViewBinding implements Unbinder {
  private ToolTangshaiActivity target;

  private View viewSubmitText;

  private View viewShareImage;

  private View viewCloseImage;

  public ToolTangshaiActivity_ViewBinding(ToolTangshaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolTangshaiActivity_ViewBinding(final ToolTangshaiActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.afpEdit = Utils.findRequiredViewAsType(source, R.id.afpEdit, "field 'afpEdit'", EditText.class);
    target.hcgEdit = Utils.findRequiredViewAsType(source, R.id.hcgEdit, "field 'hcgEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    viewSubmitText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sexText, "field 'sexText'", TextView.class);
    target.resultLinear = Utils.findRequiredViewAsType(source, R.id.resultLinear, "field 'resultLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    viewShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolTangshaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.afpEdit = null;
    target.hcgEdit = null;
    target.submitText = null;
    target.sexText = null;
    target.resultLinear = null;
    target.shareImage = null;
    target.closeImage = null;

    viewSubmitText.setOnClickListener(null);
    viewSubmitText = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;
  }
}
