/*
 * Holds two integer settings, four string ids and five integer switches, all through plain getters
 * and setters. No method reads one field to decide another, so nothing here links type to which id
 * pair is filled in.
 */
package com.jaldera.womanhelper.bean.netConfig.adRewardVideo;

public class AdRewardVideo {
    private int adSwitch;
    /**
     * An int with no range check, so an unset value reads 0, the same as an explicit 0.
     */
    private int type;
    /**
     * Two string pairs, one csj-prefixed and one gdt-prefixed. Any of the four is null if never
     * set, and here they are independent of each other.
     */
    private String csjId;
    private String csjAdId;
    private String gdtAppkey;
    private String gdtPlacementid;

    /**
     * Five separate int switches rather than a map, so supporting another name means adding a
     * field plus its getter and setter. Each switch reads 0 when unset.
     */
    private int switchHuawei;
    private int switchXiaomi;
    private int switchOppo;
    private int switchVivo;
    private int switchOther;

    public int getSwitchOther() {
        return switchOther;
    }

    public void setSwitchOther(int switchOther) {
        this.switchOther = switchOther;
    }

    public int getSwitchHuawei() {
        return switchHuawei;
    }

    public void setSwitchHuawei(int switchHuawei) {
        this.switchHuawei = switchHuawei;
    }

    public int getSwitchXiaomi() {
        return switchXiaomi;
    }

    public void setSwitchXiaomi(int switchXiaomi) {
        this.switchXiaomi = switchXiaomi;
    }

    public int getSwitchOppo() {
        return switchOppo;
    }

    public void setSwitchOppo(int switchOppo) {
        this.switchOppo = switchOppo;
    }

    public int getSwitchVivo() {
        return switchVivo;
    }

    public void setSwitchVivo(int switchVivo) {
        this.switchVivo = switchVivo;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCsjId() {
        return csjId;
    }

    public void setCsjId(String csjId) {
        this.csjId = csjId;
    }

    public String getCsjAdId() {
        return csjAdId;
    }

    public void setCsjAdId(String csjAdId) {
        this.csjAdId = csjAdId;
    }

    public String getGdtAppkey() {
        return gdtAppkey;
    }

    public void setGdtAppkey(String gdtAppkey) {
        this.gdtAppkey = gdtAppkey;
    }

    public String getGdtPlacementid() {
        return gdtPlacementid;
    }

    public void setGdtPlacementid(String gdtPlacementid) {
        this.gdtPlacementid = gdtPlacementid;
    }
}
