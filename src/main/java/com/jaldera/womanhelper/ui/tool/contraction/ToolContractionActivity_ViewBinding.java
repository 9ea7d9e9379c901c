/*
 * Connects ToolContractionActivity's annotated fields and click method to the views in its layout.
 * The constructor looks up each id in the source view, casts it to the field's type and assigns it
 * into the activity. The four clickable views get a debouncing listener that forwards to
 * onViewClicked, which then branches on the view id. Those views are also kept here so unbind can
 * remove their listeners and null the activity's fields once.
 */
package com.jaldera.womanhelper.ui.tool.contraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.TextViewMiddleBold;

public class ToolContractionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ToolContractionActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View view2131296526;

  private View view2131297166;

  private View view2131297188;

  private View view2131299244;

  public ToolContractionActivity_ViewBinding(ToolContractionActivity target) {
    // Binding against the window's decor view lets every id in the activity's content layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ToolContractionActivity_ViewBinding(final ToolContractionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.barBackImg = Utils.findRequiredViewAsType(source, R.id.bar_back_img, "field 'barBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    view2131296526 = view;
    // DebouncingOnClickListener ignores extra taps that come in the same frame, so a fast double
    // tap cannot start and stop timing at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextViewMiddleBold.class);
    target.timeDescText = Utils.findRequiredViewAsType(source, R.id.timeDescText, "field 'timeDescText'", TextView.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.helpText, "field 'helpText' and method 'onViewClicked'");
    target.helpText = Utils.castView(view, R.id.helpText, "field 'helpText'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyText, "field 'historyText' and method 'onViewClicked'");
    target.historyText = Utils.castView(view, R.id.historyText, "field 'historyText'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.contentLinear, "field 'contentLinear'", LinearLayout.class);
    target.timeStartText = Utils.findRequiredViewAsType(source, R.id.timeStartText, "field 'timeStartText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeImage, "field 'timeImage' and method 'onViewClicked'");
    target.timeImage = Utils.castView(view, R.id.timeImage, "field 'timeImage'", ImageView.class);
    view2131299244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolContractionActivity target = this.target;
    // A second unbind is refused rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBackImg = null;
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.titleText = null;
    target.timeText = null;
    target.timeDescText = null;
    target.timeLinear = null;
    target.helpText = null;
    target.historyText = null;
    target.contentLinear = null;
    target.timeStartText = null;
    target.timeImage = null;

    // Listeners are cleared before the references are dropped so the views no longer point back at
    // the activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131299244.setOnClickListener(null);
    view2131299244 = null;
  }
}
