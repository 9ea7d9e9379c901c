/*
 * Keeps an int bitmask of set flags, stamping each value passed to markSet with the time it first
 * became fully set.
 */
package com.velnobex;

import com.app.meta.Marker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Marker(codes = {0, 1, 236, 28})
public class FlagTracker {
    // Bitmask of the flags that have been set
    public int flags = 0;
    // Time in milliseconds at which each flag was first set
    public Map<Integer, Long> timestamps = new ConcurrentHashMap<>();

    public FlagTracker() {}

    public void reset() {
        flags = 0;
        try {
            timestamps.clear();
        }
        catch (Exception e) {}
    }

    public boolean isSet(int data) {
        // True only when every bit of data is set, so data 0 is always true.
        return (flags & data) == data;
    }

    public Long getTimestamp(int data) {
        try {
            if (isSet(data))
            return timestamps.get(data);
        }
        catch (Exception e) {}
        // Unset flags yield -1.
        return -1L;
    }

    public void markSet(int data) {
        if (!isSet(data)) {
            flags |= data;
            try {
                // Keyed by the exact value passed: after markSet(1) and markSet(2),
                // getTimestamp(3) finds all bits set but returns null.
                timestamps.put(data, System.currentTimeMillis());
            }
            catch (Exception e) {}
        }
    }

    public boolean matches(int flags) {
        // Compares the whole mask, not a subset.
        return (flags == this.flags);
    }
}
