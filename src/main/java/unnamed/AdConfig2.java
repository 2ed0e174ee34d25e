/*
 * Holds the settings of one ad configuration and hands them out through getters, with the nested
 * Builder as the usual way to create one. The Builder records which of nineteen fields were set
 * explicitly, and build() fills the others from the static getDefault methods before calling the
 * constructor. toBuilder() goes the other way, turning the stored fields back into a Builder.
 * Several string getters pass their stored value through resolveAppValue, so a non-empty entry in
 * AdSourceConfigManager's ad-source map takes precedence at read time. The Builder's StartSettings
 * object is handed to the built config, and a few setters change a config after it is built.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances stay mutable after construction: setDryRun, setLink, setListener, setImageUrl,
 * setRequester, setSessionToken and setInitialized write fields directly. Only the initialized
 * field is volatile, so only a write to it is guaranteed visible to other threads without outside
 * ordering. Readers on another thread that need the other setters' values must be ordered by the
 * caller, for example by handing the config over through a synchronized or concurrent structure
 * after the last write.
 */
public class AdConfig2 {
    /**
     * setEnabled(int) compares its argument with FLAG_ENABLED alone, so passing FLAG_NONE takes
     * the not-equal branch and stores false in the builder.
     */
    public static final int FLAG_NONE = 0;
    /**
     * The only value that setEnabled(int) maps to true. The comparison is by int value, so any
     * constant that equals 1 has the same effect as this one.
     */
    public static final int FLAG_ENABLED = 1;
    /**
     * setEnabled(FLAG_SECONDARY) compares 2 with 1, gets false, and therefore leaves the config
     * disabled, the same result as FLAG_NONE.
     */
    public static final int FLAG_SECONDARY = 2;
    /**
     * Has the same value 1 as FLAG_ENABLED, so setEnabled(FLAG_ACTIVE) also yields an enabled
     * config; once passed as an int the two constants cannot be told apart.
     */
    public static final int FLAG_ACTIVE = 1;
    /**
     * Becomes 1, from defaultAdPosition, when the builder never called setAdPosition(int). A
     * builder-supplied 0 stays 0, because build() decides by the set-flag and not by the value.
     */
    private int adPosition;
    /**
     * No set-flag backs this field, so a builder that never calls setEnabled hands false to the
     * constructor; isEnabled, isAdEnabled and isAdShowEnabled all return it as stored.
     */
    private boolean enabled;
    private String appName;
    /**
     * Kept exactly as given. getAppId returns it only when the ad-source map has no non-empty
     * appId for that getter's source key, so this field and the getter's result can differ at run
     * time.
     */
    private String appId;
    private String appKey;
    private String appSecret;
    private String placementId;
    private String title;
    private String subtitle;
    private String iconUrl;
    private String imageUrl;
    private String link;
    private String actionText;
    private String packageName;
    private String deepLink;
    /**
     * Plain int with no default method and no set-flag; an unset builder value reaches the config
     * as 0, and the same holds for height on the next line.
     */
    private int width;
    private int height;
    private String description;
    private String category;
    /**
     * Set through setAdSize, or through the setHeight(AppBootstrap.Callback2) overload, which only
     * delegates to setAdSize; getAdSize returns the same reference.
     */
    private AppBootstrap.Callback2 adSize;
    private String trackingUrl;
    private String clickUrl;
    private String impressionUrl;
    private String videoUrl;
    private String videoCover;
    private String extraData;
    private String sourceName;
    private String adTypeName;
    private String adClassName;
    private String customTag;
    /**
     * defaultChannelFlag returns true, so isChannelFlag reports true for any config whose builder
     * never called setChannelFlag; setChannelFlag(false) is what turns it off.
     */
    private boolean channelFlag;
    /**
     * When the builder skipped setSessionId, build() fills this from getDefaultSessionId().
     * setSessionId(null) still counts as set, so the config then holds null instead of the default
     * text.
     */
    private String sessionId;
    private String requestId;
    /**
     * tagList and tags, further down, are separate lists with separate getters and builder
     * setters. The builder overload setTagList(LogConfigE[]) writes neither of them; it goes to
     * logConfigs.
     */
    private List<String> tagList;
    private boolean preloadControl;
    private boolean cacheControl;
    private String videoSource;
    private String adUnitId;
    private String fallbackUrl;
    private String ownerId;
    private String targetUrl;
    private String bidPrice;
    private String iconText;
    private boolean reportControl;
    private boolean closeable;
    /**
     * Deprecated, yet it is the value returned by isEnabledFlag and isToastEnabled as well as
     * isDebugFlag. It is false through defaultDebugFlag unless setDebugFlag was called on the
     * builder.
     */
    @Deprecated
    private boolean debugFlag;
    /**
     * getReportUrl substitutes a string from StringDecoder.decode when this field is null or
     * empty; any other value is returned exactly as stored, with no ad-source lookup.
     */
    private String reportUrl;
    private String skipText;
    private String loadUrl;
    private String backupUrl;
    private String debugText;
    private boolean autoPlay;
    private boolean muted;
    /**
     * Defaults to -1 through defaultTimeout rather than to the int default 0, so getTimeout
     * reports -1 for a config built without setTimeout, and 0 only when 0 was set on purpose.
     */
    private int timeout;
    private boolean rewardEnabled;
    private boolean splashEnabled;
    private String splashText;
    private boolean retryEnabled;
    private Class<? extends AdServiceProvider> providerClass;
    private Class<? extends AdListener2> listenerClass;
    /**
     * Replaceable after construction through setListener; getListener returns whatever was
     * assigned last, and toBuilder copies that latest value.
     */
    private QueryCallback listener;
    /**
     * Also replaceable after build through setRequester, so the requester read later may differ
     * from the one given to the builder.
     */
    private AdRequester requester;
    private Class<? extends Activity> hostActivityClass;
    private BooleanCallback receiver;
    private String unitCode;
    private String unitName;
    private boolean logEnabled;
    /**
     * Stays null unless the builder called setLogConfigs or setTagList(LogConfigE[]), because
     * defaultLogConfigs returns null rather than an empty array. getLogConfigs hands back this
     * array reference itself.
     */
    private LogConfigE[] logConfigs;
    private boolean testMode;
    /**
     * Becomes 0 through defaultMaxCount when the builder never set it; setMaxCount(0) gives the
     * same number but marks the value as set.
     */
    private int maxCount;
    private List<String> tags;
    private int priority;
    private RequestSigner2 signer;
    /**
     * One of only two boolean fields whose default is true, the other being channelFlag. A config
     * gets false here only when setMockEnabled(false) was called on its builder or the constructor
     * was called directly.
     */
    private boolean mockEnabled;
    private boolean dryRun;
    private boolean extrasEnabled;
    /**
     * A built config receives a new empty HashMap when setExtrasMap was not called, so getExtras
     * on it returns null for any key instead of throwing. A map passed to setExtrasMap is stored
     * by reference and stays shared with the caller.
     */
    private Map<String, List<String>> extrasMap;

