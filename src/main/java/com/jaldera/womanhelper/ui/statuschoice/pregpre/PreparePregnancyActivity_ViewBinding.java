/*
 * Connects PreparePregnancyActivity's sixteen view fields to views in its layout and attaches
 * click listeners to eight views, each forwarding to one of the activity's handler methods. Three
 * of them, the mother, father and goPrePreg texts, share onViewClicked and pass in the tapped
 * view. Three selection rows are looked up only for their listeners and are not stored on the
 * activity. unbind nulls every field, then removes and forgets each listener, and it can succeed
 * only once.
 */
package com.jaldera.womanhelper.ui.statuschoice.pregpre;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class PreparePregnancyActivity_ViewBinding implements Unbinder {
    private PreparePregnancyActivity target;

    /**
     * One slot for each view that got a listener, eight in all, so unbind can detach every one.
     */
    private View view2131296526;
    private View view2131299121;
    private View view2131298773;
    private View view2131298766;
    private View view2131297123;
    private View view2131298930;
    private View view2131298931;
    private View view2131298274;

    public PreparePregnancyActivity_ViewBinding(PreparePregnancyActivity target) {
        // Searches the window's decor view, so it needs the activity's layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public PreparePregnancyActivity_ViewBinding(final PreparePregnancyActivity target, View source) {
        this.target = target;

        View view;
        // The back bar is both stored as a field and wired to back(), which takes no view
        // argument.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        // castView fails with the description text if the view is not a LinearLayout, so the
        // layout and the field type must agree.
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        view2131296526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // This field and the next four are stored without listeners, so unbind only nulls them.
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.lastMensTimeText = Utils.findRequiredViewAsType(source, R.id.lastMensTimeText, "field 'lastMensTimeText'", TextView.class);
        target.mensDaysText = Utils.findRequiredViewAsType(source, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
        target.mensCircleText = Utils.findRequiredViewAsType(source, R.id.mensCircleText, "field 'mensCircleText'", TextView.class);
        // The submit view must be a TextView in the layout, and taps on it call submitView().
        view = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'submitView'");
        target.submitView = Utils.castView(view, R.id.submitView, "field 'submitView'", TextView.class);
        view2131299121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitView();
            }
        });
        // These five status-card fields get no listener in this class.
        target.curStatusView = Utils.findRequiredViewAsType(source, R.id.curStatusView, "field 'curStatusView'", LinearLayout.class);
        target.curStatusText = Utils.findRequiredViewAsType(source, R.id.curStatusText, "field 'curStatusText'", TextView.class);
        target.modifyCurText = Utils.findRequiredViewAsType(source, R.id.modifyCurText, "field 'modifyCurText'", TextView.class);
        target.expectDateText = Utils.findRequiredViewAsType(source, R.id.expectDateText, "field 'expectDateText'", TextView.class);
        target.curDateText = Utils.findRequiredViewAsType(source, R.id.curDateText, "field 'curDateText'", TextView.class);
        // The mother, father and goPrePreg texts all call the same onViewClicked with the tapped
        // view p0, so that argument is the only thing that tells the three taps apart.
        view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
        target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
        view2131298773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeFatherText, "field 'relativeFatherText' and method 'onViewClicked'");
        target.relativeFatherText = Utils.castView(view, R.id.relativeFatherText, "field 'relativeFatherText'", TextView.class);
        view2131298766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relativeLinear is stored between the tappable texts but gets no listener.
        target.relativeLinear = Utils.findRequiredViewAsType(source, R.id.relativeLinear, "field 'relativeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.goPrePregText, "field 'goPrePregText' and method 'onViewClicked'");
        target.goPrePregText = Utils.castView(view, R.id.goPrePregText, "field 'goPrePregText'", TextView.class);
        view2131297123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three selection rows are found only to attach listeners; the activity gets no field
        // for them, and each view is kept only in the slot that unbind uses.
        view = Utils.findRequiredView(source, R.id.selLastDateView, "method 'selLastDateView'");
        view2131298930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selLastDateView();
            }
        });
        view = Utils.findRequiredView(source, R.id.selMensDaysView, "method 'selMensDaysView'");
        view2131298931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selMensDaysView();
            }
        });
        view = Utils.findRequiredView(source, R.id.mensCycleView, "method 'mensCycleView'");
        view2131298274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mensCycleView();
            }
        });
    }

    @Override
    public void unbind() {
        PreparePregnancyActivity target = this.target;
        // Calling unbind twice throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails at the check above.
        this.target = null;

        // Nulling the sixteen fields drops the activity's references to the bound views.
        target.barBack = null;
        target.barRight = null;
        target.barTitle = null;
        target.lastMensTimeText = null;
        target.mensDaysText = null;
        target.mensCircleText = null;
        target.submitView = null;
        target.curStatusView = null;
        target.curStatusText = null;
        target.modifyCurText = null;
        target.expectDateText = null;
        target.curDateText = null;
        target.relativeMotherText = null;
        target.relativeFatherText = null;
        target.relativeLinear = null;
        target.goPrePregText = null;

        // Each stored view has its listener removed, which breaks the path from the view back to
        // the activity, and then its slot is cleared; the eight pairs match the eight slots
        // declared above.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131299121.setOnClickListener(null);
        view2131299121 = null;
        view2131298773.setOnClickListener(null);
        view2131298773 = null;
        view2131298766.setOnClickListener(null);
        view2131298766 = null;
        view2131297123.setOnClickListener(null);
        view2131297123 = null;
        view2131298930.setOnClickListener(null);
        view2131298930 = null;
        view2131298931.setOnClickListener(null);
        view2131298931 = null;
        view2131298274.setOnClickListener(null);
        view2131298274 = null;
    }
}
