package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Shared object for the cached path. It is created and filled with the static entries only
     * while null, and nothing in this class sets it back to null, so those entries keep their
     * first values for the life of the process.
     */
    private static JSONObject cachedDeviceInfo;
    /**
     * Checked at the start of each collectDeviceInfo call; when true, every collection goes
     * through the synchronized cached path.
     */
    private static boolean useCache = false;

    private static StringBuilder builderCache;

    /**
     * Result of convertDeviceId kept between cached calls. It starts as null, which
     * TextUtils.isEmpty treats as empty, and is recomputed only while empty; resetCachedOaid
     * empties it to force a new conversion.
     */
    private static String cachedOaid;

    /**
     * Takes effect on the next collectDeviceInfo call; objects already handed out are not changed.
     */
    public static void setUseCache(boolean useCache) {
        DeviceInfoHelper.useCache = useCache;
    }

    /**
     * Goes through collectDeviceInfoShort, so this is needSign=false and wholesome=true.
     */
    public static JSONObject getDeviceInfo(Context context) {
        return collectDeviceInfoShort(context, false);
    }

    /**
     * needSign adds the raw device id only when wholesome is also true; wholesome adds the
     * converted id and puts the device id into the digest input. A null context returns an empty
     * object, and a JSONException stops filling partway and returns whatever was put so far.
     */
    public static JSONObject collectDeviceInfo(Context context, boolean needSign, boolean wholesome) {
        if (useCache) {
            return getCachedDeviceInfo(context, needSign, wholesome);
        }
        
        // Start mark for the elapsed-time string built just before returning.
        long time1 = SystemClock.elapsedRealtime();
        JSONObject o = new JSONObject();

        if (context != null) {
            try {
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformCode());
                // Both flags are required, so needSign=true with wholesome=false adds nothing
                // here.
                if (needSign&&wholesome) {
                    o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdOrFallback(context));
                }
                if (wholesome) {
                    // Any Exception from the MDID service, not only JSONException, falls back to
                    // storing the raw device id under the same key, so this entry is present
                    // whenever wholesome is true.
                    try {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidService().convertDeviceId(getDeviceIdOrFallback(context)));
                    } catch (Exception e) {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdOrFallback(context));
                    }
                }
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);

                // Version code and name are read for this app's own package, taken from the passed
                // context.
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));


                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());

                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

                // Four fixed -1 entries and a constant string, written the same on every device.
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.sectionFilter);

                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getOperatorName());
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getSimState());

                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getSerialInfo(context));


                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getAndroidId(context));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOverrideName(context));

                // The bean may be null, in which case neither entry is written. The OAID value
                // comes from getOaid2, which returns "" unless the AppSettings flag is on, so the
                // key can hold an empty string even when the bean has an OAID.
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }

                    if (bean.getCdid() != null) {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }

                // Uses the application's resources from AppBootstrap, not the context argument.
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenInfo.getInstance().getAspectRatio(AppBootstrap.getApplication().getResources()));

                // The same millisecond value goes into the object and into the digest input, so
                // both carry matching times; a second currentTimeMillis call here would break that
                // match.
                long time = System.currentTimeMillis();
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);

                // Digest input order: decoded prefix, ConfigKeys4.sectionFilter, decoded piece,
                // device id only when wholesome, decoded piece, time, two decoded pieces. With
                // wholesome=false the device-id segment is simply absent.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(ConfigKeys4.sectionFilter);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(wholesome) {
                    builder.append(getDeviceIdOrFallback(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(time).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Lower-cased so the digest's letter case does not depend on Md5Utils.
                String encode = Md5Utils.md5(builder.toString()).toLowerCase();

                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String collectDeviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - time1);
        return o;
    }

    /**
     * Always passes wholesome=true.
     */
    public static JSONObject collectDeviceInfoShort(Context context, boolean needSign) {
        return collectDeviceInfo(context, needSign,true);
    }

    /**
     * Straight delegation to the device service from ComponentManager.
     */
    public static String getDeviceIdentifier() {

        return ComponentManager.Companion.getInstance().getDeviceService().getDeviceIdentifier();
    }

    /**
     * getChannel receives DebugConfig.isDebug(), so in debug builds the SettingsStore value is
     * compared and otherwise ConfigKeys4.sectionOwner is.
     */
    public static boolean isDefaultChannel() {
        return getChannel(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The flag does not affect the result; every call returns the same decoded string.
     */
    public static String getSeparator(boolean isNormal) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The channel from getChannel becomes the leading part of the string built by
     * buildSignedString.
     */
    public static String buildSignedKey(int someValue, String someKey, boolean isProduction) {
        String channel = getChannel(isProduction);
        return buildSignedString(someValue, someKey, channel, isProduction);
    }

    public static String withPrefix(String someValue, boolean isProduction) {
        String prefix = getChannel(isProduction);
        return prefix + someValue;
    }

    /**
     * Adds a decoded separator and the current millis only when the value does not already contain
     * that separator, so a second call leaves the string unchanged; null is returned as null.
     */
    public static String appendTimestamp(String someValue) {
        if (someValue != null && !someValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            someValue += StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return someValue;
    }

    /**
     * Synchronized on the class so concurrent callers cannot interleave updates to the shared
     * object. Static entries are written once, while each per-call entry is removed and then
     * written again, so a flag used on an earlier call does not leave its entry behind.
     */
    public synchronized static JSONObject getCachedDeviceInfo(Context context, boolean needSign, boolean wholesome) {
        long time1 = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();

                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.sectionFilter);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getOperatorName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getSimState());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getSerialInfo(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // Removing first matters: after a call with needSign=true, a later call with
                // needSign=false would otherwise still carry the device id.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needSign&&wholesome) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdOrFallback(context));
                }

                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (wholesome) {
                    String deviceId = getDeviceIdOrFallback(context);
                    try {
                        // The conversion runs only while cachedOaid is empty and a device id
                        // exists. If the device id is empty, cachedOaid stays empty and the put
                        // below writes that value; a null value makes JSONObject.put remove the
                        // key.
                        if(TextUtils.isEmpty(cachedOaid)&&!TextUtils.isEmpty(deviceId)) {
                            cachedOaid = ComponentManager.Companion.getInstance().getMdidService().convertDeviceId(deviceId);
                        }
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }

                // Device token and identifier are fetched only until a non-empty value is stored,
                // then reused on later calls.
                if (cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "").isEmpty()) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());
                }
                if (cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "").isEmpty()) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                }

                // Android id and override name are refreshed on every call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getAndroidId(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOverrideName(context));

                // Same null checks as in collectDeviceInfo; these keys are not removed first, so a
                // value from an earlier call stays if the bean is now null.
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }

                    if (bean.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }

                // Aspect ratio and time are replaced on every call, and the same time value feeds
                // the digest below.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenInfo.getInstance().getAspectRatio(AppBootstrap.getApplication().getResources()));
                long time = System.currentTimeMillis();

                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);

                // Same digest layout as collectDeviceInfo: the device id is included only when
                // wholesome is true, with the shared time after it.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys4.sectionFilter + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if(wholesome) {
                    builder.append(getDeviceIdOrFallback(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(time).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String encode = Md5Utils.md5(builder.toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long time2 = SystemClock.elapsedRealtime();
        // Hand out a copy so callers cannot change the cached object
        JSONObject clonedObject = null;
        // Round-trips through toString to hand out an independent copy. If that parse throws, the
        // shared object itself is returned, and caller changes would then reach the cache.
        try {
            clonedObject = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String clone = StringDecoder.decode(new byte[]{}, new byte[]{}) + (time2 - time1);
        return clonedObject;
    }

    /**
     * Only a release call with a non-empty stored value is inspected. The three substrings are
     * tried in order and the first match wins, so a value containing both the first and second
     * substrings gets the first result. Every other case returns ConfigKeys4.sectionCategory.
     */
    public static String getChannelName(boolean isReleaseBuild) {
        if (isReleaseBuild) {
            SettingsStore settings = SettingsStore.getInstance();
            String channelString = settings.getValue();

            if (!channelString.isEmpty()) {
                if (channelString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (channelString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (channelString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return ConfigKeys4.sectionCategory;
                }
            }
        }

        return ConfigKeys4.sectionCategory;
    }

    /**
     * getSeparator ignores its flag, so the prefix here is the same for production and
     * non-production calls.
     */
    public static String buildSignedKeyAlt(int someValue, String someKey, boolean isProduction) {
        String separator = getSeparator(isProduction);
        return buildSignedString(someValue, someKey, separator, isProduction);
    }

    /**
     * The new wrapper holds a constant 0, the inverted debug flag (debug gives 0, otherwise 1) and
     * the original params nested. On any exception the original params are returned unwrapped, so
     * callers may receive either shape.
     */
    public static RequestParams wrapParams(RequestParams params, boolean isDebugMode) {
        RequestParams wholesome = new RequestParams();

        try {
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebugMode ? 0 : 1);
            wholesome.putParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }

        return wholesome;
    }

    public static boolean isLegacyChannel() {
        return getChannel(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same as buildSignedKey but prefixed with the name chosen by getChannelName.
     */
    public static String buildSignedKeyByChannel(int someValue, String someKey, boolean isProduction) {
        String channelName = getChannelName(isProduction);
        return buildSignedString(someValue, someKey, channelName, isProduction);
    }

    /**
     * Empties the OAID rather than nulling it; both count as empty for the check in
     * getCachedDeviceInfo.
     */
    public static void resetCachedOaid() {
        cachedOaid = "";
    }

    /**
     * A release call returns the stored SettingsStore value, or a decoded default when that value
     * is empty; any other call returns ConfigKeys4.sectionOwner.
     */
    public static String getChannel(boolean isReleaseBuild) {
        if (isReleaseBuild) {
            SettingsStore settings = SettingsStore.getInstance();
            String channelString = settings.getValue();

            if (!channelString.isEmpty()) {
                return channelString;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigKeys4.sectionOwner;
    }

    /**
     * Reads SettingsStore only when the flag is true. One specific stored value is swapped for
     * another decoded string before the empty check, and an empty result falls through to
     * ConfigKeys4.sectionOwner.
     */
    public static String getChannelSafe(boolean isDebugBuild) {
        if (isDebugBuild) {
            SettingsStore settings = SettingsStore.getInstance();
            String channelString = settings.getValue();

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelString)) {
                channelString = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!channelString.isEmpty()) {
                return channelString;
            }
        }
        return ConfigKeys4.sectionOwner;
    }

    /**
     * Non-debug builds always report ConfigKeys4.maxLength; debug builds report the environment
     * type chosen in AppSettings.
     */
    public static int getPlatformCode() {
        if (!DebugConfig.isDebug()) {
            return ConfigKeys4.maxLength;
        }

        AppSettings settings = AppSettings.getInstance();
        return settings.getEnvironmentType();
    }

    /**
     * In debug builds a non-empty override from MediaStoreSettings takes precedence; otherwise the
     * MDID service's OAID is used. Callers in this class reach it only after checking that
     * getMdidInfo() is non-null.
     */
    public static String getOaid2(Context context) {
        if (AppSettings.getInstance().isDarkModeEnabled()) {
            if (DebugConfig.isDebug()) {
                MediaStoreSettings settings = MediaStoreSettings.getInstance();
                String oaid2 = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid2)) {
                    return oaid2;
                }
            }
            return ComponentManager.Companion.getInstance().getMdidService().getMdidInfo().getOaid();
        }

        return "";
    }

    /**
     * Order is prefix, separator, suffix, production flag (true gives 0, false gives 1), a literal
     * 0 and the current millis, joined by decoded pieces.
     */
    public static String buildRawToken(String prefix, String suffix, String separator, boolean isProduction) {
        return prefix + separator + suffix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (isProduction ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + 0
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * Same gating as getOaid2: the AppSettings flag decides whether any id is returned, and in
     * debug builds a stored non-empty override is preferred over DeviceInfoUtils.
     */
    public static String getDeviceIdOrFallback(Context context) {
        if (AppSettings.getInstance().isDarkModeEnabled()) {
            if (DebugConfig.isDebug()) {
                MediaStoreSettings settings = MediaStoreSettings.getInstance();
                String deviceId = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
            return DeviceInfoUtils.getDeviceId(context);
        }

        return "";
    }

    /**
     * Result starts with someSeparator and someKey, then someValue, the production flag as 0 or 1,
     * a literal 0 and the current millis, joined by decoded pieces; each call differs through the
     * time.
     */
    public static String buildSignedString(int someValue, String someKey, String someSeparator, boolean isProduction) {
        return someSeparator + someKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + someValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (isProduction ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + 0
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * Works on the object from getDeviceInfo. When the checked key exists, the value from
     * optString is passed through Convert.encrypt and stored, and then an entry is removed.
     * Exceptions are swallowed, so the object can come back partly changed.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfo = getDeviceInfo(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Convert.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * Unlike buildSignedKey there is no production-flag segment; the channel is chosen by
     * DebugConfig.isDebug().
     */
    public static String buildKey(int someValue, String someKey) {
        String channel = getChannel(DebugConfig.isDebug());
        return channel + someKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + someValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * isDebugMode is passed as the wholesome argument with needSign=false, so true adds the
     * converted id and the device id in the digest. On a JSONException the wrapper is returned
     * empty.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean isDebugMode) {
        JSONObject wholesome = new JSONObject();

        try {
            JSONObject jsonObject = collectDeviceInfo(context, false, isDebugMode);
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wholesome;
    }

    public static String buildRawTokenWithChannel(String someKey, String someValue, boolean isProduction) {
        String channel = getChannel(isProduction);
        // With these argument positions, buildRawToken receives channel as prefix, someKey as
        // suffix and someValue as separator, so the result reads channel, someValue, then someKey.
        return buildRawToken(channel, someKey, someValue, isProduction);
    }

    public static boolean isNonDefaultChannel() {
        return getChannel(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always collects with wholesome=true.
     */
    public static JSONObject getWrappedDeviceInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    /**
     * Same shape as wrapParams but for JSONObject. On failure the original params are returned
     * unwrapped.
     */
    public static JSONObject wrapResult(JSONObject params, boolean isDebugMode) {
        JSONObject wholesome = new JSONObject();

        try {
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebugMode ? 0 : 1);
            wholesome.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }

        return wholesome;
    }

    /**
     * Reads MediaStoreSettings regardless of build type or the AppSettings flag, and yields null
     * when nothing is stored.
     */
    public static String getStoredOaid() {
        MediaStoreSettings settings = MediaStoreSettings.getInstance();
        return settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }
}
