/*
 * Counts writes, failed reads and successful reads; each starts at -1, so a count never set prints
 * as -1 in toString rather than 0.
 */
package com.kwad.sdk.utils.kv;

public class KvOperationRecord extends com.kwad.sdk.commercial.c.a_2 {
    /**
     * Number of writes
     */
    public int putCount = -1;
    /**
     * 取操作时， 取失败的次数
     */
    public int getFailedCount = -1;
    /**
     * 取操作时， 取成功的次数
     */
    public int getSuccessCount = -1;

    @Override
    public String toString() {
        return "KvOperationRecord{" +
                "putCount=" + putCount +
                ", getFailedCount=" + getFailedCount +
                ", getSuccessCount=" + getSuccessCount +
                '}';
    }
}
