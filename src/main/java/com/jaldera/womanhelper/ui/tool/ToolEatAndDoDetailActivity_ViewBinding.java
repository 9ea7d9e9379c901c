/*
 * Connects ToolEatAndDoDetailActivity's annotated fields to views found by id in a source view,
 * and routes clicks on four of them to onViewClicked. Every lookup is required: a missing id or a
 * view of the wrong class throws, and the message names the field. The four clickable views are
 * also kept in private fields, so that unbind can detach their listeners after nulling every
 * target field. Construction must happen after the activity's layout is set, and each instance can
 * be unbound once.
 */
package com.jaldera.womanhelper.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class ToolEatAndDoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as cleared.
   */
  private ToolEatAndDoDetailActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove their click listeners.
   */
  private View viewBarBack;

  private View viewShareImage;

  private View viewCloseImage;

  private View viewSubmitText;

  public ToolEatAndDoDetailActivity_ViewBinding(ToolEatAndDoDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ToolEatAndDoDetailActivity_ViewBinding(final ToolEatAndDoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView uses one lookup for both the field and the listener.
    // The description string goes into the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    viewBarBack = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any such listener until
    // a re-enable it posts to the view has run. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    viewShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like barBack; onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitText, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submitText, "field 'submitText'", TextView.class);
    viewSubmitText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no listeners; each one still throws if its id is missing from the
    // layout.
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
    target.pregStatusTitleText = Utils.findRequiredViewAsType(source, R.id.pregStatusTitleText, "field 'pregStatusTitleText'", TextView.class);
    target.pregStatusImage = Utils.findRequiredViewAsType(source, R.id.pregStatusImage, "field 'pregStatusImage'", ImageView.class);
    target.pregStatusText = Utils.findRequiredViewAsType(source, R.id.pregStatusText, "field 'pregStatusText'", TextView.class);
    target.pregDescText = Utils.findRequiredViewAsType(source, R.id.pregDescText, "field 'pregDescText'", TextView.class);
    target.confinementStatusTitleText = Utils.findRequiredViewAsType(source, R.id.confinementStatusTitleText, "field 'confinementStatusTitleText'", TextView.class);
    target.confinementStatusImage = Utils.findRequiredViewAsType(source, R.id.confinementStatusImage, "field 'confinementStatusImage'", ImageView.class);
    target.confinementStatusText = Utils.findRequiredViewAsType(source, R.id.confinementStatusText, "field 'confinementStatusText'", TextView.class);
    target.confinementDescText = Utils.findRequiredViewAsType(source, R.id.confinementDescText, "field 'confinementDescText'", TextView.class);
    target.suckleStatusTitleText = Utils.findRequiredViewAsType(source, R.id.suckleStatusTitleText, "field 'suckleStatusTitleText'", TextView.class);
    target.suckleStatusImage = Utils.findRequiredViewAsType(source, R.id.suckleStatusImage, "field 'suckleStatusImage'", ImageView.class);
    target.suckleStatusText = Utils.findRequiredViewAsType(source, R.id.suckleStatusText, "field 'suckleStatusText'", TextView.class);
    target.suckleDescText = Utils.findRequiredViewAsType(source, R.id.suckleDescText, "field 'suckleDescText'", TextView.class);
    target.infantStatusTitleText = Utils.findRequiredViewAsType(source, R.id.infantStatusTitleText, "field 'infantStatusTitleText'", TextView.class);
    target.infantStatusImage = Utils.findRequiredViewAsType(source, R.id.infantStatusImage, "field 'infantStatusImage'", ImageView.class);
    target.infantStatusText = Utils.findRequiredViewAsType(source, R.id.infantStatusText, "field 'infantStatusText'", TextView.class);
    target.infantDescText = Utils.findRequiredViewAsType(source, R.id.infantDescText, "field 'infantDescText'", TextView.class);
    target.nutritionText = Utils.findRequiredViewAsType(source, R.id.nutritionText, "field 'nutritionText'", TextView.class);
    target.nutritionLinear = Utils.findRequiredViewAsType(source, R.id.nutritionLinear, "field 'nutritionLinear'", LinearLayout.class);
    // The activity reads coverLinear's visibility in closeCover, so this lookup must succeed
    // before any response arrives.
    target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
    target.confinementStatusLinear = Utils.findRequiredViewAsType(source, R.id.confinementStatusLinear, "field 'confinementStatusLinear'", LinearLayout.class);
    target.suckleStatusLinear = Utils.findRequiredViewAsType(source, R.id.suckleStatusLinear, "field 'suckleStatusLinear'", LinearLayout.class);
    target.infantStatusLinear = Utils.findRequiredViewAsType(source, R.id.infantStatusLinear, "field 'infantStatusLinear'", LinearLayout.class);
    target.adLinear = Utils.findRequiredViewAsType(source, R.id.adLinear, "field 'adLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolEatAndDoDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity can no longer be reached through this binding.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity meets null.
    target.barBack = null;
    target.barTitle = null;
    target.barRight = null;
    target.shareImage = null;
    target.closeImage = null;
    target.searchEdit = null;
    target.submitText = null;
    target.scrollLinear = null;
    target.titleText = null;
    target.image = null;
    target.descText = null;
    target.pregStatusTitleText = null;
    target.pregStatusImage = null;
    target.pregStatusText = null;
    target.pregDescText = null;
    target.confinementStatusTitleText = null;
    target.confinementStatusImage = null;
    target.confinementStatusText = null;
    target.confinementDescText = null;
    target.suckleStatusTitleText = null;
    target.suckleStatusImage = null;
    target.suckleStatusText = null;
    target.suckleDescText = null;
    target.infantStatusTitleText = null;
    target.infantStatusImage = null;
    target.infantStatusText = null;
    target.infantDescText = null;
    target.nutritionText = null;
    target.nutritionLinear = null;
    target.coverLinear = null;
    target.confinementStatusLinear = null;
    target.suckleStatusLinear = null;
    target.infantStatusLinear = null;
    target.adLinear = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;
    viewSubmitText.setOnClickListener(null);
    viewSubmitText = null;
  }
}
