/*
 * Callback with x, y and data strings; RecordChartView2 displays x and y.
 */
package com.zy.recordchart.inteface;

public interface HintComCallback
{
    void hint(String x, String y, String data1);
}
