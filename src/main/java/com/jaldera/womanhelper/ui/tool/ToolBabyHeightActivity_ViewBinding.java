/*
 * Wires the baby height screen's annotated fields and its five click methods to views found under
 * a given root, and reverses this in unbind. Every lookup is required, so a missing id or a wrong
 * view type throws during construction. Each view with a click handler is found once, cast into
 * its field, stored in a private field and given a debouncing listener. The plain fields are
 * filled directly by findRequiredViewAsType.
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

public class ToolBabyHeightActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ToolBabyHeightActivity target;

  /**
   * Kept only so that unbind can remove the listeners from these five views.
   */
  private View shareImageView;
  private View closeImageView;
  private View lookResultTextView;
  private View manLinearView;
  private View womenLinearView;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public ToolBabyHeightActivity_ViewBinding(ToolBabyHeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBabyHeightActivity_ViewBinding(final ToolBabyHeightActivity target, View source) {
    this.target = target;

    View view;
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // The share button is both a field and a click target, so one findRequiredView result feeds
    // castView and the listener.
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'shareImage'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls
    // shareImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'closeImage'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
    // The edit fields and check images get no listener here. The editor action on motherEdit is
    // set by the activity in initEvent.
    target.fatherEdit = Utils.findRequiredViewAsType(source, R.id.fatherEdit, "field 'fatherEdit'", EditText.class);
    target.motherEdit = Utils.findRequiredViewAsType(source, R.id.motherEdit, "field 'motherEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lookResultText, "field 'lookResultText' and method 'lookResultText'");
    target.lookResultText = Utils.castView(view, R.id.lookResultText, "field 'lookResultText'", TextView.class);
    lookResultTextView = view;
    // Thanks to debouncing, a quick double tap on the result button starts ToolResultActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookResultText();
      }
    });
    // manLinear and womenLinear send taps to the sex toggles, which update select and the check
    // images.
    view = Utils.findRequiredView(source, R.id.manLinear, "field 'manLinear' and method 'manLinear'");
    target.manLinear = Utils.castView(view, R.id.manLinear, "field 'manLinear'", LinearLayout.class);
    manLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manLinear();
      }
    });
    target.selectManImage = Utils.findRequiredViewAsType(source, R.id.selectManImage, "field 'selectManImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.womenLinear, "field 'womenLinear' and method 'womenLinear'");
    target.womenLinear = Utils.castView(view, R.id.womenLinear, "field 'womenLinear'", LinearLayout.class);
    womenLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.womenLinear();
      }
    });
    target.selectWomenImage = Utils.findRequiredViewAsType(source, R.id.selectWomenImage, "field 'selectWomenImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolBabyHeightActivity target = this.target;
    // Throws on a repeated unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbind.
    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.fatherEdit = null;
    target.motherEdit = null;
    target.lookResultText = null;
    target.manLinear = null;
    target.selectManImage = null;
    target.womenLinear = null;
    target.selectWomenImage = null;

    // Detaching the listeners stops the views from calling the activity's methods after unbinding.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    lookResultTextView.setOnClickListener(null);
    lookResultTextView = null;
    manLinearView.setOnClickListener(null);
    manLinearView = null;
    womenLinearView.setOnClickListener(null);
    womenLinearView = null;
  }
}
