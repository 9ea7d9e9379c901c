package com.jaldera.womanhelper.bean.discovery;

/**
 * Discovery page reply; code "E00000000" means success.
 */
public class MainClass {

    private String code;
    private Datum data;

    public String getCode() {
        return code;
    }

    public Datum getData() {
        return data;
    }
}
