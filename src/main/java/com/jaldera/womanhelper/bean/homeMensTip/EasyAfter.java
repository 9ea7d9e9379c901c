/*
 * One tip entry of an int day and its tips text, matching Mens and MensesAfter field for field but
 * declared as a separate type.
 */
package com.jaldera.womanhelper.bean.homeMensTip;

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
