/*
 * Collects three nested objects of the ZiYing, GDT and CSJ types, fourteen integer settings and
 * one string, each exposed by a plain getter and setter. Nested objects are null and ints are 0
 * until set. Code reading something like getGDT().getAppId() must therefore check the GDT object
 * for null first.
 */
package com.jaldera.womanhelper.bean.netConfig.adKaiping;

public class KaiPingAd {

    /**
     * Each of these fields has the same name as its type. Inside this class, a bare ZiYing, GDT or
     * CSJ in an expression resolves to the field, not the type, which is why the setters can write
     * GDT = gdt.
     */
    private ZiYing ZiYing;
    private GDT GDT;
    private CSJ CSJ;
    /**
     * The four is-prefixed flags and the switches below are int, not boolean, so any integer is
     * stored as given.
     */
    private int isMiui;
    private int isEmui;
    private int isOppo;
    private int isVivo;
    private int isShowCeSuanSwitch;
    private int vipNoAdHintSwitch;
    private int adSelfComNoDataUseOtherAd;
    private int kaipingEnterBgEveryDay;
    private int kaipingEnterBgSwitch;
    private int shoufa;
    /**
     * Stored as given with no range check, so a zero or negative value passes straight through to
     * callers.
     */
    private int minSystemLimit;
    private int firstLaunchNoAd;
    /**
     * A plain int whose name ends in Seconds; nothing here converts or checks the unit, and an
     * unset value reads 0.
     */
    private int kaipingEnterBgTimeSeconds;
    private int kaipingADSwitch;
    /**
     * The only String among the scalar settings, so it reads null rather than 0 when unset.
     */
    private String kaipingTurn;

    public int getIsMiui() {
        return isMiui;
    }

    public void setIsMiui(int isMiui) {
        this.isMiui = isMiui;
    }

    public int getIsEmui() {
        return isEmui;
    }

    public void setIsEmui(int isEmui) {
        this.isEmui = isEmui;
    }

    public int getIsOppo() {
        return isOppo;
    }

    public void setIsOppo(int isOppo) {
        this.isOppo = isOppo;
    }

    public int getIsVivo() {
        return isVivo;
    }

    public void setIsVivo(int isVivo) {
        this.isVivo = isVivo;
    }

    public int getIsShowCeSuanSwitch() {
        return isShowCeSuanSwitch;
    }

    public void setIsShowCeSuanSwitch(int isShowCeSuanSwitch) {
        this.isShowCeSuanSwitch = isShowCeSuanSwitch;
    }

    public int getVipNoAdHintSwitch() {
        return vipNoAdHintSwitch;
    }

    public void setVipNoAdHintSwitch(int vipNoAdHintSwitch) {
        this.vipNoAdHintSwitch = vipNoAdHintSwitch;
    }

    public int getAdSelfComNoDataUseOtherAd() {
        return adSelfComNoDataUseOtherAd;
    }

    public int getKaipingEnterBgEveryDay() {
        return kaipingEnterBgEveryDay;
    }

    public void setKaipingEnterBgEveryDay(int kaipingEnterBgEveryDay) {
        this.kaipingEnterBgEveryDay = kaipingEnterBgEveryDay;
    }

    public int getKaipingEnterBgSwitch() {
        return kaipingEnterBgSwitch;
    }

    public void setKaipingEnterBgSwitch(int kaipingEnterBgSwitch) {
        this.kaipingEnterBgSwitch = kaipingEnterBgSwitch;
    }

    /**
     * This setter sits apart from its getter, but the pair still writes and reads the single field
     * adSelfComNoDataUseOtherAd.
     */
    public void setAdSelfComNoDataUseOtherAd(int adSelfComNoDataUseOtherAd) {
        this.adSelfComNoDataUseOtherAd = adSelfComNoDataUseOtherAd;
    }


    public int getShoufa() {
        return shoufa;
    }

    public void setShoufa(int shoufa) {
        this.shoufa = shoufa;
    }

    public int getMinSystemLimit() {
        return minSystemLimit;
    }

    public void setMinSystemLimit(int minSystemLimit) {
        this.minSystemLimit = minSystemLimit;
    }

    public int getFirstLaunchNoAd() {
        return firstLaunchNoAd;
    }

    public void setFirstLaunchNoAd(int firstLaunchNoAd) {
        this.firstLaunchNoAd = firstLaunchNoAd;
    }

    public int getKaipingEnterBgTimeSeconds() {
        return kaipingEnterBgTimeSeconds;
    }

    public void setKaipingEnterBgTimeSeconds(int kaipingEnterBgTimeSeconds) {
        this.kaipingEnterBgTimeSeconds = kaipingEnterBgTimeSeconds;
    }

    public int getKaipingADSwitch() {
        return kaipingADSwitch;
    }

    public void setKaipingADSwitch(int kaipingADSwitch) {
        this.kaipingADSwitch = kaipingADSwitch;
    }

    public String getKaipingTurn() {
        return kaipingTurn;
    }

    public void setKaipingTurn(String kaipingTurn) {
        this.kaipingTurn = kaipingTurn;
    }

    public ZiYing getZiYing() {
        return ZiYing;
    }

    public void setZiYing(ZiYing ziYing) {
        ZiYing = ziYing;
    }

    public GDT getGDT() {
        return GDT;
    }

    public void setGDT(GDT gdt) {
        GDT = gdt;
    }

    public CSJ getCSJ() {
        return CSJ;
    }

    public void setCSJ(CSJ csj) {
        CSJ = csj;
    }
}
