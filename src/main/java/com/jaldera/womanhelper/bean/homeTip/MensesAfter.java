/*
 * Holds one tip, an integer day and its text, with the same two fields and accessors as EasyAfter.
 */
package com.jaldera.womanhelper.bean.homeTip;

public class MensesAfter {
    private int day;
    private String tips;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
