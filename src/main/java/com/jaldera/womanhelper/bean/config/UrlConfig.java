/*
 * Holds five String settings with plain getters and setters, each null until set and returned as
 * stored.
 */
package com.jaldera.womanhelper.bean.config;

public class UrlConfig {

    private String ApiChange;
    private String QuanziApiChange;
    private String ConfigApi;
    private String countApi;
    private String FeedbackUrl;

    public String getApiChange() {
        return ApiChange;
    }

    /**
     * The field starts with a capital and the parameter does not, so this bare assignment reaches
     * the field. A parameter renamed to ApiChange would shadow the field and assign to itself; the
     * other setters rely on the same rule except setCountApi.
     */
    public void setApiChange(String apiChange) {
        ApiChange = apiChange;
    }

    public String getQuanziApiChange() {
        return QuanziApiChange;
    }

    public void setQuanziApiChange(String quanziApiChange) {
        QuanziApiChange = quanziApiChange;
    }

    public String getConfigApi() {
        return ConfigApi;
    }

    public void setConfigApi(String configApi) {
        ConfigApi = configApi;
    }

    public String getCountApi() {
        return countApi;
    }

    public void setCountApi(String countApi) {
        this.countApi = countApi;
    }

    public String getFeedbackUrl() {
        return FeedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        FeedbackUrl = feedbackUrl;
    }
}
