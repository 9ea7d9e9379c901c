package com.jaldera.womanhelper.bean.netConfig;

/**
 * 上传设备令牌接口的回复：code 为 "E00000000" 表示成功。
 */
public class MainClass {

    private String code;

    public String getCode() {
        return code;
    }
}
