package com.jaldera.womanhelper.bean.circle.heightWeightRecord;

/**
 * One height / weight / temperature record; a value of 0 means not recorded. mweight is the
 * mother's weight.
 */
public class HwListData {

    private int id;
    private String title;
    private String categoryDesc;
    private String strTime;
    private double height;
    private double weight;
    private double mweight;
    private double temperature;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getStrTime() {
        return strTime;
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
