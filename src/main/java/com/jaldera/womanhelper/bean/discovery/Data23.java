/*
 * Groups four sections, LunBo, Discovery, ActiveCommon and ActiveRecommend, each a nested object
 * that stays null until set.
 */
package com.jaldera.womanhelper.bean.discovery;

public class Data23 {
    /**
     * Each field shares its name with its type; in type positions the name still resolves to the
     * class, and the explicit null initializers match the default.
     */
    private LunBo LunBo = null;
    private Discovery Discovery = null;
    private ActiveCommon ActiveCommon = null;
    private ActiveRecommend ActiveRecommend = null;

    public LunBo getLunBo() {
        return LunBo;
    }

    public void setLunBo(LunBo lunBo) {
        this.LunBo = lunBo;
    }

    public Discovery getDiscovery() {
        return Discovery;
    }

    public void setDiscovery(Discovery discovery) {
        this.Discovery = discovery;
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
