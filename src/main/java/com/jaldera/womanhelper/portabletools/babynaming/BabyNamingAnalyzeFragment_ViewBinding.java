/*
 * Binds BabyNamingAnalyzeFragment's eight annotated views from the fragment's inflated root and
 * routes clicks on the analyze button to onAnalyze; unbind reverses this. It has only the
 * constructor that takes an explicit root view, which the fragment passes in from onCreateView.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class BabyNamingAnalyzeFragment_ViewBinding implements Unbinder {
  private BabyNamingAnalyzeFragment target;

  private View btnAnalyzeView;

  public BabyNamingAnalyzeFragment_ViewBinding(BabyNamingAnalyzeFragment target, View source) {
    this.target = target;

    View view;
    target.editSurnameAna = Utils.findRequiredViewAsType(source, R.id.editSurnameAna, "field 'editSurnameAna'", EditText.class);
    target.editGivenAna = Utils.findRequiredViewAsType(source, R.id.editGivenAna, "field 'editGivenAna'", EditText.class);
    target.textBirthDateAna = Utils.findRequiredViewAsType(source, R.id.textBirthDateAna, "field 'textBirthDateAna'", TextView.class);
    target.textBirthTimeAna = Utils.findRequiredViewAsType(source, R.id.textBirthTimeAna, "field 'textBirthTimeAna'", TextView.class);
    // The analyze button is looked up once and serves as both the btnAnalyze field and the click
    // source. It is kept in btnAnalyzeView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnAnalyze, "field 'btnAnalyze' and method 'onAnalyze'");
    target.btnAnalyze = Utils.castView(view, R.id.btnAnalyze, "field 'btnAnalyze'", TextView.class);
    btnAnalyzeView = view;
    // Debouncing drops a click that closely follows another, so a double tap calls onAnalyze, and
    // therefore the gate, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalyze();
      }
    });
    target.resultSectionAna = Utils.findRequiredViewAsType(source, R.id.resultSectionAna, "field 'resultSectionAna'", LinearLayout.class);
    target.analyzeResultText = Utils.findRequiredViewAsType(source, R.id.analyzeResultText, "field 'analyzeResultText'", TextView.class);
    target.historyAnalyzeList = Utils.findRequiredViewAsType(source, R.id.historyAnalyzeList, "field 'historyAnalyzeList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyNamingAnalyzeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before it clears the fields and
    // the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSurnameAna = null;
    target.editGivenAna = null;
    target.textBirthDateAna = null;
    target.textBirthTimeAna = null;
    target.btnAnalyze = null;
    target.resultSectionAna = null;
    target.analyzeResultText = null;
    target.historyAnalyzeList = null;

    // Detaching the listener removes the button's reference to the fragment, which the anonymous
    // class captured as target.
    btnAnalyzeView.setOnClickListener(null);
    btnAnalyzeView = null;
  }
}
