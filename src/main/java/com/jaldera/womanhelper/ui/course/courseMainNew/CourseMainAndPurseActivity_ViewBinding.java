/*
 * Binds CourseMainAndPurseActivity's views. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument one looks up the title, pager and tab bar as required
 * views and writes them into the activity's fields. Each of the back, share and close views gets a
 * debouncing listener that forwards to onViewClicked, and each view is kept so unbind can remove
 * its listener. unbind clears the fields and listeners once and throws if called again.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class CourseMainAndPurseActivity_ViewBinding implements Unbinder {
    private CourseMainAndPurseActivity target;

    private View view7f09010e;
    private View view7f090ca9;
    private View view7f090ca8;

    @UiThread
    public CourseMainAndPurseActivity_ViewBinding(CourseMainAndPurseActivity target) {
        // The content view must already be set, because the lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMainAndPurseActivity_ViewBinding(final CourseMainAndPurseActivity target, View source) {
        this.target = target;

        View view;
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabBarLinear = Utils.findRequiredViewAsType(source, R.id.tabBarLinear, "field 'tabBarLinear'", LinearLayout.class);
        // Each required lookup throws if the id is absent, and its message names the target
        // method.
        view = Utils.findRequiredView(source, R.id.barBack, "method 'onViewClicked'");
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wShareImage, "method 'onViewClicked'");
        view7f090ca9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wCloseImage, "method 'onViewClicked'");
        view7f090ca8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseMainAndPurseActivity target = this.target;
        // A second unbind call fails here before it can touch the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.viewPager = null;
        target.tabBarLinear = null;

        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f090ca9.setOnClickListener(null);
        view7f090ca9 = null;
        view7f090ca8.setOnClickListener(null);
        view7f090ca8 = null;
    }
}
