package com.jaldera.womanhelper.bean.knowDesc;

/**
 * 百科详情接口的外层：code 为 "E00000000" 时 data 有效。
 */
public class KnowMain {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }
}
