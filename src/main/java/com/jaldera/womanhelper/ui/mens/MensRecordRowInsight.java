/*
 * Builds a one-line verdict for one row of a period history list, writes it into a TextView, and
 * hides the view when the row cannot be judged. apply first resolves two reference values, period
 * length and cycle length. Each comes from the same chain: database average, saved setting, list
 * average, then a fixed default. It then tags the row's day count against absolute limits and the
 * reference length, and tags the start gap to the entry at the next index against the reference
 * cycle. With no tags it shows a green conclusion; otherwise it joins the tags and shows them in
 * pink.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 经期历史行：标出本次经期持续天数是否偏长/偏短或明显偏离参考值，
 * 以及与上一次经期开始的间隔是否提前/推迟。
 *
 * <p>参考基准：
 * <ul>
 *   <li><b>经期持续天数</b>：优先取数据库 {@code mensAvgDay} 的 {@code avgDay}；
 *       其次取设置里保存的 {@code menstruationDay}；再其次取当前列表中各行 {@code mensDays>0}
 *       的算术平均（四舍五入）；否则用 5。</li>
 *   <li><b>经期周期</b>：优先取数据库 {@code mensAvgDay} 的 {@code avgCircle}；
 *       其次取设置里保存的 {@code menstruationCycle}；再其次取当前列表中各行 {@code mensCircle>0}
 *       的算术平均（四舍五入）；否则用 28。</li>
 * </ul>
 */
public final class MensRecordRowInsight {

    /**
     * Only static helpers live here; the private constructor blocks instantiation.
     */
    private MensRecordRowInsight() {
    }

    /**
     * Day counts of 8 or more get the absolute long tag.
     */
    private static final int ABS_LONG_DAYS = 8;
    /**
     * Day counts from 1 to 4 get the absolute short tag; 0 is excluded by the check in apply.
     */
    private static final int ABS_SHORT_DAYS = 4;
    /**
     * A row must exceed the reference length by at least this many days to get the over-reference
     * tag.
     */
    private static final int REL_LEN_OVER_REF = 3;
    /**
     * A row must fall short of the reference length by at least this many days to get the
     * under-reference tag.
     */
    private static final int REL_LEN_UNDER_REF = 3;
    /**
     * A start gap may differ from the reference cycle by up to 2 days without a tag; a difference
     * of 3 or more is tagged early or late.
     */
    private static final int TOL_CYCLE_DAYS = 2;

