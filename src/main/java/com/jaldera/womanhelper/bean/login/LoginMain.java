package com.jaldera.womanhelper.bean.login;

/**
 * 登录结果：code 为 0 时 data 是登录令牌，否则 msg 是给用户看的原因。
 */
public class LoginMain {

    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
