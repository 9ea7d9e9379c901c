package com.jaldera.womanhelper.bean.homeTip;

/**
 * Period tip reply of the home page; code "E00000000" means success.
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
