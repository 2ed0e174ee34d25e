/*
 * Encrypts and decrypts strings with a symmetric Cipher whose algorithm and transformation names
 * come from StringDecoder. The key and the IV are each forced to 16 characters by padKey. encrypt
 * returns Base64 text without line breaks, and decrypt expects that Base64 form back, so both
 * sides must pass the same key and padding text.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 *      加密解密
 */
public class CryptoUtil {

    public static String encrypt(String pwd, String secretKey, String paddingTxt) throws Exception {
        String ivText = padKey(paddingTxt);
        // Key and IV bytes use the platform default charset, so 16 characters give 16 bytes only
        // when each character encodes to a single byte.
        byte[] key = padKey(secretKey).getBytes();
        SecretKeySpec sKeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, iv);
        byte[] encrypted = cipher.doFinal(pwd.getBytes(StandardCharsets.UTF_8));
        String s = new String( android.util.Base64.encode(encrypted, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8).trim();

        return s;
    }

    public static String decrypt(String pwd, String secretKey, String paddingTxt) throws Exception {
        String ivText = padKey(paddingTxt);
        byte[] key = padKey(secretKey).getBytes();

        SecretKeySpec sKeySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, iv);
        // DEFAULT decoding also accepts text that contains line breaks, not only the NO_WRAP
        // output of encrypt.
        byte[] encrypted = android.util.Base64.decode(pwd, android.util.Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // 不足16位时在前面补齐，超过16位时截断
    private static String padKey(String key) {
        String temp = "";
        int len = 16;
        // Example: a 3-character key gives diff -13, so 13 filler pieces are placed before it; a
        // 20-character key keeps its first 16 characters; a key of exactly 16 is returned as is. A
        // null key throws here.
        int keyLen = key.length();
        int diff = keyLen - len;
        if (diff < 0) {
            StringBuilder tempBuilder = new StringBuilder(temp);
            for (int i = 0; i < -diff; i++) {
                tempBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            key = tempBuilder.append(key).toString();
        }else if (diff > 0) {
            key = key.substring(0, 16);
        }
        return key;
    }
}
