package com.jaldera.womanhelper.ui.me.status;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/** Binds MeStatusActivity's views; barBack, the four period rows and submitText go to onViewClicked. */
public class MeStatusActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.barBack, R.id.mensAgeLinear, R.id.mensCircleLinear, R.id.mensDaysLinear, R.id.mensTimeLinear, R.id.submitText};

  private MeStatusActivity target;

  private View source;

  @UiThread
  public MeStatusActivity_ViewBinding(MeStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeStatusActivity_ViewBinding(final MeStatusActivity target, View source) {
    this.target = target;
    this.source = source;

    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", LinearLayout.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.mensTimeLinear = Utils.findRequiredViewAsType(source, R.id.mensTimeLinear, "field 'mensTimeLinear'", LinearLayout.class);
    target.mensCircleLinear = Utils.findRequiredViewAsType(source, R.id.mensCircleLinear, "field 'mensCircleLinear'", LinearLayout.class);
    target.mensDaysLinear = Utils.findRequiredViewAsType(source, R.id.mensDaysLinear, "field 'mensDaysLinear'", LinearLayout.class);
    target.mensAgeLinear = Utils.findRequiredViewAsType(source, R.id.mensAgeLinear, "field 'mensAgeLinear'", LinearLayout.class);
    target.mensTimeText = Utils.findRequiredViewAsType(source, R.id.mensTimeText, "field 'mensTimeText'", TextView.class);
    target.mensCircleText = Utils.findRequiredViewAsType(source, R.id.mensCircleText, "field 'mensCircleText'", TextView.class);
    target.mensDaysText = Utils.findRequiredViewAsType(source, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
    target.mensAgeText = Utils.findRequiredViewAsType(source, R.id.mensAgeText, "field 'mensAgeText'", TextView.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.submitText, "field 'submitText'", TextView.class);
    target.mensFormalWordingSwitch = Utils.findRequiredViewAsType(source, R.id.mensFormalWordingSwitch, "field 'mensFormalWordingSwitch'", SwitchCompat.class);
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int id : CLICKS) source.findViewById(id).setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.mensTimeLinear = null;
    target.mensCircleLinear = null;
    target.mensDaysLinear = null;
    target.mensAgeLinear = null;
    target.mensTimeText = null;
    target.mensCircleText = null;
    target.mensDaysText = null;
    target.mensAgeText = null;
    target.submitText = null;
    target.mensFormalWordingSwitch = null;

    for (int id : CLICKS) source.findViewById(id).setOnClickListener(null);
    source = null;
  }
}
