package com.zy.recordchart.chartBean;

/**
 * 标准曲线的一列：month 为月龄（-1 表示只画格线不标字），min / max 是该月的参考范围。
 */
public class HeightWeightData {

    private int month;
    private float min;
    private float max;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
