package com.jaldera.womanhelper.bean.homeMensTip;

/**
 * Period tip reply; code "E00000000" means success.
 */
public class MainClass {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }
}