    /**
     * Assigns each argument to the field of the same name with no validation and no copying, so
     * lists, maps and arrays stay shared with the caller. Calling it directly skips the builder's
     * defaults: a timeout of 0 stays 0 instead of becoming -1, and mockEnabled false stays false.
     * The settings field keeps the fresh StartSettings from its initializer; only build() replaces
     * it afterwards, and the account fields are not among the parameters.
     */
    public AdConfig2(int adPosition, boolean enabled, String appName, String appId, String appKey, String appSecret,
            String placementId, String title, String subtitle, String iconUrl, String imageUrl, String link,
            String actionText, String packageName, String deepLink, int width, int height, String description,
            String category, AppBootstrap.Callback2 adSize, String trackingUrl, String clickUrl,
            String impressionUrl, String videoUrl, String videoCover, String extraData, String sourceName,
            String adTypeName, String adClassName, String customTag, boolean channelFlag, String sessionId,
            String requestId, List<String> tagList, boolean preloadControl, boolean cacheControl, String videoSource,
            String adUnitId, String fallbackUrl, String ownerId, String targetUrl, String bidPrice, String iconText,
            boolean reportControl, boolean closeable, boolean debugFlag, String reportUrl, String skipText,
            String loadUrl, String backupUrl, String debugText, boolean autoPlay, boolean muted, int timeout,
            boolean rewardEnabled, boolean splashEnabled, String splashText, boolean retryEnabled,
            Class<? extends AdServiceProvider> providerClass, Class<? extends AdListener2> listenerClass,
            QueryCallback listener, AdRequester requester, Class<? extends Activity> hostActivityClass,
            BooleanCallback receiver, String unitCode, String unitName, boolean logEnabled, LogConfigE[] logConfigs,
            boolean testMode, int maxCount, List<String> tags, int priority, RequestSigner2 signer,
            boolean mockEnabled, boolean dryRun, boolean extrasEnabled, Map<String, List<String>> extrasMap) {
        this.adPosition = adPosition;
        this.enabled = enabled;
        this.appName = appName;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.placementId = placementId;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.link = link;
        this.actionText = actionText;
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.width = width;
        this.height = height;
        this.description = description;
        this.category = category;
        this.adSize = adSize;
        this.trackingUrl = trackingUrl;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.videoUrl = videoUrl;
        this.videoCover = videoCover;
        this.extraData = extraData;
        this.sourceName = sourceName;
        this.adTypeName = adTypeName;
        this.adClassName = adClassName;
        this.customTag = customTag;
        this.channelFlag = channelFlag;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.tagList = tagList;
        this.preloadControl = preloadControl;
        this.cacheControl = cacheControl;
        this.videoSource = videoSource;
        this.adUnitId = adUnitId;
        this.fallbackUrl = fallbackUrl;
        this.ownerId = ownerId;
        this.targetUrl = targetUrl;
        this.bidPrice = bidPrice;
        this.iconText = iconText;
        this.reportControl = reportControl;
        this.closeable = closeable;
        this.debugFlag = debugFlag;
        this.reportUrl = reportUrl;
        this.skipText = skipText;
        this.loadUrl = loadUrl;
        this.backupUrl = backupUrl;
        this.debugText = debugText;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.timeout = timeout;
        this.rewardEnabled = rewardEnabled;
        this.splashEnabled = splashEnabled;
        this.splashText = splashText;
        this.retryEnabled = retryEnabled;
        this.providerClass = providerClass;
        this.listenerClass = listenerClass;
        this.listener = listener;
        this.requester = requester;
        this.hostActivityClass = hostActivityClass;
        this.receiver = receiver;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.logEnabled = logEnabled;
        this.logConfigs = logConfigs;
        this.testMode = testMode;
        this.maxCount = maxCount;
        this.tags = tags;
        this.priority = priority;
        this.signer = signer;
        this.mockEnabled = mockEnabled;
        this.dryRun = dryRun;
        this.extrasEnabled = extrasEnabled;
        this.extrasMap = extrasMap;
    }

