package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds ToolQinggongbiaoActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class ToolQinggongbiaoActivity_ViewBinding implements Unbinder {
  private ToolQinggongbiaoActivity target;

  private View submitTextView;

  private View shareImageView;

  private View closeImageView;

  public ToolQinggongbiaoActivity_ViewBinding(ToolQinggongbiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolQinggongbiaoActivity_ViewBinding(final ToolQinggongbiaoActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditText.class);
    target.monthEdit = Utils.findRequiredViewAsType(source, R.id.monthEdit, "field 'monthEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sexText, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolQinggongbiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.ageEdit = null;
    target.monthEdit = null;
    target.submitText = null;
    target.sexText = null;
    target.shareImage = null;
    target.closeImage = null;

    submitTextView.setOnClickListener(null);
    submitTextView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
