/*
 * Ties the views of the activity's layout to its fields and sends clicks on barBack and btnSave to
 * onBack and onSave. The constructor does every lookup in one pass. It keeps the two clickable
 * views in its own fields so unbind can remove their listeners later. unbind then nulls the
 * activity's fields, and it may run only once per binding.
 */
package com.jaldera.womanhelper.portabletools.meihua;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class MeihuaFortuneActivity_ViewBinding implements Unbinder {
  private MeihuaFortuneActivity target;

  private View barBackView;

  private View btnSaveView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this constructor runs.
   */
  public MeihuaFortuneActivity_ViewBinding(MeihuaFortuneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeihuaFortuneActivity_ViewBinding(MeihuaFortuneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing or the
    // view has a different type. A layout change therefore shows up at bind time, not at first
    // use.
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onBack'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the back bar calls
    // onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.textBirthDate = Utils.findRequiredViewAsType(source, R.id.textBirthDate, "field 'textBirthDate'", TextView.class);
    target.textBirthTime = Utils.findRequiredViewAsType(source, R.id.textBirthTime, "field 'textBirthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
    target.resultSection = Utils.findRequiredViewAsType(source, R.id.resultSection, "field 'resultSection'", LinearLayout.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeihuaFortuneActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barRight = null;
    target.barTitle = null;
    target.textBirthDate = null;
    target.textBirthTime = null;
    target.btnSave = null;
    target.resultSection = null;
    target.resultText = null;
    target.historyList = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