    /**
     * Public entry point used by build(): wraps the private defaultRequestId and returns its
     * result unchanged. build() calls it only while requestIdSet is false, so an explicit
     * setRequestId, even with null, bypasses it.
     */
    public static String getDefaultRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = defaultRequestId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed-time branch only prints; the returned value was fixed on the line before it.
        // The same bracket of a clock read and a comparison wraps most methods of this class and
        // never changes their results.
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Priority used when setPriority was never called: 0, reached through getDefaultPriority in
     * build().
     */
    private static int defaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Default for extrasEnabled: false. build() asks for it through getDefaultExtrasEnabled only
     * when setExtrasEnabled was never called.
     */
    private static boolean defaultExtrasEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Used by build() for the muted field while mutedSet is false; it forwards the false returned
     * by defaultMuted.
     */
    public static boolean getDefaultMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultMuted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for dryRun: false. A config can still switch to true afterwards through the instance
     * method setDryRun.
     */
    private static boolean defaultDryRun() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default for maxCount: 0, used by build() through getDefaultMaxCount when the builder's
     * maxCountSet is false.
     */
    private static int defaultMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static boolean getDefaultExtrasEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultExtrasEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Yields 1 from defaultAdPosition. build() uses it only when setAdPosition(int) was not
     * called, so an untouched builder produces a config whose getAdPosition returns 1.
     */
    public static int getDefaultAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = defaultAdPosition();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes on the null from defaultLogConfigs, so an unset logConfigs reaches the config as null
     * and callers of getLogConfigs must handle a null array.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = defaultLogConfigs();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Default for retryEnabled: false, read by build() through getDefaultRetryEnabled when
     * retryEnabledSet is false.
     */
    private static boolean defaultRetryEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean getDefaultDryRun() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultDryRun();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for logEnabled: false, so logging stays off in a built config unless
     * setLogEnabled(true) was called.
     */
    private static boolean defaultLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Null default. The builder's toString still prints an unset array without failing, because
     * Arrays.deepToString returns the text null for a null argument.
     */
    private static LogConfigE[] defaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Gives true from defaultChannelFlag; build() consults it only while channelFlagSet is false.
     */
    public static boolean getDefaultChannelFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultChannelFlag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Besides defaultTimeout's -1, the only int default that is not 0: an unset ad position
     * becomes 1, while unset priority and maxCount become 0.
     */
    private static int defaultAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Public wrapper around defaultSessionId. build() calls it only when setSessionId was never
     * used, so each such config gets the text returned by StringDecoder.decode there.
     */
    public static String getDefaultSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = defaultSessionId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for closeable: false, used when setCloseable was never called on the builder.
     */
    public static boolean getDefaultCloseable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultCloseable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true, so mockEnabled is true in every config built without an explicit
     * setMockEnabled call.
     */
    public static boolean getDefaultMockEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultMockEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private static boolean defaultMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true; together with defaultChannelFlag these are the only boolean defaults in the
     * class that are not false.
     */
    private static boolean defaultMockEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private static boolean defaultCloseable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Wraps defaultRetryEnabled and hands back its false unchanged.
     */
    public static boolean getDefaultRetryEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultRetryEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The -1 returned here is what getTimeout reports for a config built without setTimeout.
     * setTimeout(0) yields 0 instead, because build() tests timeoutSet and not the value.
     */
    private static int defaultTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Wraps defaultMaxCount; build() calls it only while maxCountSet is false.
     */
    public static int getDefaultMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = defaultMaxCount();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for the deprecated debugFlag: false, so isEnabledFlag, isToastEnabled and
     * isDebugFlag all return false unless setDebugFlag was called.
     */
    private static boolean defaultDebugFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Wraps defaultLogEnabled and returns its false unchanged.
     */
    public static boolean getDefaultLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultLogEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for rewardEnabled: false.
     */
    private static boolean defaultRewardEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // Looks up the ad source's configured id (type 0), key (type 1) or secret (type 2); falls back to the given value.
    private String resolveAppValue(String defaultValue, String sourceKey, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type -1 returns defaultValue at once, before the ad-source map is read and without
        // writing a log line.
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075045L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        // The map is fetched from the AdSourceConfigManager singleton on each call and nothing is
        // cached here, so an entry added or changed after the config was built shows up on the
        // next getter call.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getAdSourceConfigMap();
        // Keys are compared in upper case: a source key "abc" looks up the entry stored under
        // "ABC", and an entry stored under a lower-case key is not matched. A null sourceKey would
        // throw NullPointerException here.
        String upperKey = sourceKey.toUpperCase();
        // containsKey followed by the null check lets a key that maps to null fall through to the
        // default path, exactly like a key that is absent.
        if (configMap.containsKey(upperKey)) {
            AdSourceIDConfig config = configMap.get(upperKey);
            if (config != null) {
                String value = null;
                // Any type other than 0, 1 and 2 leaves value null, which the emptiness test below
                // sends to the default path.
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            value = config.appSecret;
                        }
                    } else {
                        value = config.appKey;
                    }
                } else {
                    value = config.appId;
                }
                // TextUtils.isEmpty treats null and "" alike, so a configured but blank field does
                // not override the stored value. Example: type 1, an entry whose appKey is "", and
                // defaultValue "k1" return "k1"; appKey "k2" returns "k2".
                if (!TextUtils.isEmpty(value)) {
                    // Logs the source key before returning the configured value. The default path
                    // below logs it as well, so every lookup that gets past the type -1 check
                    // writes exactly one log line.
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sourceKey);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713165075045L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the key is missing, when it maps to null, when the type selects no field,
        // or when the selected field is empty; defaultValue is returned in all four cases.
        LogUtil.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Creates a new HashMap on each call, so two configs built without setExtrasMap never share a
     * map, and writes through getExtrasMap on one leave the other untouched.
     */
    private static Map<String, List<String>> defaultExtrasMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Wraps defaultDebugFlag; build() asks for it only while debugFlagSet is false.
     */
    public static boolean getDefaultDebugFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultDebugFlag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private static String defaultSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultPriority and returns its 0 unchanged.
     */
    public static int getDefaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = defaultPriority();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultTimeout; this is where build() gets -1 for an unset timeout.
     */
    public static int getDefaultTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = defaultTimeout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a new Builder whose set-flags are all false and whose StartSettings is new, so every
     * flagged field not set on it takes its default in build().
     */
    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns the raw Map type; the new HashMap from defaultExtrasMap is what reaches the
     * constructor's Map<String, List<String>> parameter through build().
     */
    public static Map getDefaultExtrasMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = defaultExtrasMap();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Wraps defaultSplashEnabled; used only when the boolean setSplashEnabled was not called.
     */
    public static boolean getDefaultSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultSplashEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultRewardEnabled and returns its false unchanged.
     */
    public static boolean getDefaultRewardEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = defaultRewardEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the text from StringDecoder.decode; getDefaultRequestId hands it to build() for a
     * builder without setRequestId.
     */
    private static String defaultRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true, the default that makes isChannelFlag true for an untouched builder.
     */
    private static boolean defaultChannelFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Default for splashEnabled: false. The String overload setSplashEnabled(String) does not
     * affect it.
     */
    private static boolean defaultSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Plain read of the stored field; only the getters that call resolveAppValue consult the
     * ad-source map.
     */
    public String getUnitName() {
        long currentTimeMillis = System.currentTimeMillis();
        String unitName = this.unitName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitName;
    }

