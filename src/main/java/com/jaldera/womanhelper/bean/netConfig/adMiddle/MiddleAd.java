/*
 * Holds an integer flag and a list of Adtype items. The getter returns the stored list itself, so
 * a caller's changes to it show here, and the list is null until set.
 */
package com.jaldera.womanhelper.bean.netConfig.adMiddle;

import java.util.List;

public class MiddleAd {
    private int middleAdSwitch;
    private List<Adtype> adtype;

    public int getMiddleAdSwitch() {
        return middleAdSwitch;
    }

    public void setMiddleAdSwitch(int middleAdSwitch) {
        this.middleAdSwitch = middleAdSwitch;
    }

    public List<Adtype> getAdtype() {
        return adtype;
    }

    public void setAdtype(List<Adtype> adtype) {
        this.adtype = adtype;
    }
}
