/*
 * Lets the user enter a surname, a given name and a birth date and time, then analyses that name
 * and keeps a local history of past analyses. The birth moment lives in birthCal: the date and
 * time pickers edit it, and refreshBirthLabels shows it. onAnalyze validates the inputs and hands
 * performAnalyze to PortableCeSuanAdGate. performAnalyze computes the result with
 * BabyNamingEngine, saves the surname and a history item, and shows the text. rebuildHistory
 * redraws the whole history list from PortableToolsHistoryStore after every add or delete.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.portabletools.PortableCeSuanAdGate;
import com.jaldera.womanhelper.portabletools.PortableDateTimePickers;
import com.jaldera.womanhelper.portabletools.PortableToolsHistoryStore;
import com.jaldera.womanhelper.portabletools.PortableToolsPrefs;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** 起名：分析已起名字。 */
public class BabyNamingAnalyzeFragment extends Fragment {

    @BindView(R.id.editSurnameAna)
    EditText editSurnameAna;
    @BindView(R.id.editGivenAna)
    EditText editGivenAna;
    @BindView(R.id.textBirthDateAna)
    TextView textBirthDateAna;
    @BindView(R.id.textBirthTimeAna)
    TextView textBirthTimeAna;
    @BindView(R.id.btnAnalyze)
    TextView btnAnalyze;
    @BindView(R.id.resultSectionAna)
    LinearLayout resultSectionAna;
    @BindView(R.id.analyzeResultText)
    TextView analyzeResultText;
    @BindView(R.id.historyAnalyzeList)
    LinearLayout historyAnalyzeList;

