/*
 * Holds two string ids with plain accessors, and both are null until set. Here the getters come
 * before the setters, unlike the other beans.
 */
package com.jaldera.womanhelper.bean.netConfig.adKaiping;

public class CSJ {
    private String slotId;
    private String chapingslotId;

    public String getSlotId() {
        return slotId;
    }

    public String getChapingslotId() {
        return chapingslotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setChapingslotId(String chapingslotId) {
        this.chapingslotId = chapingslotId;
    }
}
