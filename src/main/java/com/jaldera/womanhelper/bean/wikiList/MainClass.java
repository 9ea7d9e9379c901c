package com.jaldera.womanhelper.bean.wikiList;

import java.util.List;

/**
 * 百科文章列表接口的外层：code 为 "E00000000" 时 data 有效。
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
