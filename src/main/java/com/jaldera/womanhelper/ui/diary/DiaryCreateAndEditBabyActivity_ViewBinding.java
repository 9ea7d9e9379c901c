/*
 * Wires the views of the baby create/edit screen into its activity and routes their clicks to one
 * handler. The constructor looks up each view by id in the given source view and stores it in the
 * matching activity field. Clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, so that handler must branch on the clicked view's id. Each clickable view
 * is kept in a private field so unbind can detach its listener later. unbind reverses this work
 * once, and a second call throws.
 */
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
 * Holds the bound activity until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class DiaryCreateAndEditBabyActivity_ViewBinding implements Unbinder {
  private DiaryCreateAndEditBabyActivity target;

  /**
   * Each ClickView field keeps a view that was given a click listener. Four of them (barBack and
   * the three connect rows) have no matching activity field, so these references are the only way
   * unbind can reach them.
   */
  private View barRightClickView;
  private View addBabyImageClickView;
  private View birthTextClickView;
  private View sexManLinearClickView;
  private View sexWomanLinearClickView;
  private View sexNoLinearClickView;
  private View barBackClickView;
  private View connectMotherLinearClickView;
  private View connectFatherLinearClickView;
  private View connectNoLinearClickView;

  public DiaryCreateAndEditBabyActivity_ViewBinding(DiaryCreateAndEditBabyActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set a
    // layout that holds every id looked up below, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryCreateAndEditBabyActivity_ViewBinding(final DiaryCreateAndEditBabyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and puts
    // the quoted description in the message. A layout change therefore fails here at bind time
    // instead of leaving a null field to be hit later.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
    target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
    barRightClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBabyImage, "field 'addBabyImage' and method 'onViewClicked'");
    target.addBabyImage = Utils.castView(view, R.id.addBabyImage, "field 'addBabyImage'", ImageView.class);
    addBabyImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthText, "field 'birthText' and method 'onViewClicked'");
    target.birthText = Utils.castView(view, R.id.birthText, "field 'birthText'", TextView.class);
    birthTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nCalendarText = Utils.findRequiredViewAsType(source, R.id.nCalendarText, "field 'nCalendarText'", TextView.class);
    target.constellationText = Utils.findRequiredViewAsType(source, R.id.constellationText, "field 'constellationText'", TextView.class);
    target.heightEdit = Utils.findRequiredViewAsType(source, R.id.heightEdit, "field 'heightEdit'", EditText.class);
    target.weightEdit = Utils.findRequiredViewAsType(source, R.id.weightEdit, "field 'weightEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sexManLinear, "field 'sexManLinear' and method 'onViewClicked'");
    target.sexManLinear = Utils.castView(view, R.id.sexManLinear, "field 'sexManLinear'", LinearLayout.class);
    sexManLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexWomanLinear, "field 'sexWomanLinear' and method 'onViewClicked'");
    target.sexWomanLinear = Utils.castView(view, R.id.sexWomanLinear, "field 'sexWomanLinear'", LinearLayout.class);
    sexWomanLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexNoLinear, "field 'sexNoLinear' and method 'onViewClicked'");
    target.sexNoLinear = Utils.castView(view, R.id.sexNoLinear, "field 'sexNoLinear'", LinearLayout.class);
    sexNoLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'remarkEdit'", EditText.class);
    target.connectMotherImage = Utils.findRequiredViewAsType(source, R.id.connectMotherImage, "field 'connectMotherImage'", ImageView.class);
    target.connectFatherImage = Utils.findRequiredViewAsType(source, R.id.connectFatherImage, "field 'connectFatherImage'", ImageView.class);
    target.connectNoImage = Utils.findRequiredViewAsType(source, R.id.connectNoImage, "field 'connectNoImage'", ImageView.class);
    target.sexManImage = Utils.findRequiredViewAsType(source, R.id.sexManImage, "field 'sexManImage'", ImageView.class);
    target.sexWomanImage = Utils.findRequiredViewAsType(source, R.id.sexWomanImage, "field 'sexWomanImage'", ImageView.class);
    target.sexNoImage = Utils.findRequiredViewAsType(source, R.id.sexNoImage, "field 'sexNoImage'", ImageView.class);
    // barBack is looked up only to attach the listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.barBack, "method 'onViewClicked'");
    barBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectMotherLinear, "method 'onViewClicked'");
    connectMotherLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectFatherLinear, "method 'onViewClicked'");
    connectFatherLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectNoLinear, "method 'onViewClicked'");
    connectNoLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a repeat call hit the
    // exception below instead of touching the fields again.
    DiaryCreateAndEditBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.barTitle = null;
    target.barRightText = null;
    target.barRight = null;
    target.addBabyImage = null;
    target.nameEdit = null;
    target.birthText = null;
    target.nCalendarText = null;
    target.constellationText = null;
    target.heightEdit = null;
    target.weightEdit = null;
    target.sexManLinear = null;
    target.sexWomanLinear = null;
    target.sexNoLinear = null;
    target.remarkEdit = null;
    target.connectMotherImage = null;
    target.connectFatherImage = null;
    target.connectNoImage = null;
    target.sexManImage = null;
    target.sexWomanImage = null;
    target.sexNoImage = null;

    // Each listener is removed before its reference is dropped, so a click after unbind cannot
    // reach onViewClicked on an activity whose view fields are now null.
    barRightClickView.setOnClickListener(null);
    barRightClickView = null;
    addBabyImageClickView.setOnClickListener(null);
    addBabyImageClickView = null;
    birthTextClickView.setOnClickListener(null);
    birthTextClickView = null;
    sexManLinearClickView.setOnClickListener(null);
    sexManLinearClickView = null;
    sexWomanLinearClickView.setOnClickListener(null);
    sexWomanLinearClickView = null;
    sexNoLinearClickView.setOnClickListener(null);
    sexNoLinearClickView = null;
    barBackClickView.setOnClickListener(null);
    barBackClickView = null;
    connectMotherLinearClickView.setOnClickListener(null);
    connectMotherLinearClickView = null;
    connectFatherLinearClickView.setOnClickListener(null);
    connectFatherLinearClickView = null;
    connectNoLinearClickView.setOnClickListener(null);
    connectNoLinearClickView = null;
  }
}
