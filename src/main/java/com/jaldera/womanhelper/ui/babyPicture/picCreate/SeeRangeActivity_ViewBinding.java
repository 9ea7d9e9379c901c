/*
 * Finds SeeRangeActivity's six bound views under a root view, casts them, and stores them into its
 * package-visible fields. It also routes clicks on four of those views to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root, so
 * it only works after the activity has set its content view. unbind undoes all of this once: it
 * clears the fields, then removes the listeners through references this class kept for itself.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class SeeRangeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private SeeRangeActivity target;

    /**
     * These keep their own references to the four clickable views, so unbind can still remove the
     * listeners after the activity's fields have been set to null.
     */
    private View barBackView;
    private View barRightView;
    private View allPersonRelView;
    private View selfRelView;

    public SeeRangeActivity_ViewBinding(SeeRangeActivity target) {
        // The decor view is the root of the whole window, so the lookup covers everything that
        // setContentView inflated.
        this(target, target.getWindow().getDecorView());
    }

    public SeeRangeActivity_ViewBinding(final SeeRangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id under source. The description string
        // names the field and method in that error, and castView then checks that the view is a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        // ButterKnife's debouncing listener drops a click that comes in right after another one
        // has been handled. This keeps a fast double tap on barRight from running onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
        target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
        barRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two images only change their drawables in onViewClicked, so they are looked up and
        // cast but get no listener.
        target.allPersonImage = Utils.findRequiredViewAsType(source, R.id.allPersonImage, "field 'allPersonImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.allPersonRel, "field 'allPersonRel' and method 'onViewClicked'");
        target.allPersonRel = Utils.castView(view, R.id.allPersonRel, "field 'allPersonRel'", RelativeLayout.class);
        allPersonRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selfImage = Utils.findRequiredViewAsType(source, R.id.selfImage, "field 'selfImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selfRel, "field 'selfRel' and method 'onViewClicked'");
        target.selfRel = Utils.castView(view, R.id.selfRel, "field 'selfRel'", RelativeLayout.class);
        selfRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeeRangeActivity target = this.target;
        // A second call throws instead of silently running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these fields stops the activity from holding on to its views after unbinding.
        target.barBack = null;
        target.barRight = null;
        target.allPersonImage = null;
        target.allPersonRel = null;
        target.selfImage = null;
        target.selfRel = null;

        // The listeners are reached through the saved references, because the target's fields were
        // already set to null above.
        barBackView.setOnClickListener(null);
        barBackView = null;
        barRightView.setOnClickListener(null);
        barRightView = null;
        allPersonRelView.setOnClickListener(null);
        allPersonRelView = null;
        selfRelView.setOnClickListener(null);
        selfRelView = null;
    }
}
