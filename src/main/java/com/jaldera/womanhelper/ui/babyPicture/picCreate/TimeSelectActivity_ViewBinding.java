/*
 * Finds TimeSelectActivity's seven bound views under a root view and stores them into its fields.
 * Three of them, barBack, currentRel and selfSelectTimeRel, get debouncing click listeners that
 * call onViewClicked. The other four are only found and cast, so the activity can set their text
 * or visibility. The one-argument constructor roots the lookup at the window's decor view, so the
 * content view has to be set first. unbind clears the fields and detaches the listeners, and it
 * can run only once.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class TimeSelectActivity_ViewBinding implements Unbinder {
    private TimeSelectActivity target;

    /**
     * These references are kept apart from the target's fields, so unbind can still reach the
     * three clickable views after those fields have been set to null.
     */
    private View barBackView;
    private View currentRelView;
    private View selfSelectTimeRelView;

    public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
        // Using the decor view as the root makes the lookup span the whole inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public TimeSelectActivity_ViewBinding(final TimeSelectActivity target, View source) {
        this.target = target;

        View view;
        // This throws if barBack is missing or is not a LinearLayout. The description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no listener. barRight is hidden and currentTime is filled in by
        // the activity's initData.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRightText = Utils.findRequiredViewAsType(source, R.id.barRightText, "field 'barRightText'", TextView.class);
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.currentRel, "field 'currentRel' and method 'onViewClicked'");
        target.currentRel = Utils.castView(view, R.id.currentRel, "field 'currentRel'", RelativeLayout.class);
        currentRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfSelectTimeRel, "field 'selfSelectTimeRel' and method 'onViewClicked'");
        target.selfSelectTimeRel = Utils.castView(view, R.id.selfSelectTimeRel, "field 'selfSelectTimeRel'", RelativeLayout.class);
        selfSelectTimeRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSelectActivity target = this.target;
        // Once target has been cleared, any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Setting the fields to null releases the activity's hold on its views.
        target.barBack = null;
        target.barTitle = null;
        target.barRightText = null;
        target.barRight = null;
        target.currentTime = null;
        target.currentRel = null;
        target.selfSelectTimeRel = null;

        // Each listener is removed through the saved reference, then that reference is dropped as
        // well.
        barBackView.setOnClickListener(null);
        barBackView = null;
        currentRelView.setOnClickListener(null);
        currentRelView = null;
        selfSelectTimeRelView.setOnClickListener(null);
        selfSelectTimeRelView = null;
    }
}
