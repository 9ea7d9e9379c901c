/*
 * Resolves twenty-three views by id under a root view into the activity's fields and attaches
 * click listeners to eight of them, each calling its own no-argument method on the activity.
 * Clickable views take a two-step path: an untyped lookup, then a cast, with the untyped view kept
 * here for later detaching. All other views use a single typed lookup. unbind can run once: it
 * nulls every activity field, then removes all eight listeners.
 */
package com.jaldera.womanhelper.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaldera.womanhelper.R;

public class CircleCreateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what makes a second unbind throw instead of clearing twice.
   */
  private CircleCreateActivity target;

  /**
   * Each of these fields holds a view that was given a listener, so unbind can detach it after the
   * activity's own field for it is already null.
   */
  private View barBackView;

  private View barRightView;

  private View imageLinearView;

  private View videoLinearView;

  private View circleLinearView;

  private View signLinearView;

  private View circleShowTextView;

  private View addressTextView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or every
   * required lookup fails.
   */
  public CircleCreateActivity_ViewBinding(CircleCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another type, makes the lookup throw
   * IllegalStateException. The quoted string names the field and method for that message.
   */
  public CircleCreateActivity_ViewBinding(final CircleCreateActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped, then cast, so the same view object can be both assigned to the activity
    // and stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // The listener captures the constructor's final target parameter, not this.target, so nulling
    // the field in unbind does not stop clicks; removing the listener does. The debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a shared handler, each clickable view here maps to its own method, so no view
        // argument is passed and no id check is needed.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'barRight'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barRight();
      }
    });
    // Views without listeners are fetched and type-checked in one call, and nothing else about
    // them is kept in this object.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", EditText.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageLinear, "field 'imageLinear' and method 'imageLinear'");
    target.imageLinear = Utils.castView(view, R.id.imageLinear, "field 'imageLinear'", LinearLayout.class);
    imageLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLinear, "field 'videoLinear' and method 'videoLinear'");
    target.videoLinear = Utils.castView(view, R.id.videoLinear, "field 'videoLinear'", LinearLayout.class);
    videoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.circleLinear, "field 'circleLinear' and method 'circleLinear'");
    target.circleLinear = Utils.castView(view, R.id.circleLinear, "field 'circleLinear'", LinearLayout.class);
    circleLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.signLinear, "field 'signLinear' and method 'signLinear'");
    target.signLinear = Utils.castView(view, R.id.signLinear, "field 'signLinear'", LinearLayout.class);
    signLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signLinear();
      }
    });
    target.signImage = Utils.findRequiredViewAsType(source, R.id.signImage, "field 'signImage'", ImageView.class);
    target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", TextView.class);
    target.imageImage = Utils.findRequiredViewAsType(source, R.id.imageImage, "field 'imageImage'", ImageView.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circleImage, "field 'circleImage'", ImageView.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.imageText, "field 'imageText'", TextView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.videoText, "field 'videoText'", TextView.class);
    target.circleText = Utils.findRequiredViewAsType(source, R.id.circleText, "field 'circleText'", TextView.class);
    target.circleShowImage = Utils.findRequiredViewAsType(source, R.id.circleShowImage, "field 'circleShowImage'", ImageView.class);
    // circleShowText and addressText are TextViews, not LinearLayouts, so the cast checks against
    // TextView.class; a layout change to another type would throw here.
    view = Utils.findRequiredView(source, R.id.circleShowText, "field 'circleShowText' and method 'circleShowText'");
    target.circleShowText = Utils.castView(view, R.id.circleShowText, "field 'circleShowText'", TextView.class);
    circleShowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleShowText();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressText, "field 'addressText' and method 'addressText'");
    target.addressText = Utils.castView(view, R.id.addressText, "field 'addressText'", TextView.class);
    addressTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressText();
      }
    });
    // The topic container is a FlexboxLayout from the Google flexbox library, which must match the
    // type declared in the layout.
    target.talkFlowGroup = Utils.findRequiredViewAsType(source, R.id.talkFlowGroup, "field 'talkFlowGroup'", FlexboxLayout.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
    target.fontCountText = Utils.findRequiredViewAsType(source, R.id.fontCountText, "field 'fontCountText'", TextView.class);
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    CircleCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-three activity fields drops its references to the views, so code that
    // runs after unbind will see null rather than a detached view.
    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.textContent = null;
    target.imageContainer = null;
    target.imageLinear = null;
    target.videoLinear = null;
    target.circleLinear = null;
    target.signLinear = null;
    target.signImage = null;
    target.signText = null;
    target.imageImage = null;
    target.videoImage = null;
    target.circleImage = null;
    target.imageText = null;
    target.videoText = null;
    target.circleText = null;
    target.circleShowImage = null;
    target.circleShowText = null;
    target.addressText = null;
    target.talkFlowGroup = null;
    target.titleEdit = null;
    target.fontCountText = null;

    // Listeners are detached only after the activity's fields are cleared, which works because the
    // views are reached through this object's own fields rather than the activity's.
    barBackView.setOnClickListener(null);
    barBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    imageLinearView.setOnClickListener(null);
    imageLinearView = null;
    videoLinearView.setOnClickListener(null);
    videoLinearView = null;
    circleLinearView.setOnClickListener(null);
    circleLinearView = null;
    signLinearView.setOnClickListener(null);
    signLinearView = null;
    circleShowTextView.setOnClickListener(null);
    circleShowTextView = null;
    addressTextView.setOnClickListener(null);
    addressTextView = null;
  }
}
