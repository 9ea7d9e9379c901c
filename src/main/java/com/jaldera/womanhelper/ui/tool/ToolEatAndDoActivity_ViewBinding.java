/*
 * Links the @BindView fields and the onViewClicked handler of ToolEatAndDoActivity to views found
 * by id. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns each field and puts a debouncing click listener on the three clickable
 * views. It keeps those views so unbind can detach their listeners. unbind clears every field and
 * listener and may run only once.
 */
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

public class ToolEatAndDoActivity_ViewBinding implements Unbinder {
  private ToolEatAndDoActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View shareImageView;
  private View closeImageView;
  private View submitTextView;

  public ToolEatAndDoActivity_ViewBinding(ToolEatAndDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolEatAndDoActivity_ViewBinding(final ToolEatAndDoActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the stated type, naming the field in the
    // message.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    View view;
    // Looked up and cast in two steps because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then forwards to onViewClicked.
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
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolEatAndDoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barRight = null;
    target.shareImage = null;
    target.closeImage = null;
    target.searchEdit = null;
    target.submitText = null;
    target.scrollLinear = null;

    // Listeners are removed so the views no longer call into the activity.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
