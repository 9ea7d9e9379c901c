/*
 * Holds one integer flag and six string values with plain accessors, and every string is null
 * until set.
 */
package com.jaldera.womanhelper.bean.netConfig.adKaiping;

public class GDT {
    private int isNative;

    /**
     * These fields start with capitals, so each setter can assign with a bare name such as AppId =
     * appId. The lower-case parameter differs in case and does not shadow the field. Reflection
     * that reads field names sees the capitalised forms.
     */
    private String AppId;
    private String Key;
    private String Appkey;
    private String Placementid;
    private String XinAppkey;
    private String XinPlacementid;

    public int getIsNative() {
        return isNative;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getAppkey() {
        return Appkey;
    }

    public void setAppkey(String appkey) {
        Appkey = appkey;
    }

    public String getPlacementid() {
        return Placementid;
    }

    public void setPlacementid(String placementid) {
        Placementid = placementid;
    }

    public String getXinAppkey() {
        return XinAppkey;
    }

    public void setXinAppkey(String xinAppkey) {
        XinAppkey = xinAppkey;
    }

    public String getXinPlacementid() {
        return XinPlacementid;
    }

    public void setXinPlacementid(String xinPlacementid) {
        XinPlacementid = xinPlacementid;
    }
}
