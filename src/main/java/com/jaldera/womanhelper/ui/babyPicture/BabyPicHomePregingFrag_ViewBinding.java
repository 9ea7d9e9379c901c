/*
 * Connects the views of a fragment's inflated layout to the fragment's fields, and sends clicks on
 * eleven of those views to the fragment's single onViewClicked method. The constructor looks each
 * view up by ID in source and stores it in the target. For each clickable view it also keeps a
 * private reference, so the listener can be removed later. unbind is meant to run once after the
 * constructor: it nulls the twenty view fields and clears every stored listener, and a second call
 * throws. recordText, weightRecordText and diaryText are only made clickable and get no field in
 * the fragment.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyPicHomePregingFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value also marks the binding as already
   * cleared.
   */
  private BabyPicHomePregingFrag target;

  /**
   * Each of these click-view references is kept only so unbind can detach the listener that was
   * set on it.
   */
  private View inviteTextClickView;
  private View dayTextClickView;
  private View cloudPicTextClickView;
  private View personCountTextClickView;
  private View spaceTextClickView;
  private View headImageClickView;
  private View leftHeadImageClickView;
  private View rightHeadImageClickView;
  private View recordTextClickView;
  private View weightRecordTextClickView;
  private View diaryTextClickView;

  /**
   * target is final because the anonymous listeners capture it directly. Clicks therefore reach
   * the fragment without going through this.target, and only removing the listeners in unbind cuts
   * that link.
   */
  public BabyPicHomePregingFrag_ViewBinding(final BabyPicHomePregingFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the ID is absent
    // from source or the view has another type. A layout that drops or retypes nameText therefore
    // fails here, not later with a null.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    // Lookup and cast are split for views that also carry a click handler, so the raw View can be
    // kept in inviteTextClickView. The description string names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.inviteText, "field 'inviteText' and method 'onViewClicked'");
    target.inviteText = Utils.castView(view, R.id.inviteText, "field 'inviteText'", TextView.class);
    inviteTextClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on bound
    // views does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler here forwards to the same method with the clicked view, so the fragment
        // can tell the eleven sources apart only from that view argument.
        target.onViewClicked(p0);
      }
    });
    target.constellationText = Utils.findRequiredViewAsType(source, R.id.constellationText, "field 'constellationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayText, "field 'dayText' and method 'onViewClicked'");
    target.dayText = Utils.castView(view, R.id.dayText, "field 'dayText'", TextView.class);
    dayTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloudPicText, "field 'cloudPicText' and method 'onViewClicked'");
    target.cloudPicText = Utils.castView(view, R.id.cloudPicText, "field 'cloudPicText'", TextView.class);
    cloudPicTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personCountText, "field 'personCountText' and method 'onViewClicked'");
    target.personCountText = Utils.castView(view, R.id.personCountText, "field 'personCountText'", TextView.class);
    personCountTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineText = Utils.findRequiredViewAsType(source, R.id.lineText, "field 'lineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spaceText, "field 'spaceText' and method 'onViewClicked'");
    target.spaceText = Utils.castView(view, R.id.spaceText, "field 'spaceText'", TextView.class);
    spaceTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordHintImage = Utils.findRequiredViewAsType(source, R.id.recordHintImage, "field 'recordHintImage'", ImageView.class);
    target.fatherLinear = Utils.findRequiredViewAsType(source, R.id.fatherLinear, "field 'fatherLinear'", LinearLayout.class);
    target.fatherImage = Utils.findRequiredViewAsType(source, R.id.fatherImage, "field 'fatherImage'", ImageView.class);
    target.fatherText = Utils.findRequiredViewAsType(source, R.id.fatherText, "field 'fatherText'", TextView.class);
    target.motherLinear = Utils.findRequiredViewAsType(source, R.id.motherLinear, "field 'motherLinear'", LinearLayout.class);
    target.motherImage = Utils.findRequiredViewAsType(source, R.id.motherImage, "field 'motherImage'", ImageView.class);
    target.motherText = Utils.findRequiredViewAsType(source, R.id.motherText, "field 'motherText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    headImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftHeadImage, "field 'leftHeadImage' and method 'onViewClicked'");
    target.leftHeadImage = Utils.castView(view, R.id.leftHeadImage, "field 'leftHeadImage'", ImageView.class);
    leftHeadImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightHeadImage, "field 'rightHeadImage' and method 'onViewClicked'");
    target.rightHeadImage = Utils.castView(view, R.id.rightHeadImage, "field 'rightHeadImage'", ImageView.class);
    rightHeadImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    // recordText is bound for clicks only: the description names just the method and no target
    // field is assigned, so the fragment cannot reach this view through a field.
    view = Utils.findRequiredView(source, R.id.recordText, "method 'onViewClicked'");
    recordTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightRecordText, "method 'onViewClicked'");
    weightRecordTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diaryText, "method 'onViewClicked'");
    diaryTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fields below can still be cleared after
    // this.target is nulled.
    BabyPicHomePregingFrag target = this.target;
    // Calling unbind twice fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old views. Any fragment code that reads
    // them after unbind sees null.
    target.nameText = null;
    target.inviteText = null;
    target.constellationText = null;
    target.dayText = null;
    target.cloudPicText = null;
    target.personCountText = null;
    target.lineText = null;
    target.spaceText = null;
    target.recordHintImage = null;
    target.fatherLinear = null;
    target.fatherImage = null;
    target.fatherText = null;
    target.motherLinear = null;
    target.motherImage = null;
    target.motherText = null;
    target.rootView = null;
    target.headImage = null;
    target.leftHeadImage = null;
    target.rightHeadImage = null;
    target.bottomSpace = null;

    // Each listener is removed before its reference is nulled. Once the reference is gone the view
    // can no longer be reached here, and it would keep calling into the fragment.
    inviteTextClickView.setOnClickListener(null);
    inviteTextClickView = null;
    dayTextClickView.setOnClickListener(null);
    dayTextClickView = null;
    cloudPicTextClickView.setOnClickListener(null);
    cloudPicTextClickView = null;
    personCountTextClickView.setOnClickListener(null);
    personCountTextClickView = null;
    spaceTextClickView.setOnClickListener(null);
    spaceTextClickView = null;
    headImageClickView.setOnClickListener(null);
    headImageClickView = null;
    leftHeadImageClickView.setOnClickListener(null);
    leftHeadImageClickView = null;
    rightHeadImageClickView.setOnClickListener(null);
    rightHeadImageClickView = null;
    recordTextClickView.setOnClickListener(null);
    recordTextClickView = null;
    weightRecordTextClickView.setOnClickListener(null);
    weightRecordTextClickView = null;
    diaryTextClickView.setOnClickListener(null);
    diaryTextClickView = null;
  }
}
