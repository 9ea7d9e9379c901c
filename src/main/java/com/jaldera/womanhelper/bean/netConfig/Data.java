/*
 * Holds the parsed remote configuration as one object bound by Gson: each field takes the JSON
 * value under its own name, which is a nested config object, a list of key entries, or null when
 * the key is absent. Callers read sections through the getters after parsing. The class does no
 * validation, copying or defaulting, so every getter can return null and the list getters hand
 * back the stored list itself. Under Gson's default naming the field names double as JSON keys, so
 * renaming a field, or changing its capitalisation, changes which key it binds to unless an
 * annotation pins it.
 */
package com.jaldera.womanhelper.bean.netConfig;

import com.google.gson.annotations.SerializedName;
import com.jaldera.womanhelper.bean.netConfig.ad.adBanner.AdBanner;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.ChaPingAd;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd;
import com.jaldera.womanhelper.bean.netConfig.adMiddle.MiddleAd;
import com.jaldera.womanhelper.bean.netConfig.adRewardVideo.AdRewardVideo;
import com.jaldera.womanhelper.bean.netConfig.csjAllKey.CSJAllKeys;
import com.jaldera.womanhelper.bean.netConfig.exceptionInter.ExceptionIntercept;
import com.jaldera.womanhelper.bean.netConfig.gdtAllKey.GdtAllKeys;
import com.jaldera.womanhelper.bean.netConfig.homePregingVideo.HomePregingVideo;
import com.jaldera.womanhelper.bean.netConfig.newPersonPop.NewPersonPop;
import com.jaldera.womanhelper.bean.netConfig.wxkefu.Wxkefu;
import com.jaldera.womanhelper.bean.netConfig.ziyingAllKey.ZiYingAllKey;

import java.util.List;

public class Data {

    private AdBanner adBanner;
    /**
     * Capitalised like its type, so under default naming the expected key is KaiPingAd, not
     * kaiPingAd; the same holds for the other capitalised fields below.
     */
    private KaiPingAd KaiPingAd;
    /**
     * Reads the value from any of the three spellings ChaPingAd, chaPingAd or chapingAd; when
     * serialising, Gson writes only ChaPingAd.
     */
    @SerializedName(value = "ChaPingAd",alternate = {"chaPingAd","chapingAd"})
    private ChaPingAd ChaPingAd;
    private MiddleAd MiddleAd;
    private AppRenew AppRenew;
    private ContentConfig ContentConfig;
    private SaveMoney SaveMoney;
    /**
     * The three key lists stay null, not empty, when their keys are missing, so callers must check
     * for null before iterating.
     */
    private List<GdtAllKeys> GdtAllKeys;
    private List<ZiYingAllKey> ZiYingAllKey;
    private List<CSJAllKeys> CSJAllKeys;
    private AdRewardVideo AdRewardVideo;
    private ExceptionIntercept exceptionIntercept;
    private HomePregingVideo homePregingVideo;
    private Wxkefu wxkefu;
    private NewPersonPop newPersonPop;
    private List<CircleHotTopSpeedBtn> circleHotTopSpeedBtn;

    public AdBanner getAdBanner() {
        return adBanner;
    }

    public void setAdBanner(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    public ExceptionIntercept getExceptionIntercept() {
        return exceptionIntercept;
    }

    public void setExceptionIntercept(ExceptionIntercept exceptionIntercept) {
        this.exceptionIntercept = exceptionIntercept;
    }

    public HomePregingVideo getHomePregingVideo() {
        return homePregingVideo;
    }

    public void setHomePregingVideo(HomePregingVideo homePregingVideo) {
        this.homePregingVideo = homePregingVideo;
    }

    public Wxkefu getWxkefu() {
        return wxkefu;
    }

    public void setWxkefu(Wxkefu wxkefu) {
        this.wxkefu = wxkefu;
    }

    public NewPersonPop getNewPersonPop() {
        return newPersonPop;
    }

    public void setNewPersonPop(NewPersonPop newPersonPop) {
        this.newPersonPop = newPersonPop;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<CircleHotTopSpeedBtn> getCircleHotTopSpeedBtn() {
        return circleHotTopSpeedBtn;
    }

    public void setCircleHotTopSpeedBtn(List<CircleHotTopSpeedBtn> circleHotTopSpeedBtn) {
        this.circleHotTopSpeedBtn = circleHotTopSpeedBtn;
    }

    public com.jaldera.womanhelper.bean.netConfig.SaveMoney getSaveMoney() {
        return SaveMoney;
    }

    public void setSaveMoney(com.jaldera.womanhelper.bean.netConfig.SaveMoney saveMoney) {
        // No this. is needed because the parameter differs in case from the field; giving the
        // parameter the field's exact name would turn this line into a self-assignment, which the
        // CSJAllKeys setter avoids by using this.
        SaveMoney = saveMoney;
    }

    public AdRewardVideo getAdRewardVideo() {
        return AdRewardVideo;
    }

    public void setAdRewardVideo(AdRewardVideo adRewardVideo) {
        AdRewardVideo = adRewardVideo;
    }

    public List<GdtAllKeys> getGdtAllKeys() {
        return GdtAllKeys;
    }

    public void setGdtAllKeys(List<GdtAllKeys> gdtAllKeys) {
        GdtAllKeys = gdtAllKeys;
    }

    public List<ZiYingAllKey> getZiYingAllKey() {
        return ZiYingAllKey;
    }

    public void setZiYingAllKey(List<ZiYingAllKey> ziYingAllKey) {
        ZiYingAllKey = ziYingAllKey;
    }

    public List<CSJAllKeys> getCSJAllKeys() {
        return CSJAllKeys;
    }

    public void setCSJAllKeys(List<CSJAllKeys> CSJAllKeys) {
        this.CSJAllKeys = CSJAllKeys;
    }

    public MiddleAd getMiddleAd() {
        return MiddleAd;
    }

    public void setMiddleAd(MiddleAd middleAd) {
        MiddleAd = middleAd;
    }


    public KaiPingAd getKaiPingAd() {
        return KaiPingAd;
    }

    public void setKaiPingAd(KaiPingAd kaiPingAd) {
        KaiPingAd = kaiPingAd;
    }

    public ChaPingAd getChaPingAd() {
        return ChaPingAd;
    }

    public void setChaPingAd(ChaPingAd chaPingAd) {
        ChaPingAd = chaPingAd;
    }

    public ContentConfig getContentConfig() {
        return ContentConfig;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        ContentConfig = contentConfig;
    }

    public AppRenew getAppRenew() {
        return AppRenew;
    }

    public void setAppRenew(AppRenew appRenew) {
        AppRenew = appRenew;
    }



}
