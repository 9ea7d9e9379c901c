/*
 * Settings screen for period reminders: it shows the stored reminder preferences, writes each
 * change back to MensReminderPrefs and then asks MensReminderScheduler to rebuild every alarm from
 * the new values. Three switches share one listener, and three rows open pickers for advance days,
 * reminder time and the late-start threshold. Turning the master switch on may first ask for the
 * notification permission and then offer the exact-alarm settings page. onResume refreshes the
 * value labels and the exact-alarm banner, because both can change while the user is on another
 * screen.
 */
package com.jaldera.womanhelper.reminder;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.dortevo.zyswitch.OnSelectListener2;
import com.dortevo.zyswitch.ZySwitch2;

import java.util.Locale;

/**
 * 月经生理期提醒设置页。
 */
public class MensReminderSettingsActivity extends BaseActivity {

    /**
     * Request code for the notification-permission request; onRequestPermissionsResult ignores
     * results that carry any other code.
     */
    private static final int REQ_POST_NOTIFICATIONS = 6101;

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.masterSwitch)
    ZySwitch2 masterSwitch;
    @BindView(R.id.upcomingSwitch)
    ZySwitch2 upcomingSwitch;
    @BindView(R.id.lateSwitch)
    ZySwitch2 lateSwitch;
    @BindView(R.id.advanceValueText)
    TextView advanceValueText;
    @BindView(R.id.timeValueText)
    TextView timeValueText;
    @BindView(R.id.lateAfterValueText)
    TextView lateAfterValueText;
    @BindView(R.id.exactAlarmBanner)
    LinearLayout exactAlarmBanner;

    /**
     * One listener serves all three switches and picks the branch by view id. Every branch stores
     * the new state before calling scheduleAll, so the scheduler always reads the updated
     * preference.
     */
    private final OnSelectListener2 switchListener = new OnSelectListener2() {
        @Override
        public void getSwitchStatus(boolean isOpen, View view) {
            int id = view.getId();
            if (id == R.id.masterSwitch) {
                MensReminderPrefs.setMasterOn(isOpen);
                if (isOpen) {
                    // The permission request is asynchronous, so scheduleAll below runs before the
                    // user answers; onRequestPermissionsResult calls scheduleAll again once the
                    // answer arrives.
                    ensurePostNotificationsForReminders();
                }
                MensReminderScheduler.scheduleAll(MensReminderSettingsActivity.this);
                if (isOpen) {
                    // The dialog comes after scheduling, so the alarms are already rebuilt
                    // whatever the user picks in the dialog.
                    maybePromptExactAlarmDialog();
                }
            } else if (id == R.id.upcomingSwitch) {
                MensReminderPrefs.setUpcomingOn(isOpen);
                MensReminderScheduler.scheduleAll(MensReminderSettingsActivity.this);
            } else if (id == R.id.lateSwitch) {
                MensReminderPrefs.setLateOn(isOpen);
                MensReminderScheduler.scheduleAll(MensReminderSettingsActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mens_reminder_settings);
        // Binding must happen before any @BindView field is used; every line below depends on it.
        ButterKnife.bind(this);
        barTitle.setText(R.string.mens_reminder_settings_title);
        masterSwitch.setOnListener(switchListener);
        upcomingSwitch.setOnListener(switchListener);
        lateSwitch.setOnListener(switchListener);
        applyPrefsToUi();
        // The notification channel is set up on every create, not only when a switch is turned on.
        MensReminderScheduler.ensureChannel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so a permission granted in system settings, or a
        // value changed on the timed-reminder screen, shows up on return.
        refreshValueLabels();
        updateExactAlarmBanner();
    }

    private void applyPrefsToUi() {
        if (MensReminderPrefs.isMasterOn()) {
            masterSwitch.selectTrue();
        } else {
            masterSwitch.selectFalse();
        }
        if (MensReminderPrefs.isUpcomingOn()) {
            upcomingSwitch.selectTrue();
        } else {
            upcomingSwitch.selectFalse();
        }
        if (MensReminderPrefs.isLateOn()) {
            lateSwitch.selectTrue();
        } else {
            lateSwitch.selectFalse();
        }
        refreshValueLabels();
    }

    private void refreshValueLabels() {
        int adv = MensReminderPrefs.getAdvanceDays();
        int h = MensReminderPrefs.getRemindHour();
        int m = MensReminderPrefs.getRemindMinute();
        // Zero advance days uses a format that takes only hour and minute. For example, adv=3 at
        // 8:05 passes (3, 8, 5), while adv=0 passes (8, 5).
        if (adv == 0) {
            advanceValueText.setText(getString(R.string.mens_rem_advance_day0_time_fmt, h, m));
        } else {
            advanceValueText.setText(getString(R.string.mens_rem_advance_fmt, adv, h, m));
        }
        // Zero-pads both parts, so hour 8 and minute 5 show as "08:05".
        timeValueText.setText(String.format(Locale.CHINA, "%02d:%02d", h, m));
        lateAfterValueText.setText(getString(R.string.mens_rem_late_after_fmt, MensReminderPrefs.getLateStartAfterDays()));
    }

    @OnClick(R.id.barBack)
    public void onBarBack() {
        finish();
    }

    @OnClick(R.id.exactAlarmBanner)
    public void onExactAlarmBannerClick() {
        MensReminderScheduler.openExactAlarmPermissionSettings(this);
    }

    @OnClick(R.id.timedReminderEntry)
    public void onTimedReminderEntryClick() {
        startActivity(new Intent(this, MensTimedReminderActivity.class));
    }

    private void updateExactAlarmBanner() {
        // Guards against a missing banner view so that onResume does not throw.
        if (exactAlarmBanner == null) {
            return;
        }
        exactAlarmBanner.setVisibility(
                MensReminderScheduler.shouldShowExactAlarmPrompt(this) ? View.VISIBLE : View.GONE);
    }

    private void maybePromptExactAlarmDialog() {
        // Below Android 12 no dialog appears at all. The banner, by contrast, depends only on
        // shouldShowExactAlarmPrompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || !MensReminderScheduler.shouldShowExactAlarmPrompt(this)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.mens_rem_exact_alarm_dialog_title)
                .setMessage(R.string.mens_rem_exact_alarm_dialog_msg)
                .setPositiveButton(R.string.mens_rem_exact_alarm_go_settings,
                        (d, w) -> MensReminderScheduler.openExactAlarmPermissionSettings(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.advanceLinear)
    public void onAdvanceClick() {
        // Eight labels for 0 through 7 days, so the list index equals the day count; the picked
        // index is stored as-is and the stored value is used as the checked index.
        final String[] labels = new String[8];
        for (int i = 0; i <= 7; i++) {
            if (i == 0) {
                labels[i] = getString(R.string.mens_rem_advance_day0);
            } else {
                // Each nonzero label includes the current reminder time, so the list reflects the
                // time chosen in the time picker.
                labels[i] = getString(R.string.mens_rem_advance_fmt, i,
                        MensReminderPrefs.getRemindHour(), MensReminderPrefs.getRemindMinute());
            }
        }
        int cur = MensReminderPrefs.getAdvanceDays();
        new AlertDialog.Builder(this)
                .setTitle(R.string.mens_rem_advance_label)
                .setSingleChoiceItems(labels, cur, (dialog, which) -> {
                    MensReminderPrefs.setAdvanceDays(which);
                    refreshValueLabels();
                    MensReminderScheduler.scheduleAll(this);
                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.timeLinear)
    public void onTimeClick() {
        // The final true puts the picker in 24-hour mode, matching the zero-padded HH:mm label.
        TimePickerDialog dlg = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            MensReminderPrefs.setRemindTime(hourOfDay, minute);
            refreshValueLabels();
            MensReminderScheduler.scheduleAll(this);
        }, MensReminderPrefs.getRemindHour(), MensReminderPrefs.getRemindMinute(), true);
        dlg.show();
    }

    @OnClick(R.id.lateAfterLinear)
    public void onLateAfterClick() {
        // Fourteen labels cover 1 to 14 days, so an index is always the day count minus one.
        final String[] labels = new String[14];
        for (int i = 0; i < 14; i++) {
            labels[i] = getString(R.string.mens_rem_late_after_fmt, i + 1);
        }
        // Converts the stored day count to a list index and clamps it into 0..13. A stored 0 gives
        // -1, which becomes 0; a stored 20 gives 19, which becomes 13.
        int cur = MensReminderPrefs.getLateStartAfterDays() - 1;
        if (cur < 0) {
            cur = 0;
        }
        if (cur >= labels.length) {
            cur = labels.length - 1;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.mens_rem_late_after_label)
                .setSingleChoiceItems(labels, cur, (dialog, which) -> {
                    // Adds one back to turn the index into a day count, so picking the first row
                    // stores 1.
                    MensReminderPrefs.setLateStartAfterDays(which + 1);
                    refreshValueLabels();
                    MensReminderScheduler.scheduleAll(this);
                    dialog.dismiss();
                })
                .show();
    }

    private void ensurePostNotificationsForReminders() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The answer comes back through onRequestPermissionsResult with REQ_POST_NOTIFICATIONS.
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                REQ_POST_NOTIFICATIONS);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code != REQ_POST_NOTIFICATIONS) {
            return;
        }
        // An empty grantResults array means the request was interrupted, and it is treated the
        // same as a denial: a hint toast is shown.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            JUtils.Toast(getString(R.string.mens_rem_perm_hint));
        }
        // Alarms are rebuilt whether or not the permission was granted.
        MensReminderScheduler.scheduleAll(this);
    }
}
