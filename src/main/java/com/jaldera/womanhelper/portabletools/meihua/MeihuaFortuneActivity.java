/*
 * Screen where the user picks a birth date and time and gets a yearly reading from MeihuaEngine,
 * alongside a list of past readings. One Calendar, birthCal, is the shared state: onCreate fills
 * it from saved preferences or defaults, the date and time pickers update it, and the compute step
 * reads it. The save button goes through an ad gate whose callback saves the birth fields,
 * computes for the current year, shows the text, stores a history item and rebuilds the list. The
 * list is rebuilt from the history store after each add or delete, with each entry an expandable
 * card carrying its own delete button.
 */
package com.jaldera.womanhelper.portabletools.meihua;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.portabletools.PortableCeSuanAdGate;
import com.jaldera.womanhelper.portabletools.PortableDateTimePickers;
import com.jaldera.womanhelper.portabletools.PortableToolsHistoryStore;
import com.jaldera.womanhelper.portabletools.PortableToolsPrefs;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MeihuaFortuneActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.textBirthDate)
    TextView textBirthDate;
    @BindView(R.id.textBirthTime)
    TextView textBirthTime;
    @BindView(R.id.resultSection)
    LinearLayout resultSection;
    @BindView(R.id.resultText)
    TextView resultText;
    @BindView(R.id.historyList)
    LinearLayout historyList;
    @BindView(R.id.btnSave)
    TextView btnSave;

    /**
     * Starts at the current time; onCreate then overwrites the date, hour and minute and zeroes
     * the seconds and milliseconds.
     */
    private final Calendar birthCal = Calendar.getInstance(Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meihua_fortune);
        ButterKnife.bind(this);

        barTitle.setText(R.string.portable_meihua_activity_title);
        barBack.setVisibility(View.VISIBLE);
        barRight.setVisibility(View.GONE);

        Context context = this;
        String savedBirthDate = PortableToolsPrefs.getMeihuaBirthDate(context);
        int savedBirthHour = PortableToolsPrefs.getMeihuaBirthHour(context);
        int savedBirthMinute = PortableToolsPrefs.getMeihuaBirthMinute(context);
        // A saved date is used only when it has at least ten characters, split on '-' into year,
        // month and day. A non-number or a missing part throws, and the whole date falls back to
        // 1990-01-01, overwriting any field already set.
        if (savedBirthDate != null && savedBirthDate.length() >= 10) {
            try {
                String[] parts = savedBirthDate.split("-");
                birthCal.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                // Calendar months are 0-based, so the stored month is reduced by one; set() does
                // not recompute fields until the next get, so an interim combination is not
                // normalized before the day is applied.
                birthCal.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
                birthCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[2]));
            } catch (Exception ignored) {
                birthCal.set(1990, Calendar.JANUARY, 1);
            }
        } else {
            birthCal.set(1990, Calendar.JANUARY, 1);
        }
        // An hour outside 0..23 counts as unsaved and becomes 12; a minute outside 0..59 becomes
        // 0.
        if (savedBirthHour >= 0 && savedBirthHour <= 23) {
            birthCal.set(Calendar.HOUR_OF_DAY, savedBirthHour);
        } else {
            birthCal.set(Calendar.HOUR_OF_DAY, 12);
        }
        int minute = savedBirthMinute;
        if (minute < 0 || minute > 59) {
            minute = 0;
        }
        birthCal.set(Calendar.MINUTE, minute);
        // After this, only the chosen date, hour and minute remain in the calendar.
        birthCal.set(Calendar.SECOND, 0);
        birthCal.set(Calendar.MILLISECOND, 0);
        refreshBirthLabels();

        textBirthDate.setOnClickListener(v -> pickDate());
        textBirthTime.setOnClickListener(v -> pickTime());

        rebuildHistoryList();
    }

    private void refreshBirthLabels() {
        // Converts the 0-based Calendar month to 1-based before formatting.
        textBirthDate.setText(PortableDateTimePickers.formatYmd(
                birthCal.get(Calendar.YEAR),
                birthCal.get(Calendar.MONTH) + 1,
                birthCal.get(Calendar.DAY_OF_MONTH)
        ));
        textBirthTime.setText(PortableDateTimePickers.formatHm(
                birthCal.get(Calendar.HOUR_OF_DAY),
                birthCal.get(Calendar.MINUTE)
        ));
    }

    private void pickDate() {
        // The picker takes and returns a 1-based month. The callback converts it back with m - 1
        // and sets all three fields before any get, then refreshes the labels.
        PortableDateTimePickers.showDatePicker(
                MeihuaFortuneActivity.this,
                birthCal.get(Calendar.YEAR),
                birthCal.get(Calendar.MONTH) + 1,
                birthCal.get(Calendar.DAY_OF_MONTH),
                (y, m, d) -> {
                    birthCal.set(Calendar.YEAR, y);
                    birthCal.set(Calendar.MONTH, m - 1);
                    birthCal.set(Calendar.DAY_OF_MONTH, d);
                    refreshBirthLabels();
                }
        );
    }

    private void pickTime() {
        PortableDateTimePickers.showTimePicker(
                MeihuaFortuneActivity.this,
                birthCal.get(Calendar.HOUR_OF_DAY),
                birthCal.get(Calendar.MINUTE),
                (hour, minute) -> {
                    // Only the hour and minute change; the date part of birthCal is kept.
                    birthCal.set(Calendar.HOUR_OF_DAY, hour);
                    birthCal.set(Calendar.MINUTE, minute);
                    refreshBirthLabels();
                }
        );
    }

    @OnClick(R.id.barBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btnSave)
    void onSave() {
        // performMeihuaCompute is the gate's callback, so a reading is produced only when the gate
        // invokes it.
        PortableCeSuanAdGate.runAfterAdGate(this, PortableCeSuanAdGate.Feature.MEIHUA, this::performMeihuaCompute);
    }

    private void performMeihuaCompute() {
        int y = birthCal.get(Calendar.YEAR);
        int m = birthCal.get(Calendar.MONTH) + 1;
        int d = birthCal.get(Calendar.DAY_OF_MONTH);
        int h = birthCal.get(Calendar.HOUR_OF_DAY);
        int min = birthCal.get(Calendar.MINUTE);
        Context context = this;
        // The birth inputs are saved before computing, in the form formatYmd produces, which
        // onCreate later splits on '-' to restore them.
        PortableToolsPrefs.saveMeihuaBirth(context, PortableDateTimePickers.formatYmd(y, m, d), h, min);

        Calendar now = Calendar.getInstance(Locale.getDefault());
        // The year comes from a default-zone calendar, the same way
        // MeihuaEngine.computeForThisYear obtains it.
        int fortuneYear = now.get(Calendar.YEAR);
        MeihuaEngine.MeihuaFortuneResult result =
                MeihuaEngine.compute(y, m, d, h, min, fortuneYear);
        String text = result.toDisplayText();

        resultText.setText(text);
        resultSection.setVisibility(View.VISIBLE);

        PortableToolsHistoryStore.MeihuaHistoryItem item = new PortableToolsHistoryStore.MeihuaHistoryItem();
        item.birthYear = y;
        item.birthMonth = m;
        item.birthDay = d;
        item.birthHour = h;
        item.birthMinute = min;
        item.fortuneYear = fortuneYear;
        // The item stores the exact display text, so the history card shows the reading as
        // computed rather than recomputing it.
        item.resultText = text;
        PortableToolsHistoryStore.addMeihua(context, item);
        rebuildHistoryList();

        JUtils.Toast("测算完成");
    }

    private void rebuildHistoryList() {
        // Clearing first keeps repeated rebuilds from stacking duplicate cards.
        historyList.removeAllViews();
        Context context = this;
        List<PortableToolsHistoryStore.MeihuaHistoryItem> list = PortableToolsHistoryStore.loadMeihua(context);
        int pad = JUtils.dip2px(8);
        int margin = JUtils.dip2px(8);

        TypedValue outValue = new TypedValue();
        // The theme's selectableItemBackground is resolved once for all rows. If it yields no
        // resource id, the rows get no background.
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        int ripple = outValue.resourceId;

        for (PortableToolsHistoryStore.MeihuaHistoryItem it : list) {
            // Each card is vertical: a tappable row on top, and below it a result text that starts
            // hidden.
            LinearLayout cardRoot = new LinearLayout(context);
            cardRoot.setOrientation(LinearLayout.VERTICAL);
            cardRoot.setBackgroundResource(R.drawable.bg_radius10_white);
            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cardLp.bottomMargin = margin;
            cardRoot.setLayoutParams(cardLp);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(pad, pad, pad, pad);
            row.setClickable(true);
            row.setFocusable(true);
            if (ripple != 0) {
                row.setBackgroundResource(ripple);
            }

            TextView tvLabel = new TextView(context);
            // A width of 0 with weight 1 lets the label take whatever width the hint and the 20dp
            // delete circle leave.
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            tvLabel.setLayoutParams(labelLp);
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvLabel.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            tvLabel.setText(it.oneLineTitle());

            TextView tvHint = new TextView(context);
            LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            hintLp.gravity = Gravity.CENTER_VERTICAL;
            hintLp.leftMargin = JUtils.dip2px(6);
            tvHint.setLayoutParams(hintLp);
            tvHint.setText(R.string.portable_history_expand_hint);
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvHint.setTextColor(ContextCompat.getColor(context, R.color.grey_999999));

            TextView btnDel = new TextView(context);
            LinearLayout.LayoutParams delLp = new LinearLayout.LayoutParams(
                    JUtils.dip2px(20), JUtils.dip2px(20));
            delLp.gravity = Gravity.CENTER_VERTICAL;
            delLp.leftMargin = JUtils.dip2px(8);
            btnDel.setLayoutParams(delLp);
            btnDel.setGravity(Gravity.CENTER);
            btnDel.setText("X");
            btnDel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            btnDel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            GradientDrawable roundDel = new GradientDrawable();
            roundDel.setShape(GradientDrawable.OVAL);
            roundDel.setColor(ContextCompat.getColor(context, R.color.pink_ff8899));
            btnDel.setBackground(roundDel);
            btnDel.setClickable(true);
            btnDel.setFocusable(true);
            btnDel.setOnClickListener(v -> {
                // The list is redrawn and the toast shown only when removeMeihua reports success;
                // each listener removes the item captured for its own card.
                if (PortableToolsHistoryStore.removeMeihua(context, it)) {
                    rebuildHistoryList();
                    JUtils.Toast("已删除记录");
                }
            });

            TextView tvResult = new TextView(context);
            tvResult.setPadding(pad, 0, pad, pad);
            tvResult.setVisibility(View.GONE);
            tvResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvResult.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            tvResult.setLineSpacing(JUtils.dip2px(2), 1f);
            tvResult.setText(it.resultText);
            tvResult.setTextIsSelectable(true);

            row.setOnClickListener(v -> {
                // Each row's listener captures its own tvResult and tvHint, so a tap toggles only
                // that card and switches the hint between its expand and collapse texts.
                boolean expand = tvResult.getVisibility() != View.VISIBLE;
                tvResult.setVisibility(expand ? View.VISIBLE : View.GONE);
                tvHint.setText(expand ? R.string.portable_history_collapse_hint : R.string.portable_history_expand_hint);
            });

            // Child order sets the layout: label, hint and delete button across the row, with the
            // row placed above its result text.
            row.addView(tvLabel);
            row.addView(tvHint);
            row.addView(btnDel);
            cardRoot.addView(row);
            cardRoot.addView(tvResult);
            historyList.addView(cardRoot);
        }
    }
}
