/*
 * Holds four integer flags, three string ids and an integer count, all read and written through
 * plain accessors. The last four fields carry Gson name annotations, so JSON mapping uses the
 * capitalised keys for them. Under Gson's default naming, the four flags map by their field names.
 */
package com.jaldera.womanhelper.bean.netConfig.adKaiping;

import com.google.gson.annotations.SerializedName;

public class ChaPingAd {

    /**
     * The four flags are int, not boolean, so each stores any integer as given; unset they read 0.
     */
    private int chapingADSwitch;
    private int isMeiHuaYiShuAdSwitch;
    private int isBaoBaoQiMing;
    private int isMingZiJieXie;
    /**
     * The JSON key is "CSJAppId" while the Java name is csjAppId. Renaming the field leaves the
     * mapping unchanged, but editing the annotation value changes which key is read.
     */
    @SerializedName("CSJAppId")
    private String csjAppId;
    @SerializedName("SoltId")
    private String soltId;
    @SerializedName("JiLiSoltId")
    private String jiLiSoltId;
    @SerializedName("JiLiShowCount")
    private int jiLiShowCount;

    public int getChapingADSwitch() {
        return chapingADSwitch;
    }

    public void setChapingADSwitch(int chapingADSwitch) {
        this.chapingADSwitch = chapingADSwitch;
    }

    public int getIsMeiHuaYiShuAdSwitch() {
        return isMeiHuaYiShuAdSwitch;
    }

    public void setIsMeiHuaYiShuAdSwitch(int isMeiHuaYiShuAdSwitch) {
        this.isMeiHuaYiShuAdSwitch = isMeiHuaYiShuAdSwitch;
    }

    public int getIsBaoBaoQiMing() {
        return isBaoBaoQiMing;
    }

    public void setIsBaoBaoQiMing(int isBaoBaoQiMing) {
        this.isBaoBaoQiMing = isBaoBaoQiMing;
    }

    public int getIsMingZiJieXie() {
        return isMingZiJieXie;
    }

    public void setIsMingZiJieXie(int isMingZiJieXie) {
        this.isMingZiJieXie = isMingZiJieXie;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getSoltId() {
        return soltId;
    }

    public void setSoltId(String soltId) {
        this.soltId = soltId;
    }

    public String getJiLiSoltId() {
        return jiLiSoltId;
    }

    public void setJiLiSoltId(String jiLiSoltId) {
        this.jiLiSoltId = jiLiSoltId;
    }

    public int getJiLiShowCount() {
        return jiLiShowCount;
    }

    public void setJiLiShowCount(int jiLiShowCount) {
        this.jiLiShowCount = jiLiShowCount;
    }
}
