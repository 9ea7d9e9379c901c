/*
 * Connects MensDataActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, stores typed views in the activity's fields, and routes
 * clicks on five views to onViewClicked. Those five views are also kept in this object so unbind
 * can remove their listeners after nulling the fields. unbind may run only once; a second call
 * throws.
 */
package com.jaldera.womanhelper.ui.mens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MensDataActivity_ViewBinding implements Unbinder {
  private MensDataActivity target;

  /**
   * Views that received a click listener, kept only so unbind can detach those listeners.
   */
  private View barBackView;
  private View barRightView;
  private View selectImageView;
  private View deleteTextView;
  private View selectTextView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; the
   * activity calls setContentView before binding.
   */
  public MensDataActivity_ViewBinding(MensDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MensDataActivity_ViewBinding(final MensDataActivity target, View source) {
    this.target = target;

    View view;
    // Views with both a field and a click handler are found untyped first, then cast, because the
    // same view also gets the listener.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    target.mensCircleText = Utils.findRequiredViewAsType(source, R.id.mensCircleText, "field 'mensCircleText'", TextView.class);
    target.mensDaysText = Utils.findRequiredViewAsType(source, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
    target.avgLinear = Utils.findRequiredViewAsType(source, R.id.avgLinear, "field 'avgLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    target.barBottomLinear = Utils.findRequiredViewAsType(source, R.id.barBottomLinear, "field 'barBottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectImage, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.selectImage, "field 'selectImage'", ImageView.class);
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteText, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = Utils.castView(view, R.id.deleteText, "field 'deleteText'", TextView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barBottomText = Utils.findRequiredViewAsType(source, R.id.barBottomText, "field 'barBottomText'", TextView.class);
    // selectText has no field in the activity, only the click handler, so it is found without a
    // cast and kept just for clearing its listener.
    view = Utils.findRequiredView(source, R.id.selectText, "method 'onViewClicked'");
    selectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 14 view fields, then detaches the five click listeners.
   */
  @Override
  public void unbind() {
    MensDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.barRel = null;
    target.mensCircleText = null;
    target.mensDaysText = null;
    target.avgLinear = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.barRightText = null;
    target.barBottomLinear = null;
    target.selectImage = null;
    target.deleteText = null;
    target.barBottomText = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
    selectTextView.setOnClickListener(null);
    selectTextView = null;
  }
}
