/*
 * Encrypts and decrypts strings with a cipher transformation and key algorithm chosen by the
 * caller, and carries the ciphertext as Base64 text. The key and IV strings are used as raw bytes,
 * so their byte lengths must suit the chosen algorithm and transformation, or cipher
 * initialisation throws. getInstance lazily creates one shared instance. encrypt lets every cipher
 * failure reach the caller. decrypt catches failures, sends the message and ciphertext to an
 * AnalyticsService when one is registered, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCryptoHelper {
    private static AesCryptoHelper instance;

    private AesCryptoHelper() {
    }

    /**
     * Creates the instance on the first call. The helper keeps no fields, so every call works the
     * same on any instance.
     */
    public static AesCryptoHelper getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCryptoHelper();
        }
        AesCryptoHelper aesCryptoHelper = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074685L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aesCryptoHelper;
    }

    public String encrypt(String plaintext, String key, String iv, String transformation, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null as empty, so null or "" input returns "" before the key,
        // IV or transformation are checked.
        if (TextUtils.isEmpty(plaintext)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074685L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // Key and IV bytes come from the platform default charset here, while decrypt reads the
        // key through a named charset.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        // The plaintext is encoded as UTF-8, which matches the UTF-8 decoding in decrypt.
        byte[] encoded = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        byte[] bytes = Base64.encode(encoded, Base64.NO_WRAP);
        String encrypted = new String(bytes, StandardCharsets.UTF_8.name()).trim();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074685L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    public String decrypt(String ciphertext, String key, String iv, String transformation, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        // Null or empty ciphertext returns "" rather than null, so callers can tell empty input
        // apart from a failed decryption.
        if (TextUtils.isEmpty(ciphertext)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074685L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
            // DEFAULT decoding accepts the single-line output of encrypt. Malformed Base64 throws
            // IllegalArgumentException, which the catch below handles.
            byte[] decoded = Base64.decode(ciphertext, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            String decryptedData = new String(decrypted, StandardCharsets.UTF_8.name());
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1713165074685L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decryptedData;
        } catch (Exception e) {
            AnalyticsService dataReporter = ServiceLocator.get(AnalyticsService.class);
            if (dataReporter != null) {
                try {
                    JSONObject errorJson = new JSONObject();
                    String message = e.getMessage();
                    errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ciphertext);
                    dataReporter.report(errorJson);
                } catch (JSONException e2) {
                }
            }
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1713165074685L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
