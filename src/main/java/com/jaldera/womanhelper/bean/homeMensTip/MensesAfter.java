/*
 * One tip entry of an int day and tips text, held in the menses_after list of Data; nothing ties
 * the day to any range.
 */
package com.jaldera.womanhelper.bean.homeMensTip;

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
