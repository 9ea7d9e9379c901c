package com.zy.recordchart.chartBean;

/**
 * 一条身高 / 体重 / 体温记录，days 是距出生（或记录起点）的天数，没记的项为 0。
 */
public class HeightWeightEditData {

    private int days;
    private String str_time;
    private double height;
    private double weight;
    private double mweight;
    private double temperature;

    public int getDays() {
        return days;
    }

    public String getStr_time() {
        return str_time;
    }

    public double getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }

    public double getMweight() {
        return mweight;
    }

    public double getTemperature() {
        return temperature;
    }
}
