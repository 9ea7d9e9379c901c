package com.jaldera.womanhelper.bean.apiQiNiu;

/**
 * Reply that carries the API base url to use.
 */
public class ApiQiNiu {

    private String api;

    public String getApi() {
        return api;
    }
}
