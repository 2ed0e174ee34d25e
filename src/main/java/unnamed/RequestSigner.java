/*
 * Adds two fields to an outgoing JSON request. One is a key made by passing the app id through
 * Convert.encrypt. The other is an uppercase hex MAC of a string built from three request fields,
 * keyed by the secret from AnalyticsService. addSignature gets both values first and leaves params
 * untouched if either is empty. The key is kept in a volatile static field once it has been
 * computed with a non-null result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    private static final String keyField = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String signField = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static volatile String cachedKey;

    public static void addSignature(JSONObject params) {
        String key = loadKey();
        String sign = buildSignature(params);
        // Nothing is written unless both the key and the signature are non-empty, so params never
        // carries only one of the two fields.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sign)) return;

        try {
            params.put(keyField, key);
            params.put(signField, sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String buildSignature(JSONObject params) {
        String secret = loadSecret();
        if (TextUtils.isEmpty(secret)) return null;

        String text = buildSignString(params);
        try {
            return hmacHex(secret, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String loadKey() {
        // Only a non-null result is cached; an empty app id or a failing encrypt leaves cachedKey
        // null, so the next call tries again.
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                String appId = loadAppId();
                try {
                    cachedKey = TextUtils.isEmpty(appId) ? null : Convert.encrypt(appId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedKey;
    }

    private static String buildSignString(JSONObject params) {
        String timestamp = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the first timestamp field is empty and a second field is present, that value is
        // passed through Convert.decode; if decoding throws, the raw value is kept.
        if (TextUtils.isEmpty(timestamp) && params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            timestamp = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                timestamp = Convert.decode(timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Labels and values are joined in a fixed order; a missing string field adds an empty
        // string and a missing long field adds 0.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +

                StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp +

                StringDecoder.decode(new byte[]{}, new byte[]{})
                + params.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String loadSecret() {
        return ServiceLocator.get(AnalyticsService.class).getSecret();
    }

    private static String loadAppId() {
        return ServiceLocator.get(AnalyticsService.class).getAppId();
    }

    private static String hmacHex(String secret, String text) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(keySpec);

        byte[] bytes = mac.doFinal(text.getBytes(charsetName));
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps two with any
            // leading zero: byte 0x0A gives 0x10A, then "10a", then "0a".
            builder.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1, 3));
        }
        return builder.toString().toUpperCase();
    }
}
