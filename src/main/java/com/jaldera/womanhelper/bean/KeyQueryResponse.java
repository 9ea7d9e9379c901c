package com.jaldera.womanhelper.bean;

/**
 * Reply of the DES-key query by key id: code 0 means success, and data holds the DES key encrypted
 * with the client's public key.
 */
public class KeyQueryResponse {

    private int code;
    private KeyData data;

    public int getCode() {
        return code;
    }

    public KeyData getData() {
        return data;
    }

    public static class KeyData {
        private String data;

        public String getData() {
            return data;
        }
    }
}
