package com.jaldera.womanhelper.crypt;

import com.jaldera.womanhelper.util.DES;

/**
 * DES 加解密（DES/CBC/PKCS5Padding，IV 与 key 相同），算法本身复用 util.DES。
 */
public class DESManager {

    /**
     * 加密，返回密文字节（调用方再做 Base64），出错时为 null
     */
    public static byte[] encrypt(String content, byte[] key) {
        return DES.encrypt(content, key);
    }

    /**
     * 解密 Base64 密文，返回 UTF-8 明文
     */
    public static String decode(String base64Text, byte[] key) throws Exception {
        return new String(DES.decrypt(base64Text, key), "UTF-8");
    }
}
