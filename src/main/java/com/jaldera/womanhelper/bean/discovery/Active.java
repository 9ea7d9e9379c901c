/*
 * Wraps a single list of FaXian entries; the getter hands back the stored list itself, so changes
 * to it show up here.
 */
package com.jaldera.womanhelper.bean.discovery;

import java.util.List;

public class Active {
    private List<FaXian> FaXian = null;

    public List<FaXian> getFaXian() {
        return FaXian;
    }

    public void setFaXian(List<FaXian> faXian) {
        this.FaXian = faXian;
    }
}
