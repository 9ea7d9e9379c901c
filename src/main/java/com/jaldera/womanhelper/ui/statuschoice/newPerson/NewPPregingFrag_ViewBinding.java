/*
 * Connects NewPPregingFrag to its inflated layout: each required view is looked up by id, cast to
 * its field type and assigned. The seven clickable views each get a debouncing listener that
 * forwards to onViewClicked, whose switch tells them apart by id. References to those seven views
 * are kept so unbind can detach their listeners. unbind clears every bound field and listener and
 * may run only once, since a second call throws IllegalStateException. The layout must contain
 * every listed id, or construction fails with the description passed to the lookup.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class NewPPregingFrag_ViewBinding implements Unbinder {
    private NewPPregingFrag target;

    /**
     * Each of these fields holds one clickable view from the constructor and is used only by
     * unbind to remove that view's listener.
     */
    private View view558;
    private View view881;
    private View view1048;
    private View view1049;
    private View view1046;
    private View view551;
    private View view550;

    public NewPPregingFrag_ViewBinding(final NewPPregingFrag target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports every
        // binding it breaks.
        view = Utils.findRequiredView(source, R.id.inputTimeText, "field 'inputTimeText' and method 'onViewClicked'");
        target.inputTimeText = Utils.castView(view, R.id.inputTimeText, "field 'inputTimeText'", TextView.class);
        view558 = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so a double
        // tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputLinear = Utils.findRequiredViewAsType(source, R.id.inputLinear, "field 'inputLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lastMensTimeText, "field 'lastMensTimeText' and method 'onViewClicked'");
        target.lastMensTimeText = Utils.castView(view, R.id.lastMensTimeText, "field 'lastMensTimeText'", TextView.class);
        view1048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mensDaysText, "field 'mensDaysText' and method 'onViewClicked'");
        target.mensDaysText = Utils.castView(view, R.id.mensDaysText, "field 'mensDaysText'", TextView.class);
        view1049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.calLinear = Utils.findRequiredViewAsType(source, R.id.calLinear, "field 'calLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relativeMotherText, "field 'relativeMotherText' and method 'onViewClicked'");
        target.relativeMotherText = Utils.castView(view, R.id.relativeMotherText, "field 'relativeMotherText'", TextView.class);
        view1046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeFatherText, "field 'relativeFatherText' and method 'onViewClicked'");
        target.relativeFatherText = Utils.castView(view, R.id.relativeFatherText, "field 'relativeFatherText'", TextView.class);
        view551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLinear = Utils.findRequiredViewAsType(source, R.id.relativeLinear, "field 'relativeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hintChangeText, "field 'hintChangeText' and method 'onViewClicked'");
        target.hintChangeText = Utils.castView(view, R.id.hintChangeText, "field 'hintChangeText'", TextView.class);
        view550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // submitImage is bound without a listener, so taps on it never reach onViewClicked;
        // submissions come only through submitImage2.
        target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.submitImage2, "field 'submitImage2' and method 'onViewClicked'");
        target.submitImage2 = Utils.castView(view, R.id.submitImage2, "field 'submitImage2'", ImageView.class);
        view881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewPPregingFrag target = this.target;
        // target doubles as the bound flag: it is nulled before clearing, so any repeated call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so they no longer refer to the torn-down layout.
        target.inputTimeText = null;
        target.inputLinear = null;
        target.lastMensTimeText = null;
        target.mensDaysText = null;
        target.calLinear = null;
        target.relativeMotherText = null;
        target.relativeFatherText = null;
        target.relativeLinear = null;
        target.hintChangeText = null;
        target.submitImage = null;
        target.submitImage2 = null;

        // Detaching each listener drops its reference to the fragment held through target.
        view558.setOnClickListener(null);
        view558 = null;
        view1048.setOnClickListener(null);
        view1048 = null;
        view1049.setOnClickListener(null);
        view1049 = null;
        view1046.setOnClickListener(null);
        view1046 = null;
        view551.setOnClickListener(null);
        view551 = null;
        view550.setOnClickListener(null);
        view550 = null;
        view881.setOnClickListener(null);
        view881 = null;
    }
}
