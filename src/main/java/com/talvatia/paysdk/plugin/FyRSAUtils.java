/*
 * Encrypts text with a Base64 X.509 public key and decrypts it with a Base64 PKCS#8 private key.
 * Both methods build a fresh cipher through the shared helper. Any exception from key parsing,
 * decoding or the cipher is logged and turned into the empty string instead of being thrown.
 */
package com.talvatia.paysdk.plugin;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 padding, one block; keys and ciphertext are Base64. Unusable input gives "".
 */
public class FyRSAUtils {

    public static String encryptByRsaPub(String data, String key) {
        try {
            Key pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            // NO_WRAP keeps the ciphertext on one line, so it can sit inside a JSON string as the
            // tests do.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, pub).doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            FyLogUtils.d("encryptByRsaPub: " + e);
            return "";
        }
    }

    public static String decryptByRsaPri(String data, String key) {
        try {
            Key pri = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            // The plain bytes are read back as UTF-8, the same charset encryptByRsaPub uses, so
            // non-ASCII text survives a round trip.
            return new String(cipher(Cipher.DECRYPT_MODE, pri).doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            FyLogUtils.d("decryptByRsaPri: " + e);
            return "";
        }
    }

    private static Cipher cipher(int mode, Key key) throws Exception {
        // A new Cipher is made for each call because Cipher objects hold state from init and
        // doFinal.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher;
    }
}
