package com.jaldera.womanhelper.bean.netConfig.wxkefu;

/**
 * 微信客服配置：wxSwitch 为 0 时只复制微信号 name，否则拉起小程序 userName / path；
 * 商品详情页在 productDetailSwitch 为 1 时按 productDetailKeFuType 选 path 或 path1 + 商品 id。
 */
public class Wxkefu {

    private String appId;
    private String userName;
    private String path;
    private String path1;
    private String name;
    private String imageUrl;
    private int wxSwitch;
    private int productDetailSwitch;
    private int productDetailKeFuType;

    public String getAppId() {
        return appId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getPath1() {
        return path1;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWxSwitch() {
        return wxSwitch;
    }

    public int getProductDetailSwitch() {
        return productDetailSwitch;
    }

    public int getProductDetailKeFuType() {
        return productDetailKeFuType;
    }
}
