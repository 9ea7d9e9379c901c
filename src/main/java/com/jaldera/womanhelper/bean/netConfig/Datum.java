/*
 * Holds a des string plus AppRenew and ContentConfig sections of the same types Data carries,
 * through plain getters and setters with no defaults, so each value may be null.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class Datum {

    private String des;
    private AppRenew AppRenew;
    private ContentConfig ContentConfig;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public com.jaldera.womanhelper.bean.netConfig.AppRenew getAppRenew() {
        return AppRenew;
    }

    public void setAppRenew(com.jaldera.womanhelper.bean.netConfig.AppRenew appRenew) {
        // Assigns without this. because the parameter name differs in case from the field.
        AppRenew = appRenew;
    }

    public com.jaldera.womanhelper.bean.netConfig.ContentConfig getContentConfig() {
        return ContentConfig;
    }

    public void setContentConfig(com.jaldera.womanhelper.bean.netConfig.ContentConfig contentConfig) {
        ContentConfig = contentConfig;
    }


}
