/*
 * One tip entry pairing an int day, 0 until set, with its tips text, null until set; both fields
 * are stored exactly as given.
 */
package com.jaldera.womanhelper.bean.homeMensTip;

public class Mens {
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
