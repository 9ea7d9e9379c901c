/*
 * Pairs an integer day with tip text; day defaults to 0 and tips to null until set.
 */
package com.jaldera.womanhelper.bean.homeTip;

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
