/*
 * Binds the BabyPicHomeFrag fields to views inside a given root view and routes clicks from eleven
 * views into the fragment's single onViewClicked method. The constructor resolves each required
 * view by id, keeps every clickable view in a private field, and attaches a debouncing listener
 * that forwards the clicked view. onViewClicked therefore has to tell the sources apart by their
 * id. unbind clears the fragment's fields and removes each listener, and it may run only once per
 * binding.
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

public class BabyPicHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BabyPicHomeFrag target;

  /**
   * One field per clickable view, held only so unbind can remove its listener. Each field is
   * paired with the same field in unbind.
   */
  private View view7f09043f;

  private View view7f090271;

  private View view7f0901dd;

  private View view7f0908fb;

  private View view7f090ade;

  private View view7f09037d;

  private View view7f090740;

  private View view7f090a21;

  private View view7f0909b5;

  private View view7f09038a;

  private View view7f090cb7;

  /**
   * Only the two-argument form exists, so the caller must pass the view tree to search. Every id
   * below must be present in it.
   */
  public BabyPicHomeFrag_ViewBinding(final BabyPicHomeFrag target, View source) {
    this.target = target;

    View view;
    // Views that are only read or updated are looked up with a type check. A missing id or a wrong
    // class throws at once, with a message naming the field.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored for
    // unbind and given a listener. The description names both the field and the method, so a
    // failure reports both uses.
    view = Utils.findRequiredView(source, R.id.inviteText, "field 'inviteText' and method 'onViewClicked'");
    target.inviteText = Utils.castView(view, R.id.inviteText, "field 'inviteText'", TextView.class);
    view7f09043f = view;
    // Every listener forwards the clicked view itself, so all these views share one entry point,
    // and a rapid repeat click is dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constellationText = Utils.findRequiredViewAsType(source, R.id.constellationText, "field 'constellationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayText, "field 'dayText' and method 'onViewClicked'");
    target.dayText = Utils.castView(view, R.id.dayText, "field 'dayText'", TextView.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloudPicText, "field 'cloudPicText' and method 'onViewClicked'");
    target.cloudPicText = Utils.castView(view, R.id.cloudPicText, "field 'cloudPicText'", TextView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personCountText, "field 'personCountText' and method 'onViewClicked'");
    target.personCountText = Utils.castView(view, R.id.personCountText, "field 'personCountText'", TextView.class);
    view7f0908fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineText = Utils.findRequiredViewAsType(source, R.id.lineText, "field 'lineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spaceText, "field 'spaceText' and method 'onViewClicked'");
    target.spaceText = Utils.castView(view, R.id.spaceText, "field 'spaceText'", TextView.class);
    view7f090ade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This class gives these views fields only and attaches no listener to them.
    target.recordHintImage = Utils.findRequiredViewAsType(source, R.id.recordHintImage, "field 'recordHintImage'", ImageView.class);
    target.fatherLinear = Utils.findRequiredViewAsType(source, R.id.fatherLinear, "field 'fatherLinear'", LinearLayout.class);
    target.fatherImage = Utils.findRequiredViewAsType(source, R.id.fatherImage, "field 'fatherImage'", ImageView.class);
    target.fatherText = Utils.findRequiredViewAsType(source, R.id.fatherText, "field 'fatherText'", TextView.class);
    target.motherLinear = Utils.findRequiredViewAsType(source, R.id.motherLinear, "field 'motherLinear'", LinearLayout.class);
    target.motherImage = Utils.findRequiredViewAsType(source, R.id.motherImage, "field 'motherImage'", ImageView.class);
    target.motherText = Utils.findRequiredViewAsType(source, R.id.motherText, "field 'motherText'", TextView.class);
    // rootView is a field separate from the source passed in, and its id must exist inside source.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftHeadImage, "field 'leftHeadImage' and method 'onViewClicked'");
    target.leftHeadImage = Utils.castView(view, R.id.leftHeadImage, "field 'leftHeadImage'", ImageView.class);
    view7f090740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightHeadImage, "field 'rightHeadImage' and method 'onViewClicked'");
    target.rightHeadImage = Utils.castView(view, R.id.rightHeadImage, "field 'rightHeadImage'", ImageView.class);
    view7f090a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as android.widget.Space, so the layout element must be that class or a subclass of
    // it.
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    // recordText, heightRecordText and weightRecordText are found without a type check and are
    // never assigned to the fragment. Only their clicks are wired, and the binding field is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.recordText, "method 'onViewClicked'");
    view7f0909b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heightRecordText, "method 'onViewClicked'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightRecordText, "method 'onViewClicked'");
    view7f090cb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyPicHomeFrag target = this.target;
    // A second call throws, because target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field the constructor filled back to null, including those whose views also carry
    // listeners, so the fragment holds none of these views after unbind.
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

    // Removes the listeners in the same pairs the constructor created. Each listener captured the
    // fragment, so clearing it cuts the view's reference to the fragment. Every field here is set
    // during construction, so no null check comes before setOnClickListener.
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0908fb.setOnClickListener(null);
    view7f0908fb = null;
    view7f090ade.setOnClickListener(null);
    view7f090ade = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090740.setOnClickListener(null);
    view7f090740 = null;
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f0909b5.setOnClickListener(null);
    view7f0909b5 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f090cb7.setOnClickListener(null);
    view7f090cb7 = null;
  }
}