    /**
     * Holds the chosen birth moment. Calendar months are 0-based here, while the pickers and the
     * history items use 1-based months, so each crossing adds or subtracts 1.
     */
    private final Calendar birthCal = Calendar.getInstance(Locale.getDefault());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_baby_naming_analyze, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets birthCal to a fixed default moment each time the view is created, so a recreated
        // view loses the date and time picked before. Milliseconds are zeroed separately because
        // the six-field set leaves them unchanged.
        birthCal.set(2024, Calendar.JUNE, 1, 10, 0, 0);
        birthCal.set(Calendar.MILLISECOND, 0);
        // Prefills the surname saved by the last analysis; an empty value leaves the field as the
        // layout defined it.
        String lastSurname = PortableToolsPrefs.getBabyLastSurname(requireContext());
        if (!StringUtils.isEmpty(lastSurname)) {
            editSurnameAna.setText(lastSurname);
        }
        refreshBirthLabels();
        textBirthDateAna.setOnClickListener(v -> pickDate());
        textBirthTimeAna.setOnClickListener(v -> pickTime());
        rebuildHistory();
    }

    private void refreshBirthLabels() {
        // Example: for June, Calendar.MONTH is 5, so formatYmd receives 6.
        textBirthDateAna.setText(PortableDateTimePickers.formatYmd(
                birthCal.get(Calendar.YEAR),
                birthCal.get(Calendar.MONTH) + 1,
                birthCal.get(Calendar.DAY_OF_MONTH)));
        textBirthTimeAna.setText(PortableDateTimePickers.formatHm(
                birthCal.get(Calendar.HOUR_OF_DAY),
                birthCal.get(Calendar.MINUTE)));
    }

    private void pickDate() {
        PortableDateTimePickers.showDatePicker(requireContext(),
                birthCal.get(Calendar.YEAR),
                birthCal.get(Calendar.MONTH) + 1,
                birthCal.get(Calendar.DAY_OF_MONTH),
                (y, m, d) -> {
                    // The picker returns a 1-based month, so m - 1 converts it back; for example,
                    // 6 becomes 5, which is Calendar.JUNE.
                    birthCal.set(Calendar.YEAR, y);
                    birthCal.set(Calendar.MONTH, m - 1);
                    birthCal.set(Calendar.DAY_OF_MONTH, d);
                    refreshBirthLabels();
                });
    }

    private void pickTime() {
        PortableDateTimePickers.showTimePicker(requireContext(),
                birthCal.get(Calendar.HOUR_OF_DAY),
                birthCal.get(Calendar.MINUTE),
                (h, m) -> {
                    birthCal.set(Calendar.HOUR_OF_DAY, h);
                    birthCal.set(Calendar.MINUTE, m);
                    refreshBirthLabels();
                });
    }

    @OnClick(R.id.btnAnalyze)
    void onAnalyze() {
        String surname = editSurnameAna.getText().toString().trim();
        String given = editGivenAna.getText().toString().trim();
        // Lengths are counted in Java chars after trimming. A surname of 1–2 chars and a given
        // name of 1–4 pass; a 3-char surname is rejected with a toast and nothing else happens. A
        // character outside the Basic Multilingual Plane counts as two.
        if (surname.isEmpty() || surname.length() > 2) {
            JUtils.Toast("请填写姓氏（1～2 字）");
            return;
        }
        if (given.isEmpty() || given.length() > 4) {
            JUtils.Toast("请填写名字（不含姓，建议 1～4 字）");
            return;
        }
        // getActivity returns null when the fragment is not attached; the click is then dropped
        // without feedback.
        FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }
        // performAnalyze is passed as a callback instead of being called directly, so analysis,
        // saving and the history update happen only if and when the gate runs it. surname and
        // given are the values validated at click time, but the birth moment is read from birthCal
        // when the callback runs.
        PortableCeSuanAdGate.runAfterAdGate(act, PortableCeSuanAdGate.Feature.BABY_JIEXI, () -> performAnalyze(surname, given));
    }

    private void performAnalyze(String surname, String given) {
        // Saving the surname here is what lets onViewCreated prefill it the next time.
        PortableToolsPrefs.saveBabyLastSurname(requireContext(), surname);
        int y = birthCal.get(Calendar.YEAR);
        int mo = birthCal.get(Calendar.MONTH) + 1;
        int d = birthCal.get(Calendar.DAY_OF_MONTH);
        int hr = birthCal.get(Calendar.HOUR_OF_DAY);
        int mi = birthCal.get(Calendar.MINUTE);
        BabyNamingEngine.AnalyzeResult ar = BabyNamingEngine.analyze(surname, given, y, mo, d, hr, mi);
        // The display text is built once and reused as the history item's resultText, so an
        // expanded history entry shows exactly the text shown here.
        String text = ar.toDisplayText();
        analyzeResultText.setText(text);
        resultSectionAna.setVisibility(View.VISIBLE);
        PortableToolsHistoryStore.BabyAnalyzeHistoryItem item = new PortableToolsHistoryStore.BabyAnalyzeHistoryItem();
        item.surname = surname;
        item.givenName = given;
        item.birthYear = y;
        item.birthMonth = mo;
        item.birthDay = d;
        item.birthHour = hr;
        item.birthMinute = mi;
        item.score = ar.score;
        item.resultText = text;
        PortableToolsHistoryStore.addBabyAnalyze(requireContext(), item);
        // The list is reloaded from the store rather than appended to, so its order and contents
        // follow what addBabyAnalyze stored.
        rebuildHistory();
        JUtils.Toast("已加入评析记录");
    }

    /** 历史记录：标题一行，点开展开/收起，收起时不显示分析文案。 */
    private void rebuildHistory() {
        // Clears every card first; each call rebuilds the full list, so calling it after an add or
        // a delete never duplicates entries.
        historyAnalyzeList.removeAllViews();
        List<PortableToolsHistoryStore.BabyAnalyzeHistoryItem> list = PortableToolsHistoryStore.loadBabyAnalyze(requireContext());
        int pad = JUtils.dip2px(8);
        int m8 = JUtils.dip2px(8);
        android.util.TypedValue tv = new android.util.TypedValue();
        // resourceId stays 0 when the attribute does not resolve to a resource; the header then
        // gets no selectable background, which is checked before it is applied.
        requireActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);
        int selectable = tv.resourceId;
        // Each iteration builds one card: a header row holding the title, the expand hint and the
        // close button, plus a body holding the stored result text, hidden at first. The lambdas
        // capture this iteration's item, body and hint, so each header toggles only its own card.
        for (PortableToolsHistoryStore.BabyAnalyzeHistoryItem item : list) {
            LinearLayout card = new LinearLayout(requireContext());
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundResource(R.drawable.bg_radius10_white);
            LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.bottomMargin = m8;
            card.setLayoutParams(clp);

            LinearLayout header = new LinearLayout(requireContext());
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setPadding(pad, pad, pad, pad);
            header.setClickable(true);
            header.setFocusable(true);
            if (selectable != 0) {
                header.setBackgroundResource(selectable);
            }

            TextView title = new TextView(requireContext());
            // Zero width with weight 1 gives the title the space left over after the hint and the
            // close button take their own sizes.
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            title.setLayoutParams(tlp);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_222222));
            title.setText(item.analyzeHistorySummaryLine());

            TextView hint = new TextView(requireContext());
            LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hlp.gravity = Gravity.CENTER_VERTICAL;
            hlp.leftMargin = JUtils.dip2px(6);
            hint.setLayoutParams(hlp);
            hint.setText(R.string.portable_history_expand_hint);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            hint.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_999999));

            /* 粉色圆、白字 X：删除该条本地记录 */
            TextView btnClose = new TextView(requireContext());
            LinearLayout.LayoutParams clp2 = new LinearLayout.LayoutParams(
                    JUtils.dip2px(20), JUtils.dip2px(20));
            clp2.gravity = Gravity.CENTER_VERTICAL;
            clp2.leftMargin = JUtils.dip2px(8);
            btnClose.setLayoutParams(clp2);
            btnClose.setGravity(Gravity.CENTER);
            btnClose.setText("X");
            btnClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            btnClose.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(ContextCompat.getColor(requireContext(), R.color.pink_ff8899));
            btnClose.setBackground(gd);
            btnClose.setClickable(true);
            btnClose.setFocusable(true);
            btnClose.setOnClickListener(v -> {
                // The list is rebuilt and the toast shown only when the store reports that it
                // removed the item; otherwise the screen stays as it was.
                if (PortableToolsHistoryStore.removeBabyAnalyze(requireContext(), item)) {
                    rebuildHistory();
                    JUtils.Toast("已删除记录");
                }
            });

            header.addView(title);
            header.addView(hint);
            header.addView(btnClose);

            TextView body = new TextView(requireContext());
            body.setPadding(pad, 0, pad, pad);
            // Starts collapsed, so only the summary line shows until the header is clicked.
            body.setVisibility(View.GONE);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            body.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_222222));
            body.setLineSpacing(JUtils.dip2px(2), 1.0f);
            body.setText(item.resultText);
            body.setTextIsSelectable(true);

            header.setOnClickListener(v -> {
                // exp is true while the body is shown, so a click hides the body and sets the hint
                // back to the expand text, and a second click reverses both.
                boolean exp = body.getVisibility() == View.VISIBLE;
                body.setVisibility(exp ? View.GONE : View.VISIBLE);
                hint.setText(exp ? R.string.portable_history_expand_hint : R.string.portable_history_collapse_hint);
            });

            card.addView(header);
            card.addView(body);
            historyAnalyzeList.addView(card);
        }
    }
}
