/*
 * Decrypts a Base64 RSA ciphertext with a Base64-encoded PKCS#8 private key and returns the UTF-8
 * plaintext. Any failure, such as a malformed key, bad Base64 or a padding mismatch, returns null
 * instead of throwing, so callers must check for null.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA decryption of a Base64 value with a Base64 PKCS#8 private key (RSA/ECB/PKCS1Padding). */
public class ConvertR {

    public static String decryptByPrivate(String value, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            // RSA decrypts a single block, so a ciphertext longer than the key size fails in
            // doFinal and the method returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
