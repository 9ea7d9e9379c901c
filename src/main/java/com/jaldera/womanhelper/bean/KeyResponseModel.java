package com.jaldera.womanhelper.bean;

/**
 * Reply of the DES-key exchange: code 0 means success, and data holds the DES key encrypted with
 * the client's public key together with the key id the server filed it under.
 */
public class KeyResponseModel {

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
        private String keyId;

        public String getData() {
            return data;
        }

        public String getKeyId() {
            return keyId;
        }
    }
}
