/*
 * Connects DiaryBabyActivity's annotated fields and click handlers to the views of its window. The
 * constructor finds each required view by id and casts it to the field's type. For clickable views
 * it installs a debouncing listener that forwards to onViewClicked or back, and keeps the view in
 * one of the view7f fields. unbind undoes all of this exactly once: it clears the activity's
 * fields and detaches every listener.
 */
package com.jaldera.womanhelper.ui.diary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class DiaryBabyActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses its null state to detect a
   * second call.
   */
  private DiaryBabyActivity target;

  /**
   * Each of these view fields keeps one view that got a listener, only so unbind can remove it
   * later.
   */
  private View view7f090aa4;

  private View view7f0901da;

  private View view7f09037d;

  private View view7f0900de;

  private View view7f09078e;

  private View view7f090cdc;

  private View view7f090c3d;

  private View view7f090b30;

  private View view7f09010e;

  public DiaryBabyActivity_ViewBinding(DiaryBabyActivity target) {
    // The one-argument form binds against the activity's decor view, so lookups search the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryBabyActivity_ViewBinding(final DiaryBabyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a missing view fails at
    // bind time instead of showing up later as a null field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    // The description names both the field and the method, so an error message can say which
    // bindings needed this view.
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    view7f090aa4 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on submit starts only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdit and curTimeText take no clicks, so they only get the typed lookup and keep no view
    // reference.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.babyBirthText, "field 'babyBirthText' and method 'onViewClicked'");
    target.babyBirthText = Utils.castView(view, R.id.babyBirthText, "field 'babyBirthText'", TextView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manBabyText, "field 'manBabyText' and method 'onViewClicked'");
    target.manBabyText = Utils.castView(view, R.id.manBabyText, "field 'manBabyText'", TextView.class);
    view7f09078e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.womanBabyText, "field 'womanBabyText' and method 'onViewClicked'");
    target.womanBabyText = Utils.castView(view, R.id.womanBabyText, "field 'womanBabyText'", TextView.class);
    view7f090cdc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unKnowSexBabyText, "field 'unKnowSexBabyText' and method 'onViewClicked'");
    target.unKnowSexBabyText = Utils.castView(view, R.id.unKnowSexBabyText, "field 'unKnowSexBabyText'", TextView.class);
    view7f090c3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.curTimeText = Utils.findRequiredViewAsType(source, R.id.curTimeText, "field 'curTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f090b30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // barBack has no field; the view is looked up only to attach the listener that calls back().
    view = Utils.findRequiredView(source, R.id.barBack, "method 'back'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryBabyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the bindings as already cleared.
    this.target = null;

    // After this, code in the activity that touches these fields would find null, so unbind must
    // come after the activity's last use of its views.
    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.headImage = null;
    target.nameEdit = null;
    target.babyBirthText = null;
    target.manBabyText = null;
    target.womanBabyText = null;
    target.unKnowSexBabyText = null;
    target.curTimeText = null;
    target.submitText = null;

    // Each listener is removed because its anonymous class holds target; clearing it lets the
    // views stop referring to the activity.
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09078e.setOnClickListener(null);
    view7f09078e = null;
    view7f090cdc.setOnClickListener(null);
    view7f090cdc = null;
    view7f090c3d.setOnClickListener(null);
    view7f090c3d = null;
    view7f090b30.setOnClickListener(null);
    view7f090b30 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
