package com.jaldera.womanhelper.crypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * 本机 RSA 密钥对：首次使用时生成（2048 位）并保存在私有 SharedPreferences，之后一直复用。
 * 公钥（X.509，Base64 无换行）上传给服务端，服务端用它以 RSA/ECB/PKCS1Padding 加密 DES key 下发。
 */
public class SecureKeyManager {

    private static final String PREFS_NAME = "secure_key";
    private static final String KEY_PUBLIC = "rsa_public";
    private static final String KEY_PRIVATE = "rsa_private";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final long DES_KEY_EXPIRE_MS = 30 * 60 * 1000L; // 30分钟过期

    private static SecureKeyManager instance;
    private final Context context;
    private PublicKey publicKey;
    private PrivateKey privateKey;

    public static synchronized SecureKeyManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecureKeyManager(context.getApplicationContext());
        }
        return instance;
    }

    private SecureKeyManager(Context context) {
        this.context = context;
        if (!loadKeyPair()) {
            generateKeyPair();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private boolean loadKeyPair() {
        String pub = prefs().getString(KEY_PUBLIC, null);
        String pri = prefs().getString(KEY_PRIVATE, null);
        if (pub == null || pri == null) {
            return false;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(pub, Base64.NO_WRAP)));
            privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(pri, Base64.NO_WRAP)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            publicKey = pair.getPublic();
            privateKey = pair.getPrivate();
            prefs().edit()
                    .putString(KEY_PUBLIC, Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP))
                    .putString(KEY_PRIVATE, Base64.encodeToString(privateKey.getEncoded(), Base64.NO_WRAP))
                    .commit();
        } catch (Exception e) {
            publicKey = null;
            privateKey = null;
        }
    }

    public String getPublicKeyBase64() {
        return publicKey == null ? null : Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
    }

    /**
     * 用私钥解密服务端下发的 Base64 密文
     */
    public byte[] decryptByPrivateKey(String base64Data) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT));
    }

    /**
     * 用公钥加密再用私钥解密，检查两把 key 是否成对。失败时清掉保存的密钥对并丢弃实例，
     * 下一次 getInstance 会重新生成
     */
    public boolean verifyKeyPair() {
        try {
            byte[] probe = "verify".getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(probe);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            if (Arrays.equals(probe, cipher.doFinal(encrypted))) {
                return true;
            }
        } catch (Exception ignore) {
        }
        prefs().edit().remove(KEY_PUBLIC).remove(KEY_PRIVATE).commit();
        synchronized (SecureKeyManager.class) {
            instance = null;
        }
        return false;
    }

    /**
     * 本地保存且未过期（30 分钟）的 DES key，没有或已过期时返回 null
     */
    public byte[] loadDesKeyBytes() {
        String value = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_value");
        String time = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_time");
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(time)) {
            return null;
        }
        if (System.currentTimeMillis() - StringUtils.getLongFromString(time) > DES_KEY_EXPIRE_MS) {
            return null;
        }
        return Base64.decode(value, Base64.NO_WRAP);
    }
}
