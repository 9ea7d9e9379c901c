// Stand-in for the app's backend server: the wire encryption, written to match the app's crypt classes (DESUtil, CryptManager, SecureKeyManager).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.security.spec.X509EncodedKeySpec;

final class Protocol {

    private Protocol() {
    }

    /**
     * Text as DESUtil.decryptText (CryptManager.restoreOriginalText(.., true)) restores it: UrlEncode, right padding,
     * App111 (two Base64 rounds, each with the text's first and last two characters put in at 5 and 8), DES/CBC with
     * the exchanged key as key and IV, Base64, then "+" to "$$" and "/" to "@@".
     */
    static String encrypt(String text, byte[] key) throws GeneralSecurityException {
        String s = text.replace("+", "%2B").replace("/", "%2F");
        if (s.length() < 10) {
            s += "-dowell-";
        }
        s = insert(base64(insert(base64(s), s)), s);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        String out = Base64.getEncoder().encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        return out.replace("+", "$$").replace("/", "@@");
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String insert(String m, String key) {
        return new StringBuilder(m).insert(5, key.substring(0, 2)).insert(8, key.substring(key.length() - 2)).toString();
    }

    /** The DES key as SecureKeyManager.decryptByPrivateKey unwraps it: RSA/ECB/PKCS1Padding with the app's X.509 public key. */
    static String wrapKey(byte[] desKey, String publicKeyBase64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKeyBase64))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(desKey));
    }
}
