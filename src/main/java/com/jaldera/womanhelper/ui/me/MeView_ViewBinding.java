/*
 * Looks up each child view of a MeView by resource id, stores the typed views in the MeView's
 * fields, and attaches click listeners that all forward to MeView.onViewClicked. The constructor
 * does every lookup and all the wiring in one pass. It fails fast if a required view is absent or
 * has the wrong type. unbind reverses this: it nulls every field it filled and detaches every
 * listener it set. The binding keeps its own references to the clickable views so unbind can still
 * reach them after the MeView fields are cleared, and it holds the target until unbind, which may
 * run only once.
 */
package com.jaldera.womanhelper.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Implements Unbinder so the owner can keep the returned object and call unbind when the views are
 * torn down; one instance serves the single MeView passed to its constructor.
 */
public class MeView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private MeView target;

    /**
     * Each ...ClickView field keeps the view that received a listener, separate from the MeView
     * field for the same view, so unbind can still detach the listener after it nulls the MeView
     * fields. goToRemindTextClickView has no matching MeView field, so this is the only reference
     * to that view.
     */
    private View loginTextClickView;
    private View registerTextClickView;
    private View mePageLinearClickView;
    private View meCollectLinearClickView;
    private View meFriendLinearClickView;
    private View meMsgLinearClickView;
    private View meFeedbackTextClickView;
    private View meHelpTextClickView;
    private View recommendTextClickView;
    private View statusTextClickView;
    private View addRemindTextClickView;
    private View notifyTextClickView;
    private View clearTextClickView;
    private View appStoreScoreTextClickView;
    private View setUpTextClickView;
    private View meTaskCenterLinearClickView;
    private View loginLinearClickView;
    private View headImageClickView;
    private View remindCloseImageClickView;
    private View goToRemindTextClickView;

    /**
     * MeView serves as the root here: it is both the object whose fields are filled and the View
     * searched for the ids, so every id below must be found within this MeView.
     */
    public MeView_ViewBinding(MeView target) {
        this(target, target);
    }

    /**
     * Binds against any root view. target is final so the anonymous listeners below can capture
     * it, which means each listener keeps the MeView reachable until unbind removes it.
     */
    public MeView_ViewBinding(final MeView target, View source) {
        this.target = target;

        // Reused for each clickable lookup. findRequiredView throws IllegalStateException, quoting
        // the description string, if the id is absent, and castView throws if the view is not the
        // requested class. A layout that drops or retypes a view therefore fails here at bind time
        // rather than later through a null field.
        View view;
        view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
        target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
        loginTextClickView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
        // tap on any bound view during the same dispatch is dropped. Every listener passes the
        // clicked view itself, so onViewClicked must tell the sources apart from v, not from which
        // listener fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerText, "field 'registerText' and method 'onViewClicked'");
        target.registerText = Utils.castView(view, R.id.registerText, "field 'registerText'", TextView.class);
        registerTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mePageLinear, "field 'mePageLinear' and method 'onViewClicked'");
        target.mePageLinear = Utils.castView(view, R.id.mePageLinear, "field 'mePageLinear'", LinearLayout.class);
        mePageLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meCollectLinear, "field 'meCollectLinear' and method 'onViewClicked'");
        target.meCollectLinear = Utils.castView(view, R.id.meCollectLinear, "field 'meCollectLinear'", LinearLayout.class);
        meCollectLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meFriendLinear, "field 'meFriendLinear' and method 'onViewClicked'");
        target.meFriendLinear = Utils.castView(view, R.id.meFriendLinear, "field 'meFriendLinear'", LinearLayout.class);
        meFriendLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meMsgLinear, "field 'meMsgLinear' and method 'onViewClicked'");
        target.meMsgLinear = Utils.castView(view, R.id.meMsgLinear, "field 'meMsgLinear'", LinearLayout.class);
        meMsgLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // cast in one call with the same fail-fast checks, and no click view is recorded for them.
        target.msgCountText = Utils.findRequiredViewAsType(source, R.id.msgCountText, "field 'msgCountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.meFeedbackText, "field 'meFeedbackText' and method 'onViewClicked'");
        target.meFeedbackText = Utils.castView(view, R.id.meFeedbackText, "field 'meFeedbackText'", TextView.class);
        meFeedbackTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meHelpText, "field 'meHelpText' and method 'onViewClicked'");
        target.meHelpText = Utils.castView(view, R.id.meHelpText, "field 'meHelpText'", TextView.class);
        meHelpTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommendText, "field 'recommendText' and method 'onViewClicked'");
        target.recommendText = Utils.castView(view, R.id.recommendText, "field 'recommendText'", TextView.class);
        recommendTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.statusText, "field 'statusText' and method 'onViewClicked'");
        target.statusText = Utils.castView(view, R.id.statusText, "field 'statusText'", TextView.class);
        statusTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addRemindText, "field 'addRemindText' and method 'onViewClicked'");
        target.addRemindText = Utils.castView(view, R.id.addRemindText, "field 'addRemindText'", TextView.class);
        addRemindTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifyText, "field 'notifyText' and method 'onViewClicked'");
        target.notifyText = Utils.castView(view, R.id.notifyText, "field 'notifyText'", TextView.class);
        notifyTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearText, "field 'clearText' and method 'onViewClicked'");
        target.clearText = Utils.castView(view, R.id.clearText, "field 'clearText'", TextView.class);
        clearTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.appStoreScoreText, "field 'appStoreScoreText' and method 'onViewClicked'");
        target.appStoreScoreText = Utils.castView(view, R.id.appStoreScoreText, "field 'appStoreScoreText'", TextView.class);
        appStoreScoreTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setUpText, "field 'setUpText' and method 'onViewClicked'");
        target.setUpText = Utils.castView(view, R.id.setUpText, "field 'setUpText'", TextView.class);
        setUpTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meTaskCenterLinear, "field 'meTaskCenterLinear' and method 'onViewClicked'");
        // Cast to RelativeLayout, so the layout element with this id must be a RelativeLayout or a
        // subclass, and the MeView field must accept that type.
        target.meTaskCenterLinear = Utils.castView(view, R.id.meTaskCenterLinear, "field 'meTaskCenterLinear'", RelativeLayout.class);
        meTaskCenterLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.meTaskCenterSubText = Utils.findRequiredViewAsType(source, R.id.meTaskCenterSubText, "field 'meTaskCenterSubText'", TextView.class);
        target.unLoginLinear = Utils.findRequiredViewAsType(source, R.id.unLoginLinear, "field 'unLoginLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.loginLinear, "field 'loginLinear' and method 'onViewClicked'");
        target.loginLinear = Utils.castView(view, R.id.loginLinear, "field 'loginLinear'", LinearLayout.class);
        loginLinearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
        target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
        headImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // nameText and remindRel have no click method, so only the typed lookup is done and unbind
        // only nulls their fields.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.remindRel = Utils.findRequiredViewAsType(source, R.id.remindRel, "field 'remindRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.remindCloseImage, "field 'remindCloseImage' and method 'onViewClicked'");
        target.remindCloseImage = Utils.castView(view, R.id.remindCloseImage, "field 'remindCloseImage'", ImageView.class);
        remindCloseImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // goToRemindText is bound only for its click: the description names no field and nothing
        // is assigned on MeView, so the view is reachable only through goToRemindTextClickView.
        view = Utils.findRequiredView(source, R.id.goToRemindText, "method 'onViewClicked'");
        goToRemindTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, MeView code that reads these fields gets null. goToRemindText has no line
        // here because no field was bound for it.
        target.loginText = null;
        target.registerText = null;
        target.mePageLinear = null;
        target.meCollectLinear = null;
        target.meFriendLinear = null;
        target.meMsgLinear = null;
        target.msgCountText = null;
        target.meFeedbackText = null;
        target.meHelpText = null;
        target.recommendText = null;
        target.statusText = null;
        target.addRemindText = null;
        target.notifyText = null;
        target.clearText = null;
        target.appStoreScoreText = null;
        target.setUpText = null;
        target.meTaskCenterLinear = null;
        target.meTaskCenterSubText = null;
        target.unLoginLinear = null;
        target.loginLinear = null;
        target.headImage = null;
        target.nameText = null;
        target.remindRel = null;
        target.remindCloseImage = null;

        // Detaching the listeners drops the anonymous classes that captured target. The views then
        // no longer keep the MeView reachable, and a late click cannot reach onViewClicked on a
        // MeView whose fields are now null.
        loginTextClickView.setOnClickListener(null);
        loginTextClickView = null;
        registerTextClickView.setOnClickListener(null);
        registerTextClickView = null;
        mePageLinearClickView.setOnClickListener(null);
        mePageLinearClickView = null;
        meCollectLinearClickView.setOnClickListener(null);
        meCollectLinearClickView = null;
        meFriendLinearClickView.setOnClickListener(null);
        meFriendLinearClickView = null;
        meMsgLinearClickView.setOnClickListener(null);
        meMsgLinearClickView = null;
        meFeedbackTextClickView.setOnClickListener(null);
        meFeedbackTextClickView = null;
        meHelpTextClickView.setOnClickListener(null);
        meHelpTextClickView = null;
        recommendTextClickView.setOnClickListener(null);
        recommendTextClickView = null;
        statusTextClickView.setOnClickListener(null);
        statusTextClickView = null;
        addRemindTextClickView.setOnClickListener(null);
        addRemindTextClickView = null;
        notifyTextClickView.setOnClickListener(null);
        notifyTextClickView = null;
        clearTextClickView.setOnClickListener(null);
        clearTextClickView = null;
        appStoreScoreTextClickView.setOnClickListener(null);
        appStoreScoreTextClickView = null;
        setUpTextClickView.setOnClickListener(null);
        setUpTextClickView = null;
        meTaskCenterLinearClickView.setOnClickListener(null);
        meTaskCenterLinearClickView = null;
        loginLinearClickView.setOnClickListener(null);
        loginLinearClickView = null;
        headImageClickView.setOnClickListener(null);
        headImageClickView = null;
        remindCloseImageClickView.setOnClickListener(null);
        remindCloseImageClickView = null;
        goToRemindTextClickView.setOnClickListener(null);
        goToRemindTextClickView = null;
    }
}
