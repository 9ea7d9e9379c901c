package com.jaldera.womanhelper.bean.homeWiki;

import java.util.List;

/**
 * Home wiki reply; code "E00000000" means success.
 */
public class MainClass {

    private String code;
    private List<Datum> data;

    public String getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }
}
