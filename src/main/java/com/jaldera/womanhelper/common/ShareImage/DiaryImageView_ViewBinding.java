/*
 * Connects DiaryImageView's annotated fields to views found in a source view, and wires the submit
 * button's clicks to onViewClicked; unbind reverses both. Each lookup is required, so a layout
 * missing one of these ids fails while this object is being constructed instead of leaving a null
 * field. The submit view is also kept in a field here so its listener can be removed at unbind.
 */
package com.jaldera.womanhelper.common.ShareImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class DiaryImageView_ViewBinding implements Unbinder {
  private DiaryImageView target;

  /**
   * Holds the submit view so unbind can still clear its click listener after the target's fields
   * have been nulled.
   */
  private View view7f090b30;

  public DiaryImageView_ViewBinding(DiaryImageView target) {
    // Searches the target itself, since the layout is inflated directly into it.
    this(target, target);
  }

  public DiaryImageView_ViewBinding(final DiaryImageView target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f090b30 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a fast
    // double tap triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiaryImageView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameText = null;
    target.dayText = null;
    target.countText = null;
    target.submitText = null;
    target.rootLinear = null;

    view7f090b30.setOnClickListener(null);
    view7f090b30 = null;
  }
}
