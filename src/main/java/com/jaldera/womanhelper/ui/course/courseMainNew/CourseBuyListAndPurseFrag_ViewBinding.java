/*
 * Connects CourseBuyListAndPurseFrag to its inflated layout. The constructor looks up the three
 * required views in source, writes them into the fragment's fields, and wires the purseLinear view
 * to onViewClicked through a debouncing listener. unbind undoes this once by nulling the fields
 * and removing the listener, and a second call throws IllegalStateException.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseBuyListAndPurseFrag_ViewBinding implements Unbinder {
    private CourseBuyListAndPurseFrag target;

    private View view7f09097b;

    public CourseBuyListAndPurseFrag_ViewBinding(final CourseBuyListAndPurseFrag target, View source) {
        this.target = target;

        View view;
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.purseLinear, "method 'onViewClicked'");
        // Kept so that unbind can detach the click listener.
        view7f09097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseBuyListAndPurseFrag target = this.target;
        // Stops a second unbind from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyText = null;
        target.recycleView = null;
        target.smartRefreshLayout = null;

        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
    }
}
