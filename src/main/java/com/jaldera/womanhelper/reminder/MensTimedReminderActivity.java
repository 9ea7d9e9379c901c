/*
 * Screen for user-defined daily reminders, each holding a category (0 period, 1 record, 2 care), a
 * time and an enabled flag, stored through TimedReminderStore. Every change saves the entry, calls
 * MensReminderScheduler.scheduleAll and rebuilds the row list, so the stored list, the alarms and
 * the UI stay in step. Quick buttons add fixed-time entries. The add button picks a category,
 * stores a 09:00 entry and then opens a time picker. A preview text shows today's record and care
 * messages, derived from the cycle phase and the day's record.
 */
package com.jaldera.womanhelper.reminder;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.insight.DailyRecordSnapshot;
import com.jaldera.womanhelper.util.StringUtils;
import com.dortevo.zyswitch.OnSelectListener2;
import com.dortevo.zyswitch.ZySwitch2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** 自定义定时提醒（周期 / 记录 / 关怀）。 */
public class MensTimedReminderActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.addTimedReminderBtn)
    TextView addTimedReminderBtn;
    @BindView(R.id.timedPreviewText)
    TextView timedPreviewText;
    @BindView(R.id.timedReminderList)
    LinearLayout timedReminderList;
    @BindView(R.id.quickTonightBtn)
    TextView quickTonightBtn;
    @BindView(R.id.quickMorningBtn)
    TextView quickMorningBtn;
    @BindView(R.id.quickNoonBtn)
    TextView quickNoonBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mens_timed_reminder);
        ButterKnife.bind(this);
        barTitle.setText(R.string.timed_rem_title);
        // Runs before reloadList so that the first list build reads whatever the store seeds.
        TimedReminderStore.seedDefaultsIfNeeded();
        MensReminderScheduler.ensureChannel(this);
        refreshPreview();
        reloadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the preview is refreshed here; the list is rebuilt only after edits made on this
        // screen.
        refreshPreview();
    }

    @OnClick(R.id.barBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.addTimedReminderBtn)
    void onAdd() {
        showCategoryPickerForNew();
    }

    // categories: 0 = period, 1 = record, 2 = care
    @OnClick(R.id.quickTonightBtn)
    void onQuickTonight() {
        addQuickReminder(TimedReminderEntry.CATEGORY_RECORD, 20, 0);
    }

    @OnClick(R.id.quickMorningBtn)
    void onQuickMorning() {
        addQuickReminder(TimedReminderEntry.CATEGORY_RECORD, 8, 0);
    }

    @OnClick(R.id.quickNoonBtn)
    void onQuickNoon() {
        addQuickReminder(TimedReminderEntry.CATEGORY_CARE, 12, 30);
    }

    /**
     * Each call makes a new random id, so repeated taps add separate entries rather than replacing
     * one. The toast gets (label, hour, minute); for example, the tonight button passes (record
     * label, 20, 0).
     */
    private void addQuickReminder(int category, int hour, int minute) {
        TimedReminderEntry e = new TimedReminderEntry(
                UUID.randomUUID().toString(), category, hour, minute, true);
        TimedReminderStore.upsert(e);
        MensReminderScheduler.scheduleAll(this);
        reloadList();
        refreshPreview();
        Toast.makeText(this,
                getString(R.string.timed_rem_added_toast, labelForCategory(category), hour, minute),
                Toast.LENGTH_SHORT).show();
    }

    private void refreshPreview() {
        if (timedPreviewText == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12 for the date helpers.
        int mon = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        String dayKey = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(y, mon, d);
        CyclePhaseResolver.Phase phase = CyclePhaseResolver.resolve(y, mon, d);
        DailyRecordSnapshot snap = DailyRecordSnapshot.load(y, mon, d);
        // Masking keeps the low 32 bits as a non-negative long; a hashCode of -1 becomes
        // 4294967295. The same date always gives the same seed, so the preview stays stable
        // through a day.
        long seed = (dayKey.hashCode()) & 0xffffffffL;
        String rec = BodyStatusAdvisor.smartTimedReminderContent(
                1, phase, snap, seed);
        String care = BodyStatusAdvisor.smartTimedReminderContent(
                2, phase, snap, seed ^ 1L);
        timedPreviewText.setText(
                getString(R.string.timed_rem_cat_record) + "：" + rec + "\n"
                        + getString(R.string.timed_rem_cat_care) + "：" + care);
    }

    /**
     * Rebuilds every row from scratch. Each row's handlers capture the entry as it was loaded, and
     * edits to a row go through upsert with a modified copy that keeps the same id.
     */
    private void reloadList() {
        timedReminderList.removeAllViews();
        List<TimedReminderEntry> list = TimedReminderStore.loadAll();
        LayoutInflater inf = LayoutInflater.from(this);
        for (final TimedReminderEntry e : list) {
            View row = inf.inflate(R.layout.item_timed_reminder, timedReminderList, false);
            TextView catV = row.findViewById(R.id.timedCategoryText);
            TextView timeV = row.findViewById(R.id.timedTimeText);
            ZySwitch2 sw = row.findViewById(R.id.timedEnableSwitch);
            TextView delV = row.findViewById(R.id.timedDeleteBtn);
            catV.setText(labelForCategory(e.category));
            timeV.setText(formatTime(e.hour, e.minute));
            if (e.enabled) {
                sw.selectTrue();
            } else {
                sw.selectFalse();
            }
            sw.setOnListener(new OnSelectListener2() {
                @Override
                public void getSwitchStatus(boolean isOpen, View view) {
                    // The toggle saves a copy with only the enabled flag changed; the list is
                    // rebuilt so that later edits to this row start from the saved entry.
                    TimedReminderStore.upsert(e.withEnabled(isOpen));
                    MensReminderScheduler.scheduleAll(MensTimedReminderActivity.this);
                    reloadList();
                }
            });
            timeV.setOnClickListener(v -> showTimePicker(e));
            delV.setOnClickListener(v -> confirmDelete(e));
            timedReminderList.addView(row);
        }
    }

    private void showCategoryPickerForNew() {
        // The dialog lists record first, then period, then care, so the chosen position is mapped
        // back to a category: 0 to 1, 1 to 0, 2 to 2.
        final String[] labels = {
                labelForCategory(TimedReminderEntry.CATEGORY_RECORD),
                labelForCategory(TimedReminderEntry.CATEGORY_PERIOD),
                labelForCategory(TimedReminderEntry.CATEGORY_CARE)
        };
        new AlertDialog.Builder(this)
                .setTitle(R.string.timed_rem_pick_category)
                .setItems(labels, (d, which) -> {
                    int cat = TimedReminderEntry.CATEGORY_RECORD;
                    if (which == 1) {
                        cat = TimedReminderEntry.CATEGORY_PERIOD;
                    } else if (which == 2) {
                        cat = TimedReminderEntry.CATEGORY_CARE;
                    }
                    final int fcat = cat;
                    // The entry is stored at 09:00 before the picker opens, so dismissing the
                    // picker leaves a 09:00 entry in the list. scheduleAll runs now and again
                    // when a time is set.
                    TimedReminderEntry e = new TimedReminderEntry(
                            UUID.randomUUID().toString(), fcat, 9, 0, true);
                    TimedReminderStore.upsert(e);
                    MensReminderScheduler.scheduleAll(this);
                    reloadList();
                    refreshPreview();
                    showTimePicker(e);
                })
                .show();
    }

    private void showTimePicker(final TimedReminderEntry e) {
        TimePickerDialog dlg = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            // withTime keeps the id, so upsert replaces the existing entry instead of adding a new
            // one.
            TimedReminderStore.upsert(e.withTime(hourOfDay, minute));
            MensReminderScheduler.scheduleAll(this);
            reloadList();
        }, e.hour, e.minute, true);
        dlg.show();
    }

    private void confirmDelete(final TimedReminderEntry e) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.timed_rem_delete_confirm)
                .setPositiveButton(R.string.ok, (d, w) -> {
                    // Removes the entry by id; the rows and alarms are then rebuilt without it.
                    TimedReminderStore.remove(e.id);
                    MensReminderScheduler.scheduleAll(this);
                    reloadList();
                    refreshPreview();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private String labelForCategory(int category) {
        switch (category) {
            case TimedReminderEntry.CATEGORY_PERIOD:
                return getString(R.string.timed_rem_cat_period);
            case TimedReminderEntry.CATEGORY_CARE:
                return getString(R.string.timed_rem_cat_care);
            case TimedReminderEntry.CATEGORY_RECORD:
            default:
                // Any category other than 0 or 2 gets the record label.
                return getString(R.string.timed_rem_cat_record);
        }
    }

    private static String formatTime(int h, int m) {
        // Zero-pads the time and adds a daily suffix, so hour 8 and minute 5 show as "08:05 每日提醒".
        return String.format(Locale.CHINA, "%02d:%02d 每日提醒", h, m);
    }
}
