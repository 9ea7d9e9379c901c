/*
 * Settings page with two switches that choose which privacy pages, the diary and the baby album,
 * the privacy lock covers. onCreate binds the views and copies the stored values from
 * PrivacyLockStore into the switches. It then attaches one shared listener that writes each change
 * straight back to the store, so there is no save step and back just finishes.
 */
package com.jaldera.womanhelper.security;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.dortevo.zyswitch.OnSelectListener2;
import com.dortevo.zyswitch.ZySwitch2;

/**
 * 课程日记 / 宝宝相册单独门禁开关。
 */
public class PrivacyLockScopeActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;

    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.barRight)
    LinearLayout barRight;

    @BindView(R.id.privacyScopeDiarySwitch)
    ZySwitch2 privacyScopeDiarySwitch;

    @BindView(R.id.privacyScopeBabyAlbumSwitch)
    ZySwitch2 privacyScopeBabyAlbumSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_lock_scope);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView so that the ids resolve; the fields used below are
        // null until then.
        ButterKnife.bind(this);
        barTitle.setText(R.string.privacy_lock_scope_page_title);
        if (barRight != null) {
            barRight.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached only after the switches are set from the store, so this initial
        // sync cannot reach scopeListener and rewrite the stored values.
        syncSwitches();
        privacyScopeDiarySwitch.setOnListener(scopeListener);
        privacyScopeBabyAlbumSwitch.setOnListener(scopeListener);
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    private void syncSwitches() {
        if (PrivacyLockStore.isDiaryScopeOn()) {
            privacyScopeDiarySwitch.selectTrue();
        } else {
            privacyScopeDiarySwitch.selectFalse();
        }
        if (PrivacyLockStore.isBabyAlbumScopeOn()) {
            privacyScopeBabyAlbumSwitch.selectTrue();
        } else {
            privacyScopeBabyAlbumSwitch.selectFalse();
        }
    }

    /**
     * The field is initialised at construction, so it is non-null when onCreate attaches it; one
     * instance serves both switches and tells them apart by view id.
     */
    private final OnSelectListener2 scopeListener = new OnSelectListener2() {
        @Override
        public void getSwitchStatus(boolean isChecked, View switch2) {
            if (switch2.getId() == R.id.privacyScopeDiarySwitch) {
                // Reads the switch's own selected state rather than the isChecked argument and
                // persists it as "1" or "0".
                PrivacyLockStore.setDiaryScopeOn(((ZySwitch2) switch2).getIsSelect());
            } else if (switch2.getId() == R.id.privacyScopeBabyAlbumSwitch) {
                PrivacyLockStore.setBabyAlbumScopeOn(((ZySwitch2) switch2).getIsSelect());
            }
        }
    };
}