    public String getLoadUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String loadUrl = this.loadUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadUrl;
    }

    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Resolves with type 0, so a non-empty appId in the ad-source entry for this getter's source
     * key replaces the stored placementId. Example: stored "p1" with entry appId "x9" returns
     * "x9"; with entry appId "" it returns "p1".
     */
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(placementId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored map itself, not a copy, so entries a caller puts into it become visible
     * to getExtras and getPrefixedValues on this same config.
     */
    public Map<String, List<String>> getExtrasMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> extrasMap = this.extrasMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extrasMap;
    }

    /**
     * Type 1 lookup: the entry's appKey, when non-empty, takes the place of the stored debugText.
     */
    public String getDebugText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(debugText,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses type 1, as do getDebugText, getCustomTag, getClickUrl and getVideoCover, so it is the
     * ad-source entry's appKey that can override adTypeName.
     */
    public String getAdTypeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(adTypeName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = height;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup. The stored appId is returned only when the map has no entry for the source
     * key, the entry is null, or its appId is empty.
     */
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(appId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getWidth() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = width;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSplashText() {
        long currentTimeMillis = System.currentTimeMillis();
        String splashText = this.splashText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashText;
    }

    /**
     * Resolved like getAppId, with type 0 against its own source key; the ownerId given to the
     * builder is returned when the lookup finds nothing non-empty.
     */
    public String getOwnerId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(ownerId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = splashEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String category = this.category;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    public String getTargetUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = targetUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes the built config directly. A later toBuilder() copies the new value, and build() on
     * that builder keeps it, because toBuilder calls setDryRun, which marks dryRun as set.
     */
    public void setDryRun(boolean dryRun) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dryRun = dryRun;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes link on this instance only; the builder that produced the config keeps its own
     * value.
     */
    public void setLink(String link) {
        long currentTimeMillis = System.currentTimeMillis();
        this.link = link;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = subtitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxCount = this.maxCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    public boolean isMockEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean mockEnabled = this.mockEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mockEnabled;
    }

    /**
     * Type 0 lookup; the stored iconText comes back when the entry's appId is missing or empty.
     */
    public String getIconText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(iconText,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isCacheControl() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheControl = this.cacheControl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheControl;
    }

    public Class<? extends AdListener2> getListenerClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends AdListener2> value = listenerClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolved with type 0, so the result can be an ad-source appId rather than the adClassName
     * given to the builder.
     */
    public String getAdClassName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(adClassName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Rebuilds a Builder from the raw fields, not from the resolving getters, so values that
     * getAppId and similar getters take from the ad-source map are not written into the copy.
     */
    public Builder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each setter here that has a set-flag raises it, so the copy's build() keeps the current
        // values instead of applying defaults again: a config with timeout 0 rebuilt this way
        // still has 0. The StartSettings values are not carried over; the new builder has its own
        // new StartSettings, so getMode and getCacheKeys on the rebuilt config start from the
        // StartSettings defaults.
        Builder builder = new Builder().setAdPosition(adPosition).setEnabled(enabled).setAppName(appName)
                .setAppId(appId).setAppKey(appKey).setAppSecret(appSecret).setPlacementId(placementId)
                .setTitle(title).setSubtitle(subtitle).setIconUrl(iconUrl).setImageUrl(imageUrl).setLink(link)
                .setActionText(actionText).setPackageName(packageName).setDeepLink(deepLink).setWidth(width)
                .setHeight(height).setDescription(description).setCategory(category).setAdSize(adSize)
                .setTrackingUrl(trackingUrl).setClickUrl(clickUrl).setImpressionUrl(impressionUrl)
                .setVideoUrl(videoUrl).setVideoCover(videoCover).setExtraData(extraData).setSourceName(sourceName)
                .setAdTypeName(adTypeName).setAdClassName(adClassName).setCustomTag(customTag)
                .setChannelFlag(channelFlag).setSessionId(sessionId).setRequestId(requestId).setTagList(tagList)
                .setPreloadControl(preloadControl).setCacheControl(cacheControl).setVideoSource(videoSource)
                .setAdUnitId(adUnitId).setFallbackUrl(fallbackUrl).setOwnerId(ownerId).setTargetUrl(targetUrl)
                .setBidPrice(bidPrice).setIconText(iconText).setReportControl(reportControl)
                .setCloseable(closeable).setDebugFlag(debugFlag).setReportUrl(reportUrl).setSkipText(skipText)
                .setLoadUrl(loadUrl).setBackupUrl(backupUrl).setDebugText(debugText).setAutoPlay(autoPlay)
                .setMuted(muted).setTimeout(timeout).setRewardEnabled(rewardEnabled)
                .setSplashEnabled(splashEnabled).setSplashText(splashText).setRetryEnabled(retryEnabled)
                .setProviderClass(providerClass).setListenerClass(listenerClass).setListener(listener)
                .setRequester(requester).setHostActivityClass(hostActivityClass).setReceiver(receiver)
                .setUnitCode(unitCode).setUnitName(unitName).setLogEnabled(logEnabled).setLogConfigs(logConfigs)
                .setTestMode(testMode).setMaxCount(maxCount).setTags(tags).setPriority(priority)
                .setSigner(signer).setMockEnabled(mockEnabled).setDryRun(dryRun).setExtrasEnabled(extrasEnabled)
                .setExtrasMap(extrasMap);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public boolean isChannelFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = channelFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the callback on a built config; the one passed at build time is dropped from it.
     */
    public void setListener(QueryCallback listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 lookup with the stored trackingUrl as the fallback.
     */
    public String getTrackingUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(trackingUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = iconUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Class<? extends Activity> getHostActivityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> hostActivityClass = this.hostActivityClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostActivityClass;
    }

    /**
     * Type 1 lookup; customTag is returned when the entry's appKey is missing or empty.
     */
    public String getCustomTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(customTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = this.requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public Class<? extends AdServiceProvider> getProviderClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends AdServiceProvider> providerClass = this.providerClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerClass;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 1 lookup; the stored clickUrl is the fallback.
     */
    public String getClickUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(clickUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUnitCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String unitCode = this.unitCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitCode;
    }

    public List<String> getTagList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tagList = this.tagList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagList;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public boolean isAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = autoPlay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup with the stored bidPrice as fallback; the result is a String either way and no
     * number parsing happens here.
     */
    public String getBidPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(bidPrice,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getDeepLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String deepLink = this.deepLink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deepLink;
    }

    /**
     * Type 0 lookup with the stored backupUrl as fallback.
     */
    public String getBackupUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(backupUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getExtraData() {
        long currentTimeMillis = System.currentTimeMillis();
        String extraData = this.extraData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }

    public boolean isExtrasEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean extrasEnabled = this.extrasEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extrasEnabled;
    }

    public boolean isMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean muted = this.muted;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muted;
    }

    /**
     * Writes the image URL on the built config; getImageUrl is a plain read, so the new value is
     * returned exactly as given.
     */
    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 lookup; the stored videoUrl is the fallback.
     */
    public String getVideoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(videoUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The test covers both null and "", so either yields the string from StringDecoder.decode; a
     * stored non-empty URL is returned unchanged.
     */
    public String getReportUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = TextUtils.isEmpty(reportUrl)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : reportUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public String getAppSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(appSecret,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public RequestSigner2 getSigner() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestSigner2 signer = this.signer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signer;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isPreloadControl() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preloadControl = this.preloadControl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadControl;
    }

    public AdRequester getRequester() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequester value = requester;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isDryRun() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = dryRun;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isCloseable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = closeable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getActionText() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionText = this.actionText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionText;
    }

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = this.sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Looks the key up in extrasMap, so an absent key gives null. If the builder received
     * setExtrasMap(null), extrasMap is null here and this call throws NullPointerException.
     */
    public List<String> getExtras(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = extrasMap.get(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public int getAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int adPosition = this.adPosition;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    public List<String> getTags() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    public boolean isReportControl() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = reportControl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Delegates to AppBootstrap.getAppVersion on each call; the version is not stored in the
     * config, so it is not part of toBuilder or the constructor.
     */
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = AppBootstrap.getAppVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String link = this.link;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return link;
    }

    /**
     * Type 0 lookup; the stored impressionUrl is the fallback.
     */
    public String getImpressionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(impressionUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isRewardEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean rewardEnabled = this.rewardEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardEnabled;
    }

    /**
     * Type 1 lookup; the stored videoCover is the fallback.
     */
    public String getVideoCover() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(videoCover,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public BooleanCallback getReceiver() {
        long currentTimeMillis = System.currentTimeMillis();
        BooleanCallback receiver = this.receiver;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return receiver;
    }

    /**
     * The same field that isEnabledFlag and isToastEnabled return; build() fills it with false
     * unless setDebugFlag was called.
     */
    @Deprecated
    public boolean isDebugFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean debugFlag = this.debugFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugFlag;
    }

    /**
     * Returns the stored array itself, which is null for a config built without setLogConfigs.
     */
    public LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public AppBootstrap.Callback2 getAdSize() {
        long currentTimeMillis = System.currentTimeMillis();
        AppBootstrap.Callback2 value = adSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isRetryEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean retryEnabled = this.retryEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryEnabled;
    }

    public QueryCallback getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        QueryCallback listener = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public int getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int timeout = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    public String getSkipText() {
        long currentTimeMillis = System.currentTimeMillis();
        String skipText = this.skipText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skipText;
    }

    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Type 0 lookup against this getter's own source key; the stored sourceName is the fallback.
     */
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(sourceName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(appKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Swaps the requester on the built config; a toBuilder call made afterwards copies the new
     * one.
     */
    public void setRequester(AdRequester requester) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requester = requester;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTestMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = testMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean logEnabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    public String getVideoSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String videoSource = this.videoSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoSource;
    }

    /**
     * Type 0 lookup; the stored fallbackUrl is returned when the entry yields nothing non-empty.
     */
    public String getFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveAppValue(fallbackUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075045L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Collects values in fields that mirror the config's, and build() reads them in one pass.
     * Nineteen fields have a companion boolean ending in Set that their setters raise; build()
     * uses that flag, not the value, to choose between the caller's value and the static default.
     * Setters return this for chaining. Fields without a flag reach the constructor with Java's
     * zero values when unset: false, 0 or null.
     */
    public static class Builder {
        private boolean logEnabled;
        private String backupUrl;
        private AdRequester requester;
        private boolean channelFlagSet;
        private boolean reportControl;
        private String imageUrl;
        private String actionText;
        private boolean splashEnabled;
        private boolean mockEnabled;
        private String sessionId;
        private int priority;
        private String targetUrl;
        private boolean muted;
        private boolean enabled;
        private String link;
        private String adTypeName;
        private String iconText;
        private boolean rewardEnabled;
        private String category;
        private boolean extrasEnabled;
        private Map<String, List<String>> extrasMap;
        private RequestSigner2 signer;
        private String impressionUrl;
        private String unitCode;
        private boolean testMode;
        private int adPosition;
        private String sourceName;
        private boolean closeableSet;
        private String packageName;
        private boolean dryRun;
        private String appSecret;
        private AppBootstrap.Callback2 adSize;
        private boolean retryEnabled;
        private String adUnitId;
        private String splashText;
        private boolean extrasEnabledSet;
        private String iconUrl;
        private String customTag;
        private boolean channelFlag;
        private boolean dryRunSet;
        private LogConfigE[] logConfigs;
        private Class<? extends AdServiceProvider> providerClass;
        private String reportUrl;
        private boolean logConfigsSet;
        private String extraData;
        private boolean closeable;
        private boolean adPositionSet;
        private String bidPrice;
        private boolean mockEnabledSet;
        private String appId;
        private String appKey;
        private String trackingUrl;
        private String title;
        private boolean rewardEnabledSet;
        private int maxCount;
        private String videoUrl;
        private boolean extrasMapSet;
        private String debugText;
        private boolean mutedSet;
        private String unitName;
        private boolean maxCountSet;
        private String fallbackUrl;
        private int timeout;
        private int width;
        private String clickUrl;
        private Class<? extends Activity> hostActivityClass;
        private boolean logEnabledSet;
        private String deepLink;
        private Class<? extends AdListener2> listenerClass;
        private String videoSource;
        private boolean debugFlagSet;
        private boolean autoPlay;
        private boolean cacheControl;
        private String placementId;
        private boolean sessionIdSet;
        private boolean splashEnabledSet;
        private String description;
        private boolean timeoutSet;
        private String videoCover;
        private boolean requestIdSet;
        private boolean preloadControl;
        private List<String> tags;
        private boolean retryEnabledSet;
        private String adClassName;
        private List<String> tagList;
        private String loadUrl;
        private String requestId;
        private String ownerId;
        private int height;
        private boolean prioritySet;
        private String subtitle;
        private String appName;
        private String skipText;
        private QueryCallback listener;
        private BooleanCallback receiver;
        private boolean debugFlag;

        /**
         * Raises maxCountSet, so build() keeps this value even when it equals the default 0.
         */
        public Builder setMaxCount(int maxCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxCount = maxCount;
            maxCountSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDescription(String description) {
            long currentTimeMillis = System.currentTimeMillis();
            this.description = description;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSize(AppBootstrap.Callback2 adSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adSize = adSize;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises adPositionSet; setAdPosition(0) therefore yields 0, whereas an untouched builder
         * yields 1.
         */
        public Builder setAdPosition(int adPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adPosition = adPosition;
            adPositionSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setImpressionUrl(String impressionUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.impressionUrl = impressionUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises mutedSet; a second call overwrites the first value, and the flag stays raised.
         */
        public Builder setMuted(boolean muted) {
            long currentTimeMillis = System.currentTimeMillis();
            this.muted = muted;
            mutedSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDebugText(String debugText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debugText = debugText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVideoCover(String videoCover) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoCover = videoCover;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Fills every field not set on this builder with its class default.
        public AdConfig2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: an untouched builder gives adPositionValue 1 from getDefaultAdPosition;
            // after setAdPosition(3) it gives 3, and after setAdPosition(0) it gives 0.
            int adPositionValue = !adPositionSet ? AdConfig2.getDefaultAdPosition() : this.adPosition;
            boolean channelFlagValue = !channelFlagSet ? AdConfig2.getDefaultChannelFlag() : this.channelFlag;
            // setSessionId(null) has raised sessionIdSet, so null is passed on here rather than
            // the default string.
            String sessionIdValue = !sessionIdSet ? AdConfig2.getDefaultSessionId() : this.sessionId;
            String requestIdValue = !requestIdSet ? AdConfig2.getDefaultRequestId() : this.requestId;
            boolean closeableValue = !closeableSet ? AdConfig2.getDefaultCloseable() : this.closeable;
            boolean debugFlagValue = !debugFlagSet ? AdConfig2.getDefaultDebugFlag() : this.debugFlag;
            boolean mutedValue = !mutedSet ? AdConfig2.getDefaultMuted() : this.muted;
            // Unset, timeout becomes -1; after setTimeout(0) it becomes 0; after setTimeout(5000)
            // it is 5000.
            int timeoutValue = !timeoutSet ? AdConfig2.getDefaultTimeout() : this.timeout;
            boolean rewardEnabledValue = !rewardEnabledSet ? AdConfig2.getDefaultRewardEnabled() : this.rewardEnabled;
            boolean splashEnabledValue = !splashEnabledSet ? AdConfig2.getDefaultSplashEnabled() : this.splashEnabled;
            boolean retryEnabledValue = !retryEnabledSet ? AdConfig2.getDefaultRetryEnabled() : this.retryEnabled;
            boolean logEnabledValue = !logEnabledSet ? AdConfig2.getDefaultLogEnabled() : this.logEnabled;
            LogConfigE[] logConfigsValue = !logConfigsSet ? AdConfig2.getDefaultLogConfigs() : this.logConfigs;
            int maxCountValue = !maxCountSet ? AdConfig2.getDefaultMaxCount() : this.maxCount;
            int priorityValue = !prioritySet ? AdConfig2.getDefaultPriority() : this.priority;
            // Unless setMockEnabled ran, the config gets true here; setMockEnabled(false) is what
            // yields false.
            boolean mockEnabledValue = !mockEnabledSet ? AdConfig2.getDefaultMockEnabled() : this.mockEnabled;
            boolean dryRunValue = !dryRunSet ? AdConfig2.getDefaultDryRun() : this.dryRun;
            boolean extrasEnabledValue = !extrasEnabledSet ? AdConfig2.getDefaultExtrasEnabled() : this.extrasEnabled;
            // Unset, each build() call gets its own new empty HashMap; a map passed to
            // setExtrasMap, null included, goes to the constructor as it is.
            Map extrasMapValue = !extrasMapSet ? AdConfig2.getDefaultExtrasMap() : this.extrasMap;
            // The arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as the long runs of Strings and booleans, so a swapped pair would
            // compile and exchange the two values in the built config.
            AdConfig2 config = new AdConfig2(adPositionValue, enabled, appName, appId, appKey, appSecret,
                    placementId, title, subtitle, iconUrl, imageUrl, link, actionText, packageName, deepLink, width,
                    height, description, category, adSize, trackingUrl, clickUrl, impressionUrl, videoUrl,
                    videoCover, extraData, sourceName, adTypeName, adClassName, customTag, channelFlagValue,
                    sessionIdValue, requestIdValue, tagList, preloadControl, cacheControl, videoSource, adUnitId,
                    fallbackUrl, ownerId, targetUrl, bidPrice, iconText, reportControl, closeableValue,
                    debugFlagValue, reportUrl, skipText, loadUrl, backupUrl, debugText, autoPlay, mutedValue,
                    timeoutValue, rewardEnabledValue, splashEnabledValue, splashText, retryEnabledValue,
                    providerClass, listenerClass, listener, requester, hostActivityClass, receiver, unitCode,
                    unitName, logEnabledValue, logConfigsValue, testMode, maxCountValue, tags, priorityValue, signer,
                    mockEnabledValue, dryRunValue, extrasEnabledValue, extrasMapValue);
            // Hands over the builder's own StartSettings object, not a copy. Two configs built
            // from one builder share it, and later builder calls such as setCacheKeys change what
            // those configs report through getCacheKeys.
            config.settings = settings;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public Builder setSigner(RequestSigner2 signer) {
            long currentTimeMillis = System.currentTimeMillis();
            this.signer = signer;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPreloadControl(boolean preloadControl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preloadControl = preloadControl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardEnabled(boolean rewardEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardEnabled = rewardEnabled;
            rewardEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheControl(boolean cacheControl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheControl = cacheControl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises requestIdSet, so even null replaces the default request id.
         */
        public Builder setRequestId(String requestId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestId = requestId;
            requestIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLink(String link) {
            long currentTimeMillis = System.currentTimeMillis();
            this.link = link;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises mockEnabledSet; because the default is true, this call is how a built config gets
         * mockEnabled false.
         */
        public Builder setMockEnabled(boolean mockEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.mockEnabled = mockEnabled;
            mockEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fallbackUrl = fallbackUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deepLink = deepLink;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReceiver(BooleanCallback receiver) {
            long currentTimeMillis = System.currentTimeMillis();
            this.receiver = receiver;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCustomTag(String customTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.customTag = customTag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTrackingUrl(String trackingUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.trackingUrl = trackingUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProviderClass(Class<? extends AdServiceProvider> providerClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.providerClass = providerClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBidPrice(String bidPrice) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bidPrice = bidPrice;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No set-flag: the value goes straight to the constructor, and it is false when this is
         * never called. setEnabled(int) ends up here too.
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUnitName(String unitName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.unitName = unitName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises splashEnabledSet. The String overload setSplashEnabled(String) writes
         * StartSettings.splashValue instead and leaves both this field and its flag alone.
         */
        public Builder setSplashEnabled(boolean splashEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            long currentTimeMillis = System.currentTimeMillis();
            this.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.targetUrl = targetUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannelFlag(boolean channelFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channelFlag = channelFlag;
            channelFlagSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHeight(int height) {
            long currentTimeMillis = System.currentTimeMillis();
            this.height = height;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdTypeName(String adTypeName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adTypeName = adTypeName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReportControl(boolean reportControl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportControl = reportControl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRequester(AdRequester requester) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requester = requester;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSessionId(String sessionId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sessionId = sessionId;
            sessionIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.clickUrl = clickUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceName(String sourceName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceName = sourceName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppKey(String appKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryEnabled = retryEnabled;
            retryEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCategory(String category) {
            long currentTimeMillis = System.currentTimeMillis();
            this.category = category;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setIconText(String iconText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.iconText = iconText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUnitCode(String unitCode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.unitCode = unitCode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Deprecated
        public Builder setDebugFlag(boolean debugFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debugFlag = debugFlag;
            debugFlagSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises timeoutSet; any int is accepted, including 0 and negative values, and it replaces
         * the -1 default.
         */
        public Builder setTimeout(int timeout) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeout = timeout;
            timeoutSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtrasEnabled(boolean extrasEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extrasEnabled = extrasEnabled;
            extrasEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHostActivityClass(Class<? extends Activity> hostActivityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hostActivityClass = hostActivityClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setWidth(int width) {
            long currentTimeMillis = System.currentTimeMillis();
            this.width = width;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBackupUrl(String backupUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.backupUrl = backupUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoadUrl(String loadUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loadUrl = loadUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setListener(QueryCallback listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDryRun(boolean dryRun) {
            long currentTimeMillis = System.currentTimeMillis();
            this.dryRun = dryRun;
            dryRunSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtraData(String extraData) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extraData = extraData;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's map by reference and raises extrasMapSet, so later changes to that
         * map show through getExtras on the configs built from this builder.
         */
        public Builder setExtrasMap(Map<String, List<String>> map) {
            long currentTimeMillis = System.currentTimeMillis();
            extrasMap = map;
            extrasMapSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdClassName(String adClassName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adClassName = adClassName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCloseable(boolean closeable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.closeable = closeable;
            closeableSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet and keeps the caller's array reference; the
         * setTagList(LogConfigE[]) overload ends up here too.
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = priority;
            prioritySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashText(String splashText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashText = splashText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVideoSource(String videoSource) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoSource = videoSource;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSkipText(String skipText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skipText = skipText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setListenerClass(Class<? extends AdListener2> listenerClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listenerClass = listenerClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setActionText(String actionText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.actionText = actionText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTagList(List<String> tagList) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tagList = tagList;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setOwnerId(String ownerId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.ownerId = ownerId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTags(List<String> tags) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The SDK start settings under the names AdSdkInitializer gives them; build() hands them to the config.
        private final StartSettings settings = new StartSettings();

        /** The server environment: 0 test, 2 pre-release, 1 production. */
        public Builder setReportEnabled(int mode) {
            // Overwrites StartSettings.mode, which otherwise keeps ConfigKeys4.maxLength; getMode
            // on the built config reads it from the shared settings object.
            settings.mode = mode;
            return this;
        }

        public Builder setCacheKeys(String cacheKeys) {
            // Stored in StartSettings and read back by getCacheKeys on the config, including on
            // configs already built from this builder.
            settings.cacheKeys = cacheKeys;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            return this;
        }

        public Builder setWidth(String widthText) {
            return this;
        }

        public Builder setSplashEnabled(String splashValue) {
            // Sets StartSettings.splashValue for getSplashValue; the boolean splashEnabled and its
            // set-flag stay as they were, whatever value is passed.
            settings.splashValue = splashValue;
            return this;
        }

        /** FLAG_ENABLED (1) turns the ads on. */
        public Builder setEnabled(int flag) {
            // Any flag other than FLAG_ENABLED, including FLAG_SECONDARY, stores false and
            // overwrites an earlier true. Example: setEnabled(1) followed by setEnabled(2) leaves
            // the config disabled.
            return setEnabled(flag == FLAG_ENABLED);
        }

        public Builder setAppLabel(String appLabel) {
            return this;
        }

        /** The ad type name asked for when the config reads it (the data provider may change it). */
        public Builder setAdTypeName(AdTypeNameSource source) {
            return this;
        }

        public Builder setInitialized(String initializedKey) {
            return this;
        }

        public Builder setOwnerName(String ownerName) {
            // Stored in StartSettings and returned by getOwnerName on the built config.
            settings.ownerName = ownerName;
            return this;
        }

        public Builder setSplashDelay(String splashDelay) {
            return this;
        }

        public Builder setActivityClass(String activityClass) {
            // Stored as a plain string in StartSettings for getActivityClass; it is not turned
            // into a Class, and hostActivityClass is left unchanged.
            settings.activityClass = activityClass;
            return this;
        }

        public Builder setDispatcher(String dispatcher) {
            return this;
        }

        public Builder setAdPosition(String adPositionName) {
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            return this;
        }

        public Builder setUnitName(int debugMode) {
            return this;
        }

        public Builder setAutoClose(boolean autoClose) {
            return this;
        }

        public Builder setHostActivity(Class<? extends AdServiceProvider> providerClass) {
            // Sets providerClass through setProviderClass; hostActivityClass is not touched.
            return setProviderClass(providerClass);
        }

        public Builder setListenerClass(boolean allowedChannel) {
            return this;
        }

        public Builder setFallbackUrl(int fallbackCode) {
            return this;
        }

        public Builder setDebugEnabled(List<String> supportedChannels) {
            return this;
        }

        public Builder setHeight(AppBootstrap.Callback2 adSize) {
            // Sets adSize through setAdSize; the int height field is left as it was.
            return setAdSize(adSize);
        }

        public Builder setChannelLabel(String channelLabel) {
            return this;
        }

        public Builder setPoolConfig(String poolConfig) {
            // Stored in StartSettings for getPoolConfig on the config.
            settings.poolConfig = poolConfig;
            return this;
        }

        public Builder setTagList(LogConfigE[] logConfigs) {
            // Routes to setLogConfigs, so it fills logConfigs and raises logConfigsSet; the
            // tagList field is not changed.
            return setLogConfigs(logConfigs);
        }

        public Builder meteorAppId(String meteorAppId) {
            return this;
        }

        @Override
        public String toString() {
            // Describes the builder's raw fields, not the config build() would make: with nothing
            // set it shows adPosition 0, timeout 0 and mockEnabled false, while build() would give
            // 1, -1 and true. Neither the set-flags nor the StartSettings values appear in the
            // text.
            long currentTimeMillis = System.currentTimeMillis();
            // Each field is joined to a label from StringDecoder.decode; logConfigs goes through
            // Arrays.deepToString so the array prints its elements, or null when unset, instead of
            // an identity hash.
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appKey + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appSecret + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitle
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + iconUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + link + StringDecoder.decode(new byte[]{}, new byte[]{}) + actionText
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + deepLink
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + width + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + category + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + clickUrl + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + impressionUrl + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + videoUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoCover + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + extraData + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adClassName
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + customTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channelFlag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagList + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + preloadControl + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cacheControl + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + videoSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + fallbackUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + ownerId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + targetUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + iconText + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + reportControl + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + closeable + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + debugFlag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + reportUrl + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + skipText + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loadUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupUrl
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + debugText + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + autoPlay + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + muted + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + timeout + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + rewardEnabled + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + splashEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashText
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + retryEnabled + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + providerClass + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + listenerClass + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + listener + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requester + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + hostActivityClass + StringDecoder.decode(new byte[]{}, new byte[]{}) + receiver + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + unitCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitName + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + logEnabled + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Arrays.deepToString(logConfigs) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + testMode + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tags + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + priority + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + signer + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + mockEnabled + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + dryRun + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + extrasEnabled + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + extrasMap + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    // Settings of the SDK's account, session and privacy parts, set on the built config.
    private AccountApi accountApi;
    private String accountId;
    private String serverUrl;
    private String supportGroupPackages;
    private boolean deviceRequestDisabled;
    private boolean removeUserCache;
    private String wxAppId;
    private String primaryToken;
    private String secondaryToken;
    private List<String> blockedUserIds;
    private int loginMode;
    private Loader loader;
    private String openIdKey;
    private String sessionToken;

    /** Reloads what the app shows after the privacy consent is revoked (PrivacyManager). */
    public interface Loader {
        /**
         * Single callback with no arguments and no result; getLoader returns the instance held by
         * the config.
         */
        void load();
    }

    public AccountApi getAccountApi() {
        return accountApi;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isDeviceRequestDisabled() {
        return deviceRequestDisabled;
    }

    public boolean removeUserCache() {
        return removeUserCache;
    }

    public String reportAdShow() {
        return wxAppId;
    }

    public String getPrimaryToken() {
        return primaryToken;
    }

    public String getSecondaryToken() {
        return secondaryToken;
    }

    public List<String> getBlockedUserIds() {
        return blockedUserIds;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public Loader getLoader() {
        return loader;
    }

    public String getOpenIdKey() {
        return openIdKey;
    }

    /** The session token of the signed-in user (SessionManager). */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** Supplies the ad type name (AdSdkInitializer hands the data provider's). */
    public interface AdTypeNameSource {
        String getAdTypeName();
    }

    /** The SDK start settings AdSdkInitializer sets through the Builder, read by the ad-source initializers. */
    static class StartSettings {
        /**
         * Starts at ConfigKeys4.maxLength; the Builder's setReportEnabled replaces it, and getMode
         * reads it.
         */
        int mode = ConfigKeys4.maxLength;
        /**
         * The fields are package-private, so classes in the same package can read or write them
         * directly. The Builder writes cacheKeys, splashValue, ownerName, activityClass and
         * poolConfig, and the config's getters read them back.
         */
        String cacheKeys;
        String splashValue;
        String ownerName;
        String activityClass;
        String poolConfig;
        /**
         * From here through autoPlayValue the fields start as null, and skipHidden starts as
         * false; no Builder method assigns them.
         */
        String loadUrlFallback;
        String switchFlag;
        String sourceUrl;
        String identifier;
        String localUserId;
        String webKey;
        String userId;
        String mutedValue;
        String logValue;
        String autoPlayValue;
        boolean skipHidden;
    }

    /**
     * build() replaces this with the builder's object. A config made by calling the constructor
     * directly keeps this new instance, whose getters report the StartSettings defaults.
     */
    private StartSettings settings = new StartSettings();
    /**
     * volatile makes a setInitialized(true) on one thread visible to isValid on another without
     * locking; it is false until set.
     */
    private volatile boolean initialized;

    /** The server environment the SDK was started for (1 production). */
    public int getMode() {
        // Reads the shared StartSettings, so it reflects setReportEnabled calls made on the
        // builder even after build().
        return settings.mode;
    }

    /** Whether the ad SDKs run with their debug output (the config's debug flag). */
    public boolean isEnabledFlag() {
        // Returns debugFlag, the deprecated field, so the builder's setDebugFlag is what controls
        // this result.
        return debugFlag;
    }

    /** Failure toasts are shown in debug runs only. */
    public boolean isToastEnabled() {
        // Same field as isEnabledFlag and isDebugFlag, so the three always agree.
        return debugFlag;
    }

    public boolean isAdEnabled() {
        // isAdEnabled and the next method, isAdShowEnabled, both return enabled, so one setEnabled
        // call on the builder controls both.
        return enabled;
    }

    public boolean isAdShowEnabled() {
        return enabled;
    }

    public boolean isSkipHidden() {
        // skipHidden starts false and no Builder method writes it.
        return settings.skipHidden;
    }

    /** Set once the SDK has started in the main process (AdPositionController). */
    public void setInitialized(boolean initialized) {
        // Writing false reverses an earlier true; isValid reports the latest write.
        this.initialized = initialized;
    }

    public boolean isValid() {
        // Reports the initialized flag only; it checks no other field of the configuration.
        return initialized;
    }

    /** The values given for a key in the extras map (the ad-source initializers' fallback app ids). */
    public List<String> getPrefixedValues(String key) {
        // Delegates to getExtras, so it gives the same results: null for an absent key, and
        // NullPointerException when extrasMap itself is null.
        return getExtras(key);
    }

    public String getCacheKeys() {
        // Read from the shared StartSettings; null unless setCacheKeys was called on the builder.
        return settings.cacheKeys;
    }

    public String getOwnerName() {
        return settings.ownerName;
    }

    public String getActivityClass() {
        return settings.activityClass;
    }

    public String getSplashValue() {
        // Returns the String given to setSplashEnabled(String); it has no link to isSplashEnabled
        // or the boolean splashEnabled field.
        return settings.splashValue;
    }

    public String getPoolConfig() {
        return settings.poolConfig;
    }

    public String getLoadUrlFallback() {
        return settings.loadUrlFallback;
    }

    public String getSwitchFlag() {
        return settings.switchFlag;
    }

    public String getSourceUrl() {
        return settings.sourceUrl;
    }

    public String getIdentifier() {
        return settings.identifier;
    }

    public String getLocalUserId() {
        return settings.localUserId;
    }

    public String getWebKey() {
        return settings.webKey;
    }

    public String getUserId() {
        return settings.userId;
    }

    public String getMutedValue() {
        return settings.mutedValue;
    }

    public String getLogValue() {
        return settings.logValue;
    }

    public String getAutoPlayValue() {
        return settings.autoPlayValue;
    }
}
