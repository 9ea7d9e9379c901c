/*
 * Connects MyAlbumListView's annotated fields to views under a given root, and routes clicks on
 * barRight and homeCreatePicText to onViewClicked. A missing or mistyped view fails at bind time
 * with its description text. unbind clears the seven fields and both listeners, and a second call
 * throws.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAlbumListView_ViewBinding implements Unbinder {
    private MyAlbumListView target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View barRightView;
    private View homeCreatePicTextView;

    @UiThread
    public MyAlbumListView_ViewBinding(MyAlbumListView target) {
        // Uses the view itself as the search root. MyAlbumListView binds against its inflated
        // child instead, through the two-argument form.
        this(target, target);
    }

    @UiThread
    public MyAlbumListView_ViewBinding(final MyAlbumListView target, View source) {
        this.target = target;

        View view;
        // This binding has no back button; only barRight and homeCreatePicText get click
        // listeners.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
        target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
        barRightView = view;
        // Clicks pass through DebouncingOnClickListener with the clicked view, so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.homeCreatePicText, "field 'homeCreatePicText' and method 'onViewClicked'");
        target.homeCreatePicText = Utils.castView(view, R.id.homeCreatePicText, "field 'homeCreatePicText'", TextView.class);
        homeCreatePicTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.coverLinear = Utils.findRequiredViewAsType(source, R.id.coverLinear, "field 'coverLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyAlbumListView target = this.target;
        // Throws on a second unbind. target is cleared before the fields so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.barRightText = null;
        target.barRight = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.homeCreatePicText = null;
        target.coverLinear = null;

        // Detaches through the stored views, because the target's fields were nulled above.
        barRightView.setOnClickListener(null);
        barRightView = null;
        homeCreatePicTextView.setOnClickListener(null);
        homeCreatePicTextView = null;
    }
}
