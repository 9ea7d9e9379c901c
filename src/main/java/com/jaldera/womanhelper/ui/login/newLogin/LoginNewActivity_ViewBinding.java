/*
 * Binds the views of LoginNewActivity's layout to its fields and sends their clicks to its
 * handlers, then undoes both in unbind. The constructor looks up each required view by id, casts
 * it to its field type and stores it on the target. For each clickable view it also keeps its own
 * reference, so unbind can detach that listener later. Clicks on closeImage, submitText and
 * moreLoginText all reach onViewClicked(View), which must tell them apart by the view passed.
 * yonghuxieyi and yinsixieyi call their own no-argument methods.
 */
package com.jaldera.womanhelper.ui.login.newLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings are already
   * released.
   */
  private LoginNewActivity target;

  /**
   * Held only so unbind can remove the listener from closeImage; the four view fields below play
   * the same role for submitText, moreLoginText, yonghuxieyi and yinsixieyi.
   */
  private View view7f0901da;

  private View view7f090b30;

  private View view7f090839;

  private View view7f090cfb;

  private View view7f090cfa;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Searches the whole window from the decor view, so it only finds the views once the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is not in the hierarchy, so a layout
    // without any of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    view7f0901da = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnImage and argeexieyi get no listener, so only the field is set and no view reference is
    // kept for unbind.
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btnImage, "field 'btnImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    view7f090b30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreLoginText, "field 'moreLoginText' and method 'onViewClicked'");
    target.moreLoginText = Utils.castView(view, R.id.moreLoginText, "field 'moreLoginText'", TextView.class);
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.argeexieyi = Utils.findRequiredViewAsType(source, R.id.argeexieyi, "field 'argeexieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi' and method 'yonghuxieyi'");
    target.yonghuxieyi = Utils.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'", TextView.class);
    view7f090cfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsixieyi, "field 'yinsixieyi' and method 'yinsixieyi'");
    target.yinsixieyi = Utils.castView(view, R.id.yinsixieyi, "field 'yinsixieyi'", TextView.class);
    view7f090cfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yinsixieyi();
      }
    });
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImage = null;
    target.btnImage = null;
    target.submitText = null;
    target.moreLoginText = null;
    target.argeexieyi = null;
    target.yonghuxieyi = null;
    target.yinsixieyi = null;

    // Removing each listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f090b30.setOnClickListener(null);
    view7f090b30 = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f090cfb.setOnClickListener(null);
    view7f090cfb = null;
    view7f090cfa.setOnClickListener(null);
    view7f090cfa = null;
  }
}
