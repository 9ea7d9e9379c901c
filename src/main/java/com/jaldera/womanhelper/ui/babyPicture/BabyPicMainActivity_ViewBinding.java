/*
 * Binds the views of an activity's window to the activity's fields and sends clicks on eight of
 * them to its single onViewClicked method. It mirrors the fragment binding but adds a one-argument
 * constructor that searches the whole window. Fields must be looked up before use, and unbind
 * clears seventeen view fields and eight listeners, refusing a second call. cloudPicText,
 * milepostText and inviteText only receive click handling and have no field in the activity.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyPicMainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used there to detect a second call.
   */
  private BabyPicMainActivity target;

  private View barBackClickView;
  private View addBabyImageClickView;
  private View picCreateImageClickView;
  private View heightRecordTextClickView;
  private View weightRecordTextClickView;
  private View cloudPicTextClickView;
  private View milepostTextClickView;
  private View inviteTextClickView;

  public BabyPicMainActivity_ViewBinding(BabyPicMainActivity target) {
    // The decor view is the root of the activity's window, so every ID in its content can be
    // found. setContentView must have run before this, or the first required lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public BabyPicMainActivity_ViewBinding(final BabyPicMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed viewPager stops binding here with an exception that names the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // barBack is both stored as a field and given a click handler. Its raw View is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackClickView = view;
    // Like every listener in this constructor, this one ignores rapid repeat taps and hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImageLinear = Utils.findRequiredViewAsType(source, R.id.headImageLinear, "field 'headImageLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBabyImage, "field 'addBabyImage' and method 'onViewClicked'");
    target.addBabyImage = Utils.castView(view, R.id.addBabyImage, "field 'addBabyImage'", ImageView.class);
    addBabyImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    // These layouts and the text views around them are bound for display only and get no click
    // handling.
    target.moveLinear = Utils.findRequiredViewAsType(source, R.id.moveLinear, "field 'moveLinear'", LinearLayout.class);
    target.jumpLinear = Utils.findRequiredViewAsType(source, R.id.jumpLinear, "field 'jumpLinear'", LinearLayout.class);
    target.barRel = Utils.findRequiredViewAsType(source, R.id.barRel, "field 'barRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.picCreateImage, "field 'picCreateImage' and method 'onViewClicked'");
    target.picCreateImage = Utils.castView(view, R.id.picCreateImage, "field 'picCreateImage'", ImageView.class);
    picCreateImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.recordHintImage = Utils.findRequiredViewAsType(source, R.id.recordHintImage, "field 'recordHintImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.heightRecordText, "field 'heightRecordText' and method 'onViewClicked'");
    target.heightRecordText = Utils.castView(view, R.id.heightRecordText, "field 'heightRecordText'", TextView.class);
    heightRecordTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightRecordText, "field 'weightRecordText' and method 'onViewClicked'");
    target.weightRecordText = Utils.castView(view, R.id.weightRecordText, "field 'weightRecordText'", TextView.class);
    weightRecordTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalScrollViewBar = Utils.findRequiredViewAsType(source, R.id.horizontalScrollViewBar, "field 'horizontalScrollViewBar'", HorizontalScrollView.class);
    target.headImageLinearBar = Utils.findRequiredViewAsType(source, R.id.headImageLinearBar, "field 'headImageLinearBar'", LinearLayout.class);
    target.barNameText = Utils.findRequiredViewAsType(source, R.id.barNameText, "field 'barNameText'", TextView.class);
    // The last three views are bound for clicks only: the description names just the method, so a
    // missing ID reports a method binding, not a field.
    view = Utils.findRequiredView(source, R.id.cloudPicText, "method 'onViewClicked'");
    cloudPicTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.milepostText, "method 'onViewClicked'");
    milepostTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteText, "method 'onViewClicked'");
    inviteTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    BabyPicMainActivity target = this.target;
    // Guards against double unbinding, which would otherwise run setOnClickListener on the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code reading any of these seventeen fields gets null.
    target.viewPager = null;
    target.barBack = null;
    target.headImageLinear = null;
    target.addBabyImage = null;
    target.nameText = null;
    target.timeText = null;
    target.moveLinear = null;
    target.jumpLinear = null;
    target.barRel = null;
    target.picCreateImage = null;
    target.horizontalScrollView = null;
    target.recordHintImage = null;
    target.heightRecordText = null;
    target.weightRecordText = null;
    target.horizontalScrollViewBar = null;
    target.headImageLinearBar = null;
    target.barNameText = null;

    // Listeners are detached before each reference is dropped, so the views no longer call back
    // into the activity.
    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
    addBabyImageClickView.setOnClickListener(null);
    addBabyImageClickView = null;
    picCreateImageClickView.setOnClickListener(null);
    picCreateImageClickView = null;
    heightRecordTextClickView.setOnClickListener(null);
    heightRecordTextClickView = null;
    weightRecordTextClickView.setOnClickListener(null);
    weightRecordTextClickView = null;
    cloudPicTextClickView.setOnClickListener(null);
    cloudPicTextClickView = null;
    milepostTextClickView.setOnClickListener(null);
    milepostTextClickView = null;
    inviteTextClickView.setOnClickListener(null);
    inviteTextClickView = null;
  }
}
