/*
 * Connects PrivacyLockScopeActivity's annotated fields to views under the given source and routes
 * clicks on barBack to back(). The constructor looks up each id, checks its type and assigns it
 * into the activity's package-visible fields. unbind reverses this by nulling the fields and the
 * click listener. A binding can be cleared only once; a second unbind throws.
 */
package com.jaldera.womanhelper.security;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.dortevo.zyswitch.ZySwitch2;

public class PrivacyLockScopeActivity_ViewBinding implements Unbinder {
    private PrivacyLockScopeActivity target;
    private View barBackView;

    public PrivacyLockScopeActivity_ViewBinding(PrivacyLockScopeActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyLockScopeActivity_ViewBinding(PrivacyLockScopeActivity target, View source) {
        this.target = target;
        // Fails with an exception naming the field and method if the id is absent from the layout.
        View barBack = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
        target.barBack = Utils.castView(barBack, R.id.barBack, "field 'barBack'", LinearLayout.class);
        // Kept so that unbind can detach the click listener.
        barBackView = barBack;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls back() once.
        barBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.back(); }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.barRight = Utils.findRequiredViewAsType(source, R.id.barRight, "field 'barRight'", LinearLayout.class);
        target.privacyScopeDiarySwitch = Utils.findRequiredViewAsType(source, R.id.privacyScopeDiarySwitch, "field 'privacyScopeDiarySwitch'", ZySwitch2.class);
        target.privacyScopeBabyAlbumSwitch = Utils.findRequiredViewAsType(source, R.id.privacyScopeBabyAlbumSwitch, "field 'privacyScopeBabyAlbumSwitch'", ZySwitch2.class);
    }

    @Override
    public void unbind() {
        PrivacyLockScopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;
        target.barBack = null;
        target.barTitle = null;
        target.barRight = null;
        target.privacyScopeDiarySwitch = null;
        target.privacyScopeBabyAlbumSwitch = null;
        barBackView.setOnClickListener(null);
        barBackView = null;
    }
}
