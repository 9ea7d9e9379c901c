package com.jaldera.womanhelper.crypt;

import android.util.Base64;

import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 服务端下发数据的解密。服务端的格式与 DESUtil.checkCodeSignEncrypt 相同：
 * UrlEncode → 右侧补齐 → App111(两次 Base64，每次在第 5、8 位插入 key 首尾各两个字符) → DES → Base64，
 * 所用 DES key 为密钥交换得到的 key（updateDesKey）。
 */
public class CryptManager {

    private static CryptManager sharedInstance;
    /** 与服务端协商得到的 8 字节 DES key */
    private byte[] desKey;

    public static synchronized CryptManager getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CryptManager();
        }
        return sharedInstance;
    }

    /**
     * 更新 DES key（Base64 编码的 8 字节）
     */
    public synchronized void updateDesKey(String base64Key) {
        desKey = Base64.decode(base64Key, Base64.NO_WRAP);
    }

    // 进程重启后尚未协商时，取本地保存的上一次 key
    private synchronized byte[] currentKey() {
        if (desKey == null) {
            String saved = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_value");
            if (!StringUtils.isEmpty(saved)) {
                desKey = Base64.decode(saved, Base64.NO_WRAP);
            }
        }
        return desKey;
    }

    /**
     * 还原服务端密文：DES 解密后去掉 App111 处理和右侧补齐；isDecode 为 true 时再还原 %2B、%2F。
     * 没有 key 或解密失败时返回 ""
     */
    public String restoreOriginalText(String text, boolean isDecode) {
        String status = desDecode(text);
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        status = DESUtil.MovePaddingRight(App111Decrypt(status));
        return isDecode ? DESUtil.UrlDecode(status) : status;
    }

    /**
     * 仅做 DES 的密文（不做 App111 处理，格式同 DESUtil.strEncryptText）
     */
    public String restoreOriginalText2(String text) {
        return DESUtil.UrlDecode(desDecode(text));
    }

    private String desDecode(String text) {
        byte[] key = currentKey();
        if (key == null || StringUtils.isEmpty(text)) {
            return "";
        }
        try {
            return DESManager.decode(text, key);
        } catch (Exception e) {
            return "";
        }
    }

    // App111Encrypt(msgtype 0) 的逆过程：每层先去掉第 8、5 位插入的两个字符，再 Base64 解码
    private static String App111Decrypt(String text) {
        return DecodeBase64(RemoveConsult(DecodeBase64(RemoveConsult(text))));
    }

    private static String RemoveConsult(String m) {
        if (m.length() < 10) {
            return m;
        }
        String s = m.substring(0, 8) + m.substring(10);
        return s.substring(0, 5) + s.substring(7);
    }

    private static String DecodeBase64(String msg) {
        try {
            return new String(Base64.decode(msg, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
