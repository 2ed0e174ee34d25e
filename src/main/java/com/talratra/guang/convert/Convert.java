/*
 * Turns SDK payload text into transport strings and back. encode and decode are reversible Base64
 * without line breaks; encrypt and decrypt wrap AES-CBC with PKCS5 padding in the same Base64;
 * sign gives a lowercase SHA-256 hex digest. Every method works in UTF-8. The JSONObject overloads
 * first serialise with toString, so a signature matches only if both sides produce the exact same
 * JSON text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's payload encoding (request header/body, response body), the same on client and server:
 * encode/decode = Base64 (no wrap) of the UTF-8 text; encrypt/decrypt = AES/CBC/PKCS5 under the
 * SDK key, then Base64; sign = SHA-256 hex of the JSON text.
 */
public class Convert {

    /**
     * Both arrays are 16 UTF-8 bytes, so AES runs with a 128-bit key, and the client and server
     * must use these exact bytes for either side to decrypt the other's data.
     */
    private static final byte[] KEY = "ygsdk-convert-k1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ygsdk-convert-iv".getBytes(StandardCharsets.UTF_8);

    public static String encode(String text) {
        // Null becomes an empty string instead of throwing; decode also maps null and empty to an
        // empty string, so encode(null) round-trips to an empty string, not to null.
        if (text == null) return "";
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    /**
     * Returns the same text as encode(json).
     */
    public static String encodeForLog(JSONObject json) {
        return encode(json);
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) return "";
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) {
        try {
            // A null text throws NullPointerException inside the try, which comes out wrapped as
            // IllegalStateException.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAes(JSONObject json) {
        return encrypt(json.toString());
    }

    public static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key or broken padding come out as IllegalArgumentException,
            // which separates bad input from encrypt's IllegalStateException.
            throw new IllegalArgumentException(e);
        }
    }

    public static String sign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Setting the 0x100 bit keeps the leading zero. For example, byte 10 becomes
                // 0x10A, which is "10a" and then "0a"; byte -1 becomes 255, then 0x1FF, which is
                // "1ff" and then "ff".
                builder.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new Cipher on each call because a Cipher holds state between init and doFinal and
     * is not shared here.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
