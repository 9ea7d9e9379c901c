package com.jaldera.womanhelper.bean.netConfig.adKaiping;

/**
 * 开屏自营广告：点击时 openType、webTitle、webUrl、appId 随事件 90 交给首页去打开。
 */
public class ZiYing {

    private String imageUrl;
    private int openType;
    private String webTitle;
    private String webUrl;
    private String appId;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOpenType() {
        return openType;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getAppId() {
        return appId;
    }
}
