/*
 * A day-based tip entry holding an integer day, an integer ovulate value and tip text; it is the
 * only tip bean here with the ovulate field.
 */
package com.jaldera.womanhelper.bean.homeTip;

public class Easy {

    private int day;
    private int ovulate;
    private String tips;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOvulate() {
        return ovulate;
    }

    public void setOvulate(int ovulate) {
        this.ovulate = ovulate;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
