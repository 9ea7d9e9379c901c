/*
 * Holds, in final fields, the values shown by the home screen's compact health view, as built by
 * HealthMiniSnapshotBuilder. The constructor normalises its inputs so readers never get a null
 * label or array, and hasTempData scans the array for any recorded temperature.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页健康迷你视图快照：
 * 受孕指数 + 当前阶段标签 + 最近 7 天基础体温点。
 */
public final class HealthMiniSnapshot {

    /** 0-100 受孕指数 */
    public final int fertilityScore;
    /** 阶段文案（如「排卵期」「安全期」），已本地化 */
    @NonNull
    public final String phaseLabel;
    /** 最近 7 天体温（NaN 表示当天无记录，按时间升序：最早 → 今天） */
    @NonNull
    public final float[] tempLast7Days;
    /** 最近 7 天中实际有体温记录的天数 */
    public final int tempRecordCount;

    public HealthMiniSnapshot(int fertilityScore,
                              @Nullable String phaseLabel,
                              @Nullable float[] tempLast7Days,
                              int tempRecordCount) {
        // Scores outside 0..100 are clamped, so 140 becomes 100 and -5 becomes 0. A null label
        // becomes empty, and a null array becomes zero-length, for which hasTempData returns
        // false.
        this.fertilityScore = Math.max(0, Math.min(100, fertilityScore));
        this.phaseLabel = phaseLabel == null ? "" : phaseLabel;
        this.tempLast7Days = tempLast7Days == null ? new float[0] : tempLast7Days;
        // Taken as passed; the constructor does not recount it from the array.
        this.tempRecordCount = tempRecordCount;
    }

    /** 是否至少有一天的体温数据 */
    public boolean hasTempData() {
        if (tempLast7Days == null) return false;
        for (float v : tempLast7Days) {
            if (!Float.isNaN(v)) return true;
        }
        return false;
    }
}
