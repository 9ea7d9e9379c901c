package com.jaldera.womanhelper.bean.encryption;

/**
 * The common encrypted reply: code 0 means success, msg is the text for the user, and data is the
 * payload as a DES-encrypted string (callers decrypt it with DESUtil.decryptText).
 */
public class EncryptionMain {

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