    /**
     * A null view, context or list, or an empty list, returns without touching the view, so its
     * earlier text and visibility stay as they were. An out-of-range position or a row with no
     * start time hides the view. Both references are recomputed on every call, so each row bound
     * queries the database twice.
     */
    public static void apply(TextView tv, Context context, List<HomeFragData> dataList, int position) {
        if (tv == null || context == null || dataList == null || dataList.isEmpty()) {
            return;
        }
        if (position < 0 || position >= dataList.size()) {
            tv.setVisibility(View.GONE);
            return;
        }
        HomeFragData row = dataList.get(position);
        if (StringUtils.isEmpty(row.getMensTime())) {
            tv.setVisibility(View.GONE);
            return;
        }

        int refDays = resolveRefMensDaysRounded(dataList);
        int refCircle = resolveRefCircleRounded(dataList);
        // The entry at position + 1 serves as the previous period, so the last index never has
        // one.
        final boolean hasPrev = position < dataList.size() - 1;

        List<String> parts = new ArrayList<>();
        int days = row.getMensDays();
        // A day count of 0 means not recorded. It triggers neither absolute tag nor any
        // relative tag.
        boolean aLong = days >= ABS_LONG_DAYS;
        boolean aShort = days > 0 && days <= ABS_SHORT_DAYS;
        if (aLong) {
            parts.add(context.getString(R.string.mens_row_tip_long_days, days));
        }
        if (aShort) {
            parts.add(context.getString(R.string.mens_row_tip_short_days, days));
        }
        // A relative tag is skipped when the matching absolute tag already fired, so a row never
        // says both long and over reference. With reference 5, a 7-day row gives delta 2 and no
        // tag, and a 9-day row shows only the long tag. With reference 9, a 5-day row gives delta
        // -4, is not short, and gets the under-reference tag with 4.
        if (refDays > 0 && days > 0) {
            int deltaL = days - refDays;
            if (deltaL >= REL_LEN_OVER_REF && !aLong) {
                parts.add(context.getString(R.string.mens_row_len_over_ref, refDays, deltaL));
            }
            if (deltaL <= -REL_LEN_UNDER_REF && !aShort) {
                parts.add(context.getString(R.string.mens_row_len_under_ref, refDays, -deltaL));
            }
        }

        if (hasPrev) {
            HomeFragData prev = dataList.get(position + 1);
            if (!StringUtils.isEmpty(prev.getMensTime())) {
                // 上一次记录没有周期时，回退到参考周期
                int circRef = prev.getMensCircle() > 0 ? prev.getMensCircle() : refCircle;
                if (circRef <= 0) {
                    circRef = refCircle;
                }
                // The day gap between this start and the previous start is compared with the
                // reference cycle. With reference 28, a gap of 25 gives d = -3, tagged early by 3;
                // a gap of 30 gives d = 2, which is within tolerance.
                int gap = StringUtils.getDayFromTimeSubNoAbs(row.getMensTime(), prev.getMensTime());
                int d = gap - circRef;
                if (Math.abs(d) > TOL_CYCLE_DAYS) {
                    if (d < 0) {
                        parts.add(context.getString(R.string.mens_row_cycle_early, -d));
                    } else {
                        parts.add(context.getString(R.string.mens_row_cycle_late, d));
                    }
                }
            }
        }

        if (parts.isEmpty()) {
            // 无任何偏离标签时显示绿色结论
            if (hasPrev) {
                tv.setText(context.getString(R.string.mens_row_ok_green));
            } else {
                tv.setText(context.getString(R.string.mens_row_ok_green_no_prev));
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.green_4dda64));
        } else {
            // 各标签以中点分隔
            StringBuilder m = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    m.append(" \u00b7 ");
                }
                m.append(parts.get(i));
            }
            tv.setText(m.toString());
            tv.setTextColor(ContextCompat.getColor(context, R.color.pink9));
        }
        // Both branches end visible, which undoes a GONE set by an earlier call on the same view.
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * 经期天数参考：数据库平均优先，其次设置值，再退到当前列表各行的平均，最后用 5
     */
    private static int resolveRefMensDaysRounded(List<HomeFragData> dataList) {
        // Only the first row of the average query is read; a missing or non-positive avgDay falls
        // through to the saved setting.
        ArrayList<Map<String, Object>> af = DbUtil.getInstance().mensAvgDay();
        if (af != null && !af.isEmpty()) {
            Object o = af.get(0).get("avgDay");
            int a = toIntObj(o);
            if (a > 0) {
                return a;
            }
        }
        int fromSp = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
        if (fromSp > 0) {
            return fromSp;
        }
        // Rows of 4, 5 and 0 days average 4.5 because the 0 row is ignored, and Math.round turns
        // 4.5 into 5.
        double a = computeAvgMensDays(dataList);
        if (a > 0) {
            return (int) Math.round(a);
        }
        return 5;
    }

    /**
     * Uses the same fallback chain as the period length, reading avgCircle and the saved cycle,
     * with 28 as the last resort.
     */
    private static int resolveRefCircleRounded(List<HomeFragData> dataList) {
        ArrayList<Map<String, Object>> af = DbUtil.getInstance().mensAvgDay();
        if (af != null && !af.isEmpty()) {
            Object o = af.get(0).get("avgCircle");
            int a = toIntObj(o);
            if (a > 0) {
                return a;
            }
        }
        int fromSp = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
        if (fromSp > 0) {
            return fromSp;
        }
        double a = computeAvgCircle(dataList);
        if (a > 0) {
            return (int) Math.round(a);
        }
        return 28;
    }

    /**
     * Converts a database value to int. Null gives 0 and an Integer is unboxed; anything else,
     * such as a Long or a String, is parsed from its string form.
     */
    private static int toIntObj(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Integer) {
            return (int) o;
        }
        return StringUtils.getIntFromString(String.valueOf(o));
    }

    /**
     * Averages only positive day counts and sums them in a long. With no positive rows it returns
     * 0, so the caller moves on to its fixed default.
     */
    private static double computeAvgMensDays(List<HomeFragData> dataList) {
        long sum = 0;
        int n = 0;
        for (HomeFragData d : dataList) {
            if (d.getMensDays() > 0) {
                sum += d.getMensDays();
                n++;
            }
        }
        if (n == 0) {
            return 0;
        }
        return (double) sum / n;
    }

    /**
     * Works like the day average, but over positive cycle lengths.
     */
    private static double computeAvgCircle(List<HomeFragData> dataList) {
        long sum = 0;
        int n = 0;
        for (HomeFragData d : dataList) {
            if (d.getMensCircle() > 0) {
                sum += d.getMensCircle();
                n++;
            }
        }
        if (n == 0) {
            return 0;
        }
        return (double) sum / n;
    }
}
