/*
 * Groups nine configuration parts under one object: a KaiPingAd, an AdBanner, a MiddleAd, an
 * AppRenew, a ContentConfig, a UrlConfig, an ExceptionIntercept, and lists of GdtAllKeys and
 * CSJAllKeys. The accessors only store and return references, so each part is null until its
 * setter runs. A caller reading a nested value must check each level for null.
 */
package com.jaldera.womanhelper.bean.config;

import com.jaldera.womanhelper.bean.config.exceptionInter.ExceptionIntercept;
import com.jaldera.womanhelper.bean.netConfig.ad.adBanner.AdBanner;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd;
import com.jaldera.womanhelper.bean.netConfig.adMiddle.MiddleAd;
import com.jaldera.womanhelper.bean.netConfig.csjAllKey.CSJAllKeys;
import com.jaldera.womanhelper.bean.netConfig.gdtAllKey.GdtAllKeys;

import java.util.List;

public class Data {


    /**
     * Most fields share their type's simple name, and each setter's parameter shadows its field.
     * The this. prefix in each setter is what reaches the field; without it the parameter would be
     * assigned to itself.
     */
    private KaiPingAd KaiPingAd;
    private AppRenew AppRenew;
    private ContentConfig ContentConfig;
    private UrlConfig UrlConfig;
    private ExceptionIntercept exceptionIntercept;
    private AdBanner adBanner;

    private MiddleAd MiddleAd;
    private List<GdtAllKeys> GdtAllKeys;
    private List<CSJAllKeys> CSJAllKeys;

    /**
     * The return and parameter types are written fully qualified, but they name the same AdBanner
     * type the import brings in.
     */
    public com.jaldera.womanhelper.bean.netConfig.ad.adBanner.AdBanner getAdBanner() {
        return adBanner;
    }

    public void setAdBanner(com.jaldera.womanhelper.bean.netConfig.ad.adBanner.AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    public ExceptionIntercept getExceptionIntercept() {
        return exceptionIntercept;
    }

    public void setExceptionIntercept(ExceptionIntercept exceptionIntercept) {
        this.exceptionIntercept = exceptionIntercept;
    }

    /**
     * Fully qualified in the same way; this is the imported KaiPingAd type.
     */
    public com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd getKaiPingAd() {
        return KaiPingAd;
    }

    public void setKaiPingAd(com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd KaiPingAd) {
        this.KaiPingAd = KaiPingAd;
    }

    public ContentConfig getContentConfig() {
        return ContentConfig;
    }

    public void setContentConfig(ContentConfig ContentConfig) {
        this.ContentConfig = ContentConfig;
    }

    public AppRenew getAppRenew() {
        return AppRenew;
    }

    public void setAppRenew(AppRenew AppRenew) {
        this.AppRenew = AppRenew;
    }

    public UrlConfig getUrlConfig() {
        return UrlConfig;
    }

    public void setUrlConfig(UrlConfig UrlConfig) {
        this.UrlConfig = UrlConfig;
    }
}
