/*
 * Persists prediction feedback in SharedPreUtil under two keys. One holds the last predicted start
 * date as text; the other holds a comma-separated list of signed day deltas, newest first.
 * recordDeltaDays rewrites the list on each call, and isConsistentlyOffByMoreThan reads it back to
 * judge whether predictions keep missing.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.Nullable;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 记录上一期预测的经期起始日，以及最近若干次预测偏差（天）。
 */
public final class PredictionFeedbackStore {

    private static final String KEY_LAST_PREDICTED = "cycle_last_predicted_ymd";
    private static final String KEY_DELTAS = "cycle_predict_deltas_v1";
    /**
     * Upper bound on stored deltas, including the new one.
     */
    private static final int MAX = 6;

    private PredictionFeedbackStore() {
    }

    public static void savePredictedStartYmd(@Nullable String ymd) {
        // Null or empty dates are ignored, so an earlier saved date stays in place.
        if (StringUtils.isEmpty(ymd)) {
            return;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_LAST_PREDICTED, ymd);
    }

    @Nullable
    public static String getLastPredictedYmd() {
        return SharedPreUtil.getInstance().getValByKeyFromShared(KEY_LAST_PREDICTED);
    }

    /**
     * 把偏差天数插到最前，连同已有记录最多保留 MAX 条。
     */
    public static void recordDeltaDays(int deltaDays) {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_DELTAS);
        StringBuilder sb = new StringBuilder();
        sb.append(deltaDays);
        // The new value already counts as one kept entry, so at most five old entries follow it;
        // with six already stored, the oldest drops off.
        int kept = 1;
        if (!StringUtils.isEmpty(raw)) {
            String[] parts = raw.split(",");
            for (String p : parts) {
                if (kept >= MAX) {
                    break;
                }
                if (StringUtils.isEmpty(p)) {
                    continue;
                }
                // Old entries are copied as trimmed text without parsing, so non-numeric ones
                // survive here and are skipped only when read back.
                sb.append(',').append(p.trim());
                kept++;
            }
        }
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_DELTAS, sb.toString());
    }

    public static boolean isConsistentlyOffByMoreThan(int thresholdDays) {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_DELTAS);
        if (StringUtils.isEmpty(raw)) {
            return false;
        }
        String[] parts = raw.split(",");
        int n = 0;
        int off = 0;
        for (String p : parts) {
            if (StringUtils.isEmpty(p)) {
                continue;
            }
            try {
                int v = Integer.parseInt(p.trim());
                n++;
                if (Math.abs(v) > thresholdDays) {
                    off++;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // At least two numeric deltas must exceed the threshold strictly. With threshold 3, stored
        // "5,-4,1" gives off 2 and returns true, while "5,1" returns false.
        return n >= 2 && off >= 2;
    }
}
