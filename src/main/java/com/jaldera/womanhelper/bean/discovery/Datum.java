/*
 * Serves as the root of a discovery response: a description string, six separate DiscoveryFaXian
 * tool groups, and section objects for Discovery, Active, LunBo, ActiveCommon, ActiveRecommend and
 * talkQun. It holds the same four sections as Data23 under the same field names, plus the tool
 * groups, Active and talkQun. All fields start null and getters return the stored references, so
 * changes made through a returned object are visible here.
 */
package com.jaldera.womanhelper.bean.discovery;

public class Datum {
    private String des;
    /**
     * Each tool field holds one DiscoveryFaXian, not a list, whereas Discovery wraps a list of
     * them, so a tool group has the same shape as one entry inside Discovery.
     */
    private DiscoveryFaXian toolLife;
    private DiscoveryFaXian toolPreg;
    private DiscoveryFaXian toolPreging;
    private DiscoveryFaXian toolPreged;
    private DiscoveryFaXian toolTest;
    private DiscoveryFaXian toolOther;
    private Discovery Discovery = null;
    private Active Active = null;
    private LunBo LunBo = null;
    private ActiveCommon ActiveCommon = null;
    /**
     * ActiveRecommend and talkQun lack the explicit null initializer their neighbors have, but
     * Java gives them the same null default.
     */
    private ActiveRecommend ActiveRecommend;
    private TalkQun talkQun;

    public DiscoveryFaXian getToolLife() {
        return toolLife;
    }

    public void setToolLife(DiscoveryFaXian toolLife) {
        this.toolLife = toolLife;
    }

    public DiscoveryFaXian getToolPreg() {
        return toolPreg;
    }

    public void setToolPreg(DiscoveryFaXian toolPreg) {
        this.toolPreg = toolPreg;
    }

    public DiscoveryFaXian getToolPreging() {
        return toolPreging;
    }

    public void setToolPreging(DiscoveryFaXian toolPreging) {
        this.toolPreging = toolPreging;
    }

    public DiscoveryFaXian getToolPreged() {
        return toolPreged;
    }

    public void setToolPreged(DiscoveryFaXian toolPreged) {
        this.toolPreged = toolPreged;
    }

    public DiscoveryFaXian getToolTest() {
        return toolTest;
    }

    public void setToolTest(DiscoveryFaXian toolTest) {
        this.toolTest = toolTest;
    }

    public DiscoveryFaXian getToolOther() {
        return toolOther;
    }

    public void setToolOther(DiscoveryFaXian toolOther) {
        this.toolOther = toolOther;
    }

    public TalkQun getTalkQun() {
        return talkQun;
    }

    public void setTalkQun(TalkQun talkQun) {
        this.talkQun = talkQun;
    }

    public Discovery getDiscovery() {
        return Discovery;
    }

    public void setDiscovery(Discovery discovery) {
        this.Discovery = discovery;
    }

    public Active getActive() {
        return Active;
    }

    public void setActive(Active active) {
        this.Active = active;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public LunBo getLunBo() {
        return LunBo;
    }

    public void setLunBo(LunBo lunBo) {
        this.LunBo = lunBo;
    }

    public ActiveCommon getActiveCommon() {
        return ActiveCommon;
    }

    public void setActiveCommon(ActiveCommon activeCommon) {
        this.ActiveCommon = activeCommon;
    }

    public ActiveRecommend getActiveRecommend() {
        return ActiveRecommend;
    }

    public void setActiveRecommend(ActiveRecommend activeRecommend) {
        this.ActiveRecommend = activeRecommend;
    }
}
