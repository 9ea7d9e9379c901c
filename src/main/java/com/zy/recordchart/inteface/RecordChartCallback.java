/*
 * Callback carrying three value strings plus the edit-point JSON string.
 */
package com.zy.recordchart.inteface;

public interface RecordChartCallback
{
    void data(String volt,String cumulativeVolt,String lastVolt,String jsonEditStr);
}
