/*
 * One tip entry keyed by an int day, carrying an extra int ovulate beside its tips text; the other
 * three tip types have no such third field.
 */
package com.jaldera.womanhelper.bean.homeMensTip;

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
