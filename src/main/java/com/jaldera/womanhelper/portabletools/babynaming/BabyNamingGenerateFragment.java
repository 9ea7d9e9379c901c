/*
 * Lets the user enter a surname, gender and birth date and time, then produces up to five name
 * suggestions and keeps a history of past runs. The chosen birth moment lives in birthCal: the
 * pickers write it and performGenerate reads it. onGenerate validates the surname and passes
 * performGenerate to an ad gate as its callback. Each run formats the suggestions into one text,
 * highlights scores above 90, shows it, and stores the plain text in history. rebuildHistory then
 * redraws every saved run as a collapsible card, re-deriving the summary and highlights by parsing
 * that stored text, so the text format and these parsers must stay in step.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 起名页：生成五个候选名字 */
public class BabyNamingGenerateFragment extends Fragment {

    /**
     * Single mutable birth moment shared by the labels, both pickers and performGenerate; only the
     * year, month, day, hour and minute fields are ever read back.
     */
    private final Calendar birthCal = Calendar.getInstance(Locale.getDefault());

    /** 匹配结果文本中的评分，用于展示时高亮 */
    private static final Pattern SCORE_IN_GEN = Pattern.compile("评分\\s*(\\d+)");

    /**
     * All bound fields below are filled by ButterKnife.bind in onCreateView and are not usable
     * before it runs.
     */
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.editSurnameGen)
    EditText editSurnameGen;
    @BindView(R.id.textBirthDateGen)
    TextView textBirthDateGen;
    @BindView(R.id.textBirthTimeGen)
    TextView textBirthTimeGen;
    @BindView(R.id.btnGenerate)
    TextView btnGenerate;
    @BindView(R.id.resultSectionGen)
    LinearLayout resultSectionGen;
    @BindView(R.id.generateResultText)
    TextView generateResultText;
    @BindView(R.id.historyGenList)
    LinearLayout historyGenList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_baby_naming_generate, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the birth moment to a fixed default each time the view is created, so a date
        // picked earlier does not survive view recreation.
        birthCal.set(Calendar.YEAR, 2024);
        birthCal.set(Calendar.MONTH, Calendar.JUNE);
        birthCal.set(Calendar.DAY_OF_MONTH, 1);
        birthCal.set(Calendar.HOUR_OF_DAY, 10);
        birthCal.set(Calendar.MINUTE, 0);
        birthCal.set(Calendar.SECOND, 0);
        birthCal.set(Calendar.MILLISECOND, 0);
        // Pre-fills the surname saved by the last successful run; an empty value leaves the field
        // as the layout defines it.
        String sur = PortableToolsPrefs.getBabyLastSurname(requireContext());
        if (!StringUtils.isEmpty(sur)) {
            editSurnameGen.setText(sur);
        }
        // Labels are refreshed before the listeners are attached, so they already match birthCal
        // when first shown.
        refreshBirthLabels();
        textBirthDateGen.setOnClickListener(x -> pickDate());
        textBirthTimeGen.setOnClickListener(x -> pickTime());
        rebuildHistory();
    }

    /**
     * Calendar.MONTH is zero-based, so one is added for display; for example, a stored 5 is shown
     * as month 6.
     */
    private void refreshBirthLabels() {
        int y = birthCal.get(Calendar.YEAR);
        int m = birthCal.get(Calendar.MONTH) + 1;
        int d = birthCal.get(Calendar.DAY_OF_MONTH);
        textBirthDateGen.setText(PortableDateTimePickers.formatYmd(y, m, d));
        int hh = birthCal.get(Calendar.HOUR_OF_DAY);
        int mm = birthCal.get(Calendar.MINUTE);
        textBirthTimeGen.setText(PortableDateTimePickers.formatHm(hh, mm));
    }

    /**
     * The picker works with 1-based months, so the current month is shifted up and the callback
     * shifts the chosen month back down by one before storing it.
     */
    private void pickDate() {
        PortableDateTimePickers.showDatePicker(requireContext(),
                birthCal.get(Calendar.YEAR),
                birthCal.get(Calendar.MONTH) + 1,
                birthCal.get(Calendar.DAY_OF_MONTH),
                (y, m, d) -> {
                    birthCal.set(Calendar.YEAR, y);
                    birthCal.set(Calendar.MONTH, m - 1);
                    birthCal.set(Calendar.DAY_OF_MONTH, d);
                    refreshBirthLabels();
                });
    }

    /**
     * Only hour and minute change here; the date part of birthCal is kept as it was.
     */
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

    /**
     * Bound through the generated binding, which debounces repeated taps on the button.
     */
    @OnClick(R.id.btnGenerate)
    void onGenerate() {
        String sur = editSurnameGen.getText().toString().trim();
        // The length check counts UTF-16 units after trimming, so "王" or "欧阳" pass while an empty
        // field or three characters stop here with a toast.
        if (sur.isEmpty() || sur.length() > 2) {
            JUtils.Toast("请填写 1～2 个字的姓氏");
            return;
        }
        FragmentActivity act = getActivity();
        // getActivity is null once the fragment is detached, and the gate needs an activity.
        if (act == null) {
            return;
        }
        // The surname has already been validated here, so performGenerate receives it unchecked.
        PortableCeSuanAdGate.runAfterAdGate(act, PortableCeSuanAdGate.Feature.BABY_QIMING, () -> performGenerate(sur));
    }

    /**
     * @param sur 已校验的姓氏（1～2 字）
     */
    private void performGenerate(String sur) {
        // The surname is saved before anything else, so it becomes the next pre-fill even if the
        // engine then returns nothing.
        PortableToolsPrefs.saveBabyLastSurname(requireContext(), sur);
        int year = birthCal.get(Calendar.YEAR);
        int month = birthCal.get(Calendar.MONTH) + 1;
        int day = birthCal.get(Calendar.DAY_OF_MONTH);
        int hour = birthCal.get(Calendar.HOUR_OF_DAY);
        int minute = birthCal.get(Calendar.MINUTE);
        boolean male = radioMale.isChecked();
        // XORs two clocks and masks with 0x7fffffff to clear the sign bit, so the seed is always a
        // non-negative int that differs between runs.
        int seed = (int) ((System.nanoTime() ^ System.currentTimeMillis()) & 0x7fffffffL);
        // Full names from earlier saved runs are handed to the engine as the forbidden set, so
        // accepted history affects later suggestions.
        java.util.Set<String> forbidden = PortableToolsHistoryStore.collectBabyGenFullNames(requireContext());
        List<BabyNamingEngine.NameSuggestion> suggestions = BabyNamingEngine.suggestFive(sur, male, year, month, day, hour, minute,
                seed, forbidden);
        // With no suggestions the run ends here: nothing is shown and no history entry is written.
        if (suggestions.isEmpty()) {
            JUtils.Toast("字库暂无不与记录重名的新组合，可改姓/性别或稍后再试");
            return;
        }
        // A short list is only reported; the run goes on and still displays and saves the
        // suggestions it got.
        if (suggestions.size() < 5) {
            JUtils.Toast(getString(R.string.portable_baby_gen_dedup_partial, suggestions.size()));
        }

        int highlight = ContextCompat.getColor(requireContext(), R.color.pink_ff8899);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < suggestions.size(); i++) {
            BabyNamingEngine.NameSuggestion s = suggestions.get(i);
            // Each suggestion becomes one block ending in a blank line, with "N. name  ·  评分
            // score" as its first line. compactBabyGenResultSummary and SCORE_IN_GEN both rely on
            // this exact shape, and Locale.CHINA fixes the digits that SCORE_IN_GEN parses.
            String block = String.format(Locale.CHINA,
                    "%d. %s  ·  评分 %d\n   五行走势：%s\n   %s\n\n",
                    i + 1, s.fullName, s.score, s.wuxingLine, s.note);
            int start = ssb.length();
            ssb.append(block);
            // The test is strictly greater than 90, so 91 is highlighted and 90 is not; the span
            // covers the whole block, including its trailing newlines.
            if (s.score > 90) {
                ssb.setSpan(new ForegroundColorSpan(highlight), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Spans are lost in this plain copy, and trimming drops the last block's blank line, so
        // saved history must recompute highlights from the text.
        String rawGen = ssb.toString().trim();
        generateResultText.setText(ssb, TextView.BufferType.SPANNABLE);
        resultSectionGen.setVisibility(View.VISIBLE);

        PortableToolsHistoryStore.BabyGenHistoryItem item = new PortableToolsHistoryStore.BabyGenHistoryItem();
        item.surname = sur;
        item.male = male;
        item.birthYear = year;
        item.birthMonth = month;
        item.birthDay = day;
        item.birthHour = hour;
        item.birthMinute = minute;
        item.resultText = rawGen;
        // The whole history list is rebuilt from the store after adding, rather than inserting
        // just one card.
        PortableToolsHistoryStore.addBabyGen(requireContext(), item);
        rebuildHistory();
        JUtils.Toast("已加入起名记录");
    }

    /**
     * 历史列表折叠态：仅保留编号行（序号、名字、评分），去掉五行走势与说明等长文本，并压缩结构。
     */
    private static String compactBabyGenResultSummary(String raw) {
        // An empty result makes rebuildHistory fall back to the item's oneLineTitle.
        if (raw == null || raw.isEmpty()) {
            return "";
        }
        String[] blocks = raw.split("\n\n");
        StringBuilder sb = new StringBuilder();
        for (String b : blocks) {
            if (b.isEmpty()) {
                continue;
            }
            int nl = b.indexOf('\n');
            String first = nl >= 0 ? b.substring(0, nl) : b;
            first = first.trim();
            // Keeps only first lines that start with digits and a dot, and swaps the separator for
            // plain spaces. For example, "1. 张晨  ·  评分 92" becomes "1. 张晨  评分 92"; blocks without
            // a numbered first line are dropped.
            if (first.matches("^\\d+\\..*")) {
                sb.append(first.replace("  ·  ", "  ")).append('\n');
            }
        }
        return sb.toString().trim();
    }

    /**
     * Rebuilds the full saved result for the expanded view, highlighting each block whose score is
     * above 90 in the same way as a fresh run.
     */
    private SpannableStringBuilder spannableSavedGenResult(String rawResult, int highlightColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (rawResult == null || rawResult.isEmpty()) {
            return ssb;
        }
        String[] blocks = rawResult.split("\n\n");
        for (String block : blocks) {
            if (block.isEmpty()) {
                continue;
            }
            int start = ssb.length();
            // "\n\n" is appended after every block, restoring the blank line that trimming removed
            // from the last one.
            ssb.append(block).append("\n\n");
            // -1 stands for "no score found", so blocks without a match, or with digits too large
            // for an int, are never highlighted.
            int score = -1;
            Matcher m = SCORE_IN_GEN.matcher(block);
            if (m.find()) {
                try {
                    score = Integer.parseInt(m.group(1));
                } catch (NumberFormatException ignored) {
                }
            }
            if (score > 90) {
                ssb.setSpan(new ForegroundColorSpan(highlightColor), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /** 折叠紧凑摘要：按行高亮评分>90 */
    private SpannableStringBuilder spannableCompactGenSummary(String compact, int highlightColor) {
        // Line-based counterpart of spannableSavedGenResult, working on the compact summary.
        // SCORE_IN_GEN still matches there because the separator swap keeps "评分 92" intact.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (compact == null || compact.isEmpty()) {
            return ssb;
        }
        String[] lines = compact.split("\n");
        for (String line : lines) {
            if (line.isEmpty()) {
                continue;
            }
            int start = ssb.length();
            ssb.append(line).append('\n');
            int score = -1;
            Matcher m = SCORE_IN_GEN.matcher(line);
            if (m.find()) {
                try {
                    score = Integer.parseInt(m.group(1));
                } catch (NumberFormatException ignored) {
                }
            }
            if (score > 90) {
                // The span stops one character short, so the trailing newline stays uncoloured.
                ssb.setSpan(new ForegroundColorSpan(highlightColor), start, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    private void rebuildHistory() {
        // Every call discards all cards and recreates them from the store, so it is safe to call
        // after any add or delete.
        historyGenList.removeAllViews();
        List<PortableToolsHistoryStore.BabyGenHistoryItem> list = PortableToolsHistoryStore.loadBabyGen(requireContext());
        int padH = JUtils.dip2px(8);
        int marginBottom = JUtils.dip2px(8);
        int hi = ContextCompat.getColor(requireContext(), R.color.pink_ff8899);
        TypedValue ripple = new TypedValue();
        // If the theme does not resolve selectableItemBackground, resourceId is 0 and the header
        // keeps no ripple background.
        requireActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        int rippleRes = ripple.resourceId;
        for (PortableToolsHistoryStore.BabyGenHistoryItem h : list) {
            LinearLayout card = new LinearLayout(requireContext());
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundResource(R.drawable.bg_radius10_white);
            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cardLp.bottomMargin = marginBottom;
            card.setLayoutParams(cardLp);

            LinearLayout header = new LinearLayout(requireContext());
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setPadding(padH, padH, padH, padH);
            header.setClickable(true);
            header.setFocusable(true);
            if (rippleRes != 0) {
                header.setBackgroundResource(rippleRes);
            }

            TextView title = new TextView(requireContext());
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f);
            title.setLayoutParams(titleLp);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_222222));
            title.setLineSpacing(JUtils.dip2px(2), 1f);
            String compact = compactBabyGenResultSummary(h.resultText);
            // A run whose text yields no numbered lines shows the item's own one-line title
            // instead of a summary.
            if (compact.isEmpty()) {
                title.setText(h.oneLineTitle());
            } else {
                title.setText(spannableCompactGenSummary(compact, hi), TextView.BufferType.SPANNABLE);
            }

            TextView expandHint = new TextView(requireContext());
            LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            hintLp.gravity = Gravity.CENTER_VERTICAL;
            hintLp.leftMargin = JUtils.dip2px(6);
            expandHint.setLayoutParams(hintLp);
            expandHint.setText(R.string.portable_history_expand_hint);
            expandHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            expandHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_999999));

            TextView deleteHistory = new TextView(requireContext());
            LinearLayout.LayoutParams delLp = new LinearLayout.LayoutParams(
                    JUtils.dip2px(20),
                    JUtils.dip2px(20));
            delLp.gravity = Gravity.CENTER_VERTICAL;
            delLp.leftMargin = JUtils.dip2px(8);
            deleteHistory.setLayoutParams(delLp);
            deleteHistory.setGravity(Gravity.CENTER);
            deleteHistory.setText("X");
            deleteHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            deleteHistory.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            final GradientDrawable deletePinkBg = new GradientDrawable();
            deletePinkBg.setShape(GradientDrawable.OVAL);
            deletePinkBg.setColor(ContextCompat.getColor(requireContext(), R.color.pink_ff8899));
            deleteHistory.setBackground(deletePinkBg);
            deleteHistory.setClickable(true);
            deleteHistory.setFocusable(true);
            // The lambda captures this card's item h; the list is redrawn and the toast shown only
            // when the store reports a removal.
            deleteHistory.setOnClickListener(v -> {
                if (PortableToolsHistoryStore.removeBabyGen(requireContext(), h)) {
                    rebuildHistory();
                    JUtils.Toast("已删除记录");
                }
            });

            header.addView(title);
            header.addView(expandHint);
            header.addView(deleteHistory);

            // Holds the full, selectable text; it starts hidden and is toggled only by tapping the
            // header.
            TextView detail = new TextView(requireContext());
            detail.setPadding(padH, 0, padH, padH);
            detail.setVisibility(View.GONE);
            detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            detail.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_222222));
            detail.setLineSpacing(JUtils.dip2px(2), 1f);
            detail.setText(spannableSavedGenResult(h.resultText, hi), TextView.BufferType.SPANNABLE);
            detail.setTextIsSelectable(true);

            header.setOnClickListener(v -> {
                // Visibility itself records the open or closed state, and the hint text is
                // switched to match it.
                boolean show = detail.getVisibility() != View.VISIBLE;
                detail.setVisibility(show ? View.VISIBLE : View.GONE);
                expandHint.setText(show ? R.string.portable_history_collapse_hint : R.string.portable_history_expand_hint);
            });

            card.addView(header);
            card.addView(detail);
            historyGenList.addView(card);
        }
    }

}
