/*
 * Connects DiaryBabyPregActivity's annotated fields and click handlers to the views of a given
 * root. The constructor looks up each required view by id and stores it in the activity field. For
 * clickable views it also keeps the view in its own field and attaches a debouncing listener that
 * forwards to onViewClicked or back. unbind undoes all of this once: it clears the activity fields
 * and removes every listener it attached, and a second call throws.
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

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class DiaryBabyPregActivity_ViewBinding implements Unbinder {
  private DiaryBabyPregActivity target;

  /**
   * Each viewSource field keeps one clicked view so unbind can detach its listener; the suffixes
   * do not follow the view order, and viewSource belongs to unKnowSexBabyText.
   */
  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource;

  private View viewSource10;

  /**
   * Binds against the window's decor view, so the activity must have called setContentView first
   * or the lookups below fail.
   */
  public DiaryBabyPregActivity_ViewBinding(DiaryBabyPregActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiaryBabyPregActivity_ViewBinding(final DiaryBabyPregActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, with the quoted field or
    // method name in the message.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    viewSource2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit starts only
    // one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdit, barTitle and curTimeText have no click handler, so they are only assigned and no
    // view is kept for them.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.babyBirthText, "field 'babyBirthText' and method 'onViewClicked'");
    target.babyBirthText = Utils.castView(view, R.id.babyBirthText, "field 'babyBirthText'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.curTimeText = Utils.findRequiredViewAsType(source, R.id.curTimeText, "field 'curTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manBabyText, "field 'manBabyText' and method 'onViewClicked'");
    target.manBabyText = Utils.castView(view, R.id.manBabyText, "field 'manBabyText'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.womanBabyText, "field 'womanBabyText' and method 'onViewClicked'");
    target.womanBabyText = Utils.castView(view, R.id.womanBabyText, "field 'womanBabyText'", TextView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unKnowSexBabyText, "field 'unKnowSexBabyText' and method 'onViewClicked'");
    target.unKnowSexBabyText = Utils.castView(view, R.id.unKnowSexBabyText, "field 'unKnowSexBabyText'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // barBack has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.barBack, "method 'back'");
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryBabyPregActivity target = this.target;
    // Calling unbind twice fails here instead of hitting the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.shareImage = null;
    target.closeImage = null;
    target.headImage = null;
    target.nameEdit = null;
    target.babyBirthText = null;
    target.curTimeText = null;
    target.submitText = null;
    target.manBabyText = null;
    target.womanBabyText = null;
    target.unKnowSexBabyText = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the activity.
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
  }
}
