package com.jaldera.womanhelper.ui.diary;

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
 * Binds DiaryDetailActivity's views and routes its clicks: barBack to back(), the other click targets to
 * onViewClicked. Every lookup is required, so a missing id or a view of another class throws at bind time.
 */
public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;

  private View barBackView;

  private View countTextView;

  private View editTextView;

  private View saveLinearView;

  private View clearLinearView;

  private View shareImageView;

  private View closeImageView;

  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countText, "field 'countText' and method 'onViewClicked'");
    target.countText = Utils.castView(view, R.id.countText, "field 'countText'", TextView.class);
    countTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", TextView.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.weekText = Utils.findRequiredViewAsType(source, R.id.weekText, "field 'weekText'", TextView.class);
    target.yearMonthText = Utils.findRequiredViewAsType(source, R.id.yearMonthText, "field 'yearMonthText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sexText, "field 'sexText'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveLinear, "field 'saveLinear' and method 'onViewClicked'");
    target.saveLinear = Utils.castView(view, R.id.saveLinear, "field 'saveLinear'", LinearLayout.class);
    saveLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearLinear, "field 'clearLinear' and method 'onViewClicked'");
    target.clearLinear = Utils.castView(view, R.id.clearLinear, "field 'clearLinear'", LinearLayout.class);
    clearLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.barBack, "method 'back'");
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.countText = null;
    target.editText = null;
    target.dayText = null;
    target.weekText = null;
    target.yearMonthText = null;
    target.timeText = null;
    target.headImage = null;
    target.nameText = null;
    target.sexText = null;
    target.edit = null;
    target.saveLinear = null;
    target.clearLinear = null;
    target.bottomLinear = null;
    target.shareImage = null;
    target.closeImage = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    countTextView.setOnClickListener(null);
    countTextView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    saveLinearView.setOnClickListener(null);
    saveLinearView = null;
    clearLinearView.setOnClickListener(null);
    clearLinearView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
