/*
 * Fills MotherTempFrag's view fields from its inflated layout and sends clicks on dataDetailText
 * and addDataText to the fragment's onViewClicked. unbind clears those fields and removes both
 * listeners. Each lookup throws when its id is missing or has the wrong type, so the layout must
 * contain all of them. The fragment has no field for addDataText, so this object keeps both
 * clicked views itself in order to remove their listeners later.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.zy.recordchart.RecordChartView2;

public class MotherTempFrag_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings are already gone.
     */
    private MotherTempFrag target;

    private View dataDetailTextView;
    private View addDataTextView;

    /**
     * source is the fragment's inflated root, as passed by ButterKnife.bind in initView.
     */
    public MotherTempFrag_ViewBinding(MotherTempFrag target, View source) {
        this.target = target;

        View view;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recordChartView = Utils.findRequiredViewAsType(source, R.id.recordChartView, "field 'recordChartView'", RecordChartView2.class);
        target.timeAgeText = Utils.findRequiredViewAsType(source, R.id.timeAgeText, "field 'timeAgeText'", TextView.class);
        target.editDataText = Utils.findRequiredViewAsType(source, R.id.editDataText, "field 'editDataText'", TextView.class);
        target.minMaxText = Utils.findRequiredViewAsType(source, R.id.minMaxText, "field 'minMaxText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dataDetailText, "field 'dataDetailText' and method 'onViewClicked'");
        target.dataDetailText = Utils.castView(view, R.id.dataDetailText, "field 'dataDetailText'", TextView.class);
        dataDetailTextView = view;
        // Debounced: a click that comes too soon after another is dropped before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.scrollLinear, "field 'scrollLinear'", LinearLayout.class);
        // Looked up only to attach its click listener; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.addDataText, "method 'onViewClicked'");
        addDataTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MotherTempFrag target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
        target.recordChartView = null;
        target.timeAgeText = null;
        target.editDataText = null;
        target.minMaxText = null;
        target.dataDetailText = null;
        target.scrollLinear = null;

        // The listeners are removed through the views kept here, since the fragment's fields have
        // just been set to null.
        dataDetailTextView.setOnClickListener(null);
        dataDetailTextView = null;
        addDataTextView.setOnClickListener(null);
        addDataTextView = null;
    }
}
