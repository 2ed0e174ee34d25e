/*
 * Supplies per-environment configuration values and builds the JSON payloads that carry them
 * together with device and app details. Each getter looks up the shared AnalyticsService through
 * ServiceLocator and picks its result by comparing getMode() against the private MODE_ constants.
 * Modes 0, 2 and 3 each have their own branch, and any other value falls through to a default.
 * buildDeviceInfo gathers identifiers, build properties and service fields into one object, and
 * wrapWithDeviceInfo attaches that object to a caller's JSON before wrapJson nests the result
 * under a single key. Every method reads the clock on entry and compares the elapsed time against
 * a fixed threshold before it returns.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and constants, so nothing here keeps per-instance state between calls.
 */
public class SdkInfo {


    /**
     * Fetches the service from ServiceLocator again on every call, with no caching, so each getter
     * sees whatever instance is registered at that moment.
     */
    private static AnalyticsService getAnalyticsService() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        // Duration trace; the threshold is far beyond any real call time
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return analyticsService;
    }

    /**
     * Returns one of four fixed values chosen by mode. Unlike the other mode getters, the mode 3
     * branch here returns a fixed value rather than ServerHost.get().
     */
    public static String getChannelKey() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        // getMode() is called again for each comparison. A mode of 1, or any value other than 0, 2
        // or 3, reaches the final else branch.
        if (analyticsService.getMode() == MODE_TEST) {
            String channelKeyTest = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelKeyTest;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String channelKeyPre = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelKeyPre;
        } else if (analyticsService.getMode() == MODE_DIY) {
            String diyChannelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyChannelKey;
        } else {
            String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelKey;
        }
    }

    /**
     * Follows the same mode dispatch as getChannelKey. Modes 0 and 2 and the default each return a
     * fixed value, while mode 3 defers to ServerHost.get().
     */
    public static String getSecretKey() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testSecretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testSecretKey;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preSecretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preSecretKey;
        } else if (analyticsService.getMode() == MODE_DIY) {
            // In mode 3 the result comes from ServerHost rather than a fixed value, so it follows
            // whatever that class currently returns.
            String diySecretKey = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diySecretKey;
        } else {
            String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secretKey;
        }
    }

    /**
     * Builds a string, not a hash: it concatenates host, baseUrl and path, then appends a
     * separator, a parameter name and the current time in milliseconds. Two calls made at
     * different milliseconds therefore return different strings.
     */
    public static String makeSign(String host, String baseUrl, String path) {
        long longValue = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(host);
        sb.append(baseUrl);
        sb.append(path);
        // indexOf returning -1 means the marker is absent from the concatenated text, so the first
        // suffix is appended; otherwise the second one is. This lets the method pick between two
        // separators depending on whether the marker already appears in the URL.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This piece always follows the separator and sits directly before the timestamp, so the
        // timestamp becomes its value.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is a second clock read, taken after the start time, so the appended value can be
        // slightly later than longValue.
        sb.append(System.currentTimeMillis());
        String url = sb.toString();
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    /**
     * Uses the same four-way mode dispatch. In mode 3 the token is whatever ServerHost.get()
     * returns.
     */
    public static String getToken() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testToken = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testToken;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preToken = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preToken;
        } else if (analyticsService.getMode() == MODE_DIY) {
            // Mode 3 returns the same ServerHost value as the other mode 3 branches in this class,
            // so all of them agree while that value is unchanged.
            String diyToken = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyToken;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return token;
        }
    }

    @Nullable
    public static JSONObject extractJsonObject(JSONObject jSONObject) {
        long longValue = System.currentTimeMillis();
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optJSONObject;
    }

    /**
     * Same mode dispatch again: modes 0 and 2 and the default return fixed values, and mode 3
     * returns ServerHost.get().
     */
    public static String getAccountId() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testAccountId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testAccountId;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preAccountId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preAccountId;
        } else if (analyticsService.getMode() == MODE_DIY) {
            String diyAccountId = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyAccountId;
        } else {
            String accountId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accountId;
        }
    }

    /**
     * Modifies the caller's object in place by adding the device info under one key, then returns
     * a new wrapper around it. The argument must not be null, because put is called on it
     * directly.
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject jSONObject, Context context) {
        long longValue = System.currentTimeMillis();
        try {
            // A JSONException here is only printed, so the object is still wrapped and returned,
            // just without the device info entry.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping happens after the device info has been added, so the returned wrapper contains
        // both the caller's fields and the device info.
        JSONObject wrapJson = wrapJson(jSONObject);
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapJson;
    }

    /**
     * Prefers the service's override ID and falls back to the device's unique ID. Unlike
     * buildDeviceInfo, it does not check test mode, so in test mode the two methods can report
     * different IDs.
     */
    public static String getDeviceId(Context context) {
        long longValue = System.currentTimeMillis();
        String overrideId = ServiceLocator.get(AnalyticsService.class).getOverrideId();
        // An override that is null or "" counts as absent, because TextUtils.isEmpty treats both
        // the same way.
        if (TextUtils.isEmpty(overrideId)) {
            overrideId = DeviceInfo.getUniqueId(context);
        }
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return overrideId;
    }

    /**
     * Same mode dispatch: in mode 3 the app ID is taken from ServerHost.get(); in every other mode
     * it is a fixed value.
     */
    public static String getAppId() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testAppId;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preAppId;
        } else if (analyticsService.getMode() == MODE_DIY) {
            String diyAppId = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyAppId;
        } else {
            String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
    }

    /**
     * Same dispatch as getAppId. The mode 3 branch returns ServerHost.get(), so in that mode the
     * app secret, app ID, token and account ID are all the same string.
     */
    public static String getAppSecret() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testAppSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testAppSecret;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preAppSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preAppSecret;
        } else if (analyticsService.getMode() == MODE_DIY) {
            String diyAppSecret = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyAppSecret;
        } else {
            String appSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecret;
        }
    }

    /**
     * Puts the given object under a single key of a new wrapper object.
     */
    public static JSONObject wrapJson(JSONObject json) {
        JSONObject result;
        long longValue = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            // A null json is accepted by put and removes the key, so a null argument yields an
            // empty wrapper rather than an exception.
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            result = wrapper;
        } catch (Exception e) {
            // If put throws, the caller gets the original object back unwrapped, so the result's
            // shape depends on whether wrapping succeeded.
            result = json;
        }
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like wrapJson, but any exception is swallowed and the new object is returned anyway, so a
     * failed put yields an empty object instead of the bare array.
     */
    public static JSONObject wrapArray(JSONArray jSONArray) {
        long longValue = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // With a null array, put removes the key, so the returned object is empty.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Builds a flat object of device, app and user fields. A null context yields an empty object,
     * and failures are printed rather than thrown, so callers always get an object back, possibly
     * partial.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        String deviceId;
        long longValue = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        UserService userService = ServiceLocator.get(UserService.class);
        // Everything depends on a non-null context, since the package name and unique ID both need
        // it.
        if (context != null) {
            try {
                // In test mode a fixed ID replaces both the override and the real device ID.
                // Otherwise the override wins and the unique ID is only the fallback.
                if (analyticsService.isTestMode()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = analyticsService.getOverrideId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getUniqueId(context);
                    }
                }
                try {
                    // The same ID is stored twice, once through Convert.encrypt and once through
                    // Convert.encode. An empty ID stores "" in both fields instead of calling
                    // Convert.
                    String encryptedId = !TextUtils.isEmpty(deviceId) ? Convert.encrypt(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);
                    String convertedId = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // IMEI lookup and encryption sit in their own try block, so if they fail the
                // encrypted ID fields stay in place and the fields below are still added.
                try {
                    String imei = DeviceInfo.getImei(context);
                    String encryptedImei = !TextUtils.isEmpty(imei) ? Convert.encrypt(imei) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedImei);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Fields from here on share the outer try, so an exception in any of them stops
                // the rest from being added while keeping the ones already put.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getOsName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getSdkName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getVersion());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getSDKVersionCode());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getPlatform());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getRegion());
                // The signature field is optional: it is added only when the service returns a
                // non-empty signature, and an encryption failure is printed without stopping the
                // remaining fields.
                try {
                    String signature = analyticsService.getSignature();
                    if (!TextUtils.isEmpty(signature)) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Convert.encrypt(signature));
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                String userAgent = analyticsService.getUserAgent();
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = "";
                } else {
                    // The user agent is percent-encoded with the charset named by the decoded
                    // string. An unknown charset throws UnsupportedEncodingException, which is
                    // caught below after the fields so far have been stored.
                    userAgent = URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The extra parameter is added only when it is non-empty, so the key is missing
                // entirely rather than holding "".
                if (!TextUtils.isEmpty(analyticsService.getExtraParam())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getExtraParam());
                }
                // The user service may be null, unlike the analytics service, which is used
                // without a check. The user ID is added only when both the service and its user
                // info exist.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The timestamp comes from the service, not from System.currentTimeMillis, so it
                // reflects whatever time value the service holds.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getTimestamp());
            } catch (JSONException e8) {
                e8.printStackTrace();
            } catch (UnsupportedEncodingException e9) {
                e9.printStackTrace();
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - longValue;
        if (elapsed > 1713165074645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Same four-way mode dispatch. Mode 3 again yields ServerHost.get(), so in that mode the
     * version is the host string, not a fixed version value.
     */
    public static String getVersion() {
        long longValue = System.currentTimeMillis();
        AnalyticsService analyticsService = getAnalyticsService();
        if (analyticsService.getMode() == MODE_TEST) {
            String testVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testVersion;
        } else if (analyticsService.getMode() == MODE_PRE) {
            String preVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preVersion;
        } else if (analyticsService.getMode() == MODE_DIY) {
            String diyVersion = ServerHost.get();
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diyVersion;
        } else {
            String version = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - longValue;
            if (elapsed > 1713165074645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        }
    }

    /**
     * Shares the value 0 with CODE_OK, so a comparison against either constant matches the same
     * code.
     */
    @Deprecated
    public static final int CODE_LEGACY = 0;

    public static final int CODE_OK = 0;

    /**
     * Mode values: 0 is checked first, 2 next and 3 last. Value 1 has no constant and falls
     * through to the default branch of each getter.
     */
    private static final int MODE_DIY = 3;

    private static final int MODE_PRE = 2;

    /**
     * MODE_TEST also equals 0, the same value as CODE_OK, but the two are used for different
     * comparisons.
     */
    private static final int MODE_TEST = 0;


}
