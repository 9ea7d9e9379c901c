/*
 * Pairs a reminder message with a weight and normalises both in the constructor.
 */
package com.jaldera.womanhelper.insight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ReminderCandidate {
    public final int weight;
    @NonNull
    public final String message;

    public ReminderCandidate(int weight, @Nullable String message) {
        // The weight is raised to at least 1, so 0 or a negative input becomes 1; a null message
        // becomes empty.
        this.weight = Math.max(1, weight);
        this.message = message == null ? "" : message;
    }
}
