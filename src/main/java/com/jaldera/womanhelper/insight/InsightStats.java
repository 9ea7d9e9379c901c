/*
 * Carries a fixed set of cycle statistics computed elsewhere; it has no logic beyond its
 * constructor and the empty factory.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.NonNull;

public final class InsightStats {
    public final int sampleCount;
    public final float avgCycle;
    public final float stdCycle;
    public final int daysUntilNext;
    public final int tempDays7;
    public final boolean predictOffHint;

    public InsightStats(int sampleCount, float avgCycle, float stdCycle, int daysUntilNext, int tempDays7,
                        boolean predictOffHint) {
        this.sampleCount = sampleCount;
        this.avgCycle = avgCycle;
        this.stdCycle = stdCycle;
        this.daysUntilNext = daysUntilNext;
        this.tempDays7 = tempDays7;
        this.predictOffHint = predictOffHint;
    }

    @NonNull
    public static InsightStats empty() {
        // Zero samples and zero averages, with daysUntilNext set to -1 rather than 0 so it differs
        // from a count of zero days.
        return new InsightStats(0, 0f, 0f, -1, 0, false);
    }
}
