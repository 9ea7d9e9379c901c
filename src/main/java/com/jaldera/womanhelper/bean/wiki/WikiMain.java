package com.jaldera.womanhelper.bean.wiki;

/**
 * 百科分类接口的外层：code 为 "E00000000" 时 data 有效。
 */
public class WikiMain {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }
}
