package com.jaldera.womanhelper.bean.Status;

/**
 * Plain status reply: code 0 means success, msg is the text shown to the user, and data is an
 * optional string (a token, an id or an order string, depending on the call).
 */
public class StatusMain {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
