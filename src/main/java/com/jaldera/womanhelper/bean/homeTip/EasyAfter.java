/*
 * A tip entry pairing an integer day with tip text, both stored and returned without checks.
 */
package com.jaldera.womanhelper.bean.homeTip;

public class EasyAfter {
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
